/*
 * Runs interactor operations for a file-explorer view and reports the results back to it. Each
 * operation shows progress, launches a coroutine in a fresh MainScope and collects the
 * interactor's flow, with upstream work moved to Dispatchers.IO. Each emitted value triggers
 * either a success or an error callback on the view, followed by hideProgress. Errors carry a
 * numeric code so the view can tell which operation failed.
 */
package net.telvino.operator.screens.file_explorer_screen.presenters

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import net.telvino.operator.screens.file_explorer_screen.DirExplorerContract

class DirExplorerPresenter(
    var view: DirExplorerContract.View,
    val manager: DirExplorerContract.Interactor,
    override val coroutineContext: CoroutineContext
) : DirExplorerContract.Presenter, CoroutineScope {

    /**
     * These are error codes for view.onError; loadFiles passes a literal 1, so 2 and 3 keep
     * deletion and sharing failures distinct from it.
     */
    companion object {
        const val DELETION_ERROR = 2
        const val SHARING_ERROR = 3
    }

    /**
     * hideProgress runs once per emission, so a flow that emits nothing leaves the progress
     * indicator showing.
     */
    override fun loadFiles(path: String, extension: String) {
        view.showProgress()
        MainScope().launch {
            manager.getFiles(path, extension)
                .flowOn(Dispatchers.IO)
                .collect { files ->
                    // coroutineContext here is the launched scope's context
                    withContext(coroutineContext) {
                        // A null list and an empty list both count as failure, reported with the
                        // requested path and code 1.
                        if (files == null || files.isEmpty()) {
                            view.onError(path, Throwable("no files"), 1)
                        } else {
                            view.onFilesGot(path, files)
                        }
                        view.hideProgress()
                    }
                }
        }
    }

    override fun deleteFiles(filesPath: List<String>) {
        view.showProgress()
        MainScope().launch {
            manager.deleteFiles(filesPath)
                .flowOn(Dispatchers.IO)
                .collect { result ->
                    withContext(coroutineContext) {
                        if (result) {
                            view.onFilesDeleted()
                        } else {
                            // Deletion errors carry an empty path because they concern a list of
                            // files rather than one directory.
                            view.onError("", Throwable("delete failed"), DELETION_ERROR)
                        }
                        view.hideProgress()
                    }
                }
        }
    }

    override fun prepareSharingFiles(files: List<String>, extension: String) {
        view.showProgress()
        MainScope().launch {
            manager.prepareSharingFiles(files, extension)
                .flowOn(Dispatchers.IO)
                .collect { files ->
                    withContext(coroutineContext) {
                        // An empty prepared list is treated as a sharing failure.
                        if (files.isNotEmpty()) {
                            view.onSharingFilesGot(files)
                        } else {
                            view.onError("", Throwable("share failed"), SHARING_ERROR)
                        }
                        view.hideProgress()
                    }
                }
        }
    }

    override fun start() {
        TODO("Not yet implemented")
    }

    override fun subscribeToUpdates() {
        TODO("Not yet implemented")
    }

    override fun unsubscribeToUpdates() {
        TODO("Not yet implemented")
    }

}

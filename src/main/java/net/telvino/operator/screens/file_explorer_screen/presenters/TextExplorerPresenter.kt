/*
 * Loads a text file through the interactor and hands the result to the current view. loadFile
 * shows progress, reads the interactor's flow on the IO dispatcher and collects it on the main
 * scope. It then switches to the presenter's own coroutine context for every view call. setView
 * swaps the target, so later emissions go to whichever view was set last.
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
import net.telvino.operator.screens.file_explorer_screen.dialogs.TextExplorerContract

class TextExplorerPresenter(
    private var view: TextExplorerContract.View,
    val interactor: TextExplorerContract.Interactor,
    override val coroutineContext: CoroutineContext,
) :
    TextExplorerContract.Presenter, CoroutineScope {

    override fun subscribeToUpdates() {
    }

    override fun unsubscribeToUpdates() {
    }

    override fun loadFile(path: String) {
        view.showProgress()
        MainScope().launch {
            interactor.loadTextFile(path)
                .flowOn(Dispatchers.IO)
                .collect {
                    // This runs once per emission, so a flow that emits several times calls
                    // onFileRead and hideProgress several times.
                    withContext(coroutineContext) {
                        // Empty content is treated as a failed read.
                        if (it.isNotEmpty()) {
                            view.onFileRead(it)
                        } else {
                            view.onError(Throwable("no file ?"))
                        }
                        view.hideProgress()
                    }
                }
        }

    }

    override fun start() {
    }

    override fun setView(textExplorerDialog: TextExplorerContract.View) {
        this.view = textExplorerDialog
    }


}

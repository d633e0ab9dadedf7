/*
 * Defines the model-view-presenter contract for one folder tab. The presenter takes requests to
 * load, share or delete files and hands them to an Interactor that answers with flows. It then
 * reports results back through the View callbacks, with showProgress and hideProgress around the
 * work.
 */
package net.telvino.operator.screens.file_explorer_screen

import kotlinx.coroutines.flow.Flow
import net.telvino.operator.base.BasePresenter
import net.telvino.operator.base.BaseView
import java.io.File

interface DirExplorerContract {
    interface View : BaseView<Presenter> {
        fun onFilesGot(root: String, files: Array<File>)
        fun onFileToOpenGot(file: File)
        fun onFilesDeleted()
        fun onSharingFilesGot(files: List<File>)
        fun onBackDirPressed()
        fun onError(root: String, throwable: Throwable, errCode: Int)
        fun showProgress()
        fun hideProgress()
    }

    interface Presenter : BasePresenter {
        fun loadFiles(path: String, extension: String)
        fun prepareSharingFiles(files: List<String>, extension: String)
        fun deleteFiles(filesPath: List<String>)
    }

    /**
     * AppFilesManager implements this, and each method returns a flow that does nothing until
     * collected.
     */
    interface Interactor {
        suspend fun getFiles(basePath: String, extension: String): Flow<Array<File>>
        suspend fun deleteFiles(files: List<String>): Flow<Boolean>
        fun prepareSharingFiles(filesPath: List<String>, extension: String): Flow<List<File>>
    }

    interface OnClickListener {
        fun onFileClick(file: File)
    }
}

/*
 * Splits the text viewer into a view that shows text, progress and errors, a presenter that loads
 * a path into that view, and an interactor that supplies a file's text as a Flow.
 */
package net.telvino.operator.screens.file_explorer_screen.dialogs

import kotlinx.coroutines.flow.Flow
import net.telvino.operator.base.BasePresenter
import net.telvino.operator.base.BaseView

interface TextExplorerContract {
    interface View : BaseView<Presenter> {
        fun onFileRead(text: String)
        fun onError(throwable: Throwable)
        fun hideProgress()
        fun showProgress()
        fun setPathAndName(absolutePath: String, name: String)
    }

    interface Presenter : BasePresenter {
        fun loadFile(path: String)
        fun setView(textExplorerDialog: View)
    }

    interface Interactor {
        fun loadTextFile(path: String): Flow<String>
    }
}

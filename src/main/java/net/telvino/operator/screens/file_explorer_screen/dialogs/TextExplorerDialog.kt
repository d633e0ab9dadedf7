/*
 * Shows a text file's contents in a dialog with no title bar, sized to 85% of the screen. The
 * caller passes a path and name through setPathAndName before the view is created. Once the view
 * exists, the dialog attaches itself to a presenter built with AppFilesManager and
 * Dispatchers.Default. That presenter calls back with progress, the text or an error.
 */
package net.telvino.operator.screens.file_explorer_screen.dialogs

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.Dispatchers
import net.telvino.operator.R
import net.telvino.operator.databinding.DialogTextExplorerBinding
import net.telvino.operator.screens.file_explorer_screen.AppFilesManager
import net.telvino.operator.screens.file_explorer_screen.presenters.TextExplorerPresenter

class TextExplorerDialog : DialogFragment(), TextExplorerContract.View {
    private var name: String? = null
    private var path: String? = null
    /**
     * Created together with the dialog, so it exists before any view does.
     */
    private var mPresenter: TextExplorerContract.Presenter =
        TextExplorerPresenter(this, AppFilesManager(), Dispatchers.Default)

    lateinit var binding : DialogTextExplorerBinding
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before content is set, so this runs here rather than
        // in onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_text_explorer, container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // Reattaches the view each time it is created. A load starts only if setPathAndName ran
        // first.
        mPresenter.setView(this)
        path?.let {
            mPresenter.loadFile(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start, once the dialog's window exists.
        setDialogSize(dialog, 0.85f)
    }

    fun setDialogSize(dialog: Dialog?, heightWeight: Float) {
        if (dialog != null && dialog.window != null) {
            val metrics = DisplayMetrics()
            dialog.window!!.windowManager.defaultDisplay.getMetrics(metrics)
            val params = dialog.window!!.attributes
            // One factor scales both sides: on a 1080 x 2340 screen, 0.85 gives 918 x 1989 pixels.
            val width = (metrics.widthPixels * heightWeight).toInt()
            val height = (metrics.heightPixels * heightWeight).toInt()
            params.width = width
            params.height = height
            dialog.window!!.attributes = params
        }
    }

    override fun setPresenter(presenter: TextExplorerContract.Presenter) {
    }

    fun loadFile(textPath: String) {
        mPresenter.loadFile(textPath)
    }

    override fun onFileRead(text: String) {
        binding.tvMain.text = text
        // Without a name, the header keeps its layout text.
        name?.let {
            binding.tvHeader.text = it
        }
    }

    override fun onError(throwable: Throwable) {
        // Errors are only printed, and the dialog shows nothing for them.
        throwable.printStackTrace()
    }

    override fun hideProgress() {
        binding.progress.visibility = View.GONE
    }

    override fun showProgress() {
        binding.progress.visibility = View.VISIBLE
    }

    override fun setPathAndName(absolutePath: String, name: String) {
        this.path = absolutePath
        this.name = name
    }
}

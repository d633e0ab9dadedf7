/*
 * Lists a folder's files, lets the user step into subfolders and back toward a base folder, opens
 * PDFs in another app and other files in a text dialog, and shares or deletes a multi-selection.
 * Path, base path and extension come from the arguments or saved state, and the fragment then asks
 * DirExplorerPresenter for the files. Results come back through the View callbacks onFilesGot,
 * onSharingFilesGot, onFilesDeleted and onError. A SelectionTracker over the RecyclerView holds
 * the selected rows as string keys, and an observer on it switches the share, delete and
 * select-all buttons. The path field is the state that every load, back step and error updates.
 */
package net.telvino.operator.screens.file_explorer_screen

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.DividerItemDecoration

import java.io.File
import java.lang.reflect.Method

import kotlinx.coroutines.Dispatchers

import net.telvino.operator.BuildConfig
import net.telvino.operator.R
import net.telvino.operator.databinding.FragmentDirExplorerBinding
import net.telvino.operator.global_dialogs.global_dialog_builders.SimpleDialogBuilder
import net.telvino.operator.screens.file_explorer_screen.adapters.DirAdapter
import net.telvino.operator.screens.file_explorer_screen.dialogs.TextExplorerDialog
import net.telvino.operator.screens.file_explorer_screen.model.file_selection.FileKeyProvider
import net.telvino.operator.screens.file_explorer_screen.model.file_selection.FileLookup
import net.telvino.operator.screens.file_explorer_screen.presenters.DirExplorerPresenter

class DirExplorerFragment: Fragment(), DirExplorerContract.View {

    private lateinit var binding: FragmentDirExplorerBinding
    private lateinit var adapter: DirAdapter
    /**
     * Created in initLookUp when the first file list arrives. The share handler and the delete
     * confirmation both read their selection from it.
     */
    private lateinit var tracker: SelectionTracker<String>

    private var deleteDialog: DialogFragment? = null
    private var textDialog: TextExplorerDialog? = null
    /**
     * Holds the RecyclerView that the tracker was built for. initLookUp compares it by identity,
     * so reloads in the same view reuse the tracker, while a new view after recreation gets a new
     * one.
     */
    private var trackedView: View? = null

    private val mPresenter: DirExplorerPresenter = DirExplorerPresenter(this,
        AppFilesManager(), Dispatchers.Default)

    /**
     * path is the folder on screen, basePath is the folder the back arrow stops at, and extension
     * is the filter passed to every load and used to pick the share type. readFromBundle fills all
     * three before the first load.
     */
    private var path: String = ""
    private var extension: String = ""
    private var basePath = ""

    override fun setPresenter(presenter: DirExplorerContract.Presenter) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_dir_explorer,
            container, false)
        return binding.root.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments are read only on first creation. After recreation the saved state is used, so
        // the user returns to the folder they had open rather than the starting one.
        if (savedInstanceState == null && arguments != null){
            arguments?.let { readFromBundle(it) }
        } else if (savedInstanceState != null){
            readFromBundle(savedInstanceState)
        }

        binding.icBackPress.setOnClickListener{
            onBackDirPressed()
        }
        // The recycler must exist before loadFiles runs, because loadFiles clears the adapter.
        initRecycler()
        initButtons()
        loadFiles(path, extension)
    }

    private fun initRecycler() {
        adapter = DirAdapter(object : DirExplorerContract.OnClickListener{
            override fun onFileClick(file: File) {
                // A folder click calls the presenter directly rather than loadFiles, so no spinner
                // is shown and the old rows stay until the new list arrives.
                if (file.isDirectory){
                    path = file.absolutePath
                    mPresenter.loadFiles(path, extension)
                } else {
                    // The check is case-sensitive: report.pdf opens in an external viewer, but
                    // report.PDF or notes.txt opens in the text dialog.
                    if (file.extension != "pdf") {
                        showTextExplorerDialog(file.absolutePath, file.name!!)
                    } else if (file.extension == "pdf"){
                        viewFile(file)
                    } else {
                        mPresenter.prepareSharingFiles(listOf(file.absolutePath), file.extension)
                    }
                }
            }
        })

        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The !! throws if the fragment has no context or the divider drawable cannot be loaded.
        divider.setDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.linear_divider) }!!)
        binding.rvExplorer.addItemDecoration(divider)
        binding.rvExplorer.adapter = adapter
    }

    private fun viewFile(pdfFile: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        var pdfUri: Uri
        // On API 24 and later the file is offered through FileProvider, with the application id as
        // authority and read permission granted to the viewer. NO_HISTORY keeps the viewer out of
        // the back stack. Older versions pass a plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Turns off the StrictMode check that fails on exposed file:// URIs
            try {
                val m: Method = StrictMode::class.java.getMethod("disableDeathOnFileUriExposure")
                m.invoke(null)
            } catch (e: Exception) {
                e.printStackTrace();
            }
            pdfUri = FileProvider.getUriForFile(context!!, BuildConfig.APPLICATION_ID, pdfFile)
            intent.setDataAndType(pdfUri, "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        } else {
            pdfUri = Uri.fromFile(pdfFile);
            intent.setDataAndType(pdfUri, "application/pdf");
        }


        // If no installed app handles PDFs, startActivity throws ActivityNotFoundException, which
        // is turned into a short toast.
        try {
            startActivity(intent);
        }catch (e: ActivityNotFoundException){
            Toast.makeText(context, "No Application Available to View PDF", Toast.LENGTH_SHORT).show();
        }
    }

    private fun showTextExplorerDialog(absolutePath: String, name: String) {
        // A single dialog instance serves every text file; its path and name are updated before
        // each show.
        if (textDialog == null) textDialog = TextExplorerDialog()
        textDialog!!.setPathAndName(absolutePath, name)
        textDialog!!.show(childFragmentManager, "statisticActionDialog")
    }

    private fun initButtons() {
        binding.shareButton.setOnClickListener { shareFiles() }
        binding.deleteButton.setOnClickListener { deleteFiles() }
        binding.selectAllButton.setOnClickListener {
            // isActivated works as a toggle. When it is set, a tap selects every row and clears
            // the flag; otherwise the tap empties the selection and sets the flag. The selection
            // observer then shows or hides the buttons.
            if (binding.selectAllButton.isActivated) {
                adapter.selectAll()
                binding.selectAllButton.isActivated = false
            } else {
                adapter.clearSelection()
                binding.selectAllButton.isActivated = true
            }
        }
    }

    private fun shareFiles() {
        val selection = tracker.selection
        // The fragment's extension filter is passed along, not each file's own extension.
        mPresenter.prepareSharingFiles(selection.toList(), extension)
    }

    /**
     * The confirmation dialog comes first, and only a positive answer sends the selected keys to
     * the presenter.
     */
    private fun deleteFiles() {
        if (deleteDialog == null) {
            SimpleDialogBuilder.newBuilder()
                .setTitle(getString(R.string.delete))
                .setMessage(getString(R.string.delete_interal_files))
                .setISimpleDialog { aBoolean ->
                    if (aBoolean) {
                        val selection = tracker.selection
                        mPresenter.deleteFiles(selection.toList())
                    }
                }.build()
                .show(childFragmentManager, "DELETE_FILES_TAG")
        } else {
            deleteDialog!!.show(childFragmentManager, "DELETE_FILES_TAG")
        }
    }


    /**
     * Compares the plain strings, so /files and /files/ do not count as the same folder.
     */
    fun isBaseDirectory(): Boolean {
        return basePath == path
    }

    private fun readFromBundle(state: Bundle){
        // Each of the three keys must be present, because a missing one makes the !! throw.
        path = state.getString("DIR_PATH_KEY")!!
        basePath = state.getString("BASE_DIR_PATH_KEY")!!
        extension = state.getString("EXTENSION_KEY")!!

    }

    /**
     * Writes the same keys that readFromBundle expects, so a recreated fragment reopens the folder
     * that was on screen.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("DIR_PATH_KEY", path)
        outState.putString("EXTENSION_KEY", extension)
        outState.putString("BASE_DIR_PATH_KEY", basePath)
        super.onSaveInstanceState(outState)
    }

    private fun loadFiles(path: String, extension: String) {
        // The spinner is shown and the list emptied before the request, so stale rows from the
        // previous folder are not shown during the load.
        showProgress()
        adapter.clear()
        mPresenter.loadFiles(path, extension)
    }

    /**
     * The tracker is built once per view and its selection is cleared on every load, then it is
     * given to the adapter, so a selection does not carry over from one folder to the next.
     */
    override fun onFilesGot(root: String, files: Array<File>) {
        // The root reported by the presenter becomes the current path. The tracker is set up
        // before the list is assigned and handed to the adapter afterwards.
        this.path = root
        initLookUp(files)
        adapter.list = files
        adapter.tracker = tracker
        changeBackVisibility()
        if (binding.tvErrorMsg.visibility == View.VISIBLE){
            binding.tvErrorMsg.visibility = View.GONE
        }
    }

    private fun initLookUp(files: Array<File>) {
        // A tracker already built for this same RecyclerView only has its old selection dropped.
        if (::tracker.isInitialized && trackedView === binding.rvExplorer) {
            tracker.clearSelection()
            return
        }
        val addKey = binding.rvExplorer
        val itemKeyProvider = FileKeyProvider(binding.rvExplorer)
        val itemDetailsLookup = FileLookup(binding.rvExplorer)
        val selectionStorageStrategy = StorageStrategy.createStringStorage()


        // String storage lets the tracker keep its keys as strings. The Predicate allows any key,
        // any position and multiple selection.
        tracker = SelectionTracker.Builder(
            "FILE-TRACKER-ID",
            addKey,
            itemKeyProvider,
            itemDetailsLookup,
            selectionStorageStrategy
        ).withSelectionPredicate(Predicate()).build()
        trackedView = addKey

        // The observer is added only when a new tracker is built, so reloads that reuse the
        // tracker do not stack observers.
        tracker.addObserver(object : SelectionTracker.SelectionObserver<String>() {
            override fun onSelectionChanged() {
                super.onSelectionChanged()
                if (tracker.hasSelection()) {
                    switchFileManageButtons(View.VISIBLE)
                } else {
                    switchFileManageButtons(View.INVISIBLE)
                }
            }
        })
    }

    fun switchFileManageButtons(visibility: Int) {
        binding.shareButton.visibility = visibility
        binding.deleteButton.visibility = visibility
        binding.selectAllButton.visibility = visibility
    }

    override fun onFileToOpenGot(file: File) {

    }

    override fun onFilesDeleted() {
        // Reloading the same folder makes the deleted files vanish from the list.
        loadFiles(path, extension)
        Toast.makeText(context, R.string.all_files_deleted_susccesfully,
            Toast.LENGTH_LONG).show()
    }

    override fun onSharingFilesGot(files: List<File>) {
        val uris = prepareUris(files)
        val shareIntent = Intent()
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.action = Intent.ACTION_SEND_MULTIPLE
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        when (extension) {
            "txt" -> {
                shareIntent.type = "vnd.android.cursor.dir/email"
                shareIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mailbox.example"))
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject")
            }
            "pdf" -> {
                shareIntent.type = "pdf/*"
            }
            else -> {
                shareIntent.type = "text/*"
            }
        }
        startActivity(shareIntent)
    }

    private fun prepareUris(files: List<File>): ArrayList<Uri>{
        val uris = ArrayList<Uri>()
        for (file in files){
            // FileProvider throws IllegalArgumentException for files outside the paths configured
            // for this authority.
            val u = FileProvider.getUriForFile(
                context!!,
                BuildConfig.APPLICATION_ID,
                file
            )
            uris.add(u)
        }
        return uris
    }


    override fun onError(root: String, throwable: Throwable, errCode: Int) {
        // For code 1, a non-empty root becomes the current folder, the list is emptied and the
        // back arrow updated, then the not-found message is shown. Codes 2 and 3 and any other
        // code only show a toast.
        when (errCode) {
            1 -> {
                if (root.isNotEmpty()){
                    path = root
                    adapter.clear()
                    changeBackVisibility()
                }
                binding.tvErrorMsg.visibility = View.VISIBLE
                // getString needs an attached fragment, so the message text is set only when a
                // context exists.
                if (context != null) binding.tvErrorMsg.text = getString(R.string.files_not_found)
            }
            3 -> Toast.makeText(
                context!!,
                R.string.error_file_sharing,
                Toast.LENGTH_SHORT
            ).show()
            2 -> Toast.makeText(
                context!!,
                R.string.error_file_delite,
                Toast.LENGTH_SHORT
            ).show()
            else -> Toast.makeText(context!!, R.string.unknown_explorer_error, Toast.LENGTH_SHORT).show()
        }
    }

    private fun changeBackVisibility() {
        // For example, with basePath /files the arrow shows at /files/logs and hides again once
        // /files is loaded.
        val a: Boolean = path == basePath
        if (a){
            binding.icBackPress.visibility = View.GONE
        } else {
            if (binding.icBackPress.visibility == View.GONE) {
                binding.icBackPress.visibility = View.VISIBLE
            }
        }
    }

    override fun onBackDirPressed() {
        // Loads the parent of the current path through loadFiles, so /files/logs becomes /files
        // with the spinner shown.
        loadFiles(File(path).parentFile!!.absolutePath, extension)
    }

    override fun hideProgress() {
        binding.progress.visibility = View.GONE
    }

    override fun showProgress() {
        binding.progress.visibility = View.VISIBLE
    }

    /**
     * Permits every key and every position, and allows several rows to be selected at once.
     */
    class Predicate : SelectionTracker.SelectionPredicate<String>() {
        override fun canSetStateForKey(key: String, nextState: Boolean): Boolean = true
        override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean = true
        override fun canSelectMultiple(): Boolean = true
    }
}

/*
 * Shows an array of files as a selectable RecyclerView list, each row with an icon, name and
 * last-modified date. Each row's selection key is the file's absolute path, and the row's check
 * box and the attached SelectionTracker keep that key in step in both directions. The tracker is
 * lateinit, so it must be assigned before the first bind or any selection call. Row clicks go to
 * onFileClick.
 */
package net.telvino.operator.screens.file_explorer_screen.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import net.telvino.operator.R
import net.telvino.operator.databinding.ItemFileLayoutBinding
import net.telvino.operator.screens.file_explorer_screen.DirExplorerContract
import net.telvino.operator.screens.file_explorer_screen.model.file_selection.FileDetails
import net.telvino.operator.screens.file_explorer_screen.model.file_selection.ViewHolderWithDetails

class DirAdapter(
    val onClickListener: DirExplorerContract.OnClickListener
) : RecyclerView.Adapter<DirAdapter.ViewHolder>() {

    /**
     * Only assigning a new array triggers the full redraw; writing elements in place leaves rows
     * stale.
     */
    var list = arrayOf<File>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Keys are absolute paths, so entries with equal paths share one selection state.
     */
    lateinit var tracker: SelectionTracker<String>

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemFileLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.item_file_layout,
            viewGroup,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(
        val binding: ItemFileLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root.rootView), ViewHolderWithDetails<String> {

        lateinit var file: File

        /**
         * One formatter per holder, reused on every rebind.
         */
        val simpleDateFormat = SimpleDateFormat("dd.MM.yy hh:mm")

        fun bind(file: File) {
            /* set item icon */
            setIcon(file.isDirectory)

            /* set file name */
            binding.tvName.text = file.name

            /* set file date */
            val date = Date(file.lastModified())
            binding.tvDate.text = simpleDateFormat.format(date)

            // Kept for itemDetail, which the selection library queries after binding.
            this.file = file

            /* set onclick listener */
            binding.root.rootView.setOnClickListener { onClickListener.onFileClick(file) }

            /* set on check */
            binding.btnCheck.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    // setActivatedState sets isChecked from the tracker, which fires this
                    // listener, so these guards stop it from re-selecting or re-deselecting a key
                    // already in that state.
                    if (!tracker.isSelected(file.absolutePath)) {
                        tracker.select(file.absolutePath)
                    }
                }
                if (!isChecked) {
                    if (tracker.isSelected(file.absolutePath)) {
                        tracker.deselect(file.absolutePath)
                    }
                }
            }

            // Runs after the new listener replaces the previous file's one, so restoring the check
            // box acts on this file's key.
            setActivatedState(tracker.isSelected(file.absolutePath))
        }

        private fun setIcon(isDir: Boolean) {
            if (isDir) {
                binding.icIcon.setImageResource(R.drawable.ic_folder_24dp)
            } else {
                binding.icIcon.setImageResource(R.drawable.ic_file)
            }
        }

        fun setActivatedState(isActivated: Boolean) {
            itemView.isActivated = isActivated
            binding.root.rootView.isActivated = isActivated
            binding.icIcon.isActivated = isActivated
            binding.btnCheck.isChecked = isActivated
            binding.btnCheck.isActivated = isActivated

            if (isActivated) {
                // A grey background marks a selected row, and 0 clears it to transparent.
                itemView.setBackgroundColor(itemView.context.resources.getColor(R.color.bpLight_gray))
            } else {
                itemView.setBackgroundColor(0);
            }
        }

        /**
         * The position is looked up by equality in the current list on each call, giving -1 if the
         * file is no longer in it.
         */
        override val itemDetail: ItemDetailsLookup.ItemDetails<String>
            get() = FileDetails(list.indexOf(file), file.absolutePath)
    }

    fun clear() {
        // the list setter already notifies the adapter
        list = arrayOf()
    }

    /**
     * Selects every path, including rows not on screen.
     */
    fun selectAll() {
        list.forEach {
            tracker.select(it.absolutePath)
        }
    }

    fun clearSelection() {
        tracker.clearSelection()
    }
}

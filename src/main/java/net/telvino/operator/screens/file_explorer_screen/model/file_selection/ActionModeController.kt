/*
 * Drives the contextual action bar shown while files are selected, working on the same
 * SelectionTracker whose keys are absolute file paths. The menu is inflated once when the mode
 * starts. Ending the mode always clears the selection. Of the menu items, only clear-all and
 * select-all are handled.
 */
package net.telvino.operator.screens.file_explorer_screen.model.file_selection

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.selection.SelectionTracker
import java.io.File
import net.telvino.operator.R

class ActionModeController(
    private val tracker: SelectionTracker<String>,
    private val list: Array<File>
) : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(R.menu.explorer_menu, menu)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        // Ending the mode by any route, including the back button, drops the selection so it
        // cannot outlast the action bar.
        tracker.clearSelection()
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        var isActionHandled = false

        when (item.itemId) {
            R.id.action_clean_all -> {
                tracker.clearSelection()
                // finish() also triggers onDestroyActionMode, which clears the selection a second
                // time; that second clear does no harm.
                mode.finish()
                isActionHandled = true
            }

            R.id.action_select_all -> {
                for (file in list) {
                    // Keys must match FileKeyProvider.getKey, which also uses absolutePath, or the
                    // selected keys would not map to rows.
                    tracker.select(file.absolutePath)
                }

                isActionHandled = true
            }
        }

        // False tells the framework that this callback did not handle the item.
        return isActionHandled
    }
}

/*
 * Maps DirAdapter rows to selection keys, which are absolute paths, and back. The library can ask
 * for any position, bound or not, because both directions read the adapter's list rather than the
 * views.
 */
package net.telvino.operator.screens.file_explorer_screen.model.file_selection

import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.widget.RecyclerView
import net.telvino.operator.screens.file_explorer_screen.adapters.DirAdapter

class FileKeyProvider(var rv: RecyclerView) : ItemKeyProvider<String>(SCOPE_MAPPED) {

    /**
     * Reads the key from the adapter list, so it works whether or not the row is bound.
     */
    override fun getKey(position: Int): String =
        (rv.adapter as DirAdapter).list[position].absolutePath

    override fun getPosition(key: String) = computePosition(key)

    /**
     * Linear scan that returns the first index with a matching path. For the list [/a, /b], the
     * key "/b" gives 1. It returns -1 when nothing matches or the adapter is not a DirAdapter.
     */
    private fun computePosition(key: String): Int {
        if (rv.adapter is DirAdapter) {
            (rv.adapter as DirAdapter).list.forEachIndexed { index, file ->
                if (file.absolutePath == key) {
                    return index
                }
            }
        }

        return -1
    }
}

/*
 * Holds one row's selection key and adapter position, handed to the selection library through
 * ViewHolderWithDetails and FileLookup.
 */
package net.telvino.operator.screens.file_explorer_screen.model.file_selection

import androidx.recyclerview.selection.ItemDetailsLookup

class FileDetails(
    private val adapterPosition: Int,
    private val selectedKey: String
) : ItemDetailsLookup.ItemDetails<String>() {
    override fun getSelectionKey(): String = selectedKey
    override fun getPosition(): Int = adapterPosition
}

/*
 * Lets a view holder expose its row's selection details for FileLookup.
 */
package net.telvino.operator.screens.file_explorer_screen.model.file_selection

import androidx.recyclerview.selection.ItemDetailsLookup

interface ViewHolderWithDetails<T> {
    val itemDetail: ItemDetailsLookup.ItemDetails<T>
}

/*
 * Turns a touch event into selection details by finding the row under the touch point and asking
 * its view holder for its ItemDetails. When the touch is not over such a row, it returns null,
 * meaning no item was touched.
 */
package net.telvino.operator.screens.file_explorer_screen.model.file_selection

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

class FileLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<String>() {
    override fun getItemDetails(e: MotionEvent): ItemDetails<String>? {
        var itemDetails: ItemDetails<String>? = null
        // This is null when the touch lands on empty space between or after rows.
        val view: View? = recyclerView.findChildViewUnder(e.x, e.y)

        if (view != null) {
            val viewHolder = recyclerView.getChildViewHolder(view)
            // View holders that do not implement the interface give no details, so their rows
            // cannot be selected.
            if (viewHolder is ViewHolderWithDetails<*>) {
                itemDetails =
                    (viewHolder as ViewHolderWithDetails<String>).itemDetail
            }
        }

        return itemDetails;
    }
}

/*
 * Gives every RecyclerView item the same offset on all four sides. Neighbouring items are
 * therefore spaced by twice that value, while the list edges get it once: an offset of 8 px leaves
 * 16 px between items.
 */
package net.telvino.operator.screens.addictional_devices_screen;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class AdditionalItemDecoration extends RecyclerView.ItemDecoration {

    private final int mItemOffset;

    public AdditionalItemDecoration(int itemOffset) {
        mItemOffset = itemOffset;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
    }
}

/*
 * Gives every grid item the same offset on all four sides, so two neighbouring tiles end up twice
 * the offset apart.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.script_tab.dialog;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ConditionItemDecoration extends RecyclerView.ItemDecoration {

    private int mItemOffset;

    public ConditionItemDecoration(int itemOffset) {
        mItemOffset = itemOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Replaces whatever the base call set. For example, an offset of 9 gives each side 9 px
        // and leaves 18 px between adjacent tiles.
        outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
    }
}

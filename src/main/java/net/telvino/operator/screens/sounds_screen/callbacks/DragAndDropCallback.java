/*
 * Lets the user reorder RecyclerView rows by dragging them up or down. Each move step is applied
 * to the shared list and reported to the adapter. A dragged row is dimmed to half opacity. When
 * the drag ends, clearView restores full opacity and passes the whole list to onItemDropped as
 * SoundModel items, so the list must hold SoundModel objects. Swiping has no effect.
 */
package net.telvino.operator.screens.sounds_screen.callbacks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import net.telvino.operator.data.game_entities.playlist.SoundModel;

public class DragAndDropCallback<T> extends ItemTouchHelper.SimpleCallback {

    /**
     * The same list instance the fragment holds, so moves here change the fragment's data
     * directly.
     */
    private List<T> data;
    private OnItemDropListener listener;

    public DragAndDropCallback(int dragDirs, int swipeDirs, List<T> list, OnItemDropListener itemDropListener) {
        super(dragDirs, swipeDirs);
        data = list;
        listener = itemDropListener;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Layout positions reflect the screen at this step. For example, dragging row 3 onto row 1
        // removes index 3 and inserts it at index 1, shifting the old rows 1 and 2 down by one.
        int toPosition = target.getLayoutPosition();
        int fromPosition = viewHolder.getLayoutPosition();
        // Moving the item on each move step keeps the list matching what is on screen.
        data.add(toPosition, data.remove(fromPosition));
        recyclerView.getAdapter().notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder.itemView.setAlpha(0.5F);
        }
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setAlpha(1.0F);
        listener.onItemDropped((List<SoundModel>) data);
    }

}

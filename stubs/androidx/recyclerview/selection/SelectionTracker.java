// Stand-in for androidx.recyclerview.selection.SelectionTracker (recyclerview-selection, not
// served). It keeps the chosen keys, asks the SelectionPredicate before each change, tells the
// SelectionObservers and has the adapter rebind a changed item (notifyItemChanged with
// SELECTION_CHANGED_MARKER). On its RecyclerView a long press selects the item under the finger;
// while something is selected a tap toggles the item under it, and either gesture is then kept
// from the item's own click. There is no band (drag) selection and no saved-state support.
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The selection lives only in memory and only in choice order, and touches are read by one
 * GestureDetector, so unlike the library there is no provisional selection and a drag after a long
 * press does not extend the selection over further items.
 */
public class SelectionTracker<K> {
    public static final String SELECTION_CHANGED_MARKER = "Selection-Changed";

    private final Set<K> keys = new LinkedHashSet<>();
    private final Selection<K> selection = new Selection<>(keys);
    private final List<SelectionObserver<K>> observers = new CopyOnWriteArrayList<>();
    private final RecyclerView recyclerView;
    private final ItemKeyProvider<K> keyProvider;
    private final ItemDetailsLookup<K> detailsLookup;
    private final SelectionPredicate<K> predicate;

    private SelectionTracker(RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                             ItemDetailsLookup<K> detailsLookup, SelectionPredicate<K> predicate) {
        this.recyclerView = recyclerView;
        this.keyProvider = keyProvider;
        this.detailsLookup = detailsLookup;
        this.predicate = predicate;
    }

    public boolean select(@NonNull K key) {
        if (keys.contains(key) || !predicate.canSetStateForKey(key, true)) {
            return false;
        }
        if (!predicate.canSelectMultiple()) {
            for (K other : new ArrayList<>(keys)) {
                keys.remove(other);
                itemChanged(other, false);
            }
        }
        keys.add(key);
        itemChanged(key, true);
        selectionChanged();
        return true;
    }

    public boolean deselect(@NonNull K key) {
        if (!keys.contains(key) || !predicate.canSetStateForKey(key, false)) {
            return false;
        }
        keys.remove(key);
        itemChanged(key, false);
        selectionChanged();
        return true;
    }

    public boolean isSelected(K key) {
        return key != null && keys.contains(key);
    }

    public boolean hasSelection() {
        return !keys.isEmpty();
    }

    public boolean clearSelection() {
        if (keys.isEmpty()) {
            return false;
        }
        for (K key : new ArrayList<>(keys)) {
            keys.remove(key);
            itemChanged(key, false);
        }
        selectionChanged();
        return true;
    }

    @NonNull
    public Selection<K> getSelection() {
        return selection;
    }

    public void addObserver(@NonNull SelectionObserver<K> observer) {
        observers.add(observer);
    }

    private void itemChanged(K key, boolean selected) {
        for (SelectionObserver<K> observer : observers) {
            observer.onItemStateChanged(key, selected);
        }
        int position = keyProvider.getPosition(key);
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null || position >= adapter.getItemCount()) {
            return;
        }
        if (recyclerView.isComputingLayout()) {
            recyclerView.post(() -> adapter.notifyItemChanged(position, SELECTION_CHANGED_MARKER));
        } else {
            adapter.notifyItemChanged(position, SELECTION_CHANGED_MARKER);
        }
    }

    private void selectionChanged() {
        for (SelectionObserver<K> observer : observers) {
            observer.onSelectionChanged();
        }
    }

    /** Long press selects; with a selection, a tap toggles. The gesture is then held from the item. */
    private void attachTouch() {
        final boolean[] consumeUp = {false};
        GestureDetector detector = new GestureDetector(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public void onLongPress(MotionEvent e) {
                        ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
                        if (details != null && details.getSelectionKey() != null
                                && predicate.canSetStateAtPosition(details.getPosition(), true)) {
                            select(details.getSelectionKey());
                            consumeUp[0] = true;
                        }
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        ItemDetailsLookup.ItemDetails<K> details = hasSelection() ? detailsLookup.getItemDetails(e) : null;
                        if (details == null || details.getSelectionKey() == null) {
                            return false;
                        }
                        K key = details.getSelectionKey();
                        boolean next = !isSelected(key);
                        if (predicate.canSetStateAtPosition(details.getPosition(), next)) {
                            if (next) {
                                select(key);
                            } else {
                                deselect(key);
                            }
                        }
                        consumeUp[0] = true;
                        return true;
                    }
                });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    consumeUp[0] = false;
                }
                detector.onTouchEvent(e);
                return consumeUp[0] && e.getActionMasked() == MotionEvent.ACTION_UP;
            }
        });
    }

    public abstract static class SelectionObserver<K> {
        public void onItemStateChanged(@NonNull K key, boolean selected) {
        }

        public void onSelectionChanged() {
        }
    }

    public abstract static class SelectionPredicate<K> {
        public abstract boolean canSetStateForKey(@NonNull K key, boolean nextState);

        public abstract boolean canSetStateAtPosition(int position, boolean nextState);

        public abstract boolean canSelectMultiple();
    }

    public static final class Builder<K> {
        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final ItemDetailsLookup<K> detailsLookup;
        private SelectionPredicate<K> predicate = new SelectionPredicate<K>() {
            @Override
            public boolean canSetStateForKey(@NonNull K key, boolean nextState) {
                return true;
            }

            @Override
            public boolean canSetStateAtPosition(int position, boolean nextState) {
                return true;
            }

            @Override
            public boolean canSelectMultiple() {
                return true;
            }
        };

        /**
         * selectionId and storage are ignored here, while the library checks that selectionId is
         * not blank and uses both to save and restore the selection.
         */
        public Builder(@NonNull String selectionId, @NonNull RecyclerView recyclerView,
                       @NonNull ItemKeyProvider<K> keyProvider, @NonNull ItemDetailsLookup<K> detailsLookup,
                       @NonNull StorageStrategy<K> storage) {
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
        }

        public Builder<K> withSelectionPredicate(@NonNull SelectionPredicate<K> predicate) {
            this.predicate = predicate;
            return this;
        }

        /**
         * Only touch handling is attached here, while the library's build also registers the
         * tracker with the adapter, so that moved and removed items update the selection; here
         * keys of removed items stay selected.
         */
        public SelectionTracker<K> build() {
            SelectionTracker<K> tracker = new SelectionTracker<>(recyclerView, keyProvider, detailsLookup, predicate);
            tracker.attachTouch();
            return tracker;
        }
    }
}

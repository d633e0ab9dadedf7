// Stand-in for androidx.recyclerview.selection.Selection (recyclerview-selection, not served): the
// keys a SelectionTracker holds, in the order they were chosen (read-only view).
package androidx.recyclerview.selection;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public class Selection<K> implements Iterable<K> {
    private final Set<K> keys;

    Selection(Set<K> keys) {
        this.keys = keys;
    }

    @Override
    public Iterator<K> iterator() {
        return Collections.unmodifiableSet(keys).iterator();
    }

    public int size() {
        return keys.size();
    }

    public boolean contains(K key) {
        return keys.contains(key);
    }
}

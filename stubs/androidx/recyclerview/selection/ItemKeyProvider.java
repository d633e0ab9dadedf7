// Stand-in for androidx.recyclerview.selection.ItemKeyProvider (recyclerview-selection, not
// served): maps adapter positions to selection keys and back.
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemKeyProvider<K> {
    /** Keys are known only for items that have a bound view. */
    public static final int SCOPE_MAPPED = 0;
    /** Keys are known for every item. */
    public static final int SCOPE_CACHED = 1;

    private final int scope;

    protected ItemKeyProvider(int scope) {
        // Unlike the library, scope is unchecked.
        this.scope = scope;
    }

    @Nullable
    public abstract K getKey(int position);

    public abstract int getPosition(@NonNull K key);
}

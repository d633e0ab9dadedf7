// Stand-in for androidx.databinding:adapters (not served): the library's binding ids; only _all.
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
}

// Stand-in for androidx.databinding:databinding-runtime (not served): listener for two-way binding changes.
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}

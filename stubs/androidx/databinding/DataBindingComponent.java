// Stand-in for androidx.databinding:databinding-runtime (not served): the component interface. The app declares
// no binding adapters that need instances, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}

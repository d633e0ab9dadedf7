// Stand-in for androidx.databinding:baseLibrary (not served): an object whose bindable properties notify callbacks.
package androidx.databinding;

public interface Observable {

    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        /**
         * propertyId is a BR id; 0 (BR._all) means every property changed.
         */
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}

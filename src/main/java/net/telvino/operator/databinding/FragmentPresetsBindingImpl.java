/*
 * Wraps the presets screen's view tree in a binding that only finds and holds its views, since the
 * layout binds no expressions. The public constructor maps the tree into an eight-slot array, and
 * the private one casts each slot and passes it to the base class. invalidateAll and
 * executeBindings share mDirtyFlags under the object's lock: the first sets the single flag 0x1
 * and schedules a rebind, and the second takes and clears the flags without updating any view.
 */
package net.telvino.operator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.telvino.operator.R;

/**
 * Concrete binding for fragment_presets: it declares no variables, so only its view references are used.
 */
public class FragmentPresetsBindingImpl extends FragmentPresetsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so null is passed to mapBindings as the included-layouts
        // table.
        sIncludes = null;
        // Each view id is mapped to its slot in the bindings array, and slot 0 is left for the
        // root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.current_preset, 1);
        sViewsWithIds.put(R.id.iv_preset_image, 2);
        sViewsWithIds.put(R.id.tv_current_preset_name, 3);
        sViewsWithIds.put(R.id.tv_preset_description, 4);
        sViewsWithIds.put(R.id.et_search_presets, 5);
        sViewsWithIds.put(R.id.rv_presets, 6);
        sViewsWithIds.put(R.id.bnv_presets_menu, 7);
    }

    public FragmentPresetsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the root plus the seven id'd views, so the array indices 0 to 7 match the
        // slots put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPresetsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are registered for this binding.
        // Each cast must match the widget type in the layout, or construction fails with a
        // ClassCastException. Slot 0, the MotionLayout root, is passed as mlRoot.
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The root's mapping tag is cleared once the view has been found. setRootTag then stores
        // this binding on the root so it can be looked up from the view later.
        this.mlRoot.setTag(null);
        setRootTag(root);
        // Every flag is marked dirty so that the first pending-bindings pass runs even though
        // nothing has changed yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment rather than an OR, because 0x1 is the only flag this layout
                // defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, because the layout has no included child
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as accepted and the value is
        // dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed inside the lock so that an invalidation arriving
            // during the pass is not lost. There are no expressions, so the copy drives no view
            // updates.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}

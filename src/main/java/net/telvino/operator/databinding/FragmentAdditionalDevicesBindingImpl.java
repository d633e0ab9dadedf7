/*
 * Binds the fragment_additional_devices layout, which includes the
 * bottom_sheet_additional_settings layout as a child binding. mapBindings fills a ten-slot array:
 * slot 0 is the root CoordinatorLayout, slots 1 to 8 are the titles and lists, and slot 9 is the
 * sheet binding. The binding has no variables of its own, so it mainly keeps the child in step by
 * forwarding invalidation, pending checks, the lifecycle owner and executeBindings to sheetRoot.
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
 * Concrete binding for fragment_additional_devices: it declares no variables, so only its view references are used.
 */
public class FragmentAdditionalDevicesBindingImpl extends FragmentAdditionalDevicesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 10 matches the mapBindings array. setIncludes(0, ...) says the include sits
        // under slot 0, the root, and that its binding goes into slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"bottom_sheet_additional_settings"},
            new int[] {9},
            new int[] {R.layout.bottom_sheet_additional_settings});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_ktss_title, 1);
        sViewsWithIds.put(R.id.rv_recycler_additional_kts, 2);
        sViewsWithIds.put(R.id.tv_ms_title, 3);
        sViewsWithIds.put(R.id.rv_recycler_additional_ms, 4);
        sViewsWithIds.put(R.id.tv_mini_ms_title, 5);
        sViewsWithIds.put(R.id.rv_recycler_additional_mini_ms, 6);
        sViewsWithIds.put(R.id.tv_bomb_pro_title, 7);
        sViewsWithIds.put(R.id.rv_recycler_additional_bomb_pro, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentAdditionalDevicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAdditionalDevicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 1, unlike the layouts without an include; onFieldChange handles
        // that field as localFieldId 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (net.telvino.operator.databinding.BottomSheetAdditionalSettingsBinding) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers sheetRoot as contained in this binding, so rebind requests from the child go
        // through this one.
        setContainedBinding(this.sheetRoot);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; a later child change ORs in 0x1, giving 0x3.
                mDirtyFlags = 0x2L;
        }
        sheetRoot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // 0.
        if (sheetRoot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding ties the included sheet's observers to the same lifecycle.
        sheetRoot.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a whole-object change notice (BR._all) on field 0 is accepted; other field
                // ids are ignored and return false.
                if (fieldId == net.telvino.operator.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, after this binding's flags are
        // cleared.
        executeBindingsOn(sheetRoot);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sheetRoot
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}

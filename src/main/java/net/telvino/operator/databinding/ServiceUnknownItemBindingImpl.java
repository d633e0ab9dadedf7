/*
 * Builds the service_unknown_item binding from an inflated tree. mapBindings gathers the root and
 * seventeen id-bearing views into an 18-slot array: three buttons, two guidelines, a spinner and
 * eleven text views. The private constructor passes slots 1 to 17 to ServiceUnknownItemBinding in
 * order and keeps the root in the private mboundView0. mDirtyFlags, guarded by synchronized(this),
 * records pending updates. invalidateAll sets its single flag, and requestRebind later runs
 * executeBindings, which only clears it because no variables exist.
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
 * Concrete binding for service_unknown_item: it declares no variables, so only its view references are used.
 */
public class ServiceUnknownItemBindingImpl extends ServiceUnknownItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 17 follow the alphabetical order of the id names, and the constructor hands
        // them to the base class in that same order.
        sViewsWithIds.put(R.id.btn_reboot_device, 1);
        sViewsWithIds.put(R.id.btn_set_device_type, 2);
        sViewsWithIds.put(R.id.btn_turn_off_device, 3);
        sViewsWithIds.put(R.id.guideline1, 4);
        sViewsWithIds.put(R.id.guideline3, 5);
        sViewsWithIds.put(R.id.sp_device_type, 6);
        sViewsWithIds.put(R.id.tv_bios_ver_label, 7);
        sViewsWithIds.put(R.id.tv_bios_version, 8);
        sViewsWithIds.put(R.id.tv_boot_ver_label, 9);
        sViewsWithIds.put(R.id.tv_boot_version, 10);
        sViewsWithIds.put(R.id.tv_device_id, 11);
        sViewsWithIds.put(R.id.tv_firmversion, 12);
        sViewsWithIds.put(R.id.tv_firmversion_title, 13);
        sViewsWithIds.put(R.id.tv_serial_number, 14);
        sViewsWithIds.put(R.id.tv_serial_number_label, 15);
        sViewsWithIds.put(R.id.tv_service_id_label, 16);
        sViewsWithIds.put(R.id.tv_tagger_type, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ServiceUnknownItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root at 0 plus the 17 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ServiceUnknownItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the inflated tree; a mismatch throws
        // ClassCastException while the binding is being built.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag first lets setRootTag record this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all flag and asks for a rebind, so a first executeBindings pass runs
        // even though it writes nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work until executeBindings clears mDirtyFlags; the field starts with
        // every bit set, so a fresh binding reports true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable exists in this layout, so every id is reported as accepted and nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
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

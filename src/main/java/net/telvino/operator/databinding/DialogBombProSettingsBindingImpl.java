/*
 * Concrete binding for the bomb settings dialog: it finds 19 views by id, keeps the root as a
 * NestedScrollView and hands the rest to the parent constructor. It has no variables, no observed
 * fields and no included layouts, so its single dirty flag only records that a rebind was
 * requested, and executeBindings clears it without touching any view.
 */
package net.telvino.operator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.telvino.operator.R;

public class DialogBombProSettingsBindingImpl extends DialogBombProSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot from 1 to 19; slot 0 is the root and has no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addit_settings, 1);
        sViewsWithIds.put(R.id.tilBombProMode, 2);
        sViewsWithIds.put(R.id.tvBombProMode, 3);
        sViewsWithIds.put(R.id.slExplodeTime, 4);
        sViewsWithIds.put(R.id.slDamage, 5);
        sViewsWithIds.put(R.id.tv_bomb_title, 6);
        sViewsWithIds.put(R.id.tv_id, 7);
        sViewsWithIds.put(R.id.tv_clockwork, 8);
        sViewsWithIds.put(R.id.tv_10, 9);
        sViewsWithIds.put(R.id.tv_600, 10);
        sViewsWithIds.put(R.id.tv_explode_time, 11);
        sViewsWithIds.put(R.id.tv_60, 12);
        sViewsWithIds.put(R.id.tilMinerTeam, 13);
        sViewsWithIds.put(R.id.tvMinerTeam, 14);
        sViewsWithIds.put(R.id.tilSapperTeam, 15);
        sViewsWithIds.put(R.id.tvSapperTeam, 16);
        sViewsWithIds.put(R.id.tv_damage, 17);
        sViewsWithIds.put(R.id.tv_999, 18);
        sViewsWithIds.put(R.id.slClockwork, 19);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public DialogBombProSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count: the root plus the 19 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogBombProSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so slots come out of order;
        // for example slClockwork is slot 19 yet the second argument, and additSettings is slot 1
        // and the first.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.slider.Slider) bindings[19]
            , (com.google.android.material.slider.Slider) bindings[5]
            , (com.google.android.material.slider.Slider) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[14]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[16]
            );
        // The root is cast to NestedScrollView here; a different root type in the layout would
        // throw ClassCastException.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root so
        // DataBindingUtil.getBinding can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag, so it is assigned rather than ORed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the field starts
            // with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId without storing anything.
        boolean variableSet = true;
        
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered for observation, so no change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}

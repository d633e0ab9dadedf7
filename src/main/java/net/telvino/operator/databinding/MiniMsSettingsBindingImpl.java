/*
 * Builds the concrete settings binding by walking an inflated mini_ms_settings tree once and
 * handing each view it finds to the parent constructor. A static table maps each view id to a slot
 * in a 35-element array. mapBindings fills that array, with slot 0 holding the root
 * NestedScrollView, and the private constructor casts each slot to its field. No variables are
 * bound, so the rebind cycle only sets and clears a dirty flag: invalidateAll marks it,
 * requestRebind schedules executeBindings, and executeBindings resets it to zero.
 */
package net.telvino.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.telvino.operator.R;

public class MiniMsSettingsBindingImpl extends MiniMsSettingsBinding {

    /**
     * No included layouts are bound, so sIncludes stays null and mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 34 with no gaps. Slot 0 is left for the root, which
        // mapBindings finds by its tag rather than by an id. A new view with an id needs three
        // changes: a slot here, a larger count in the public constructor, and a matching cast in
        // the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_set_up, 1);
        sViewsWithIds.put(R.id.tvIrTitle, 2);
        sViewsWithIds.put(R.id.tvIrValue, 3);
        sViewsWithIds.put(R.id.slIrPower, 4);
        sViewsWithIds.put(R.id.til_mode_type, 5);
        sViewsWithIds.put(R.id.tv_mode_type, 6);
        sViewsWithIds.put(R.id.til_team, 7);
        sViewsWithIds.put(R.id.tv_team, 8);
        sViewsWithIds.put(R.id.ll_settings_list, 9);
        sViewsWithIds.put(R.id.cb_random_medicine, 10);
        sViewsWithIds.put(R.id.random_medicine_value, 11);
        sViewsWithIds.put(R.id.cb_random_radiation, 12);
        sViewsWithIds.put(R.id.random_radiation_value, 13);
        sViewsWithIds.put(R.id.cb_random_ammo, 14);
        sViewsWithIds.put(R.id.til_random_ammo, 15);
        sViewsWithIds.put(R.id.tv_random_ammo_value, 16);
        sViewsWithIds.put(R.id.random_ammo_value, 17);
        sViewsWithIds.put(R.id.cb_random_magnum, 18);
        sViewsWithIds.put(R.id.random_magnum_value, 19);
        sViewsWithIds.put(R.id.damage_for_deactivation, 20);
        sViewsWithIds.put(R.id.amount_of_flags, 21);
        sViewsWithIds.put(R.id.flag_cooldown_time, 22);
        sViewsWithIds.put(R.id.player_respawn_time, 23);
        sViewsWithIds.put(R.id.number_add_lifes, 24);
        sViewsWithIds.put(R.id.activity_interval, 25);
        sViewsWithIds.put(R.id.damage_of_radiation, 26);
        sViewsWithIds.put(R.id.inactivity_time, 27);
        sViewsWithIds.put(R.id.cb_random_interval, 28);
        sViewsWithIds.put(R.id.random_max_interval, 29);
        sViewsWithIds.put(R.id.random_min_interval, 30);
        sViewsWithIds.put(R.id.til_ammo, 31);
        sViewsWithIds.put(R.id.tv_ammo_value, 32);
        sViewsWithIds.put(R.id.number_add_magazines, 33);
        sViewsWithIds.put(R.id.number_add_bullets, 34);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * 35 is the size of the array mapBindings fills: one slot for the root plus 34 id slots. It
     * must be larger than the highest slot in sViewsWithIds, or that view has nowhere to go.
     */
    public MiniMsSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot that sViewsWithIds gave that view's id. For example,
     * R.id.activity_interval maps to 25, so bindings[25] becomes the first view argument,
     * activityInterval. The 0 passed as _localFieldCount means no observable fields are tracked.
     */
    private MiniMsSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (net.telvino.operator.util.widgets.DialogRowNumberPicker) bindings[25]
            , (net.telvino.operator.util.widgets.DialogRowNumberPicker) bindings[21]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[14]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[28]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[18]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[10]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[12]
            , (net.telvino.operator.util.widgets.DialogRowNumberPicker) bindings[20]
            , (net.telvino.operator.util.widgets.DialogRowNumberPicker) bindings[26]
            , (net.telvino.operator.util.widgets.DialogRowNumberPicker) bindings[22]
            , (net.telvino.operator.util.widgets.DialogRowNumberPicker) bindings[27]
            , (android.widget.LinearLayout) bindings[9]
            , (net.telvino.operator.util.widgets.DialogRowNumberPicker) bindings[34]
            , (net.telvino.operator.util.widgets.DialogRowNumberPicker) bindings[24]
            , (net.telvino.operator.util.widgets.DialogRowNumberPicker) bindings[33]
            , (net.telvino.operator.util.widgets.DialogRowNumberPicker) bindings[23]
            , (net.telvino.operator.util.widgets.DialogRowNumberPicker) bindings[17]
            , (net.telvino.operator.util.widgets.DialogRowNumberPicker) bindings[19]
            , (net.telvino.operator.util.widgets.DialogRowNumberPicker) bindings[29]
            , (net.telvino.operator.util.widgets.DialogRowNumberPicker) bindings[11]
            , (net.telvino.operator.util.widgets.DialogRowNumberPicker) bindings[30]
            , (net.telvino.operator.util.widgets.DialogRowNumberPicker) bindings[13]
            , (com.google.android.material.slider.Slider) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[32]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[6]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[8]
            );
        // Clearing the root's tag removes the marker mapBindings used to find it. setRootTag then
        // records this binding on the root view, so later lookups for that view return this
        // instance.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once, so the first pending rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. A value of 1 is enough for hasPendingBindings to report
                // work.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the lock is held only while the flag is written.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock its writers use. The result is true from
        // construction, or from invalidateAll, until executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept. The method returns true for any id and any value, including null.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views. The method only clears the dirty flag, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

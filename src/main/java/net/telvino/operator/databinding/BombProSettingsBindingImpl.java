/*
 * Concrete binding for bomb_pro_settings. A static table gives fifteen view ids slots 1 to 15,
 * mapBindings fills a sixteen-slot array from the root, and the constructor casts each slot into
 * the matching base-class field. The root ScrollView is kept in a private field. A synchronized
 * dirty-flag word records a pending rebind: invalidateAll sets it and executeBindings clears it.
 * No variables or observable fields are handled.
 */
package net.telvino.operator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.telvino.operator.R;
import net.telvino.operator.util.widgets.SettingsNumberPickerRow;

public class BombProSettingsBindingImpl extends BombProSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order of the views in the table, not the order of the base
        // constructor's parameters; slot 0 stays free for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_set_up, 1);
        sViewsWithIds.put(R.id.tv_ir_power, 2);
        sViewsWithIds.put(R.id.sb_ir_power, 3);
        sViewsWithIds.put(R.id.tv_volume, 4);
        sViewsWithIds.put(R.id.sb_volume, 5);
        sViewsWithIds.put(R.id.ll_settings_list, 6);
        sViewsWithIds.put(R.id.ll_team_color_sirius_dialog, 7);
        sViewsWithIds.put(R.id.spinner_miner_team, 8);
        sViewsWithIds.put(R.id.ll_activate_team_color_dialog, 9);
        sViewsWithIds.put(R.id.spinner_activate_team, 10);
        sViewsWithIds.put(R.id.clockwork, 11);
        sViewsWithIds.put(R.id.deactivation_time, 12);
        sViewsWithIds.put(R.id.damage, 13);
        sViewsWithIds.put(R.id.cancel, 14);
        sViewsWithIds.put(R.id.ok, 15);
    }
    /**
     * Root ScrollView from slot 0; the base class exposes no field for it.
     */
    @NonNull
    private final ScrollView mboundView0;

    public BombProSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus the fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BombProSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that the static table gave that view, in base-parameter order:
        // cancel comes first but reads bindings[14], because R.id.cancel was mapped to 14.
        super(bindingComponent, root, 0
            , (Button) bindings[14]
            , (SettingsNumberPickerRow) bindings[11]
            , (SettingsNumberPickerRow) bindings[13]
            , (SettingsNumberPickerRow) bindings[12]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (Button) bindings[15]
            , (SeekBar) bindings[3]
            , (SeekBar) bindings[5]
            , (AppCompatSpinner) bindings[10]
            , (AppCompatSpinner) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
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
        synchronized(this) {
            // Any nonzero flag means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, so every field id returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock that invalidateAll uses, so an
        // invalidation cannot slip in between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Set after super() returns, then replaced with 0x1 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Wires the settings layout to its view model. A 46-slot array of views is mapped once: the root
 * and cbEnableHelp are found through their tags, the other views through the id table, and the
 * base class stores them all. Two dirty bits, guarded by synchronizing on this binding, record
 * what changed: setViewModel sets 0x1, invalidateAll sets 0x2, and executeBindings consumes both.
 * On rebind, the checkbox's checked state is copied from enableHelp(), and only a full
 * invalidation attaches the checked-change listener. User toggles then flow through mCallback1
 * into _internalCallbackOnCheckedChanged, which writes the new value back via enableHelp(boolean).
 */
package net.telvino.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.telvino.operator.R;

/**
 * Implements the listener interface so the callback object built in the constructor can route
 * checked changes back into this binding with a source id.
 */
public class GlogalSettingsFragmentBindingImpl extends GlogalSettingsFragmentBinding implements net.telvino.operator.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * The layout has no included layouts, so the include table stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 (root) and 1 (cbEnableHelp) are
     * absent because those views are located by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the bindings[] indices used in the constructor; for example,
        // R.id.alreadyLogged goes to slot 19, which is cast to LinearLayout and passed as
        // alreadyLogged.
        sViewsWithIds.put(R.id.as_iv_bg_team_distr, 2);
        sViewsWithIds.put(R.id.cv_tvout_settings, 3);
        sViewsWithIds.put(R.id.cbx_tvout_show_timer, 4);
        sViewsWithIds.put(R.id.tilCurrentLanguage, 5);
        sViewsWithIds.put(R.id.tvCurrentLanguage, 6);
        sViewsWithIds.put(R.id.tilIDisplayType, 7);
        sViewsWithIds.put(R.id.tvIDisplayType, 8);
        sViewsWithIds.put(R.id.tv_settings_tvout_port, 9);
        sViewsWithIds.put(R.id.tv_settings_tvout_time_change_players_title, 10);
        sViewsWithIds.put(R.id.tv_settings_tvout_time_change_players, 11);
        sViewsWithIds.put(R.id.tv_tvout_title, 12);
        sViewsWithIds.put(R.id.newLogin, 13);
        sViewsWithIds.put(R.id.user_name_layout, 14);
        sViewsWithIds.put(R.id.user_name, 15);
        sViewsWithIds.put(R.id.password_layout, 16);
        sViewsWithIds.put(R.id.login, 17);
        sViewsWithIds.put(R.id.input_password, 18);
        sViewsWithIds.put(R.id.alreadyLogged, 19);
        sViewsWithIds.put(R.id.logout, 20);
        sViewsWithIds.put(R.id.loggedUserName, 21);
        sViewsWithIds.put(R.id.tv_fiscal_statistics_title, 22);
        sViewsWithIds.put(R.id.cv_connection_settings, 23);
        sViewsWithIds.put(R.id.tv_connection_settings, 24);
        sViewsWithIds.put(R.id.tv_settings_iswifi, 25);
        sViewsWithIds.put(R.id.tv_settings_wifi_name, 26);
        sViewsWithIds.put(R.id.tv_settings_router_ip, 27);
        sViewsWithIds.put(R.id.tv_settings_my_ip, 28);
        sViewsWithIds.put(R.id.cv_club_settings, 29);
        sViewsWithIds.put(R.id.iv_club_logo, 30);
        sViewsWithIds.put(R.id.tv_club_header, 31);
        sViewsWithIds.put(R.id.tilClubName, 32);
        sViewsWithIds.put(R.id.tv_club_name, 33);
        sViewsWithIds.put(R.id.tilClubWebsite, 34);
        sViewsWithIds.put(R.id.tv_club_website, 35);
        sViewsWithIds.put(R.id.tilClubPhoneNumber, 36);
        sViewsWithIds.put(R.id.tv_club_phone_number, 37);
        sViewsWithIds.put(R.id.cv_general_settings, 38);
        sViewsWithIds.put(R.id.cb_parallel_game, 39);
        sViewsWithIds.put(R.id.cb_auto_reset_statistics, 40);
        sViewsWithIds.put(R.id.cbAutoSortById, 41);
        sViewsWithIds.put(R.id.cbEnableDetailsGameLog, 42);
        sViewsWithIds.put(R.id.tv_general_settings, 43);
        sViewsWithIds.put(R.id.tv_general_settings_version, 44);
        // The highest slot is 45, which together with slots 0 and 1 gives the 46 entries requested
        // from mapBindings.
        sViewsWithIds.put(R.id.sign_in_button, 45);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;

    public GlogalSettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an Object array of 46 views, by tag or through
        // this id table; the count must stay one above the largest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Private so the array is always produced by mapBindings before the super constructor, which
     * needs the views, is called.
     */
    private GlogalSettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[40]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[41]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[42]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[1]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[39]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.gms.common.SignInButton) bindings[45]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (com.google.android.material.textfield.TextInputLayout) bindings[36]
            , (com.google.android.material.textfield.TextInputLayout) bindings[34]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (com.google.android.material.textfield.TextInputEditText) bindings[33]
            , (com.google.android.material.textfield.TextInputEditText) bindings[37]
            , (com.google.android.material.textfield.TextInputEditText) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (com.google.android.material.button.MaterialButton) bindings[44]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            );
        // The tags served to locate cbEnableHelp and the root during mapping, so they are reset to
        // null here.
        this.cbEnableHelp.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so bind() and DataBindingUtil.getBinding can return it
        // later instead of mapping again.
        setRootTag(root);
        // listeners
        mCallback1 = new net.telvino.operator.generated.callback.OnCheckedChangeListener(this, 1);
        // The listener is created just before this because the first executeBindings attaches it;
        // this call also replaces the all-ones initial flags with just 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 is dropped, yet the 0x3 test in
                // executeBindings still re-reads the view model.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending, including the all-ones start value before
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the one setViewModel notifies, so this generic path and the typed setter do the
        // same work. Any other id returns false and changes nothing. A non-GlobalSettingsViewModel
        // object passed with id 8 fails the cast with ClassCastException.
        if (8 == variableId) {
            setViewModel((net.telvino.operator.screens.global_settings_screen.GlobalSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable net.telvino.operator.screens.global_settings_screen.GlobalSettingsViewModel ViewModel) {
        // The field is written outside the lock; executeBindings reads mViewModel after taking its
        // flag snapshot.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in bit 0x1 so a pending 0x2 survives; for example, flags 0x2 become 0x3, and the
            // next pass both refreshes the checkbox and attaches the listener.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that variable 8 changed, then schedules
        // the pass that applies it.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the same lock the setters use, so a flag set during this pass
        // is kept for the next one rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults to false, so with a null view model the checkbox is shown unchecked.
        boolean viewModelEnableHelp = false;
        net.telvino.operator.screens.global_settings_screen.GlobalSettingsViewModel viewModel = mViewModel;

        // Mask 0x3 covers a new view model (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.enableHelp
                    viewModelEnableHelp = viewModel.enableHelp();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter's setChecked leaves the view alone when its state already matches, so
            // rebinding does not by itself re-fire the checked listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbEnableHelp, viewModelEnableHelp);
        }
        // Only bit 0x2 attaches the listener; for example, a setViewModel leaving flags at 0x1
        // updates the checked state but keeps the listener set earlier.
        if ((dirtyFlags & 0x2L) != 0) {

            // A null InverseBindingListener means changes go back only through mCallback1, not
            // through two-way binding.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbEnableHelp, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback1, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        net.telvino.operator.screens.global_settings_screen.GlobalSettingsViewModel viewModel = mViewModel;
        // mViewModel is read once into a local above, so a concurrent setViewModel cannot swap it
        // between the null check and the call.
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model, the toggle is dropped and the checkbox simply keeps its new state.
        if (viewModelJavaLangObjectNull) {




            // callbackArg_1 is the new checked state; sourceId goes unchecked because 1 is the
            // only callback id this binding creates.
            viewModel.enableHelp(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

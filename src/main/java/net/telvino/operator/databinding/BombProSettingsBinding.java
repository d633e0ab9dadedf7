/*
 * Holds typed references to the fifteen id-bearing views of the bomb_pro_settings layout: two
 * buttons, three SettingsNumberPickerRow rows, three LinearLayouts, two SeekBars, two spinners and
 * three TextViews. Static inflate and bind methods create the binding. Overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.bomb_pro_settings and return the result
 * typed as this class.
 */
package net.telvino.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.telvino.operator.R;
import net.telvino.operator.util.widgets.SettingsNumberPickerRow;

public abstract class BombProSettingsBinding extends ViewDataBinding {

    @NonNull
    public final Button cancel;

    /**
     * The three number-picker rows share one type, so only the argument position in the
     * constructor tells them apart.
     */
    @NonNull
    public final SettingsNumberPickerRow clockwork;

    @NonNull
    public final SettingsNumberPickerRow damage;

    @NonNull
    public final SettingsNumberPickerRow deactivationTime;

    @NonNull
    public final LinearLayout llActivateTeamColorDialog;

    @NonNull
    public final LinearLayout llSettingsList;

    @NonNull
    public final LinearLayout llTeamColorSiriusDialog;

    @NonNull
    public final Button ok;

    /**
     * The two SeekBars, like the two spinners and the three TextViews, are also same-typed groups
     * whose constructor positions must not be swapped.
     */
    @NonNull
    public final SeekBar sbIrPower;

    @NonNull
    public final SeekBar sbVolume;

    @NonNull
    public final AppCompatSpinner spinnerActivateTeam;

    @NonNull
    public final AppCompatSpinner spinnerMinerTeam;

    @NonNull
    public final TextView tvIrPower;

    @NonNull
    public final TextView tvSetUp;

    @NonNull
    public final TextView tvVolume;

    /**
     * Parameters follow the alphabetical order of the field names. A subclass must pass views in
     * exactly this order, because swapping two views of the same type still compiles but binds the
     * wrong widget.
     */
    protected BombProSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button cancel, SettingsNumberPickerRow clockwork, SettingsNumberPickerRow damage,
        SettingsNumberPickerRow deactivationTime, LinearLayout llActivateTeamColorDialog,
        LinearLayout llSettingsList, LinearLayout llTeamColorSiriusDialog, Button ok,
        SeekBar sbIrPower, SeekBar sbVolume, AppCompatSpinner spinnerActivateTeam,
        AppCompatSpinner spinnerMinerTeam, TextView tvIrPower, TextView tvSetUp,
        TextView tvVolume) {
        // The views are stored only after ViewDataBinding has been initialized with the root.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.clockwork = clockwork;
        this.damage = damage;
        this.deactivationTime = deactivationTime;
        this.llActivateTeamColorDialog = llActivateTeamColorDialog;
        this.llSettingsList = llSettingsList;
        this.llTeamColorSiriusDialog = llTeamColorSiriusDialog;
        this.ok = ok;
        this.sbIrPower = sbIrPower;
        this.sbVolume = sbVolume;
        this.spinnerActivateTeam = spinnerActivateTeam;
        this.spinnerMinerTeam = spinnerMinerTeam;
        this.tvIrPower = tvIrPower;
        this.tvSetUp = tvSetUp;
        this.tvVolume = tvVolume;
    }

    @NonNull
    public static BombProSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules: true adds the inflated tree to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BombProSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument fixes the return type; the layout id must match the one that bind
        // uses.
        return ViewDataBinding.<BombProSettingsBinding>inflateInternal(inflater, R.layout.bomb_pro_settings, root, attachToRoot, component);
    }

    @NonNull
    public static BombProSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BombProSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params apply.
        return ViewDataBinding.<BombProSettingsBinding>inflateInternal(inflater, R.layout.bomb_pro_settings, null, false, component);
    }

    @NonNull
    public static BombProSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BombProSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the same layout id as inflate, so inflating and binding give the same binding type.
        return (BombProSettingsBinding)bind(component, view, R.layout.bomb_pro_settings);
    }
}

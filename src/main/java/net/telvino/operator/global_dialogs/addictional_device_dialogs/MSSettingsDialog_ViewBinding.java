/*
 * Binds the widgets of an MSSettingsDialog to that dialog's fields, and later releases them. The
 * constructor looks up each view by id in the given root through ButterKnife's Utils and assigns
 * it to the matching field. unbind then drops the dialog reference and sets the same fields back
 * to null. Each instance serves one bind followed by one unbind.
 */
package net.telvino.operator.global_dialogs.addictional_device_dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import net.telvino.operator.R;
import net.telvino.operator.util.widgets.SettingsNumberPickerRow;

public class MSSettingsDialog_ViewBinding implements Unbinder {
    /**
     * The dialog whose fields are filled. It becomes null after unbind, which marks the binding as
     * cleared.
     */
    private MSSettingsDialog target;

    /**
     * findRequiredViewAsType throws IllegalStateException, naming the quoted field, when a view
     * with that id is missing from source or is not of the given class. Every id here must
     * therefore exist in the layout passed as source, with the expected widget type.
     */
    public MSSettingsDialog_ViewBinding(MSSettingsDialog target, View source) {
        this.target = target;

        // The IR power and volume sliders, each with its value label.
        target.tvIrValue = Utils.findRequiredViewAsType(source, R.id.tvIrValue, "field 'tvIrValue'", MaterialTextView.class);
        target.slIrPower = Utils.findRequiredViewAsType(source, R.id.slIrPower, "field 'slIrPower'", Slider.class);
        target.tvVolumeValue = Utils.findRequiredViewAsType(source, R.id.tvVolumeValue, "field 'tvVolumeValue'", MaterialTextView.class);
        target.slVolume = Utils.findRequiredViewAsType(source, R.id.slVolume, "field 'slVolume'", Slider.class);
        // The mode and team spinners.
        target.sMode = Utils.findRequiredViewAsType(source, R.id.spinner_mode, "field 'sMode'", Spinner.class);
        target.sTeam = Utils.findRequiredViewAsType(source, R.id.spinner_team, "field 'sTeam'", Spinner.class);
        // Each of these rows is bound as SettingsNumberPickerRow, so the layout must use that
        // widget class at these ids.
        target.tvDamageForDeactivation = Utils.findRequiredViewAsType(source, R.id.damage_for_deactivation, "field 'tvDamageForDeactivation'", SettingsNumberPickerRow.class);
        target.tvInactivityTime = Utils.findRequiredViewAsType(source, R.id.inactivity_time, "field 'tvInactivityTime'", SettingsNumberPickerRow.class);

        target.tvRadiationTime = Utils.findRequiredViewAsType(source, R.id.radiation_time, "field 'tvRadiationTime'", SettingsNumberPickerRow.class);
        target.tvActivityInterval = Utils.findRequiredViewAsType(source, R.id.activity_interval, "field 'tvActivityInterval'", SettingsNumberPickerRow.class);
        target.tvRadiationDamage = Utils.findRequiredViewAsType(source, R.id.damage_of_radiation, "field 'tvRadiationDamage'", SettingsNumberPickerRow.class);
        target.tvLifesAdd = Utils.findRequiredViewAsType(source, R.id.number_add_lifes, "field 'tvLifesAdd'", SettingsNumberPickerRow.class);
        target.tvBulletsAdd = Utils.findRequiredViewAsType(source, R.id.number_add_bullets, "field 'tvBulletsAdd'", SettingsNumberPickerRow.class);
        target.tvMagazinesAdd = Utils.findRequiredViewAsType(source, R.id.number_add_magazines, "field 'tvMagazinesAdd'", SettingsNumberPickerRow.class);
        // Four more number rows, all with ids that start with bomb_.
        target.tvBombDelayedTimer = Utils.findRequiredViewAsType(source, R.id.bomb_delayed_timer, "field 'tvBombDelayedTimer'", SettingsNumberPickerRow.class);
        target.tvBombDeactivateTeamHealth = Utils.findRequiredViewAsType(source, R.id.bomb_deactivate_team_health, "field 'tvBombDeactivateTeamHealth'", SettingsNumberPickerRow.class);
        target.tvBombActivateTeamHealth = Utils.findRequiredViewAsType(source, R.id.bomb_activate_team_health, "field 'tvBombActivateTeamHealth'", SettingsNumberPickerRow.class);
        target.tvBombCaptureTime = Utils.findRequiredViewAsType(source, R.id.bomb_capture_time, "field 'tvBombCaptureTime'", SettingsNumberPickerRow.class);
        // Each LinearLayout is bound just before the spinner for the same setting, and unbind
        // clears them in the same pairs.
        target.llTeamMode = Utils.findRequiredViewAsType(source, R.id.ll_team_color_sirius_dialog, "field 'llTeamMode'", LinearLayout.class);
        target.llActivateTeam = Utils.findRequiredViewAsType(source, R.id.ll_activate_team_color_dialog, "field 'llActivateTeam'", LinearLayout.class);
        target.sActivateTeam = Utils.findRequiredViewAsType(source, R.id.spinner_activate_team, "field 'sActivateTeam'", Spinner.class);
        target.llDeactivateTeam = Utils.findRequiredViewAsType(source, R.id.ll_deactivate_team_color_dialog, "field 'llDeactivateTeam'", LinearLayout.class);
        target.sDeactivateTeam = Utils.findRequiredViewAsType(source, R.id.spinner_deactivate_team, "field 'sDeactivateTeam'", Spinner.class);
        target.llAmmoMode = Utils.findRequiredViewAsType(source, R.id.ll_ammo_mode_sirius_dialog, "field 'llAmmoMode'", LinearLayout.class);
        target.sArsenalMode = Utils.findRequiredViewAsType(source, R.id.set_bullets_or_magazine_mode, "field 'sArsenalMode'", Spinner.class);
        target.llRadiationMode = Utils.findRequiredViewAsType(source, R.id.ll_radiation_mode_dialog, "field 'llRadiationMode'", LinearLayout.class);
        target.sRadiationMode = Utils.findRequiredViewAsType(source, R.id.set_radiation_mode, "field 'sRadiationMode'", Spinner.class);
        target.llGiveCommandOnColor = Utils.findRequiredViewAsType(source, R.id.ll_give_command_on_color, "field 'llGiveCommandOnColor'", LinearLayout.class);
        target.sGiveCommandOnColor = Utils.findRequiredViewAsType(source, R.id.set_give_command_on_color, "field 'sGiveCommandOnColor'", Spinner.class);

    }

    /**
     * Sets every field the constructor assigned back to null, so the dialog holds no view
     * references after its view is gone.
     */
    @Override
    public void unbind() {
        MSSettingsDialog target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are set to null. The local copy keeps the dialog reachable for
        // the lines below.
        this.target = null;

        // The same 29 fields, in the same order in which the constructor assigns them.
        target.tvIrValue = null;
        target.slIrPower = null;
        target.tvVolumeValue = null;
        target.slVolume = null;
        target.sMode = null;
        target.sTeam = null;
        target.tvDamageForDeactivation = null;
        target.tvInactivityTime = null;
        target.tvRadiationTime = null;
        target.tvActivityInterval = null;
        target.tvRadiationDamage = null;
        target.tvLifesAdd = null;
        target.tvBulletsAdd = null;
        target.tvMagazinesAdd = null;
        target.tvBombDelayedTimer = null;
        target.tvBombDeactivateTeamHealth = null;
        target.tvBombActivateTeamHealth = null;
        target.tvBombCaptureTime = null;
        target.llTeamMode = null;
        target.llActivateTeam = null;
        target.sActivateTeam = null;
        target.llDeactivateTeam = null;
        target.sDeactivateTeam = null;
        target.llAmmoMode = null;
        target.sArsenalMode = null;
        target.llRadiationMode = null;
        target.sRadiationMode = null;
        target.llGiveCommandOnColor = null;
        target.sGiveCommandOnColor = null;
    }
}

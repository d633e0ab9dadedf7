/*
 * Edits the settings of an MS object in a dialog, then either stores them on that object or sends
 * them through ServerStore. onCreateView binds the views, takes the device given earlier through
 * setAdditionalDevice and fills the sliders and spinners from its saved MSSettings. The mode
 * spinner's listener then shows only the rows for the chosen mode and refills them from the saved
 * settings. Tapping a number row opens a NumberPickerDialogFragment, whose result comes back
 * through onActivityResult, keyed by request code, into that row. The OK button rebuilds an
 * MSSettings from every spinner, row and slider, shown or hidden, and a device chosen in a running
 * game is stopped, updated and started again.
 */
package net.telvino.operator.global_dialogs.addictional_device_dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.base.AdditionalDialogFragment;
import net.telvino.operator.data.game_entities.devices.accessories.BaseDevice;
import net.telvino.operator.data.game_entities.devices.accessories.TeamUP;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MS;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSArsenalMode;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSBombMode;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSData;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSGiveCommandsOnColorMode;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSMode;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSRadiationMode;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSSettings;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.ForpostServer;
import net.telvino.operator.screens.team_distribution_screen.time_picker.NumberPickerDialogFragment;
import net.telvino.operator.util.ParameterValue;
import net.telvino.operator.util.constants.project.UtilConstants;
import net.telvino.operator.util.widgets.SettingsNumberPickerRow;

/**
 * Implements OnClickListener so that one onClick method serves every number row.
 * setAdditionalDevice and setIsForGameScript must both be called before the view is created and
 * before OK is pressed, because onCreateView and the OK handler read what they store.
 */
public class MSSettingsDialog extends AdditionalDialogFragment implements View.OnClickListener {

    /**
     * Every bound view is null until ButterKnife.bind runs in onCreateView, so no method that
     * touches these fields may run earlier.
     */
    @BindView(R.id.spinner_team)
    Spinner sTeam;
    @BindView(R.id.spinner_mode)
    Spinner sMode;
    @BindView(R.id.set_bullets_or_magazine_mode)
    Spinner sArsenalMode;
    @BindView(R.id.set_radiation_mode)
    Spinner sRadiationMode;
    @BindView(R.id.set_give_command_on_color)
    Spinner sGiveCommandOnColor;
    @BindView(R.id.number_add_lifes)
    SettingsNumberPickerRow tvLifesAdd;
    @BindView(R.id.number_add_bullets)
    SettingsNumberPickerRow tvBulletsAdd;
    @BindView(R.id.number_add_magazines)
    SettingsNumberPickerRow tvMagazinesAdd;
    @BindView(R.id.damage_of_radiation)
    SettingsNumberPickerRow tvRadiationDamage;
    @BindView(R.id.damage_for_deactivation)
    SettingsNumberPickerRow tvDamageForDeactivation;
    @BindView(R.id.inactivity_time)
    SettingsNumberPickerRow tvInactivityTime;
    @BindView(R.id.radiation_time)
    SettingsNumberPickerRow tvRadiationTime;
    @BindView(R.id.bomb_capture_time)
    SettingsNumberPickerRow tvBombCaptureTime;
    @BindView(R.id.bomb_delayed_timer)
    SettingsNumberPickerRow tvBombDelayedTimer;
    @BindView(R.id.bomb_deactivate_team_health)
    SettingsNumberPickerRow tvBombDeactivateTeamHealth;
    @BindView(R.id.bomb_activate_team_health)
    SettingsNumberPickerRow tvBombActivateTeamHealth;
    @BindView(R.id.spinner_deactivate_team)
    Spinner sDeactivateTeam;
    @BindView(R.id.spinner_activate_team)
    Spinner sActivateTeam;
    @BindView(R.id.activity_interval)
    SettingsNumberPickerRow tvActivityInterval;
    @BindView(R.id.ll_ammo_mode_sirius_dialog)
    LinearLayout llAmmoMode;
    @BindView(R.id.ll_radiation_mode_dialog)
    LinearLayout llRadiationMode;
    @BindView(R.id.ll_team_color_sirius_dialog)
    LinearLayout llTeamMode;
    @BindView(R.id.ll_give_command_on_color)
    LinearLayout llGiveCommandOnColor;
    @BindView(R.id.ll_activate_team_color_dialog)
    LinearLayout llActivateTeam;
    @BindView(R.id.ll_deactivate_team_color_dialog)
    LinearLayout llDeactivateTeam;
    @BindView(R.id.slIrPower)
    Slider slIrPower;
    @BindView(R.id.tvIrValue)
    MaterialTextView tvIrValue;
    @BindView(R.id.slVolume)
    Slider slVolume;
    @BindView(R.id.tvVolumeValue)
    MaterialTextView tvVolumeValue;

    /**
     * Each code goes with one picker and is matched in onActivityResult, so the codes must stay
     * distinct or a result would land in the wrong row.
     */
    private final static int REQUEST_ADD_DEV_HEALTH = 1001;
    private final static int REQUEST_CODE_REGENERATION = 1002;
    private final static int REQUEST_CODE_INTERVAL = 1003;
    private final static int REQUEST_CODE_RADIATION = 1004;
    private final static int REQUEST_CODE_LIFES_ADD = 1005;
    private final static int REQUEST_CODE_MAGAZINES_ADD = 1006;
    private final static int REQUEST_CODE_BULLETS_ADD = 1007;
    private final static int REQUEST_CODE_RADIATION_TIME = 1008;
    private final static int REQUEST_CODE_BOMB_ACTIVATE_TEAM_HEALTH = 1009;
    private final static int REQUEST_CODE_BOMB_CAPTURE_TIME = 1010;
    private final static int REQUEST_CODE_BOMB_DEACTIVATE_TEAM_HEALTH = 1011;
    private final static int REQUEST_CODE_BOMB_DELAYED_TIMER = 1012;
    /**
     * Set from mBaseDevice by initializeData. Its saved settings, not the spinners, are what
     * setDataOnView reads each time it refills the rows.
     */
    private MS ms;
    private BaseDevice mBaseDevice;
    /**
     * Picks the OK path. True changes only the passed device object. False looks up the stored
     * device by serial number and sends it the settings.
     */
    private boolean isForGameScript;
    /**
     * One instance is shared by sTeam, sActivateTeam and sDeactivateTeam, so its enable flag
     * applies to all three spinners at once.
     */
    private HintAdapter mTeamAdpter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog returns null when the fragment is not shown as a dialog. The title feature is
        // requested before the layout is inflated, because window features have to be requested
        // before content is added.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.ms_settings, container, false);
        // Binding must come before initViews, which uses the bound fields at once.
        ButterKnife.bind(this, view);
        // initViews registers the mode listener before setDataForConstView selects the saved mode,
        // so the listener runs for that mode. initializeData must run first so that ms is set when
        // setDataForConstView reads it.
        initViews(view);
        initializeData();
        setDataForConstView();
        initSliders();
        return view;
    }

    private void initSliders() {
        // These listeners are added only after setDataForConstView has set the saved values, so
        // that method writes both labels itself. The value is a float, and MessageFormat prints
        // 37.0 as "37" and 37.5 as "37.5".
        slIrPower.addOnChangeListener((slider, value, fromUser) -> tvIrValue.setText(MessageFormat.format("{0} / 100", value)));
        slVolume.addOnChangeListener((slider, value, fromUser) -> tvVolumeValue.setText(MessageFormat.format("{0} / 100", value)));
    }

    private void initViews(View view) {
        // The optional rows start hidden. hideRedundantView shows the ones the selected mode needs
        // once the mode listener runs.
        sGiveCommandOnColor.setVisibility(View.GONE);
        tvMagazinesAdd.setVisibility(View.GONE);
        tvBulletsAdd.setVisibility(View.GONE);
        tvLifesAdd.setVisibility(View.GONE);
        tvRadiationDamage.setVisibility(View.GONE);
        tvBombDelayedTimer.setVisibility(View.GONE);
        tvBombDeactivateTeamHealth.setVisibility(View.GONE);
        tvBombActivateTeamHealth.setVisibility(View.GONE);
        tvBombCaptureTime.setVisibility(View.GONE);


        // Every number row sends its taps to onClick, which chooses the picker by view id.
        tvMagazinesAdd.setOnClickListener(this);
        tvBombDelayedTimer.setOnClickListener(this);
        tvBombDeactivateTeamHealth.setOnClickListener(this);
        tvBombActivateTeamHealth.setOnClickListener(this);
        tvBombCaptureTime.setOnClickListener(this);
        tvBulletsAdd.setOnClickListener(this);
        tvDamageForDeactivation.setOnClickListener(this);
        tvInactivityTime.setOnClickListener(this);
        tvRadiationTime.setOnClickListener(this);
        tvActivityInterval.setOnClickListener(this);
        tvRadiationDamage.setOnClickListener(this);
        tvLifesAdd.setOnClickListener(this);


        Button ok = view.findViewById(R.id.ok);
        Button cancel = view.findViewById(R.id.cancel);
        // The upper bound is set here, before setDataForConstView gives the sliders their saved IR
        // and volume values.
        slIrPower.setValueTo(100);
        slVolume.setValueTo(100);
        sMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // Spinner position p maps to mode value p + 1, so position 0 gives value 1. An
                // unknown value becomes NONE and skips the per-mode steps below.
                MSMode msMode = MSMode.fromInt(selectedItemPosition + 1);
                if (msMode == null) {
                    msMode = MSMode.NONE;
                } else {
                    if (msMode == MSMode.AMMO) {
                        sArsenalMode.setVisibility(View.VISIBLE);
                    } else {
                        sArsenalMode.setVisibility(View.GONE);
                    }
                    if (msMode == MSMode.CONTROL_POINT) {
                        // For CONTROL_POINT the team spinner is hidden, so this forces the team
                        // the OK handler saves to TeamUP.fromInt(4).
                        sTeam.setSelection(4);
                        llRadiationMode.setVisibility(View.VISIBLE);
                    } else {
                        llRadiationMode.setVisibility(View.GONE);
                    }
                    if (msMode == MSMode.RESURRECTION) {
                        sGiveCommandOnColor.setVisibility(View.VISIBLE);
                        // The container hidden here is shown again by the RESURRECTION case of
                        // hideRedundantView, which setDataOnView runs straight after.
                        llGiveCommandOnColor.setVisibility(View.GONE);
                    } else {
                        sGiveCommandOnColor.setVisibility(View.GONE);
                    }
                    // Tests the saved team, not the spinner's current item. When it is TeamUP.ALL,
                    // the selection moves to position 0.
                    if (msMode == MSMode.BASE && ms.getMSSettings().getTeam() == TeamUP.ALL) {
                        sTeam.setSelection(0);
                    }
                }
                // Also runs for NONE, where it only resets the deactivation label and returns.
                setDataOnView(msMode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sArsenalMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // The check reads the mode selected in the mode spinner. Ammo rows change here
                // only when that mode is AMMO.
                if (MSMode.fromInt(sMode.getSelectedItemPosition() + 1) == MSMode.AMMO) {
                    // Uses the same p + 1 mapping. NONE has no case in hideRedundantAmmoMode, so
                    // the bullets and magazines rows keep their visibility.
                    MSArsenalMode msArsenalMode = MSArsenalMode.fromInt(selectedItemPosition + 1);
                    if (msArsenalMode == null) {
                        msArsenalMode = MSArsenalMode.NONE;
                    }
                    hideRedundantAmmoMode(msArsenalMode);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sRadiationMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                MSRadiationMode msRadiationMode = MSRadiationMode.fromInt(selectedItemPosition + 1);
                if (msRadiationMode == null) {
                    msRadiationMode = MSRadiationMode.DISABLED;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sGiveCommandOnColor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                MSGiveCommandsOnColorMode color = MSGiveCommandsOnColorMode.fromInt(selectedItemPosition + 1);
                if (color == null) {
                    color = MSGiveCommandsOnColorMode.DISABLED;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Cancel closes the dialog without building or saving anything.
        cancel.setOnClickListener(v -> dismiss());

        ok.setOnClickListener(v -> {
            // A null mode returns before anything is saved or dismissed, so the dialog stays open.
            MSMode msMode = MSMode.fromInt(sMode.getSelectedItemPosition() + 1);
            if (msMode == null) {
                return;
            }
            // Bomb values are collected for every mode, so a save in any mode carries whatever the
            // hidden bomb rows and team spinners show.
            MSBombMode bombMode = new MSBombMode();
            // Team spinner positions go straight into TeamUP.fromInt with no offset. This matches
            // setDataForConstView, which selects getTeam().getValue() directly.
            bombMode.setDeactivateTeam(TeamUP.fromInt(sDeactivateTeam.getSelectedItemPosition()));
            bombMode.setActivateTeam(TeamUP.fromInt(sActivateTeam.getSelectedItemPosition()));
            bombMode.setDelayedTimer(tvBombDelayedTimer.getNumber());
            bombMode.setDeactivateTeamHeath(tvBombDeactivateTeamHealth.getNumber());
            bombMode.setActivateTeamHealth(tvBombActivateTeamHealth.getNumber());
            bombMode.setCaptureTime(tvBombCaptureTime.getNumber());

            // Radiation damage, lives and magazines are turned from display values into protocol
            // values. The other rows are saved as shown. The float slider values are cast to int,
            // which truncates, so 49.6 becomes 49.
            MSSettings settings = new MSSettings.Builder().setMode(msMode).setTargetTeam(TeamUP.fromInt(sTeam.getSelectedItemPosition())).setAddDevHealth(tvDamageForDeactivation.getNumber()).setInactivityTime(tvInactivityTime.getNumber())
                    .setIntervalBetweenActions(tvActivityInterval.getNumber()).setDamageRadiation(UtilConstants.Protocol.RADIATION_UP.convertDisplayValueInProtocolValue(String.valueOf(tvRadiationDamage.getNumber())))
                    .setAddLifes(UtilConstants.Protocol.ADD_LIFES_UP.convertDisplayValueInProtocolValue(String.valueOf(tvLifesAdd.getNumber())))
                    .setIRstrength((int) slIrPower.getValue()).setVolume((int) slVolume.getValue())
                    .setBulletsAddNumber(tvBulletsAdd.getNumber()).setMagazineAddNumber(UtilConstants.Protocol.ADD_MAGAZINES_IN_AMMO_MODE.convertDisplayValueInProtocolValue(String.valueOf(tvMagazinesAdd.getNumber())))
                    .setAmmoMode(MSArsenalMode.fromInt(sArsenalMode.getSelectedItemPosition() + 1)).setRadiationMode(MSRadiationMode.fromInt(sRadiationMode.getSelectedItemPosition() + 1))
                    .setGiveCommandsOnColor(MSGiveCommandsOnColorMode.fromInt(sGiveCommandOnColor.getSelectedItemPosition() + 1)).setRadiationTime(tvRadiationTime.getNumber()).build();
            settings.setBombMode(bombMode);
            // Only the passed device object gets the new settings, and nothing is sent.
            if (isForGameScript) {
                ((MS) mBaseDevice).setSettings(settings);
            } else {
                // This local ms hides the field. It is the instance stored in ServerStore, found
                // by serial number. If none is found, the handler returns without dismissing.
                MS ms = (MS) ServerStore.getInstance().getAdditionDevicesProtoStorage().getBySerialNumber(mBaseDevice.getSerialNumber());
                if (ms == null) {
                    return;
                }
                ms.setSettings(settings);
                // A device chosen in a running game is stopped, sent the settings and started
                // again with silent set to false. In every other case the settings are only sent.
                if (ServerStore.getInstance().getGameManager().isGameIsRuning()) {
                    if (ms.isChosenInGame()) {
                        ServerStore.getInstance().getMessageSender().sendStopGame(ms);
                        ServerStore.getInstance().getGameManager().sendSettingsOnMS(ms, settings);
                        ServerStore.getInstance().getMessageSender().sendStartGame(ms, ForpostServer.StartGame.newBuilder().setSilent(false).build());
                    } else {
                        ServerStore.getInstance().getGameManager().sendSettingsOnMS(ms, settings);
                    }
                } else {
                    ServerStore.getInstance().getGameManager().sendSettingsOnMS(ms, settings);
                }
            }
            // The dialog closes first, then ServerStore.updateUi is called.
            dismiss();
            ServerStore.getInstance().updateUi();
        });
    }

    private void initializeData() {
        // The cast throws ClassCastException when the device is not an MS, and gives null when the
        // device is null.
        ms = (MS) mBaseDevice;
    }

    private void setDataForConstView() {
        if (ms == null) {
            ms = new MS(new MSData(), mBaseDevice.getSerialNumber());
        }
        // IR strength and volume go onto the sliders and their labels. The labels are written here
        // because the slider listeners are not attached yet.
        MSSettings settings = ms.getMSSettings();
        slIrPower.setValue(settings.getIRStrength());
        tvIrValue.setText(MessageFormat.format("{0} / 100", settings.getIRStrength()));
        slVolume.setValue(settings.getVolume());
        tvVolumeValue.setText(MessageFormat.format("{0} / 100", settings.getVolume()));

        // Each spinner list is the resource array with a hint string appended last.
        // HintAdapter.getCount leaves that last entry out of the list the spinner offers.
        String[] modes = getContext().getResources().getStringArray(R.array.ms_modes_list);
        List<String> modesList = new ArrayList<>(Arrays.asList(modes));
        modesList.add(getContext().getString(R.string.choose_mode));
        HintAdapter ma = new HintAdapter(getContext(), modesList, android.R.layout.simple_spinner_item);
        ma.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sMode.setAdapter(ma);

        String[] listTeams = getContext().getResources().getStringArray(R.array.teamList);
        List<String> teamList = new ArrayList<>(Arrays.asList(listTeams));
        teamList.add(getContext().getString(R.string.choose_team));
        mTeamAdpter = new HintAdapter(getContext(), teamList, android.R.layout.simple_spinner_item);
        mTeamAdpter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // All three team spinners get mTeamAdpter, so each one also follows the enable flag that
        // the mode sets.
        sTeam.setAdapter(mTeamAdpter);
        // The team value is used as the position directly. Saved bomb teams are applied only when
        // a bomb mode exists. Otherwise those spinners stay at their first position.
        sTeam.setSelection(ms.getMSSettings().getTeam().getValue());
        sActivateTeam.setAdapter(mTeamAdpter);
        if (ms.getMSSettings().getBombMode() != null) {
            sActivateTeam.setSelection(ms.getMSSettings().getBombMode().getActivateTeam().getValue());
        }
        sDeactivateTeam.setAdapter(mTeamAdpter);
        if (ms.getMSSettings().getBombMode() != null) {
            sDeactivateTeam.setSelection(ms.getMSSettings().getBombMode().getDeactivateTeam().getValue());
        }
        // Enum values start at 1, hence the minus one. A null setting leaves the spinner at its
        // first position.
        if (ms.getMSSettings().getAmmoMode() != null) {
            sArsenalMode.setSelection(ms.getMSSettings().getAmmoMode().getValue() - 1);
        }
        if (ms.getMSSettings().getRadiationMode() != null) {
            sRadiationMode.setSelection(ms.getMSSettings().getRadiationMode().getValue() - 1);
        }
        if (ms.getMSSettings().getCommandsOnColorMode() != null) {
            sGiveCommandOnColor.setSelection(ms.getMSSettings().getCommandsOnColorMode().getValue() - 1);
        }
        // The mode value is shifted down by one to get the spinner position. For example, mode
        // value 1 selects position 0. Selected last: its listener uses the team adapter above.
        sMode.setSelection(ms.getMSSettings().getMode().getValue() - 1);

    }


    /**
     * Refills the rows from ms's saved settings, not from the picked values, so each mode change
     * replaces row values picked since the dialog opened with the saved ones.
     */
    private void setDataOnView(MSMode mode) {
        // Visibility is set first, because the radiation-damage and lives rows below are only
        // refilled when this step left them visible.
        hideRedundantView(mode);
        if (mode == MSMode.NONE) {
            return;
        }
        if (mode == MSMode.AMMO) {
            // Uses the saved ammo mode, not the arsenal spinner's current item, to narrow down the
            // bullets and magazines rows that the AMMO case just showed.
            hideRedundantAmmoMode(ms.getMSSettings().getAmmoMode());
        }
        MSSettings mSsettings = ms.getMSSettings();
        tvDamageForDeactivation.setText(String.valueOf(mSsettings.getAddDevHealth()));
        tvInactivityTime.setText(String.valueOf(mSsettings.getInactivityTime()));
        tvRadiationTime.setText(String.valueOf(mSsettings.getRadiationTime()));
        tvActivityInterval.setText(String.valueOf(mSsettings.getIntervalBetweenActions()));
        // For example, in MEDKIT the lives row is visible and gets the converted saved value,
        // while the hidden radiation-damage row keeps its old text.
        if (tvRadiationDamage.getVisibility() == View.VISIBLE) {
            tvRadiationDamage.setText(String.valueOf(UtilConstants.Protocol.RADIATION_UP.convertProtocolValueToDisplayValue(mSsettings.getDamageRadiation())));
        }
        if (tvLifesAdd.getVisibility() == View.VISIBLE) {
            tvLifesAdd.setText(String.valueOf(UtilConstants.Protocol.ADD_LIFES_UP.convertProtocolValueToDisplayValue(mSsettings.getAddLifes())));
        }
        tvBulletsAdd.setText(String.valueOf(mSsettings.getBulletsAddNumber()));
        tvMagazinesAdd.setText(String.valueOf(UtilConstants.Protocol.ADD_MAGAZINES_IN_AMMO_MODE.convertProtocolValueToDisplayValue(mSsettings.getMagazineAddNumber())));
        // When the saved settings have no bomb mode, the bomb rows keep the text they had.
        if (mSsettings.getBombMode() != null) {
            tvBombDelayedTimer.setText(String.valueOf(mSsettings.getBombMode().getDelayedTimer()));
            tvBombDeactivateTeamHealth.setText(String.valueOf(mSsettings.getBombMode().getDeactivateTeamHeath()));
            tvBombActivateTeamHealth.setText(String.valueOf(mSsettings.getBombMode().getActivateTeamHealth()));
            tvBombCaptureTime.setText(String.valueOf(mSsettings.getBombMode().getCaptureTime()));
        }
    }

    /**
     * A null mode falls back to ADD_BULLETS. Any other value without a case, such as NONE, changes
     * no row.
     */
    private void hideRedundantAmmoMode(MSArsenalMode ammoMode) {
        if (ammoMode == null) {
            ammoMode = MSArsenalMode.ADD_BULLETS;
        }
        switch (ammoMode) {
            case ADD_BULLETS:
                tvBulletsAdd.setVisibility(View.VISIBLE);
                tvMagazinesAdd.setVisibility(View.GONE);
                break;
            case ADD_MAGAZINES:
                tvBulletsAdd.setVisibility(View.GONE);
                tvMagazinesAdd.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void hideRedundantView(MSMode msMode) {
        // Reset on every call because CONTROL_POINT replaces this label with a capture label, and
        // the other modes rely on the reset to get the default text back.
        tvDamageForDeactivation.setText(R.string.damage_for_deactivation);
        // Each mode case sets the visibility of nearly every optional row, so the result barely
        // depends on the mode shown before. NONE leaves every row as it was.
        switch (msMode) {
            case NONE:
                break;
            case BOMB:
                llActivateTeam.setVisibility(View.VISIBLE);
                tvBombActivateTeamHealth.setVisibility(View.VISIBLE);
                tvBombCaptureTime.setVisibility(View.VISIBLE);
                llDeactivateTeam.setVisibility(View.VISIBLE);
                tvBombDeactivateTeamHealth.setVisibility(View.VISIBLE);
                tvBombDelayedTimer.setVisibility(View.GONE);
                tvInactivityTime.setVisibility(View.VISIBLE);
                sGiveCommandOnColor.setVisibility(View.GONE);
                llGiveCommandOnColor.setVisibility(View.GONE);
                tvLifesAdd.setVisibility(View.GONE);
                tvBulletsAdd.setVisibility(View.GONE);
                llAmmoMode.setVisibility(View.GONE);
                sTeam.setVisibility(View.GONE);
                llTeamMode.setVisibility(View.GONE);
                tvActivityInterval.setVisibility(View.GONE);
                tvDamageForDeactivation.setVisibility(View.GONE);
                tvRadiationDamage.setVisibility(View.GONE);
                tvRadiationTime.setVisibility(View.GONE);
                llRadiationMode.setVisibility(View.GONE);
                tvMagazinesAdd.setVisibility(View.GONE);
                // False disables position 4 in all three team spinners. BOMB and BASE pass false,
                // and every other mode case passes true.
                mTeamAdpter.setNeedEnableForAll(false);
                break;
            case BASE:
                tvDamageForDeactivation.setVisibility(View.VISIBLE);
                sTeam.setVisibility(View.VISIBLE);
                llTeamMode.setVisibility(View.VISIBLE);
                tvInactivityTime.setVisibility(View.VISIBLE);
                tvRadiationDamage.setVisibility(View.VISIBLE);
                tvActivityInterval.setVisibility(View.VISIBLE);
                sGiveCommandOnColor.setVisibility(View.GONE);
                llGiveCommandOnColor.setVisibility(View.GONE);
                tvLifesAdd.setVisibility(View.GONE);
                tvBulletsAdd.setVisibility(View.GONE);
                llAmmoMode.setVisibility(View.GONE);
                tvRadiationTime.setVisibility(View.GONE);
                llActivateTeam.setVisibility(View.GONE);
                tvBombActivateTeamHealth.setVisibility(View.GONE);
                tvBombCaptureTime.setVisibility(View.GONE);
                llDeactivateTeam.setVisibility(View.GONE);
                tvBombDeactivateTeamHealth.setVisibility(View.GONE);
                tvBombDelayedTimer.setVisibility(View.GONE);
                llRadiationMode.setVisibility(View.GONE);
                tvMagazinesAdd.setVisibility(View.GONE);
                mTeamAdpter.setNeedEnableForAll(false);
                break;
            case AMMO:
                tvDamageForDeactivation.setVisibility(View.VISIBLE);
                tvBulletsAdd.setVisibility(View.VISIBLE);
                tvMagazinesAdd.setVisibility(View.VISIBLE);
                tvActivityInterval.setVisibility(View.VISIBLE);
                llAmmoMode.setVisibility(View.VISIBLE);
                tvInactivityTime.setVisibility(View.VISIBLE);
                sGiveCommandOnColor.setVisibility(View.GONE);
                llGiveCommandOnColor.setVisibility(View.GONE);
                tvLifesAdd.setVisibility(View.GONE);
                sTeam.setVisibility(View.GONE);
                llTeamMode.setVisibility(View.GONE);
                tvRadiationDamage.setVisibility(View.GONE);
                tvRadiationTime.setVisibility(View.GONE);
                llActivateTeam.setVisibility(View.GONE);
                tvBombActivateTeamHealth.setVisibility(View.GONE);
                tvBombCaptureTime.setVisibility(View.GONE);
                llDeactivateTeam.setVisibility(View.GONE);
                tvBombDeactivateTeamHealth.setVisibility(View.GONE);
                tvBombDelayedTimer.setVisibility(View.GONE);
                llRadiationMode.setVisibility(View.GONE);
                mTeamAdpter.setNeedEnableForAll(true);
                break;
            case MEDKIT:
                tvLifesAdd.setVisibility(View.VISIBLE);
                tvDamageForDeactivation.setVisibility(View.VISIBLE);
                tvActivityInterval.setVisibility(View.VISIBLE);
                sTeam.setVisibility(View.VISIBLE);
                llTeamMode.setVisibility(View.VISIBLE);
                tvInactivityTime.setVisibility(View.VISIBLE);
                sGiveCommandOnColor.setVisibility(View.GONE);
                llGiveCommandOnColor.setVisibility(View.GONE);
                tvBulletsAdd.setVisibility(View.GONE);
                llAmmoMode.setVisibility(View.GONE);
                tvRadiationDamage.setVisibility(View.GONE);
                tvRadiationTime.setVisibility(View.GONE);
                llActivateTeam.setVisibility(View.GONE);
                tvBombActivateTeamHealth.setVisibility(View.GONE);
                tvBombCaptureTime.setVisibility(View.GONE);
                llDeactivateTeam.setVisibility(View.GONE);
                tvBombDeactivateTeamHealth.setVisibility(View.GONE);
                tvBombDelayedTimer.setVisibility(View.GONE);
                llRadiationMode.setVisibility(View.GONE);
                tvMagazinesAdd.setVisibility(View.GONE);
                mTeamAdpter.setNeedEnableForAll(true);
                break;
            case RADIATION:
                tvDamageForDeactivation.setVisibility(View.VISIBLE);
                tvRadiationDamage.setVisibility(View.VISIBLE);
                tvActivityInterval.setVisibility(View.VISIBLE);
                sTeam.setVisibility(View.VISIBLE);
                llTeamMode.setVisibility(View.VISIBLE);
                tvInactivityTime.setVisibility(View.VISIBLE);
                sGiveCommandOnColor.setVisibility(View.GONE);
                llGiveCommandOnColor.setVisibility(View.GONE);
                tvLifesAdd.setVisibility(View.GONE);
                tvBulletsAdd.setVisibility(View.GONE);
                llAmmoMode.setVisibility(View.GONE);
                tvRadiationTime.setVisibility(View.GONE);
                llActivateTeam.setVisibility(View.GONE);
                tvBombActivateTeamHealth.setVisibility(View.GONE);
                tvBombCaptureTime.setVisibility(View.GONE);
                llDeactivateTeam.setVisibility(View.GONE);
                tvBombDeactivateTeamHealth.setVisibility(View.GONE);
                tvBombDelayedTimer.setVisibility(View.GONE);
                llRadiationMode.setVisibility(View.GONE);
                tvMagazinesAdd.setVisibility(View.GONE);
                mTeamAdpter.setNeedEnableForAll(true);
                break;
            case CONTROL_POINT:
                tvDamageForDeactivation.setVisibility(View.VISIBLE);
                // Only this mode relabels the shared row. The next call to hideRedundantView sets
                // the default label back.
                tvDamageForDeactivation.setText(R.string.shots_for_captude);
                tvInactivityTime.setVisibility(View.GONE);
                tvRadiationDamage.setVisibility(View.VISIBLE);
                llRadiationMode.setVisibility(View.VISIBLE);
                tvRadiationTime.setVisibility(View.VISIBLE);
                sGiveCommandOnColor.setVisibility(View.GONE);
                llGiveCommandOnColor.setVisibility(View.GONE);
                tvLifesAdd.setVisibility(View.GONE);
                tvBulletsAdd.setVisibility(View.GONE);
                llAmmoMode.setVisibility(View.GONE);
                sTeam.setVisibility(View.GONE);
                llTeamMode.setVisibility(View.GONE);
                tvActivityInterval.setVisibility(View.GONE);
                llActivateTeam.setVisibility(View.GONE);
                tvBombActivateTeamHealth.setVisibility(View.GONE);
                tvBombCaptureTime.setVisibility(View.GONE);
                llDeactivateTeam.setVisibility(View.GONE);
                tvBombDeactivateTeamHealth.setVisibility(View.GONE);
                tvBombDelayedTimer.setVisibility(View.GONE);
                tvMagazinesAdd.setVisibility(View.GONE);
                mTeamAdpter.setNeedEnableForAll(true);
                break;
            case RESURRECTION:
                tvDamageForDeactivation.setVisibility(View.VISIBLE);
                sTeam.setVisibility(View.VISIBLE);
                llTeamMode.setVisibility(View.VISIBLE);
                tvInactivityTime.setVisibility(View.VISIBLE);
                tvActivityInterval.setVisibility(View.VISIBLE);
                sGiveCommandOnColor.setVisibility(View.VISIBLE);
                llGiveCommandOnColor.setVisibility(View.VISIBLE);
                tvLifesAdd.setVisibility(View.GONE);
                tvBulletsAdd.setVisibility(View.GONE);
                llAmmoMode.setVisibility(View.GONE);
                tvRadiationDamage.setVisibility(View.GONE);
                tvRadiationTime.setVisibility(View.GONE);
                llActivateTeam.setVisibility(View.GONE);
                tvBombActivateTeamHealth.setVisibility(View.GONE);
                tvBombCaptureTime.setVisibility(View.GONE);
                llDeactivateTeam.setVisibility(View.GONE);
                tvBombDeactivateTeamHealth.setVisibility(View.GONE);
                tvBombDelayedTimer.setVisibility(View.GONE);
                llRadiationMode.setVisibility(View.GONE);
                tvMagazinesAdd.setVisibility(View.GONE);
                mTeamAdpter.setNeedEnableForAll(true);
                break;
        }
    }

    @Override
    public void setId(int id) {

    }

    @Override
    public void setAdditionalDevice(BaseDevice baseDevice) {
        // Stored for initializeData, which reads it during onCreateView.
        this.mBaseDevice = baseDevice;
    }

    @Override
    public void setIsForGameScript(boolean directly) {
        // Read only when OK is pressed, to choose between storing and sending.
        this.isForGameScript = directly;
    }

    @Override
    public void onClick(View view) {
        // Only the number rows registered in initViews call this, and the cast relies on that. Any
        // other view passed here would throw ClassCastException.
        SettingsNumberPickerRow numberPickerRow = (SettingsNumberPickerRow) view;
        switch (view.getId()) {
            case R.id.damage_for_deactivation:
                showPicker(REQUEST_ADD_DEV_HEALTH, UtilConstants.Protocol.DEACTIVATION_UP, numberPickerRow.getNumber());
                break;
            case R.id.inactivity_time:
                showPicker(REQUEST_CODE_REGENERATION, UtilConstants.Protocol.REGENERATION_UP, numberPickerRow.getNumber());
                break;
            case R.id.radiation_time:
                showPicker(REQUEST_CODE_RADIATION_TIME, UtilConstants.Protocol.RADIATION_TIME, numberPickerRow.getNumber());
                break;
            case R.id.activity_interval:
                showPicker(REQUEST_CODE_INTERVAL, UtilConstants.Protocol.ACTIVITY_INTERVAL_UP, numberPickerRow.getNumber());
                break;
            case R.id.damage_of_radiation:
                // For radiation, lives and magazines, the row text is turned into a protocol value
                // before it becomes the picker's start value. The other rows pass their number
                // unchanged.
                showPicker(REQUEST_CODE_RADIATION, UtilConstants.Protocol.RADIATION_UP, UtilConstants.Protocol.RADIATION_UP.convertDisplayValueInProtocolValue(numberPickerRow.getText()));
                break;
            case R.id.number_add_lifes:
                showPicker(REQUEST_CODE_LIFES_ADD, UtilConstants.Protocol.ADD_LIFES_UP, UtilConstants.Protocol.ADD_LIFES_UP.convertDisplayValueInProtocolValue(numberPickerRow.getText()));
                break;
            case R.id.number_add_bullets:
                showPicker(REQUEST_CODE_BULLETS_ADD, UtilConstants.Protocol.ADD_BULLETS_IN_AMMO_MODE, numberPickerRow.getNumber());
                break;
            case R.id.number_add_magazines:
                showPicker(REQUEST_CODE_MAGAZINES_ADD, UtilConstants.Protocol.ADD_MAGAZINES_IN_AMMO_MODE, UtilConstants.Protocol.ADD_MAGAZINES_IN_AMMO_MODE.convertDisplayValueInProtocolValue(numberPickerRow.getText()));
                break;
            case R.id.bomb_delayed_timer:
                showPicker(REQUEST_CODE_BOMB_DELAYED_TIMER, UtilConstants.Protocol.BOMB_DELAYED_TIMER, numberPickerRow.getNumber());
                break;
            case R.id.bomb_capture_time:
                showPicker(REQUEST_CODE_BOMB_CAPTURE_TIME, UtilConstants.Protocol.BOMB_CAPTURE_TIME, numberPickerRow.getNumber());
                break;
            case R.id.bomb_activate_team_health:
                showPicker(REQUEST_CODE_BOMB_ACTIVATE_TEAM_HEALTH, UtilConstants.Protocol.BOMB_ACTIVATE_TEAM_HEALTH, numberPickerRow.getNumber());
                break;
            case R.id.bomb_deactivate_team_health:
                showPicker(REQUEST_CODE_BOMB_DEACTIVATE_TEAM_HEALTH, UtilConstants.Protocol.BOMB_DEACTIVATE_TEAM_HEALTH, numberPickerRow.getNumber());
                break;
        }
    }

    private void showPicker(int requestCode, UtilConstants.Protocol protocol, int currentValue) {
        // Arguments go in the order max, min, current, with the bounds taken from the protocol
        // entry.
        ParameterValue parameterValue = new ParameterValue(protocol.getMaxValue(), protocol.getMinValue(), currentValue);
        boolean needDividerRadiation = true;
        // These three request codes get a list of display strings and no divider. Every other
        // picker shows plain numbers with the divider.
        if (requestCode == REQUEST_CODE_RADIATION) {
            parameterValue.setDisplayedValues(UtilConstants.RadiationDamage.getValues());
            needDividerRadiation = false;
        } else if (requestCode == REQUEST_CODE_LIFES_ADD) {
            parameterValue.setDisplayedValues(UtilConstants.MedkitHealthAdd.getValues());
            needDividerRadiation = false;
        } else if (requestCode == REQUEST_CODE_MAGAZINES_ADD) {
            parameterValue.setDisplayedValues(UtilConstants.AmmoAdd.getValues());
            needDividerRadiation = false;
        }

        // The request code goes to the picker and comes back in onActivityResult to choose the
        // row.
        NumberPickerDialogFragment
                .getInstance(requestCode, parameterValue, true, needDividerRadiation)
                .show(getFragmentManager(), "NumberPickerDialogFragment");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result that is not OK returns here, and super is not called either.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The result string is parsed as an int, so non-numeric text would throw
        // NumberFormatException.
        int value = Integer.parseInt(NumberPickerDialogFragment.getResult(data));
        // Each code writes the picked value as it is into its own row. The OK handler reads it
        // back from there, converting only radiation damage, lives and magazines.
        switch (requestCode) {
            case REQUEST_CODE_BULLETS_ADD:
                tvBulletsAdd.setText(String.valueOf(value));
                break;
            case REQUEST_CODE_MAGAZINES_ADD:
                tvMagazinesAdd.setText(String.valueOf(value));
                break;
            case REQUEST_CODE_INTERVAL:
                tvActivityInterval.setText(String.valueOf(value));
                break;
            case REQUEST_CODE_RADIATION:
                tvRadiationDamage.setText(String.valueOf(value));
                break;
            case REQUEST_CODE_REGENERATION:
                tvInactivityTime.setText(String.valueOf(value));
                break;
            case REQUEST_CODE_RADIATION_TIME:
                tvRadiationTime.setText(String.valueOf(value));
                break;
            case REQUEST_ADD_DEV_HEALTH:
                tvDamageForDeactivation.setText(String.valueOf(value));
                break;
            case REQUEST_CODE_LIFES_ADD:
                tvLifesAdd.setText(String.valueOf(value));
                break;
            case REQUEST_CODE_BOMB_ACTIVATE_TEAM_HEALTH:
                tvBombActivateTeamHealth.setText(String.valueOf(value));
                break;
            case REQUEST_CODE_BOMB_CAPTURE_TIME:
                tvBombCaptureTime.setText(String.valueOf(value));
                break;
            case REQUEST_CODE_BOMB_DEACTIVATE_TEAM_HEALTH:
                tvBombDeactivateTeamHealth.setText(String.valueOf(value));
                break;
            case REQUEST_CODE_BOMB_DELAYED_TIMER:
                tvBombDelayedTimer.setText(String.valueOf(value));
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Spinner adapter whose last list entry is a hint that is never offered, and whose fifth item
     * can be switched off.
     */
    public static class HintAdapter extends ArrayAdapter<String> {
        /**
         * True by default, so every item is enabled until a mode calls setNeedEnableForAll.
         */
        boolean isNeedEnableForAll = true;

        HintAdapter(Context context, List<String> objects, int resource) {
            super(context, resource, objects);
        }

        void setNeedEnableForAll(boolean needEnableForAll) {
            isNeedEnableForAll = needEnableForAll;
        }

        @Override
        public boolean isEnabled(int position) {
            // Item at position 4 is disabled unless every item is allowed
            return isNeedEnableForAll || position != 4;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Disables and fades the drop-down row for position 4 when isEnabled would refuse it,
            // so what is shown matches what can be picked.
            View view = super.getDropDownView(position, convertView, parent);
            TextView tv = (TextView) view;
            if (isNeedEnableForAll || position != 4) {
                // Set the item text color
                tv.setTextColor(Color.WHITE);
                tv.setEnabled(true);
                tv.setAlpha(1f);
            } else {
                tv.setTextColor(Color.parseColor("#bcbcbb"));
                tv.setEnabled(false);
                tv.setAlpha(0.3f);
            }
            return view;
        }

        @Override
        public int getCount() {
            // For example, a list of six strings reports five, so the hint appended last is never
            // offered. An empty list reports zero.
            int count = super.getCount();

            // The last item will be used for hint
            return count > 0 ? count - 1 : count;
        }
    }
}

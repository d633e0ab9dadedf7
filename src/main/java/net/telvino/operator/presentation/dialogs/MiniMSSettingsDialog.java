/*
 * Dialog fragment that edits the settings of one MiniMS device and then stores or sends them.
 * onCreateView finds the views and wires their listeners, casts the supplied device, and loads its
 * current settings into the seek bar and spinners. Picking a mode shows only the rows that mode
 * uses and refills them from the stored settings. Each number row opens a picker whose result
 * returns through onActivityResult. OK builds a MiniMSSettings from the views and either stores it
 * on the given device or sends it to the stored device by serial number. setAdditionalDevice and
 * setIsForGameScript must be called before the view is created, because initializeData and the OK
 * handler read them.
 */
package net.telvino.operator.presentation.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.controller.net.controller.ForpostServer;
import net.telvino.operator.controller.net.controller.ServerStore;
import net.telvino.operator.controller.net.model.BaseDevice;
import net.telvino.operator.controller.net.model.MiniMS;
import net.telvino.operator.controller.net.model.MiniMSData;
import net.telvino.operator.controller.net.model.MiniMSSettings;
import net.telvino.operator.controller.net.model.ParameterValue;
import net.telvino.operator.controller.net.model.TeamUP;
import net.telvino.operator.model.utilities.UtilConstants;
import net.telvino.operator.model.utilities.UtilConstants.Protocol;
import net.telvino.operator.presentation.widgets.SettingsNumberPickerRow;

public class MiniMSSettingsDialog extends AdditionalDialogFragment implements View.OnClickListener{
    /**
     * Request codes tell showPicker and onActivityResult which row a picker result belongs to, so
     * each code must stay distinct.
     */
    private final static int REQUEST_ADD_DEV_HEALTH = 1001;
    private final static int REQUEST_CODE_REGENERATION = 1002;
    private final static int REQUEST_CODE_INTERVAL = 1003;
    private final static int REQUEST_CODE_RADIATION = 1004;
    private final static int REQUEST_CODE_LIFES_ADD = 1005;
    private final static int REQUEST_CODE_MAGAZINES_ADD = 1006;
    private final static int REQUEST_CODE_BULLETS_ADD = 1007;

    /**
     * Set through setIsForGameScript; it picks the OK path: store the settings on the device
     * object only, or resolve the stored device and send the settings to it.
     */
    private boolean isForGameScript;
    private int id;
    /**
     * Holds mBaseDevice cast to MiniMS. setDataForConstView and setDataOnView read their initial
     * values from its settings.
     */
    private MiniMS mMiniMS;
    private BaseDevice mBaseDevice;

    private SeekBar sbDamage;
    private Spinner sMode;
    private Spinner sTeam;
    private Spinner sArsenalMode;
    private LinearLayout llTeamMode;
    private LinearLayout llAmmoMode;
    private SettingsNumberPickerRow tvDamageForDeactivation;
    private SettingsNumberPickerRow tvRegenerationTime;
    private SettingsNumberPickerRow tvActivityInterval;
    private SettingsNumberPickerRow tvRadiationDamage;
    private SettingsNumberPickerRow tvLifesAdd;
    private SettingsNumberPickerRow tvMagazinesAdd;
    private SettingsNumberPickerRow tvBulletsAdd;

    /**
     * Kept as a field so hideRedundantView can switch item 4 of the team list between enabled and
     * disabled when the mode changes.
     */
    private HintAdapter mTeamAdpter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        // requestWindowFeature has to run before the dialog content is added, which is why it is
        // the first step here.
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        View v;
        v = inflater.inflate(R.layout.mini_ms_settings, container, false);
        // Order matters: initViews finds the views that the next two calls fill, and
        // initializeData sets mMiniMS, which setDataForConstView then reads. The mode listener
        // calls setDataOnView, which uses mTeamAdpter, created in setDataForConstView.
        initViews(v);
        initializeData();
        setDataForConstView();
        return v;
    }

    private void initViews(View v){
        llTeamMode = (LinearLayout)v.findViewById(R.id.ll_team_color_sirius_dialog);
        llAmmoMode = (LinearLayout)v.findViewById(R.id.ll_ammo_mode_sirius_dialog);
        sbDamage = (SeekBar)v.findViewById(R.id.sb_ir_power);
        sMode = (Spinner)v.findViewById(R.id.spinner_mode);
        sTeam = (Spinner)v.findViewById(R.id.spinner_team);
        sArsenalMode = (Spinner)v.findViewById(R.id.set_bullets_or_magazine_mode);
        tvDamageForDeactivation = (SettingsNumberPickerRow)v.findViewById(R.id.damage_for_deactivation);
        tvRegenerationTime = (SettingsNumberPickerRow)v.findViewById(R.id.regeneration_time);
        tvActivityInterval = (SettingsNumberPickerRow)v.findViewById(R.id.activity_interval);
        tvRadiationDamage = (SettingsNumberPickerRow)v.findViewById(R.id.damage_of_radiation);
        tvLifesAdd = (SettingsNumberPickerRow)v.findViewById(R.id.number_add_lifes);
        tvBulletsAdd = (SettingsNumberPickerRow)v.findViewById(R.id.number_add_bullets);
        tvMagazinesAdd = (SettingsNumberPickerRow)v.findViewById(R.id.number_add_magazines);
        // These rows start hidden. The mode listener calls hideRedundantView, which shows the rows
        // the selected mode needs.
        sArsenalMode.setVisibility(View.GONE);
        tvMagazinesAdd.setVisibility(View.GONE);
        tvBulletsAdd.setVisibility(View.GONE);
        tvLifesAdd.setVisibility(View.GONE);
        tvRadiationDamage.setVisibility(View.GONE);

        // Every row registered here goes to onClick, which casts the clicked view to
        // SettingsNumberPickerRow. Only such rows may use this listener.
        tvMagazinesAdd.setOnClickListener(this);
        tvBulletsAdd.setOnClickListener(this);
        tvDamageForDeactivation.setOnClickListener(this);
        tvRegenerationTime.setOnClickListener(this);
        tvActivityInterval.setOnClickListener(this);
        tvRadiationDamage.setOnClickListener(this);
        tvLifesAdd.setOnClickListener(this);

        Button bOk = (Button) v.findViewById(R.id.ok);
        Button bCancel = (Button) v.findViewById(R.id.cancel);
        // IR strength is edited on a 0..100 scale, and that progress value goes straight into the
        // settings on OK.
        sbDamage.setMax(100);

        sMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner positions start at 0 and Mode values at 1, so position 0 maps to
                // fromInt(1). If fromInt gives null, NONE is used. hideRedundantView has no case
                // for NONE, so visibility is left unchanged, and setDataOnView returns early.
                MiniMSSettings.Mode mode = MiniMSSettings.Mode.fromInt(position + 1);
                if (mode == null) {
                    mode = MiniMSSettings.Mode.NONE;
                } else if (mode == MiniMSSettings.Mode.AMMO){
                    sArsenalMode.setVisibility(View.VISIBLE);
                } else {
                    sArsenalMode.setVisibility(View.GONE);
                }
                setDataOnView(mode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        sArsenalMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The same +1 offset applies as for modes. A null result becomes NONE, which
                // matches no case in hideRedundantAmmoMode, so both ammo rows keep their
                // visibility.
                MiniMSSettings.ArsenalMode arsenalMode = MiniMSSettings.ArsenalMode.fromInt(position + 1);
                if (arsenalMode == null){
                    arsenalMode = MiniMSSettings.ArsenalMode.NONE;
                }
                hideRedundantAmmoMode(arsenalMode);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });



        bCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the selected position maps to no mode, nothing is saved and the dialog stays
                // open.
                MiniMSSettings.Mode mode = MiniMSSettings.Mode.fromInt(sMode.getSelectedItemPosition() + 1);
                if (mode == null){
                    return;
                }
                // The team position is passed without the +1 offset used for mode and ammo mode.
                // Radiation, lives, bullets and magazines go through their Protocol converters
                // from displayed number to protocol value. The three other rows and the seek bar
                // progress are passed as they are. The ammo mode can be null if the arsenal
                // position maps to nothing.
                MiniMSSettings miniMSSettings = new MiniMSSettings.Builder().setMode(mode)
                        .setTargetTeam(TeamUP.fromInt(sTeam.getSelectedItemPosition()))
                        .setAddDevHealth(tvDamageForDeactivation.getNumber())
                        .setInactivityTime(tvRegenerationTime.getNumber())
                        .setIntervalBetweenActions(tvActivityInterval.getNumber())
                        .setDamageRadiation(Protocol.RADIATION_UP.convertDisplayValueInProtocolValue(
                                String.valueOf(tvRadiationDamage.getNumber())))
                        .setAddLifes(Protocol.ADD_LIFES_UP.convertDisplayValueInProtocolValue(
                                String.valueOf(tvLifesAdd.getNumber())))
                        .setIRstrength(sbDamage.getProgress())
                        .setBulletsAddNumber(Protocol.ADD_BULLETS_IN_AMMO_MODE.convertDisplayValueInProtocolValue(
                                String.valueOf(tvBulletsAdd.getNumber())))
                        .setMagazineAddNumber(Protocol.ADD_MAGAZINES_IN_AMMO_MODE.convertDisplayValueInProtocolValue(
                                String.valueOf(tvMagazinesAdd.getNumber())))
                        .setAmmoMode(MiniMSSettings.ArsenalMode.fromInt(sArsenalMode.getSelectedItemPosition() + 1))
                        .build();
                // For a game script, the settings are only attached to the device object that was
                // passed in, and nothing is sent.
                if (isForGameScript) {
                    MiniMS miniMS = (MiniMS) mBaseDevice;
                    miniMS.setSettings(miniMSSettings);
                } else {
                    // The stored device is looked up by serial number, then client id. If none is
                    // found, the handler returns without dismissing, so the edits stay on screen.
                    int clientId = ServerStore.getInstance().additionDevicesProtoStorage.serialNumberToClientId(mBaseDevice.getSerialNumber());
                    MiniMS miniMS = (MiniMS)ServerStore.getInstance().additionDevicesProtoStorage.getByClientId(clientId);
                    if (miniMS == null) {
                        return;
                    }
                    miniMS.setSettings(miniMSSettings);
                    if (ServerStore.getInstance().getServer().isGameIsRuning()) {
                        // While a game is running, a device chosen in it gets: stop game for its
                        // client, the new settings, then a non-silent start game. The settings go
                        // out between stop and start. Otherwise the settings are sent directly.
                        if (miniMS.isChosenInGame()) {
                            ServerStore.getInstance().sendStopGame(clientId);
                            ServerStore.getInstance().getServer().getGameManager().sendSettingsOnMiniMS(mBaseDevice.getSerialNumber(), miniMSSettings);
                            ServerStore.getInstance().sendStartGame(clientId,
                                    ForpostServer.StartGame.newBuilder()
                                            .setSilent(false)
                                            .build());
                        } else {
                            ServerStore.getInstance().getServer().getGameManager().sendSettingsOnMiniMS(mBaseDevice.getSerialNumber(), miniMSSettings);
                        }
                    } else {
                        ServerStore.getInstance().getServer().getGameManager().sendSettingsOnMiniMS(mBaseDevice.getSerialNumber(), miniMSSettings);
                    }

                }
                // Dismissal is reached only after the settings were stored or sent; the early
                // returns above skip it.
                dismiss();
            }
        });
    }

    private void initializeData(){
        // A null device leaves mMiniMS null. A device of another class makes this cast throw
        // ClassCastException.
        mMiniMS = (MiniMS)mBaseDevice;
    }

    private void setDataForConstView(){
        if (mMiniMS == null) {
            mMiniMS = new MiniMS(new MiniMSData(), mBaseDevice.getSerialNumber());
        }

        // The seek bar shows the stored IR strength, on the same 0..100 scale that the OK handler
        // reads back.
        sbDamage.setProgress(mMiniMS.getMiniMSSettings().getIRStrength());

        // The hint string is appended as the last item. HintAdapter.getCount drops that last item
        // from the drop-down list, so it can be shown as a prompt but not picked.
        String[] arModes = getContext().getResources().getStringArray(R.array.mini_ms_modes_list);
        List<String> modes = new ArrayList<>(Arrays.asList(arModes));
        modes.add(getContext().getString(R.string.choose_mode));
        HintAdapter mModeAdapter = new HintAdapter(getContext(), modes, android.R.layout.simple_spinner_item);
        mModeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sMode.setAdapter(mModeAdapter);
        // Stored Mode values are one higher than positions, for example value 1 selects position
        // 0. This selection later fires the mode listener, which lays out the rows.
        sMode.setSelection(mMiniMS.getMiniMSSettings().getMode().getValue() - 1);

        String[] arTeams = getContext().getResources().getStringArray(R.array.teamList);
        List<String> teams = new ArrayList<>(Arrays.asList(arTeams));
        teams.add(getContext().getString(R.string.choose_team));
        mTeamAdpter = new HintAdapter(getContext(), teams, android.R.layout.simple_spinner_item);
        mTeamAdpter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sTeam.setAdapter(mTeamAdpter);
        // Team values are used as positions directly, matching TeamUP.fromInt(position) in the OK
        // handler.
        sTeam.setSelection(mMiniMS.getMiniMSSettings().getTeam().getValue());
        // Without a stored ammo mode, the arsenal spinner keeps its default first position.
        if (mMiniMS.getMiniMSSettings().getAmmoMode() != null) {
            sArsenalMode.setSelection(mMiniMS.getMiniMSSettings().getAmmoMode().getValue() - 1);
        }
    }

    /**
     * Visibility is set first because the radiation and lives rows below are filled only when the
     * new mode shows them. Row text always comes from the stored settings, so changing the mode
     * drops any values edited in the dialog.
     */
    private void setDataOnView(MiniMSSettings.Mode mode){
        hideRedundantView(mode);
        if (mode == MiniMSSettings.Mode.NONE) {
            return;
        }
        // In AMMO mode, the stored ammo mode decides whether the bullets row or the magazines row
        // is shown, and a null value shows bullets.
        if (mode == MiniMSSettings.Mode.AMMO) {
            hideRedundantAmmoMode(mMiniMS.getMiniMSSettings().getAmmoMode());
        }
        MiniMSSettings miniMSSettings = mMiniMS.getMiniMSSettings();
        tvDamageForDeactivation.setText(String.valueOf(miniMSSettings.getAddDevHealth()));
        tvRegenerationTime.setText(String.valueOf(miniMSSettings.getInactivityTime()));
        tvActivityInterval.setText(String.valueOf(miniMSSettings.getIntervalBetweenActions()));
        if (tvRadiationDamage.getVisibility() == View.VISIBLE) {
            tvRadiationDamage.setText(String.valueOf(
                    Protocol.RADIATION_UP.convertProtocolValueToDisplayValue(miniMSSettings.getDamageRadiation())));
        }
        if (tvLifesAdd.getVisibility() == View.VISIBLE) {
            tvLifesAdd.setText(String.valueOf(
                    Protocol.ADD_LIFES_UP.convertProtocolValueToDisplayValue(miniMSSettings.getAddLifes())));
        }
        // Magazines and bullets are always filled, whether visible or not, converted from protocol
        // to displayed values.
        tvMagazinesAdd.setText(String.valueOf(
                Protocol.ADD_MAGAZINES_IN_AMMO_MODE.convertProtocolValueToDisplayValue(miniMSSettings.getMagazineAddNumber())));
        tvBulletsAdd.setText(String.valueOf(
                Protocol.ADD_BULLETS_IN_AMMO_MODE.convertProtocolValueToDisplayValue(miniMSSettings.getBulletsAddNumber())));
    }

    /**
     * A null ammo mode counts as ADD_BULLETS. Values other than the two cases, such as NONE, leave
     * both rows unchanged.
     */
    private void hideRedundantAmmoMode(MiniMSSettings.ArsenalMode ammoMode) {
        if (ammoMode == null) {
            ammoMode = MiniMSSettings.ArsenalMode.ADD_BULLETS;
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

    /**
     * Each case sets the visibility of every group, so nothing from the previous mode carries
     * over. NONE matches no case and changes nothing. AMMO hides both ammo rows here;
     * setDataOnView then shows one of them through hideRedundantAmmoMode. Only BASE disables team
     * item 4.
     */
    private void hideRedundantView(MiniMSSettings.Mode mode){
        switch (mode){
            case BASE:
                llAmmoMode.setVisibility(View.GONE);
                tvBulletsAdd.setVisibility(View.GONE);
                tvMagazinesAdd.setVisibility(View.GONE);
                tvDamageForDeactivation.setVisibility(View.VISIBLE);
                tvActivityInterval.setVisibility(View.VISIBLE);
                tvRegenerationTime.setVisibility(View.VISIBLE);
                tvLifesAdd.setVisibility(View.VISIBLE);
                tvRadiationDamage.setVisibility(View.VISIBLE);
                llTeamMode.setVisibility(View.VISIBLE);
                mTeamAdpter.setNeedEnableForAll(false);
                break;
            case BONUS:
                llAmmoMode.setVisibility(View.GONE);
                tvBulletsAdd.setVisibility(View.GONE);
                tvMagazinesAdd.setVisibility(View.GONE);
                tvActivityInterval.setVisibility(View.GONE);
                tvRegenerationTime.setVisibility(View.VISIBLE);
                tvDamageForDeactivation.setVisibility(View.VISIBLE);
                tvRadiationDamage.setVisibility(View.GONE);
                tvLifesAdd.setVisibility(View.GONE);
                llTeamMode.setVisibility(View.GONE);
                mTeamAdpter.setNeedEnableForAll(true);
                break;
            case RANDOM:
                llAmmoMode.setVisibility(View.GONE);
                tvBulletsAdd.setVisibility(View.GONE);
                tvMagazinesAdd.setVisibility(View.GONE);
                tvDamageForDeactivation.setVisibility(View.VISIBLE);
                tvActivityInterval.setVisibility(View.VISIBLE);
                tvRegenerationTime.setVisibility(View.VISIBLE);
                tvLifesAdd.setVisibility(View.VISIBLE);
                tvRadiationDamage.setVisibility(View.VISIBLE);
                llTeamMode.setVisibility(View.GONE);
                mTeamAdpter.setNeedEnableForAll(true);
                break;
            case RADIATION:
                llAmmoMode.setVisibility(View.GONE);
                tvBulletsAdd.setVisibility(View.GONE);
                tvMagazinesAdd.setVisibility(View.GONE);
                tvDamageForDeactivation.setVisibility(View.VISIBLE);
                tvActivityInterval.setVisibility(View.VISIBLE);
                tvRegenerationTime.setVisibility(View.VISIBLE);
                tvLifesAdd.setVisibility(View.GONE);
                tvRadiationDamage.setVisibility(View.VISIBLE);
                llTeamMode.setVisibility(View.VISIBLE);
                mTeamAdpter.setNeedEnableForAll(true);
                break;
            case RESURRECTION:
                llAmmoMode.setVisibility(View.GONE);
                tvBulletsAdd.setVisibility(View.GONE);
                tvMagazinesAdd.setVisibility(View.GONE);
                tvDamageForDeactivation.setVisibility(View.VISIBLE);
                tvActivityInterval.setVisibility(View.VISIBLE);
                tvRegenerationTime.setVisibility(View.VISIBLE);
                tvLifesAdd.setVisibility(View.GONE);
                tvRadiationDamage.setVisibility(View.GONE);
                llTeamMode.setVisibility(View.VISIBLE);
                mTeamAdpter.setNeedEnableForAll(true);
                break;
            case MEDKIT:
                llAmmoMode.setVisibility(View.GONE);
                tvBulletsAdd.setVisibility(View.GONE);
                tvMagazinesAdd.setVisibility(View.GONE);
                tvDamageForDeactivation.setVisibility(View.VISIBLE);
                tvActivityInterval.setVisibility(View.VISIBLE);
                tvRegenerationTime.setVisibility(View.VISIBLE);
                tvLifesAdd.setVisibility(View.VISIBLE);
                tvRadiationDamage.setVisibility(View.GONE);
                llTeamMode.setVisibility(View.VISIBLE);
                mTeamAdpter.setNeedEnableForAll(true);
                break;
            case AMMO:
                llAmmoMode.setVisibility(View.VISIBLE);
                tvBulletsAdd.setVisibility(View.GONE);
                tvMagazinesAdd.setVisibility(View.GONE);
                tvActivityInterval.setVisibility(View.VISIBLE);
                tvRegenerationTime.setVisibility(View.VISIBLE);
                tvDamageForDeactivation.setVisibility(View.VISIBLE);
                tvRadiationDamage.setVisibility(View.GONE);
                tvLifesAdd.setVisibility(View.GONE);
                llTeamMode.setVisibility(View.GONE);
                mTeamAdpter.setNeedEnableForAll(true);
                break;
        }
    }

    /**
     * Stored only, with no other read in this class.
     */
    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void setAdditionalDevice(BaseDevice device) {
        this.mBaseDevice = device;
    }

    @Override
    public void setIsForGameScript(boolean isForGameScript) {
        this.isForGameScript = isForGameScript;
    }

    @Override
    public void onClick(View v){
        // The cast is valid because only SettingsNumberPickerRow views are registered with this
        // listener.
        final SettingsNumberPickerRow row = (SettingsNumberPickerRow) v;
        switch (v.getId()) {
            case R.id.damage_for_deactivation:
                // The first three rows pass their number as it stands. The last four convert their
                // displayed text to a protocol value, because their pickers work in protocol
                // values with displayed labels.
                showPicker(REQUEST_ADD_DEV_HEALTH, Protocol.DEACTIVATION_UP, row.getNumber());
                break;
            case R.id.regeneration_time:
                showPicker(REQUEST_CODE_REGENERATION, Protocol.REGENERATION_UP, row.getNumber());
                break;
            case R.id.activity_interval:
                showPicker(REQUEST_CODE_INTERVAL, Protocol.ACTIVITY_INTERVAL_UP, row.getNumber());
                break;
            case R.id.damage_of_radiation:
                showPicker(REQUEST_CODE_RADIATION, Protocol.RADIATION_UP,
                        Protocol.RADIATION_UP.convertDisplayValueInProtocolValue(row.getText()));
                break;
            case R.id.number_add_lifes:
                showPicker(REQUEST_CODE_LIFES_ADD, Protocol.ADD_LIFES_UP,
                        Protocol.ADD_LIFES_UP.convertDisplayValueInProtocolValue(row.getText()));
                break;
            case R.id.number_add_magazines:
                showPicker(REQUEST_CODE_MAGAZINES_ADD, Protocol.ADD_MAGAZINES_IN_AMMO_MODE,
                        Protocol.ADD_MAGAZINES_IN_AMMO_MODE.convertDisplayValueInProtocolValue(row.getText()));
                break;
            case R.id.number_add_bullets:
                showPicker(REQUEST_CODE_BULLETS_ADD, Protocol.ADD_BULLETS_IN_AMMO_MODE,
                        Protocol.ADD_BULLETS_IN_AMMO_MODE.convertDisplayValueInProtocolValue(row.getText()));
                break;
            default:
                break;
        }
    }

    private void showPicker(int requestCode, Protocol minMaxValue, int currentValue) {
        // ParameterValue takes the maximum first, then the minimum, then the current value, with
        // the limits taken from the Protocol entry.
        ParameterValue value = new ParameterValue(minMaxValue.getMaxValue(), minMaxValue.getMinValue(), currentValue);
        // Radiation, lives and ammo pickers get lists of display labels. The other three pickers
        // show plain numbers.
        if (requestCode == REQUEST_CODE_RADIATION) {
            value.setDisplayedValues(UtilConstants.RadiationDamage.getValues());
        } else if (requestCode == REQUEST_CODE_LIFES_ADD) {
            value.setDisplayedValues(UtilConstants.MedkitHealthAdd.getValues());
        } else if (requestCode == REQUEST_CODE_BULLETS_ADD || requestCode == REQUEST_CODE_MAGAZINES_ADD) {
            value.setDisplayedValues(UtilConstants.AmmoAdd.getValues());
        }
        // The request code travels with the picker so its choice comes back through
        // onActivityResult to the matching row.
        NumberPickerDialogFragment.getInstance(requestCode, value, true).show(getFragmentManager(), "NumberPickerDialogFragment");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves the row text unchanged.
        if (resultCode != Activity.RESULT_OK){
            return;
        }
        // The picker result is parsed as an int. Non-numeric text would throw
        // NumberFormatException before any row is updated.
        int result = Integer.parseInt(NumberPickerDialogFragment.getResult(data));
        switch (requestCode) {
            case REQUEST_ADD_DEV_HEALTH:
                tvDamageForDeactivation.setText(String.valueOf(result));
                break;
            case REQUEST_CODE_REGENERATION:
                tvRegenerationTime.setText(String.valueOf(result));
                break;
            case REQUEST_CODE_INTERVAL:
                tvActivityInterval.setText(String.valueOf(result));
                break;
            case REQUEST_CODE_RADIATION:
                tvRadiationDamage.setText(String.valueOf(result));
                break;
            case REQUEST_CODE_LIFES_ADD:
                tvLifesAdd.setText(String.valueOf(result));
                break;
            case REQUEST_CODE_MAGAZINES_ADD:
                tvMagazinesAdd.setText(String.valueOf(result));
                break;
            case REQUEST_CODE_BULLETS_ADD:
                tvBulletsAdd.setText(String.valueOf(result));
                break;
        }
        // The parent handler runs after the row update, whatever the request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Spinner adapter whose last entry is a hint hidden from the list, and whose position 4 can be
     * shown greyed out and made unselectable.
     */
    public static class HintAdapter extends ArrayAdapter<String> {
        /**
         * Defaults to true, so every position is selectable until hideRedundantView turns it off
         * for BASE mode.
         */
        boolean isNeedEnableForAll = true;

        HintAdapter(Context theContext, List<String> objects, int theLayoutResId) {
            super(theContext, theLayoutResId, objects);
        }

        void setNeedEnableForAll(boolean isNeedEnableForAll){
            this.isNeedEnableForAll = isNeedEnableForAll;
        }

        @Override
        public boolean isEnabled(int position) {
            // False only when the flag is off and the position is 4. For example, in BASE mode
            // position 4 returns false and position 3 returns true.
            return isNeedEnableForAll || position != 4;
        }

        @Override
        public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            View spinnerView = super.getDropDownView(position, convertView, parent);
            TextView spinnerTextview = (TextView) spinnerView;
            // The disabled look matches isEnabled: grey text, disabled state and 0.3 alpha. Other
            // rows are reset to white, full opacity and enabled, because convertView can be a
            // reused view that was greyed out before.
            if (!isNeedEnableForAll && position == 4) {
                spinnerTextview.setTextColor(Color.parseColor("#bcbcbb"));
                spinnerTextview.setEnabled(false);
                spinnerTextview.setAlpha(0.3f);
            } else {
                spinnerTextview.setTextColor(Color.WHITE);
                spinnerTextview.setEnabled(true);
                spinnerTextview.setAlpha(1f);
            }
            return spinnerView;
        }

        // The last item is the hint text and is not shown in the list
        @Override
        public int getCount() {
            int count = super.getCount();
            // With 5 teams plus the hint, super returns 6 and the list shows 5. An empty list
            // stays 0 instead of going to -1.
            return count > 0 ? count - 1 : count;
        }
    }
}

/*
 * Edits the settings of one CPSmart device in a dialog. The device arrives through
 * setAdditionalDevice, and initViews copies its CPSmartSettings into picker rows, a switch row, a
 * mode spinner and two seek bars. Tapping a picker row opens a NumberPickerDialogFragment, whose
 * answer returns through onActivityResult into that row. The mode spinner drives
 * hideRedundantView, which shows either the capture-time row or the capture-damage row. On OK, the
 * widget values become a new CPSmartSettings that is either kept on the device for a game script
 * or applied to the stored device and sent through the server's game manager.
 */
package net.telvino.operator.presentation.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.controller.net.controller.ForpostServer;
import net.telvino.operator.controller.net.controller.ServerStore;
import net.telvino.operator.controller.net.model.BaseDevice;
import net.telvino.operator.controller.net.model.CPSmart;
import net.telvino.operator.controller.net.model.CPSmartSettings;
import net.telvino.operator.controller.net.model.ParameterValue;
import net.telvino.operator.model.utilities.UtilConstants;
import net.telvino.operator.model.utilities.UtilConstants.CPSmartCaptureDamage;
import net.telvino.operator.model.utilities.UtilConstants.CPSmartCaptureTime;
import net.telvino.operator.model.utilities.UtilConstants.Protocol;
import net.telvino.operator.presentation.widgets.SettingsNumberPickerRow;
import net.telvino.operator.presentation.widgets.SettingsSwitchRow;

/**
 * Serves as click listener only for the picker rows and the switch row; OK, Cancel and the seek
 * bars use their own anonymous listeners.
 */
public class CPSettingsDialog extends AdditionalDialogFragment implements View.OnClickListener {

    /**
     * Each request code tags one picker, so showPicker can choose the displayed labels and
     * onActivityResult can choose the row to update; the codes must stay distinct.
     */
    private static final int REQUEST_CODE_CAPTURE_TIME = 1001;
    private static final int REQUEST_CODE_CAPTURE_DAMAGE = 1002;
    private static final int REQUEST_CODE_RADIATION_INTERVAL = 1003;
    private static final int REQUEST_CODE_RADIATION_DAMAGE = 1004;
    private static final int REQUEST_CODE_INACTIVITY_TIME = 1005;

    /**
     * Rows edited through the picker; getNumber supplies both the picker's starting value and the
     * value saved on OK.
     */
    private SettingsNumberPickerRow tvCaptureTime;
    private SettingsNumberPickerRow tvCaptureDamage;
    private SettingsNumberPickerRow tvRadiationInterval;
    private SettingsNumberPickerRow tvRadiationDamage;
    private SettingsNumberPickerRow tvInactivityTime;

    private SettingsSwitchRow srUseOncePerGame;
    private Spinner sMode;
    private SeekBar sbIRStrenght;
    private SeekBar sbVolume;
    /**
     * Cast view of mBaseDevice made in onCreateView; its serial number is used to find the stored
     * copy and to address the settings message.
     */
    private CPSmart mCpSmart;
    private BaseDevice mBaseDevice;
    /**
     * When true, OK only replaces the settings on mCpSmart and sends nothing to the server.
     */
    private boolean mIsForGameScript;
    private int id;

    /**
     * setAdditionalDevice must have run with a CPSmart; otherwise the cast fails, or mCpSmart is
     * null and reading its settings throws.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mCpSmart = (CPSmart) mBaseDevice;
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.cp_settings, container, false);
        initViews(v);
        // Runs after initViews because it changes the visibility of rows found there; it sets the
        // first layout from the saved mode without waiting for the spinner listener.
        hideRedundantView(mCpSmart.getCPSmartSettings().getMode());
        return v;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void setAdditionalDevice(BaseDevice additionalDevice) {
        mBaseDevice = additionalDevice;
    }

    @Override
    public void setIsForGameScript(boolean isForGameScript) {
        mIsForGameScript = isForGameScript;
    }

    /**
     * Opens the picker for the tapped row, seeded with the row's current value and bounded by the
     * matching Protocol range; the switch row also reaches here but matches no case.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.istr_cp_inactivity_period:
                showPicker(REQUEST_CODE_INACTIVITY_TIME, Protocol.REGENERATION_UP, ((SettingsNumberPickerRow)v).getNumber());
                break;
            case R.id.istr_cp_radiation_damage:
                // This row holds a display value (see initViews), so its text is converted back to
                // the protocol value before seeding the picker.
                showPicker(REQUEST_CODE_RADIATION_DAMAGE, Protocol.RADIATION_UP, Protocol.RADIATION_UP.convertDisplayValueInProtocolValue(((SettingsNumberPickerRow)v).getText()));
                break;
            case R.id.istr_cp_radiation_time:
                showPicker(REQUEST_CODE_RADIATION_INTERVAL, Protocol.ACTIVITY_INTERVAL_UP, ((SettingsNumberPickerRow)v).getNumber());
                break;
            case R.id.istr_cp_capture_damage:
                showPicker(REQUEST_CODE_CAPTURE_DAMAGE, Protocol.DAMAGE_FOR_CAPTURE_CP, ((SettingsNumberPickerRow)v).getNumber());
                break;
            case R.id.istr_cp_time_for_capture:
                showPicker(REQUEST_CODE_CAPTURE_TIME, Protocol.CAPTURE_TIME_CP, ((SettingsNumberPickerRow)v).getNumber());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves the row unchanged and also skips the super call.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The picker result is a string parsed as an int; text that is not a whole number throws
        // NumberFormatException here.
        int result = Integer.parseInt(NumberPickerDialogFragment.getResult(data));
        switch (requestCode) {
            case REQUEST_CODE_CAPTURE_TIME:
                tvCaptureTime.setText(String.valueOf(result));
                break;
            case REQUEST_CODE_CAPTURE_DAMAGE:
                tvCaptureDamage.setText(String.valueOf(result));
                break;
            case REQUEST_CODE_INACTIVITY_TIME:
                tvInactivityTime.setText(String.valueOf(result));
                break;
            case REQUEST_CODE_RADIATION_DAMAGE:
                tvRadiationDamage.setText(String.valueOf(result));
                break;
            case REQUEST_CODE_RADIATION_INTERVAL:
                tvRadiationInterval.setText(String.valueOf(result));
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the picker range from the Protocol entry, passed as max, then min, then current.
     * Labels are attached only for capture damage, capture time and radiation damage, so
     * inactivity time and radiation interval show plain numbers.
     */
    private void showPicker(int requestCode, Protocol minMaxValue, int currentValue) {
        ParameterValue value = new ParameterValue(minMaxValue.getMaxValue(), minMaxValue.getMinValue(), currentValue);
        if (requestCode == REQUEST_CODE_CAPTURE_DAMAGE) {
            value.setDisplayedValues(CPSmartCaptureDamage.getValues());
        } else if (requestCode == REQUEST_CODE_CAPTURE_TIME) {
            value.setDisplayedValues(CPSmartCaptureTime.getValues());
        } else if (requestCode == REQUEST_CODE_RADIATION_DAMAGE) {
            value.setDisplayedValues(UtilConstants.RadiationDamage.getValues());
        }
        // The requestCode passed here comes back in onActivityResult to select the row to update.
        NumberPickerDialogFragment.getInstance(requestCode, value, true)
                .show(getFragmentManager(), "NumberPickerDialogFragment");
    }

    /**
     * Binds the widgets, fills them from mCpSmart's current settings and wires every listener;
     * mCpSmart must already be set.
     */
    private void initViews(View rootView) {

        tvCaptureTime = rootView.findViewById(R.id.istr_cp_time_for_capture);
        tvCaptureDamage = rootView.findViewById(R.id.istr_cp_capture_damage);
        tvInactivityTime = rootView.findViewById(R.id.istr_cp_inactivity_period);
        tvRadiationDamage = rootView.findViewById(R.id.istr_cp_radiation_damage);
        tvRadiationInterval = rootView.findViewById(R.id.istr_cp_radiation_time);
        srUseOncePerGame = rootView.findViewById(R.id.issr_cp_use_once);
        sMode = rootView.findViewById(R.id.spinner_cp_mode);
        sbIRStrenght = rootView.findViewById(R.id.sb_ir_power);
        sbVolume = rootView.findViewById(R.id.sb_volume);

        // Both seek bars run from 0 to 100, and OK saves their progress as-is for volume and IR
        // power.
        sbIRStrenght.setMax(100);
        sbIRStrenght.setProgress(mCpSmart.getCPSmartSettings().getIRPower());

        sbVolume.setMax(100);
        sbVolume.setProgress(mCpSmart.getCPSmartSettings().getVolume());

        tvInactivityTime.setOnClickListener(this);
        tvRadiationDamage.setOnClickListener(this);
        tvRadiationInterval.setOnClickListener(this);
        tvCaptureDamage.setOnClickListener(this);
        tvCaptureTime.setOnClickListener(this);
        srUseOncePerGame.setOnClickListener(this);

        srUseOncePerGame.setChecked(mCpSmart.getCPSmartSettings().isUseOncePerGame());

        tvCaptureTime.setText(String.valueOf(mCpSmart.getCPSmartSettings().getCaptureTime()));

        tvCaptureDamage.setText(String.valueOf(mCpSmart.getCPSmartSettings().getCaptureDamage()));

        tvInactivityTime.setText(String.valueOf(mCpSmart.getCPSmartSettings().getInactivityTime()));

        tvRadiationInterval.setText(String.valueOf(mCpSmart.getCPSmartSettings().getRadiationInterval()));
        // Radiation damage is stored as a protocol value but shown as a display value; OK converts
        // it back with convertDisplayValueInProtocolValue.
        tvRadiationDamage.setText(String.valueOf(UtilConstants.Protocol.RADIATION_UP.convertProtocolValueToDisplayValue(mCpSmart.getCPSmartSettings().getRadiationDamage())));

        sbIRStrenght.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        Button bOk = rootView.findViewById(R.id.ok);
        Button bCancel = rootView.findViewById(R.id.cancel);

        bCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        bOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads every row, including rows hidden by hideRedundantView, so hidden values
                // are saved too. Spinner positions start at 0 and mode numbers at 1, so position 2
                // becomes Mode.fromNumber(3).
                CPSmartSettings cpSmartSettings = new CPSmartSettings.Builder()
                        .setCaptureTime(tvCaptureTime.getNumber())
                        .setCaptureDamage(tvCaptureDamage.getNumber())
                        .setMode(CPSmartSettings.Mode.fromNumber(sMode.getSelectedItemPosition() + 1))
                        .setInactivityPeriod(tvInactivityTime.getNumber())
                        .setRadiationDamage(Protocol.RADIATION_UP.convertDisplayValueInProtocolValue(String.valueOf(tvRadiationDamage.getNumber())))
                        .setRadiationInterval(tvRadiationInterval.getNumber())
                        .setUseOncePerGame(srUseOncePerGame.isChecked())
                        .setVolume(sbVolume.getProgress())
                        .setIRPower(sbIRStrenght.getProgress())
                        .build();

                if (mIsForGameScript) {
                    mCpSmart.setSettings(cpSmartSettings);
                } else {
                    // Looks the device up again by serial number through its client id, so the
                    // settings land on the stored instance and not only on the one handed to this
                    // dialog.
                    int clientId = ServerStore.getInstance().additionDevicesProtoStorage.serialNumberToClientId(mCpSmart.getSerialNumber());
                    CPSmart cpSmart = (CPSmart) ServerStore.getInstance().additionDevicesProtoStorage.getByClientId(clientId);

                    // If no stored device matches, the click returns without dismissing; the
                    // dialog stays open and nothing is sent.
                    if (cpSmart == null) {
                        return;
                    }

                    cpSmart.setSettings(cpSmartSettings);

                    // If a game is running and this device takes part in it, the game is stopped
                    // on that client, the settings are sent, and the game restarts with silent set
                    // to false. In every other case, the settings are sent directly.
                    if (ServerStore.getInstance().getServer().isGameIsRuning()) {
                        if (cpSmart.isChosenInGame()) {
                            ServerStore.getInstance().sendStopGame(clientId);

                            ServerStore.getInstance().getServer().getGameManager().sendSettingsOnCPSmart(mCpSmart.getSerialNumber(), cpSmartSettings);

                            ServerStore.getInstance().sendStartGame(clientId,ForpostServer.StartGame.newBuilder()
                                    .setSilent(false)
                                    .build());
                        } else {
                            ServerStore.getInstance().getServer().getGameManager().sendSettingsOnCPSmart(mCpSmart.getSerialNumber(), cpSmartSettings);
                        }
                    } else {
                        ServerStore.getInstance().getServer().getGameManager().sendSettingsOnCPSmart(mCpSmart.getSerialNumber(), cpSmartSettings);
                    }
                }

                dismiss();
            }
        });

        sMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Uses the same position-to-mode offset as OK; when fromNumber returns null, the
                // CAPTURE_BY_TIME layout is shown instead.
                CPSmartSettings.Mode mode = CPSmartSettings.Mode.fromNumber(position + 1);
                if (mode == null) {
                    mode = CPSmartSettings.Mode.CAPTURE_BY_TIME;
                }

                hideRedundantView(mode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The spinner lists the modes from the string array and appends the choose-mode hint last,
        // so the real modes keep positions 0 onward.
        String[] arModes = getContext().getResources().getStringArray(R.array.cp_smart_modes_list);
        List<String> modes = new ArrayList<>(Arrays.asList(arModes));
        modes.add(getString(R.string.choose_mode));

        MiniMSSettingsDialog.HintAdapter mModeAdapter = new MiniMSSettingsDialog.HintAdapter(getContext(), modes, android.R.layout.simple_spinner_item);
        mModeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sMode.setAdapter(mModeAdapter);
        // Applied after the adapter is set; mode number N selects position N - 1, so mode 1
        // selects the first entry.
        sMode.setSelection(mCpSmart.getCPSmartSettings().getMode().getNumber() - 1);
    }

    /**
     * Shows the capture-time row for TRIPLE_CAPTURE, CAPTURE_BY_TIME and TUG_OF_WAR, and the
     * capture-damage row for CAPTURE_BY_SHOT and CAPTURE_THE_FLAG; the other three picker rows are
     * always shown. A null mode throws at the switch, and a mode without a case leaves visibility
     * unchanged.
     */
    private void hideRedundantView(CPSmartSettings.Mode mode) {
        switch (mode) {
            case TRIPLE_CAPTURE:
                tvInactivityTime.setVisibility(View.VISIBLE);
                tvRadiationDamage.setVisibility(View.VISIBLE);
                tvRadiationInterval.setVisibility(View.VISIBLE);
                tvCaptureTime.setVisibility(View.VISIBLE);
                tvCaptureDamage.setVisibility(View.GONE);
                break;
            case CAPTURE_BY_SHOT:
                tvInactivityTime.setVisibility(View.VISIBLE);
                tvRadiationDamage.setVisibility(View.VISIBLE);
                tvRadiationInterval.setVisibility(View.VISIBLE);
                tvCaptureTime.setVisibility(View.GONE);
                tvCaptureDamage.setVisibility(View.VISIBLE);
                break;
            case CAPTURE_BY_TIME:
                tvInactivityTime.setVisibility(View.VISIBLE);
                tvRadiationDamage.setVisibility(View.VISIBLE);
                tvRadiationInterval.setVisibility(View.VISIBLE);
                tvCaptureTime.setVisibility(View.VISIBLE);
                tvCaptureDamage.setVisibility(View.GONE);
                break;
            case CAPTURE_THE_FLAG:
                tvInactivityTime.setVisibility(View.VISIBLE);
                tvRadiationDamage.setVisibility(View.VISIBLE);
                tvRadiationInterval.setVisibility(View.VISIBLE);
                tvCaptureTime.setVisibility(View.GONE);
                tvCaptureDamage.setVisibility(View.VISIBLE);
                break;
            case TUG_OF_WAR:
                tvInactivityTime.setVisibility(View.VISIBLE);
                tvRadiationDamage.setVisibility(View.VISIBLE);
                tvRadiationInterval.setVisibility(View.VISIBLE);
                tvCaptureTime.setVisibility(View.VISIBLE);
                tvCaptureDamage.setVisibility(View.GONE);
                break;
        }
    }
}

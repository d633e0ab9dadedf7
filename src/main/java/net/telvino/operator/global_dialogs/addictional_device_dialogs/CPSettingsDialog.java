/*
 * Shows and edits the settings of one CPSmart device. The caller must pass the device in through
 * setAdditionalDevice, and optionally setIsForGameScript, before the view is created, because
 * onCreateView fills every widget from the device's current CPSmartSettings. The number rows open
 * a NumberPickerDialogFragment, tagged with a request code, and onActivityResult writes the picked
 * number back into the matching row. The mode spinner decides which capture row is visible. On OK
 * a fresh CPSmartSettings is built from all widgets. For a game script it is only stored on the
 * device object; otherwise it is applied to the stored device found by serial number and sent
 * through ServerStore.
 */
package net.telvino.operator.global_dialogs.addictional_device_dialogs;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.base.AdditionalDialogFragment;
import net.telvino.operator.data.game_entities.devices.accessories.BaseDevice;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CPSmart;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CPSmartSettings;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CpSmartMode;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.ForpostServer;
import net.telvino.operator.screens.team_distribution_screen.time_picker.NumberPickerDialogFragment;
import net.telvino.operator.util.ParameterValue;
import net.telvino.operator.util.constants.project.UtilConstants.CPSmartCaptureDamage;
import net.telvino.operator.util.constants.project.UtilConstants.CPSmartCaptureTime;
import net.telvino.operator.util.constants.project.UtilConstants.Protocol;
import net.telvino.operator.util.constants.project.UtilConstants.RadiationDamage;
import net.telvino.operator.util.widgets.SettingsNumberPickerRow;
import net.telvino.operator.util.widgets.SettingsSwitchRow;

/**
 * Implements View.OnClickListener so that a single onClick serves all five number rows.
 */
public class CPSettingsDialog extends AdditionalDialogFragment implements View.OnClickListener {

    /**
     * Each picker launch is tagged with one of these codes so that onActivityResult knows which
     * row receives the picked number. The codes must stay distinct.
     */
    private static final int REQUEST_CODE_CAPTURE_TIME = 1001;
    private static final int REQUEST_CODE_CAPTURE_DAMAGE = 1002;
    private static final int REQUEST_CODE_RADIATION_INTERVAL = 1003;
    private static final int REQUEST_CODE_RADIATION_DAMAGE = 1004;
    private static final int REQUEST_CODE_INACTIVITY_TIME = 1005;

    /**
     * The same object as mBaseDevice, cast to CPSmart in onCreateView. All initial widget values
     * are read from its settings.
     */
    private CPSmart mCpSmart;
    private BaseDevice mBaseDevice;
    private SettingsNumberPickerRow tvCaptureTime;
    private SettingsNumberPickerRow tvCaptureDamage;
    private SettingsNumberPickerRow tvInactivityTime;
    private SettingsNumberPickerRow tvRadiationDamage;
    private SettingsNumberPickerRow tvRadiationInterval;
    /**
     * The IR power and volume sliders and their "/ 100" labels. Both sliders are capped at 100 in
     * initViews.
     */
    MaterialTextView tvIrValue;
    Slider slIrPower;
    MaterialTextView tvVolumeValue;
    Slider slVolume;
    private SettingsSwitchRow srUseOncePerGame;
    private Spinner sMode;
    /**
     * When true, OK only replaces the settings on mCpSmart and sends nothing through ServerStore.
     */
    private boolean mIsForGameScript;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Precondition: setAdditionalDevice has already been called with a CPSmart. Any other
        // device type makes this cast throw ClassCastException, and a null device fails later at
        // getCPSmartSettings.
        mCpSmart = (CPSmart) mBaseDevice;
        // Requested here, before the dialog's content is set, because window features cannot be
        // requested after that.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = inflater.inflate(R.layout.cp_settings, container, false);
        initViews(dialogView);
        // Applies row visibility for the saved mode at once, rather than waiting for the spinner's
        // selection callback.
        hideRedundantView(mCpSmart.getCPSmartSettings().getMode());
        return dialogView;
    }

    @Override
    public void setAdditionalDevice(BaseDevice baseDevice) {
        mBaseDevice = baseDevice;
    }

    @Override
    public void setIsForGameScript(boolean isForGameScript) {
        mIsForGameScript = isForGameScript;
    }

    /**
     * The id is ignored. The dialog works only from the device that was handed in.
     */
    @Override
    public void setId(int id) {
    }


    @Override
    public void onClick(View v) {
        // For capture damage, capture time and radiation damage, the row's display text is
        // converted back into a protocol value, which becomes the picker's start position. The
        // interval and inactivity pickers start from the row's plain number. Clicks on the
        // use-once switch also arrive here but match no case.
        switch (v.getId()) {
            case R.id.istr_cp_capture_damage:
                showPicker(REQUEST_CODE_CAPTURE_DAMAGE, Protocol.DAMAGE_FOR_CAPTURE_CP,
                        Protocol.DAMAGE_FOR_CAPTURE_CP.convertDisplayValueInProtocolValue(((SettingsNumberPickerRow) v).getText()));
                break;
            case R.id.istr_cp_radiation_time:
                showPicker(REQUEST_CODE_RADIATION_INTERVAL, Protocol.ACTIVITY_INTERVAL_UP, ((SettingsNumberPickerRow) v).getNumber());
                break;
            case R.id.istr_cp_time_for_capture:
                showPicker(REQUEST_CODE_CAPTURE_TIME, Protocol.CAPTURE_TIME_CP,
                        Protocol.CAPTURE_TIME_CP.convertDisplayValueInProtocolValue(((SettingsNumberPickerRow) v).getText()));
                break;
            case R.id.istr_cp_radiation_damage:
                showPicker(REQUEST_CODE_RADIATION_DAMAGE, Protocol.RADIATION_UP,
                        Protocol.RADIATION_UP.convertDisplayValueInProtocolValue(((SettingsNumberPickerRow) v).getText()));
                break;
            case R.id.istr_cp_inactivity_period:
                showPicker(REQUEST_CODE_INACTIVITY_TIME, Protocol.REGENERATION_UP, ((SettingsNumberPickerRow) v).getNumber());
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }

        // Reached only for RESULT_OK. The picker's result string must be a whole number, or
        // parseInt throws NumberFormatException.
        int result = Integer.parseInt(NumberPickerDialogFragment.getResult(data));

        // The request code set in onClick selects the row. An unknown code changes nothing, but
        // the call still reaches super below.
        switch (requestCode) {
            case REQUEST_CODE_CAPTURE_DAMAGE:
                tvCaptureDamage.setText(String.valueOf(result));
                break;

            case REQUEST_CODE_CAPTURE_TIME:
                tvCaptureTime.setText(String.valueOf(result));
                break;

            case REQUEST_CODE_RADIATION_DAMAGE:
                tvRadiationDamage.setText(String.valueOf(result));
                break;

            case REQUEST_CODE_RADIATION_INTERVAL:
                tvRadiationInterval.setText(String.valueOf(result));
                break;

            case REQUEST_CODE_INACTIVITY_TIME:
                tvInactivityTime.setText(String.valueOf(result));
                break;

            default:
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Builds the picker range from the protocol's limits, passing the maximum to ParameterValue
     * first, and starts at startValue. Only the capture damage, capture time and radiation damage
     * pickers get display tables; the other two show raw numbers.
     */
    private void showPicker(int id, Protocol protocol, int startValue) {
        ParameterValue parameterValue = new ParameterValue(protocol.getMaxValue(),
                protocol.getMinValue(), startValue);
        if (id == REQUEST_CODE_CAPTURE_DAMAGE) {
            parameterValue.setDisplayedValues(CPSmartCaptureDamage.getValues());
        } else if (id == REQUEST_CODE_CAPTURE_TIME) {
            parameterValue.setDisplayedValues(CPSmartCaptureTime.getValues());
        } else if (id == REQUEST_CODE_RADIATION_DAMAGE) {
            parameterValue.setDisplayedValues(RadiationDamage.getValues());
        }

        // The request code is passed as the picker's id, which is the same code onActivityResult
        // switches on.
        NumberPickerDialogFragment
                .getInstance(id, parameterValue, true, false)
                .show(getFragmentManager(), "NumberPickerDialogFragment");
    }

    /**
     * Keeps each label in step with its slider. MessageFormat formats the float through the
     * default number format, so a value of 42.0 shows as "42 / 100".
     */
    private void initSliders() {
        slIrPower.addOnChangeListener((slider, value, fromUser) ->
                tvIrValue.setText(MessageFormat.format("{0} / 100", value)));

        slVolume.addOnChangeListener((slider, value, fromUser) ->
                tvVolumeValue.setText(MessageFormat.format("{0} / 100", value)));

    }

    private void initViews(View dialogView) {
        tvCaptureTime = dialogView.findViewById(R.id.istr_cp_time_for_capture);
        tvCaptureDamage = dialogView.findViewById(R.id.istr_cp_capture_damage);
        tvInactivityTime = dialogView.findViewById(R.id.istr_cp_inactivity_period);
        tvRadiationDamage = dialogView.findViewById(R.id.istr_cp_radiation_damage);
        tvRadiationInterval = dialogView.findViewById(R.id.istr_cp_radiation_time);
        srUseOncePerGame = dialogView.findViewById(R.id.issr_cp_use_once);
        sMode = dialogView.findViewById(R.id.spinner_cp_mode);
        tvIrValue = dialogView.findViewById(R.id.tvIrValue);
        slIrPower = dialogView.findViewById(R.id.slIrPower);
        tvVolumeValue = dialogView.findViewById(R.id.tvVolumeValue);
        slVolume = dialogView.findViewById(R.id.slVolume);

        // The upper bound is set before the value so that the saved IR power and volume fall
        // inside the slider's range.
        slIrPower.setValueTo(100);
        slIrPower.setValue(mCpSmart.getCPSmartSettings().getIRPower());
        slVolume.setValueTo(100);
        slVolume.setValue(mCpSmart.getCPSmartSettings().getVolume());
        // The labels are written directly here because the change listeners are attached only
        // afterwards, in initSliders.
        tvIrValue.setText(MessageFormat.format("{0} / 100", mCpSmart.getCPSmartSettings().getIRPower()));
        tvVolumeValue.setText(MessageFormat.format("{0} / 100", mCpSmart.getCPSmartSettings().getVolume()));

        initSliders();

        tvInactivityTime.setOnClickListener(this);
        tvRadiationDamage.setOnClickListener(this);
        tvRadiationInterval.setOnClickListener(this);
        tvCaptureDamage.setOnClickListener(this);
        tvCaptureTime.setOnClickListener(this);
        srUseOncePerGame.setOnClickListener(this);


        // Capture time, capture damage, inactivity and radiation interval are shown as stored.
        // Radiation damage is stored as a protocol value, so it is converted to its display value
        // here and converted back on OK.
        srUseOncePerGame.setChecked(mCpSmart.getCPSmartSettings().isUseOncePerGame());
        tvCaptureTime.setText(String.valueOf(mCpSmart.getCPSmartSettings().getCaptureTime()));
        tvCaptureDamage.setText(String.valueOf(mCpSmart.getCPSmartSettings().getCaptureDamage()));
        tvInactivityTime.setText(String.valueOf(mCpSmart.getCPSmartSettings().getInactivityTime()));
        tvRadiationInterval.setText(String.valueOf(mCpSmart.getCPSmartSettings().getRadiationInterval()));
        tvRadiationDamage.setText(String.valueOf(Protocol.RADIATION_UP.convertProtocolValueToDisplayValue(mCpSmart.getCPSmartSettings().getRadiationDamage())));

        Button okButton = dialogView.findViewById(R.id.ok);
        Button cancelButton = dialogView.findViewById(R.id.cancel);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every setting is read from the widgets, including rows hidden by the current
                // mode. Spinner positions start at 0 and mode numbers start at 1, so position 0
                // maps to mode 1. The float slider values are cast to int, which drops any
                // fraction (57.8 becomes 57).
                CPSmartSettings settings = new CPSmartSettings.Builder()
                        .setCaptureTime(tvCaptureTime.getNumber())
                        .setCaptureDamage(tvCaptureDamage.getNumber())
                        .setCpSmartMode(CpSmartMode.fromNumber(sMode.getSelectedItemPosition() + 1))
                        .setInactivityPeriod(tvInactivityTime.getNumber())
                        .setRadiationDamage(Protocol.RADIATION_UP.convertDisplayValueInProtocolValue(String.valueOf(tvRadiationDamage.getNumber())))
                        .setRadiationInterval(tvRadiationInterval.getNumber())
                        .setUseOncePerGame(srUseOncePerGame.isChecked())
                        .setVolume((int) slVolume.getValue())
                        .setIRPower((int) slIrPower.getValue()).build();

                // For a game script, only the in-memory device gets the new settings and no
                // message is sent.
                if (mIsForGameScript) {
                    mCpSmart.setSettings(settings);
                } else {
                    // Otherwise the device held in ServerStore's storage is looked up by serial
                    // number. If none is found, the method returns before dismiss, so the dialog
                    // stays open and nothing is sent.
                    CPSmart cpSmart = (CPSmart) ServerStore.getInstance().getAdditionDevicesProtoStorage().getBySerialNumber(mCpSmart.getSerialNumber());
                    if (cpSmart == null) {
                        return;
                    }
                    cpSmart.setSettings(settings);

                    // If a game is running and this device is chosen in it, the device is stopped,
                    // sent the new settings and restarted with a non-silent StartGame. In every
                    // other case the settings are sent on their own.
                    if (ServerStore.getInstance().getGameManager().isGameIsRuning()) {
                        if (cpSmart.isChosenInGame()) {
                            ServerStore
                                    .getInstance()
                                    .getMessageSender()
                                    .sendStopGame(cpSmart);

                            ServerStore
                                    .getInstance()
                                    .getGameManager()
                                    .sendSettingsOnCPSmart(mCpSmart, settings);

                            ServerStore.
                                    getInstance()
                                    .getMessageSender()
                                    .sendStartGame(mCpSmart, ForpostServer.StartGame.newBuilder().setSilent(false).build());
                        } else {
                            ServerStore
                                    .getInstance()
                                    .getGameManager()
                                    .sendSettingsOnCPSmart(mCpSmart, settings);
                        }
                    } else {
                        ServerStore
                                .getInstance()
                                .getGameManager()
                                .sendSettingsOnCPSmart(mCpSmart, settings);
                    }
                }
                // Reached on every path except the one where the stored device was not found.
                dismiss();
            }
        });


        // Changing the mode only switches which rows are visible; the chosen mode is read again on
        // OK. If fromNumber returns null for a position, the rows fall back to the CAPTURE_BY_TIME
        // layout.
        sMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                CpSmartMode mode = CpSmartMode.fromNumber(position + 1);
                if (mode == null) {
                    mode = CpSmartMode.CAPTURE_BY_TIME;
                }
                hideRedundantView(mode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The choose-mode hint is appended after the mode names. The list therefore has one more
        // entry than there are modes, and the hint sits at the last position.
        String[] modes = getContext().getResources().getStringArray(R.array.cp_smart_modes_list);
        List<String> company_array = new ArrayList<>((Arrays.asList(modes)));
        company_array.add(getString(R.string.choose_mode));
        MiniMSSettingsDialog.HintAdapter adapter = new MiniMSSettingsDialog.HintAdapter(getContext(), company_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sMode.setAdapter(adapter);

        // Mode number 1 selects position 0. The selection listener is attached above, so the
        // selection made here also reaches hideRedundantView.
        sMode.setSelection(mCpSmart.getCPSmartSettings().getMode().getNumber() - 1);
    }


    /**
     * Every mode handled below shows the inactivity, radiation damage and radiation interval rows,
     * plus exactly one capture row. CAPTURE_THE_FLAG and CAPTURE_BY_SHOT show capture damage;
     * TRIPLE_CAPTURE, CAPTURE_BY_TIME and TUG_OF_WAR show capture time. A mode with no case leaves
     * visibility as it was.
     */
    private void hideRedundantView(CpSmartMode mode) {
        switch (mode) {
            case CAPTURE_THE_FLAG:

                tvInactivityTime.setVisibility(View.VISIBLE);
                tvRadiationDamage.setVisibility(View.VISIBLE);
                tvRadiationInterval.setVisibility(View.VISIBLE);

                tvCaptureTime.setVisibility(View.GONE);
                tvCaptureDamage.setVisibility(View.VISIBLE);
                break;
            case TRIPLE_CAPTURE:

                tvInactivityTime.setVisibility(View.VISIBLE);
                tvRadiationDamage.setVisibility(View.VISIBLE);
                tvRadiationInterval.setVisibility(View.VISIBLE);


                tvCaptureTime.setVisibility(View.VISIBLE);
                tvCaptureDamage.setVisibility(View.GONE);
                break;
            case CAPTURE_BY_TIME:
                //Время захвата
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
            case TUG_OF_WAR:
                //Время захвата
                tvInactivityTime.setVisibility(View.VISIBLE);
                tvRadiationDamage.setVisibility(View.VISIBLE);
                tvRadiationInterval.setVisibility(View.VISIBLE);

                tvCaptureTime.setVisibility(View.VISIBLE);
                tvCaptureDamage.setVisibility(View.GONE);
                break;
        }
    }

}

/*
 * Builds a dialog for editing one zone's duration, signal-strength range and bleeding settings. It
 * reads the initial values from a ZoneConfigDto passed in the arguments under the key "data". Each
 * control writes straight into that same dto. OK hands the dto to the listener and Cancel calls
 * onCancel; both then dismiss. Meanwhile a background thread shows the current WiFi name and
 * signal strength once a second, until onStop clears the updateRssi flag. setListener has to be
 * called before a button is tapped, or the buttons only dismiss.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.battle_royal.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.guilhe.views.SeekBarRangedView;

import java.io.Serializable;
import java.util.Locale;

import net.telvino.operator.R;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.battle_royal.dto.ZoneConfigDto;
import net.telvino.operator.util.UtilInternet;

public class ZoneConfigDialog extends DialogFragment {

    @BindView(R.id.wifi_name_text)
    TextView wifiName;
    @BindView(R.id.tv_wifi_name_value)
    TextView wifiNameValue;
    @BindView(R.id.wifi_rssi_text)
    TextView wifiRssi;
    @BindView(R.id.tv_wifi_rssi_value)
    TextView wifiRssiValue;
    @BindView(R.id.dialog_zone_name)
    TextView zoneName;
    @BindView(R.id.tv_time_value)
    TextView durationValue;
    @BindView(R.id.sb_time)
    SeekBar duration;
    @BindView(R.id.tv_rssi_value)
    TextView rssiValue;
    @BindView(R.id.rb_rssi)
    SeekBarRangedView rssi;
    @BindView(R.id.tv_bleed_delay_value)
    TextView bleedDelayValue;
    @BindView(R.id.sb_bleed_delay)
    SeekBar bleedDelay;
    @BindView(R.id.use_bleed)
    Switch useBleed;
    @BindView(R.id.buttonCancel)
    Button btnCancel;
    @BindView(R.id.buttonOK)
    Button btnOk;

    public interface OnResultListener {
        void onConfirm(ZoneConfigDto data);

        void onCancel();
    }

    private ZoneConfigDto dto;
    private OnResultListener listener;
    /**
     * The polling loop runs while this is true; onStop is the only place that sets it to false.
     */
    private boolean updateRssi = true;

    public ZoneConfigDialog() {
    }

    public void setListener(OnResultListener listener) {
        this.listener = listener;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_zone_configuration, null);
        ButterKnife.bind(this, view);

        builder.setView(view);

        // Refresh the current WiFi name and signal strength every second until the dialog stops
        new Thread(() -> {
            while (updateRssi) {
                // The work is posted to the view so that setText runs on the UI thread; the worker
                // thread only schedules it.
                wifiNameValue.post(() -> {
                    wifiNameValue.setText(UtilInternet.getWifiManager().getConnectionInfo().getSSID());
                    wifiRssiValue.setText(String.valueOf(UtilInternet.getWifiManager().getConnectionInfo().getRssi()));
                });
                try {
                    // One-second interval. After onStop, the loop can still run once more before
                    // it sees the cleared flag.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt is only printed; the loop keeps going while updateRssi is true.
                    e.printStackTrace();
                }
            }
        }).start();

        Serializable argSerializable = getArguments().getSerializable("data");
        // Only a ZoneConfigDto fills in the controls. With any other value, or none, they keep
        // their layout defaults.
        if (argSerializable != null && argSerializable instanceof ZoneConfigDto) {
            dto = (ZoneConfigDto) argSerializable;
            // With id 3 the title reads "Zone 3".
            zoneName.setText("Zone " + dto.getId());
            durationValue.setText(String.valueOf(dto.getDuration()));
            // The initial values are set before the listeners are attached, so filling the
            // controls does not write back into the dto.
            duration.setProgress(dto.getDuration());
            // With min -80 and max -40 the label reads "-80 .. -40". Locale.ENGLISH keeps the
            // digits the same whatever the device locale.
            rssiValue.setText(String.format(Locale.ENGLISH, "%d .. %d", dto.getMinRssi(), dto.getMaxRssi()));
            rssi.setSelectedMinValue(dto.getMinRssi());
            rssi.setSelectedMaxValue(dto.getMaxRssi());
            bleedDelayValue.setText(String.valueOf(dto.getBleedingDelay()));
            bleedDelay.setProgress(dto.getBleedingDelay());
            useBleed.setChecked(dto.isBleeding());
        }

        duration.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Each move of the bar updates both the dto and the label, so the dto always
                // matches what is shown.
                dto.setDuration(seekBar.getProgress());
                durationValue.setText(String.valueOf(dto.getDuration()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        rssi.setOnSeekBarRangedChangeListener(new SeekBarRangedView.OnSeekBarRangedChangeListener() {
            @Override
            public void onChanging(SeekBarRangedView ngSeekBar, float leftIndex, float rightIndex) {
                // The float positions are cast to int, which truncates toward zero: -72.6 becomes
                // -72.
                dto.setMinRssi((int) leftIndex);
                dto.setMaxRssi((int) rightIndex);
                rssiValue.setText(String.format(Locale.ENGLISH, "%d .. %d", dto.getMinRssi(), dto.getMaxRssi()));
            }

            @Override
            public void onChanged(SeekBarRangedView ngSeekBar, float leftIndex, float rightIndex) {
            }
        });

        bleedDelay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                dto.setBleedingDelay(seekBar.getProgress());
                bleedDelayValue.setText(String.valueOf(dto.getBleedingDelay()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // A click listener is used, so this runs after the switch has toggled and reads its new
        // state.
        useBleed.setOnClickListener(v -> {
            dto.setBleeding(useBleed.isChecked());
        });

        btnOk.setOnClickListener(v -> {
            if (listener != null) {
                // The same dto that the controls edited is passed on, so the listener receives
                // every change made so far.
                listener.onConfirm(dto);
            }
            dismiss();
        });

        btnCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        });

        return builder.create();
    }


    @Override
    public void onStop() {
        // The flag is cleared before the superclass handles the stop, so polling ends whenever the
        // dialog stops.
        updateRssi = false;
        super.onStop();
    }
}

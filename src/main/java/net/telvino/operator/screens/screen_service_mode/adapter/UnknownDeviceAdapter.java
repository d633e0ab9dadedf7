/*
 * Lists devices of unknown type in a RecyclerView, one row per device showing its id, serial
 * number and firmware, BIOS and boot versions. In each row the operator picks a device type in a
 * spinner, then sets that type, reboots the device or turns it off. The adapter does no device
 * work itself: it passes each action to the ServiceDeviceAction given at construction. The whole
 * list is swapped in through setValue, which redraws every row.
 */
package net.telvino.operator.screens.screen_service_mode.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.DeviceType;
import net.telvino.operator.data.game_entities.devices.UnknownDevice;
import net.telvino.operator.databinding.ServiceUnknownItemBinding;

public class UnknownDeviceAdapter extends RecyclerView.Adapter<UnknownDeviceAdapter.UnknownDeviceViewHolder> {

    /**
     * Starts empty, so getItemCount is zero before setValue runs; setValue replaces it with the
     * caller's own list object, not a copy.
     */
    private List<UnknownDevice> unknownDeviceList = new ArrayList<>();
    private final ServiceDeviceAction serviceDeviceAction;

    public UnknownDeviceAdapter(ServiceDeviceAction serviceDeviceAction) {
        this.serviceDeviceAction = serviceDeviceAction;
    }

    @Override
    public UnknownDeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ServiceUnknownItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.service_unknown_item, parent, false);
        return new UnknownDeviceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(UnknownDeviceViewHolder holder, int position) {
        UnknownDevice unknownDevice = unknownDeviceList.get(position);
        holder.bind(unknownDevice);
    }

    @Override
    public int getItemCount() {
        return unknownDeviceList.size();
    }

    /**
     * Keeps the given list by reference and rebinds every row. A null list would make getItemCount
     * throw, so pass an empty list to clear the rows.
     */
    public void setValue(List<UnknownDevice> unknownDeviceList) {
        this.unknownDeviceList = unknownDeviceList;
        notifyDataSetChanged();
    }

    class UnknownDeviceViewHolder extends RecyclerView.ViewHolder {
        ServiceUnknownItemBinding binding;
        /**
         * Type chosen in this row's spinner. It lives in the holder, so when the holder is reused
         * for another device it keeps the last value until the spinner reports a new selection.
         */
        DeviceType deviceType;

        public UnknownDeviceViewHolder(ServiceUnknownItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(UnknownDevice device) {
            binding.tvDeviceId.setText(String.valueOf(device.getId()));
            binding.tvSerialNumber.setText(String.valueOf(device.getSerialNumber()));
            binding.tvFirmversion.setText(device.getFirmVersion().toString());
            binding.tvBiosVersion.setText(device.getBiosVersion().toString());
            binding.tvBootVersion.setText(device.getBootVersion().toString());
            // Position 6 is the one the listener below maps to DeviceType.UNKNOWN, so each bind
            // starts the spinner on that entry.
            binding.spDeviceType.setSelection(6);

            // Each bind sets a new listener, which replaces the one from the previous bind.
            binding.spDeviceType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Positions outside 0 to 6 match no case and leave deviceType as it was.
                    switch (binding.spDeviceType.getSelectedItemPosition()) {
                        case 0:
                            deviceType = DeviceType.MP_4;
                            break;
                        case 1:
                            deviceType = DeviceType.GLOCK;
                            break;
                        case 2:
                            deviceType = DeviceType.TAGER_NETRONIC;
                            break;
                        case 3:
                            deviceType = DeviceType.TAGER_ECLIPSE;
                            break;
                        case 4:
                            deviceType = DeviceType.TAGER_PULSE;
                            break;
                        case 5:
                            deviceType = DeviceType.TAGER_F05;
                            break;
                        case 6:
                            deviceType = DeviceType.UNKNOWN;
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Each lambda captures the device from this bind, so a reused holder acts on the
            // device it now shows. The set button sends whatever deviceType holds at the moment of
            // the click.
            binding.btnSetDeviceType.setOnClickListener( v -> serviceDeviceAction.changeDeviceType(device, deviceType));
            binding.btnRebootDevice.setOnClickListener( v -> serviceDeviceAction.rebootDevice(device));
            binding.btnTurnOffDevice.setOnClickListener( v -> serviceDeviceAction.turnOffDevice(device));
        }
    }

    /**
     * Callbacks the hosting screen implements to carry out row actions; each one gets the device
     * of the row whose button was pressed.
     */
    public interface ServiceDeviceAction {
        void changeDeviceType(UnknownDevice unknownDevice, DeviceType deviceType);
        void rebootDevice(UnknownDevice unknownDevice);
        void turnOffDevice(UnknownDevice unknownDevice);
    }
}

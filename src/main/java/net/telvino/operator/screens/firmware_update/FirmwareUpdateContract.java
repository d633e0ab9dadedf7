/*
 * Contract between a firmware-update manager and its screen. The manager gives FirmwareUpdateModel
 * lists for each device group and the current firmware version for a device type, and it uploads
 * firmware and reloads a device after updating. A view subscribes to the manager as its callback
 * and unsubscribes later, receives changed models one at a time through updateModel, and provides
 * its Context.
 */
package net.telvino.operator.screens.firmware_update;

import android.content.Context;

import java.util.List;

import net.telvino.operator.data.game_entities.devices.DeviceType;
import net.telvino.operator.screens.firmware_update.model.FirmwareUpdateModel;

public interface FirmwareUpdateContract {

    interface Manager {

        void subscribeToManager(View callback);

        void unsubscribeFromManager(View callback);

        List<FirmwareUpdateModel> get2_5Taggers();

        List<FirmwareUpdateModel> get3_0Taggers();

        List<FirmwareUpdateModel> getOutdoorTaggers();

        List<FirmwareUpdateModel> getCPs();

        List<FirmwareUpdateModel> getSiriuses();

        List<FirmwareUpdateModel> getMSs();

        String getActualVersionForType(DeviceType deviceType);

        void uploadFirmware(FirmwareUpdateModel model);

        void reloadDeviceAfterUpdating(FirmwareUpdateModel model);
    }

    interface View {

        void initCallbacks();

        void initRecyclerView();

        void setDataToRecycler();

        void updateModel(FirmwareUpdateModel model);

        Context getContext();
    }
}

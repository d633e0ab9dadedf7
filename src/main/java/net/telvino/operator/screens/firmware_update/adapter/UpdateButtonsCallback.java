/*
 * Gets the single-device and update-all button clicks from the firmware update list.
 */
package net.telvino.operator.screens.firmware_update.adapter;

import net.telvino.operator.screens.firmware_update.model.FirmwareUpdateModel;

public interface UpdateButtonsCallback {

    public void onUpdateButtonClicked(FirmwareUpdateModel model);
    public void onUpdateAllButtonClicked();
}

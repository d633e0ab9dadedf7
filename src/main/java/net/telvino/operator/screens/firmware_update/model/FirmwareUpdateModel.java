/*
 * Holds one device row of the firmware-update list: its id and serial number, online state,
 * current firmware version, device type and upload progress, plus fields describing the firmware
 * file. It is a plain mutable bean with no validation of its values. Its natural ordering puts
 * online devices before offline ones, then sorts by id.
 */
package net.telvino.operator.screens.firmware_update.model;

import net.telvino.operator.data.game_entities.devices.DeviceType;
import net.telvino.operator.data.game_entities.devices.kit.FirmwareVersion;

public class FirmwareUpdateModel implements Comparable<FirmwareUpdateModel> {
    /**
     * Stays -1 until progress is set; TaggersListFragment treats values below 100 as not yet
     * updated and 100 or more as done.
     */
    private int updateProgress = -1;
    private int id;
    private int serialNumber;
    private FirmwareVersion currentVersion;
    private boolean isOnline;
    private boolean isUpdating;
    private DeviceType deviceType;
    private int factor;
    private int numberOfFirmware;
    private String nameOfFile;
    private boolean isFileEnd;

    public int getId() {
        return id;
    }

    public void setId(int deviceId) {
        this.id = deviceId;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public FirmwareVersion getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(FirmwareVersion currentVersion) {
        this.currentVersion = currentVersion;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public boolean isUpdating() {
        return isUpdating;
    }

    public void setUpdating(boolean updating) {
        isUpdating = updating;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public int getUpdateProgress() {
        return updateProgress;
    }

    public void setUpdateProgress(int updateProgress) {
        this.updateProgress = updateProgress;
    }

    public int getFactor() {
        return factor;
    }

    public void setFactor(int factor) {
        this.factor = factor;
    }

    public int getNumberOfFirmware() {
        return numberOfFirmware;
    }

    public void setNumberOfFirmware(int numberOfFirmware) {
        this.numberOfFirmware = numberOfFirmware;
    }

    public String getNameOfFile() {
        return nameOfFile;
    }

    public void setNameOfFile(String nameOfFile) {
        this.nameOfFile = nameOfFile;
    }

    public boolean isFileEnd() {
        return isFileEnd;
    }

    public void setFileEnd(boolean fileEnd) {
        isFileEnd = fileEnd;
    }

    @Override
    public int compareTo(FirmwareUpdateModel o) {
        // The arguments are swapped so that true sorts first: this online and o offline gives
        // Boolean.compare(false, true) = -1, placing this first. Example: online id 7 precedes
        // offline id 2, and two online devices with ids 3 and 5 order as 3, then 5.
        int result = Boolean.compare(o.isOnline, this.isOnline);
        if (result != 0)
            return result;
        else
            return Integer.compare(this.getId(), o.getId());
    }
}

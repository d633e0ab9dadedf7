/*
 * Common state for additional devices. The kind of equipment and the serial number are fixed by
 * the constructor, while the id, the chosen-in-game flag and the connected-earlier flag can be
 * changed later. Subclasses supply the online check, which is driven by onPingReceived, and typed
 * settings behind getSettings and setSettings.
 */
package net.telvino.operator.controller.net.model;

import java.io.Serializable;

public abstract class BaseAdditionalDevice implements BaseDevice, Serializable {

    /**
     * CPSmart and MiniMS override getId and setId with their own id field, so for those two
     * classes this field stays zero.
     */
    private int deviceId;

    private KindOfEquipment mKindOfEquipment;

    private int mSerialNumber;

    /**
     * Indicates whether the device is selected for the game
     **/
    private boolean isChosenInGame;

    /**
     * Indicates whether device was connected earlier in the program
     **/
    private boolean wasConnectedEarlier;

    /**
     * The constructor is package-private, so every subclass must live in this package.
     */
    BaseAdditionalDevice(KindOfEquipment kindOfEquipment, int serialNumber) {
        mKindOfEquipment = kindOfEquipment;
        mSerialNumber = serialNumber;
    }

    @Override
    public KindOfEquipment getKindOfEquipment() {
        return mKindOfEquipment;
    }

    @Override
    public int getSerialNumber() {
        return mSerialNumber;
    }

    @Override
    public int getId() {
        return deviceId;
    }

    @Override
    public void setId(int id) {
        deviceId = id;
    }

    @Override
    public boolean isChosenInGame() {
        return isChosenInGame;
    }

    @Override
    public void setChosenInGame(boolean chosenInGame) {
        isChosenInGame = chosenInGame;
    }

    public boolean wasConnectedEarlier() {
        return wasConnectedEarlier;
    }

    public void setWasConnectedEarlier(boolean wasConnectedEarlier) {
        this.wasConnectedEarlier = wasConnectedEarlier;
    }

    public abstract void onPingReceived();

    public abstract boolean isOnline();

    public abstract AdditionalDeviceSettings getSettings();

    public abstract void setSettings(AdditionalDeviceSettings value);
}

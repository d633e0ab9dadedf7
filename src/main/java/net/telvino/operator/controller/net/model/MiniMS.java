/*
 * A MINI_MS device that holds its settings, a MiniMSData and the time of its last ping. It uses
 * the same 20-second online rule as CPSmart, since onPingReceived stamps the time and isOnline
 * compares against it. Unlike in CPSmart, the data getter and setter are not synchronized.
 */
package net.telvino.operator.controller.net.model;

import net.telvino.operator.controller.net.controller.ServerStore;

public class MiniMS extends BaseAdditionalDevice {

    private int id;

    private MiniMSSettings mSettings;

    /**
     * Volatile so that isOnline sees a stamp written by another thread. Zero means no ping has
     * arrived yet.
     */
    private volatile long lastOnlineTime = 0;

    private MiniMSData mMiniMSData;

    /**
     * With this constructor, getData returns null until setData is called.
     */
    public MiniMS(int serialNumber) {
        super(KindOfEquipment.MINI_MS, serialNumber);
    }

    public MiniMS(MiniMSData miniMSData, int serialNumber) {
        super(KindOfEquipment.MINI_MS, serialNumber);
        mMiniMSData = miniMSData;
    }

    @Override
    public void onPingReceived() {
        lastOnlineTime = System.currentTimeMillis();
    }

    @Override
    public synchronized boolean isOnline() {
        long currentTime = System.currentTimeMillis();
        ServerStore.getInstance();
        return currentTime - 20000L < lastOnlineTime;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int getId() {
        return id;
    }

    public MiniMSData getData() {
        return mMiniMSData;
    }

    public void setData(MiniMSData data) {
        mMiniMSData = data;
    }

    @Override
    public AdditionalDeviceSettings getSettings() {
        return mSettings;
    }

    @Override
    public void setSettings(AdditionalDeviceSettings value) {
        // A settings object of any type other than MiniMSSettings throws ClassCastException here.
        mSettings = (MiniMSSettings) value;
    }

    public MiniMSSettings getMiniMSSettings() {
        return mSettings;
    }

    public void setSettings(MiniMSSettings value) {
        mSettings = value;
    }
}

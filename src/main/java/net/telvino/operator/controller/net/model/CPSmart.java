/*
 * A CP_SMART control point that holds its settings, its capture data and the time of its last
 * ping. onPingReceived stamps the current time, and isOnline reports whether that stamp falls
 * within the last 20000 ms. The data accessors and isTeamCapturedCPTheSame are synchronized on the
 * instance.
 */
package net.telvino.operator.controller.net.model;

import net.telvino.operator.controller.net.controller.ServerStore;

public class CPSmart extends BaseAdditionalDevice {

    private int id;

    private CPSmartSettings mCPSmartSettings;

    /**
     * Volatile, so a ping stamp written on one thread is seen by isOnline on another. The initial
     * zero keeps isOnline false until the first ping.
     */
    private volatile long lastOnlineTime = 0;

    private CPSmartData mData;

    public CPSmart(int serialNumber) {
        super(KindOfEquipment.CP_SMART, serialNumber);
    }

    public CPSmart(CPSmartData data, int serialNumber) {
        super(KindOfEquipment.CP_SMART, serialNumber);
        mData = data;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void onPingReceived() {
        lastOnlineTime = System.currentTimeMillis();
    }

    @Override
    public synchronized boolean isOnline() {
        long currentTime = System.currentTimeMillis();
        ServerStore.getInstance();
        // Example: a ping at 100000 ms gives true at 119999 ms (99999 < 100000) and false at
        // 120000 ms.
        return currentTime - 20000L < lastOnlineTime;
    }

    @Override
    public AdditionalDeviceSettings getSettings() {
        return mCPSmartSettings;
    }

    @Override
    public void setSettings(AdditionalDeviceSettings value) {
        // A settings object of a different subclass throws ClassCastException here.
        mCPSmartSettings = (CPSmartSettings) value;
    }

    public void setSettings(CPSmartSettings value) {
        mCPSmartSettings = value;
    }

    public CPSmartSettings getCPSmartSettings() {
        return mCPSmartSettings;
    }

    public synchronized CPSmartData getData() {
        return mData;
    }

    public synchronized void setData(CPSmartData data) {
        mData = data;
    }

    /**
     * Compares against the owner team in the current data. mData must already be set, either
     * through the data constructor or through setData.
     */
    public synchronized boolean isTeamCapturedCPTheSame(TeamTagger teamTagger) {
        return mData.getOwnerTeamTagger().equals(teamTagger);
    }
}

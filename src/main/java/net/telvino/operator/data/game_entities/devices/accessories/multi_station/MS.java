/*
 * Models one multi-station device and tracks whether it can be reached: each received ping stamps
 * the current time, and two checks compare that stamp against a 10-second and a 60-second window.
 * It carries its game data, settings and firmware version, and writes these plus its id in a fixed
 * order for Java serialization. The ping time is not written, so a restored station reads as
 * offline until its next ping. Equality adds the id on top of the superclass check.
 */
package net.telvino.operator.data.game_entities.devices.accessories.multi_station;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import net.telvino.operator.data.game_entities.devices.KindOfEquipment;
import net.telvino.operator.data.game_entities.devices.accessories.AdditionalDeviceSettings;
import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.kit.FirmwareVersion;
import net.telvino.operator.util.LogManager;

public class MS extends BaseAdditionalDevice {
    static final long serialVersionUID = -75823239873010399L;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("mSettings")
    private MSSettings mSettings;
    private MSData mMiniMSData;

    /**
     * Milliseconds of the last ping, 0 before any ping; volatile so a ping recorded on one thread
     * is seen by checks on another.
     */
    private volatile long lastOnlineTime = 0;

    private FirmwareVersion versionMS;


    public MS(int id) {
        super(KindOfEquipment.MS, id);
    }

    public MS(MSData mMiniMSData, int id) {
        super(KindOfEquipment.MS, id);

        this.mMiniMSData = mMiniMSData;
    }

    @Override
    public void onPingReceived() {
        lastOnlineTime = System.currentTimeMillis();
    }

    @Override
    public synchronized boolean getLastTimeOnline() {
        // True if a ping arrived within the last 60 seconds; with a ping at 1,000,000 ms, a check
        // at 1,015,000 ms compares 955,000 < 1,000,000 and returns true.
        return System.currentTimeMillis() - 60000L < lastOnlineTime;
    }

    @Override
    public boolean getOnline() {
        // Same test with a 10-second window: at 1,015,000 ms the left side is 1,005,000, which is
        // not below 1,000,000, so the station reads as offline while getLastTimeOnline still says
        // true.
        return System.currentTimeMillis() - 10000L < lastOnlineTime;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int getId() {
        return id;
    }

    public MSData getData() {
        return mMiniMSData;
    }

    public void setData(MSData mMiniMSData) {
        this.mMiniMSData = mMiniMSData;
    }

    @Override
    public AdditionalDeviceSettings getSettings() {
        return mSettings;
    }

    @Override
    public void setSettings(AdditionalDeviceSettings additionalDeviceSettings) {
        // The cast throws ClassCastException for settings of any type other than MSSettings.
        this.mSettings = (MSSettings) additionalDeviceSettings;
    }

    public FirmwareVersion getVersionMS() {
        return versionMS;
    }

    public void setVersionMS(FirmwareVersion versionMS) {
        this.versionMS = versionMS;
    }

    public MSSettings getMSSettings() {
        return this.mSettings;
    }

    public void setSettings(MSSettings mSettings) {
        this.mSettings = mSettings;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(id);
        out.writeObject(mMiniMSData);
        out.writeObject(mSettings);
        out.writeObject(versionMS);
    }

    /**
     * Reads in exactly the order writeObject wrote; if a read fails the error is logged and the
     * fields after it stay null or 0.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            id = (int) in.readObject();
            mMiniMSData = (MSData) in.readObject();
            mSettings = (MSSettings) in.readObject();
            versionMS = (FirmwareVersion) in.readObject();
        } catch (Exception e) {
            LogManager.e("readObject", e.getLocalizedMessage(), e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        MS ms = (MS) o;

        return id == ms.id;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + id;
        return result;
    }
}

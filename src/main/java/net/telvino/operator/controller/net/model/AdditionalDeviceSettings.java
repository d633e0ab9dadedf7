/*
 * A serializable base for per-device settings, holding a device name, an id and a kind of
 * equipment. No constructor sets these, so they stay null or zero until their setters run.
 * CPSmartSettings extends it with its own values.
 */
package net.telvino.operator.controller.net.model;

import java.io.Serializable;

public abstract class AdditionalDeviceSettings implements Serializable {

    private String mDeviceName;
    private int mId;
    private KindOfEquipment mKindOfEquipment;

    public void setKindOfEquipment(KindOfEquipment kindOfEquipment) {
        mKindOfEquipment = kindOfEquipment;
    }

    public KindOfEquipment getKindOfEquipment() {
        return mKindOfEquipment;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public int getId() {
        return mId;
    }
}

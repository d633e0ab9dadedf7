/*
 * Snapshot of device conditions that is attached to crash reports and written to and from JSON
 * under snake_case keys. Network, location, free RAM, free space and external power are copied as
 * they are. Battery level is sent as a percent string such as "80%" and parsed back to an integer.
 * Any field may be null after reading, depending on what the JSON held.
 */
package com.sysabex.common.models;

import android.text.TextUtils;

import com.sysabex.common.utils.IJsonSerializable;
import com.sysabex.common.utils.JSONSerializeHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceEnvironment implements IJsonSerializable, Serializable {
    private String _network;
    private Long _freeSpace;
    private String _location;
    private Long _freeRam;
    private Integer _batteryLevel;
    private String _externalPower;

    public String getNetwork() {
        return _network;
    }

    public void setNetwork(String network) {
        this._network = network;
    }

    public Long getFreeSpace() {
        return _freeSpace;
    }

    public void setFreeSpace(Long freeSpace) {
        this._freeSpace = freeSpace;
    }

    /**
     * Unboxes the stored Integer, so calling this while no level is set throws
     * NullPointerException. Call it only after a level has been set or successfully parsed.
     */
    public int getBatteryLevel() {
        return _batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this._batteryLevel = batteryLevel;
    }

    public String getExternalPower() {
        return _externalPower;
    }

    public void setExternalPower(String externalPower) {
        this._externalPower = externalPower;
    }

    public Long getFreeRam() {
        return _freeRam;
    }

    public void setFreeRam(Long freeRam) {
        this._freeRam = freeRam;
    }

    public String getLocation() {
        return _location;
    }

    public void setLocation(String location) {
        this._location = location;
    }

    @Override
    public JSONObject toJson() {
        final Map<String, Object> stringObjectMap = new HashMap<String, Object>();

        stringObjectMap.put("network", getNetwork());
        stringObjectMap.put("location", getLocation());
        stringObjectMap.put("free_ram", getFreeRam());
        stringObjectMap.put("free_space", getFreeSpace());
        // A level of 80 is sent as "80%". A missing level stays null instead of becoming "null%".
        stringObjectMap.put("battery_level", _batteryLevel == null ? null : _batteryLevel + "%");
        stringObjectMap.put("external_power", getExternalPower());

        return JSONSerializeHelper.serialize(stringObjectMap);
    }

    public static DeviceEnvironment desiarialize(final JSONObject jsonObject) {
        final DeviceEnvironment deviceEnvironment = new DeviceEnvironment();

        try {
            deviceEnvironment._network = JSONSerializeHelper.getString(jsonObject, "network");
            deviceEnvironment._location = JSONSerializeHelper.getString(jsonObject, "location");
            deviceEnvironment._freeRam = JSONSerializeHelper.getLong(jsonObject, "free_ram");
            deviceEnvironment._freeSpace = JSONSerializeHelper.getLong(jsonObject, "free_space");
            deviceEnvironment._externalPower = JSONSerializeHelper.getString(jsonObject, "external_power");
            final String batteryString = JSONSerializeHelper.getString(jsonObject, "battery_level");

            // A missing or empty battery string returns early, with the other fields already
            // filled and the level left null.
            if (TextUtils.isEmpty(batteryString)) {
                return deviceEnvironment;
            }

            // Every "%" is removed before parsing, so "80%" becomes 80. A value such as "high"
            // fails to parse and leaves the level null.
            deviceEnvironment._batteryLevel = Integer.parseInt(batteryString.replace("%", ""));
        } catch (final JSONException e) {
            e.printStackTrace();
        } catch (final NumberFormatException e) {
            deviceEnvironment._batteryLevel = null;
        }


        return deviceEnvironment;
    }
}

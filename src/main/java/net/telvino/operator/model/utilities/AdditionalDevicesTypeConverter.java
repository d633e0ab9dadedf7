/*
 * Lets Room keep a list of additional devices in one column by turning it into an ObjectSerializer
 * string and back.
 */
package net.telvino.operator.model.utilities;

import android.arch.persistence.room.TypeConverter;

import java.io.IOException;
import java.util.ArrayList;

import net.telvino.operator.controller.net.model.BaseAdditionalDevice;
import net.telvino.operator.model.ObjectSerializer;

/**
 * the AdditionalDevicesTypeConverter is Java class that converts List of AdditionalDevices to String and backwards
 */
public class AdditionalDevicesTypeConverter {

    @TypeConverter
    public static String toArrayList(ArrayList<BaseAdditionalDevice> additionalDevices) {
        // Null stays null, and an IOException during serialization also yields null, so the column
        // is written empty instead of the save failing.
        if (additionalDevices != null) {
            try {
                String serialisedList = ObjectSerializer.serialize(additionalDevices);
                return serialisedList;
            } catch (IOException io) {
                return null;
            }
        }

        return null;
    }

    @TypeConverter
    public static ArrayList<BaseAdditionalDevice> toString(String additionalDevicesString) {
        if (additionalDevicesString != null) {
            try {
                // The raw ArrayList cast does not check element types; any failure while decoding,
                // including a result that is not an ArrayList, is caught and returns null.
                ArrayList<BaseAdditionalDevice> deserialisedMap = (ArrayList) ObjectSerializer.deserialize(additionalDevicesString);
                return deserialisedMap;
            } catch (Exception e) {
                return null;
            }
        }

        return null;
    }

}

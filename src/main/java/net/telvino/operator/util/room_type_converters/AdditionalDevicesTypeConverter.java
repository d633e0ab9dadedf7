/*
 * Converts an ArrayList of BaseAdditionalDevice to a String through ObjectSerializer and back
 * again. toArrayList writes the String and toString reads it. In both directions a null input
 * gives null, and a failure is logged under the tag "Converter" and also gives null.
 */
package net.telvino.operator.util.room_type_converters;

import androidx.room.ProvidedTypeConverter;

import java.io.IOException;
import java.util.ArrayList;

import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.util.LogManager;
import net.telvino.operator.util.ObjectSerializer;

@ProvidedTypeConverter
public class AdditionalDevicesTypeConverter {

    /**
     * A null list skips serialization and returns null; an IOException from ObjectSerializer is
     * logged and the caller also gets null, never an exception.
     */
    public static String toArrayList(ArrayList<BaseAdditionalDevice> arrayList){
        String string = null;
        if (arrayList!=null){
            try {
                string = ObjectSerializer.serialize(arrayList);
            } catch (IOException e) {
                LogManager.e("Converter",e.getLocalizedMessage(),e);
            }
        }
        return string;
    }

    public static ArrayList<BaseAdditionalDevice> toString(String source){
        ArrayList<BaseAdditionalDevice> arrayList = null;
        if (source!=null) {
            try {
                // The element type in this cast is unchecked; if the decoded object is not an
                // ArrayList, the ClassCastException is caught below like any other failure and the
                // method returns null.
                arrayList = (ArrayList<BaseAdditionalDevice>) ObjectSerializer.deserialize(source);
            } catch (Exception e) {
                LogManager.e("Converter", e.getLocalizedMessage(), e);
            }
        }
        return arrayList;
    }
}

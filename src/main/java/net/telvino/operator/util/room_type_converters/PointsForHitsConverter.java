/*
 * Serializes a HashMap from DamageZone to Integer into an ObjectSerializer String and back.
 * toHashMap writes and toString reads. A null input or a thrown exception gives null, and errors
 * are logged under "Converter".
 */
package net.telvino.operator.util.room_type_converters;

import androidx.room.ProvidedTypeConverter;

import java.io.IOException;
import java.util.HashMap;

import net.telvino.operator.data.game_entities.devices.kit.DamageZone;
import net.telvino.operator.util.LogManager;
import net.telvino.operator.util.ObjectSerializer;

@ProvidedTypeConverter
public class PointsForHitsConverter {
    /**
     * The parameter name HashMap hides the type name within this method; a null map skips
     * serialization.
     */
    public static String toHashMap(HashMap<DamageZone, Integer> HashMap){
        String string = null;
        if (HashMap!=null){
            try {
                string = ObjectSerializer.serialize(HashMap);
            } catch (IOException e) {
                LogManager.e("Converter",e.getLocalizedMessage(),e);
            }
        }
        return string;
    }

    public static HashMap<DamageZone, Integer> toString(String source){
        HashMap<DamageZone, Integer> hashMap = null;
        if (source!=null) {
            try {
                // The cast checks only the HashMap type at runtime; the DamageZone keys and
                // Integer values are unchecked, and a failure returns null after logging.
                hashMap = (HashMap<DamageZone, Integer>) ObjectSerializer.deserialize(source);
            } catch (Exception e) {
                LogManager.e("Converter", e.getLocalizedMessage(), e);
            }
        }
        return hashMap;
    }
}

/*
 * Serializes a HashMap from TeamTagger keys to PlayerSettings values into a String with
 * ObjectSerializer and restores it. toHashMap writes and toString reads. Null in gives null out,
 * and failures are logged and return null.
 */
package net.telvino.operator.util.room_type_converters;

import androidx.room.ProvidedTypeConverter;

import java.io.IOException;
import java.util.HashMap;

import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.util.LogManager;
import net.telvino.operator.util.ObjectSerializer;

@ProvidedTypeConverter
public class HashMapTypeConverter {
    /**
     * The parameter is named HashMap, which hides the type name inside this method; a null map
     * returns null without calling the serializer.
     */
    public static String toHashMap(HashMap<TeamTagger, PlayerSettings> HashMap){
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

    public static HashMap<TeamTagger, PlayerSettings> toString(String source){
        HashMap<TeamTagger, PlayerSettings> hashMap = null;
        if (source!=null) {
            try {
                // Only the outer HashMap type is checked at runtime; the key and value types are
                // unchecked, and any failure while decoding or casting is logged and returns null.
                hashMap = (HashMap<TeamTagger, PlayerSettings>) ObjectSerializer.deserialize(source);
            } catch (Exception e) {
                LogManager.e("Converter", e.getLocalizedMessage(), e);
            }
        }
        return hashMap;
    }
}

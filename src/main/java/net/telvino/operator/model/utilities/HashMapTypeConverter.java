/*
 * Lets Room keep the map of TeamTagger to PlayerSettings in one column by turning it into an
 * ObjectSerializer string and back.
 */
package net.telvino.operator.model.utilities;

import android.arch.persistence.room.TypeConverter;

import java.io.IOException;
import java.util.HashMap;

import net.telvino.operator.controller.net.model.TeamTagger;
import net.telvino.operator.model.ObjectSerializer;
import net.telvino.operator.settings.data.PlayerSettings;

/**
 * the HashMapTypeConverter is Java class that converts a HashMap data to String and backwards
 */
public class HashMapTypeConverter {

    @TypeConverter
    public static String toHashMap(HashMap<TeamTagger, PlayerSettings> playerSettingsHashMap) {
        // A null map gives a null column, and an IOException during serialization also gives null,
        // so the error never reaches Room.
        if (playerSettingsHashMap != null) {
            try {
                String serialisedMap = ObjectSerializer.serialize(playerSettingsHashMap);
                return serialisedMap;
            } catch (IOException io) {
                return null;
            }
        }

        return null;
    }

    @TypeConverter
    public static HashMap<TeamTagger, PlayerSettings> toString(String playerSettingsString) {
        if (playerSettingsString != null) {
            try {
                // The raw HashMap cast leaves key and value types unchecked; any exception while
                // decoding, including a result that is not a HashMap, returns null.
                HashMap<TeamTagger, PlayerSettings> deserialisedMap = (HashMap) ObjectSerializer.deserialize(playerSettingsString);
                return deserialisedMap;
            } catch (Exception e) {
                return null;
            }
        }

        return null;
    }

}

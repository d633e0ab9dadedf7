/*
 * Lets Room keep a single PlayerSettings object in one column as an ObjectSerializer string and
 * read it back.
 */
package net.telvino.operator.model.utilities;

import android.arch.persistence.room.TypeConverter;

import java.io.IOException;

import net.telvino.operator.model.ObjectSerializer;
import net.telvino.operator.settings.data.PlayerSettings;

/**
 * the PlayerSettingsConverter is Java class that converts PlayerSettings object to String and backwards
 */
public class PlayerSettingsConverter {

    @TypeConverter
    public static String toHashMap(PlayerSettings playerSettingsHashMap) {
        // Null in gives null out, and an IOException while serializing also returns null instead
        // of being thrown.
        if (playerSettingsHashMap != null) {
            try {
                String serialisedSetts = ObjectSerializer.serialize(playerSettingsHashMap);
                return serialisedSetts;
            } catch (IOException io) {
                return null;
            }
        }

        return null;
    }

    @TypeConverter
    public static PlayerSettings toString(String playerSettingsString) {
        if (playerSettingsString != null) {
            try {
                // The cast sits inside the try, so a stored object of another type is caught like
                // any decoding error and returns null.
                PlayerSettings deserializedSetts = (PlayerSettings) ObjectSerializer.deserialize(playerSettingsString);
                return deserializedSetts;
            } catch (Exception e) {
                return null;
            }
        }

        return null;
    }

}

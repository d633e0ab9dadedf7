/*
 * Converts one PlayerSettings object to an ObjectSerializer String with toHashMap and back with
 * toString. Both static methods return null for a null input and also return null, after logging
 * under "Converter", when the conversion throws.
 */
package net.telvino.operator.util.room_type_converters;

import androidx.room.ProvidedTypeConverter;

import java.io.IOException;

import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.util.LogManager;
import net.telvino.operator.util.ObjectSerializer;

@ProvidedTypeConverter
public class PlayerSettingsConverter {
    public static String toHashMap(PlayerSettings playerSettings){
        String string = null;
        if (playerSettings!=null){
            try {
                // Only an IOException is expected and caught here; the result stays null in that
                // case.
                string = ObjectSerializer.serialize(playerSettings);
            } catch (IOException e) {
                LogManager.e("Converter",e.getLocalizedMessage(),e);
            }
        }
        return string;
    }

    public static PlayerSettings toString(String source){
        PlayerSettings playerSettings = null;
        if (source!=null) {
            try {
                // Any exception while decoding, including a cast failure when the String holds
                // some other type, is logged and returns null.
                playerSettings = (PlayerSettings) ObjectSerializer.deserialize(source);
            } catch (Exception e) {
                LogManager.e("Converter", e.getLocalizedMessage(), e);
            }
        }
        return playerSettings;
    }
}

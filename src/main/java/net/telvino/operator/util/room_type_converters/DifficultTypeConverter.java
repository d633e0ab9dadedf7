/*
 * Stores a DifficultType as its constant name and reads it back with valueOf. A null input passes
 * through as null, and a failed lookup is logged and returns null.
 */
package net.telvino.operator.util.room_type_converters;

import androidx.room.ProvidedTypeConverter;

import net.telvino.operator.data.game_entities.scripts.DifficultType;
import net.telvino.operator.util.LogManager;

@ProvidedTypeConverter
public class DifficultTypeConverter {
    public String toString(DifficultType value){
        String stringServerSettings = null;
        if (value!=null) {
            try {
                stringServerSettings = value.name();
            } catch (Exception e) {
                LogManager.e("Converter", e.getLocalizedMessage(), e);
            }
        }
        return stringServerSettings;
    }

    public DifficultType toValue(String value){
        DifficultType gameMode = null;
        if (value!=null) {
            try {
                // valueOf needs the exact, case-sensitive constant name, so a stored name with no
                // matching constant, such as a lowercased one, throws IllegalArgumentException and
                // the method returns null.
                gameMode = DifficultType.valueOf(value);
            } catch (Exception e) {
                LogManager.e("Converter", e.getLocalizedMessage(), e);
            }
        }
        return gameMode;
    }

}

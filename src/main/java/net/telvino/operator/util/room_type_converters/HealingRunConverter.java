/*
 * Instance converter between a HealingRun and its ObjectSerializer String form. Each direction
 * returns null for a null input, and returns null after logging under "Converter" if the work
 * throws.
 */
package net.telvino.operator.util.room_type_converters;

import androidx.room.ProvidedTypeConverter;

import java.io.IOException;

import net.telvino.operator.data.game_entities.scripts.HealingRun;
import net.telvino.operator.util.LogManager;
import net.telvino.operator.util.ObjectSerializer;

@ProvidedTypeConverter
public class HealingRunConverter {
    public String toString(HealingRun value){
        String string = null;
        if (value!=null){
            try {
                string = ObjectSerializer.serialize(value);
            } catch (IOException e) {
                LogManager.e("Converter",e.getLocalizedMessage(),e);
            }
        }
        return string;
    }

    public HealingRun toValue(String value){
        HealingRun healingRun = null;
        if (value!=null){
            try {
                // If the String decodes to something that is not a HealingRun, the cast fails and
                // the catch logs it and leaves the result null.
                healingRun = (HealingRun) ObjectSerializer.deserialize(value);
            } catch (Exception e) {
                LogManager.e("Converter",e.getLocalizedMessage(),e);
            }
        }
        return healingRun;
    }

}

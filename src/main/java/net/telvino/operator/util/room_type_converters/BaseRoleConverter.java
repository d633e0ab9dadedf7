/*
 * Instance converter between a BaseRole and the String that ObjectSerializer produces for it. A
 * null input maps to null in both directions, and every exception is logged under "Converter"
 * instead of being thrown.
 */
package net.telvino.operator.util.room_type_converters;

import androidx.room.ProvidedTypeConverter;

import java.io.IOException;

import net.telvino.operator.data.game_entities.devices.kit.BaseRole;
import net.telvino.operator.util.LogManager;
import net.telvino.operator.util.ObjectSerializer;

@ProvidedTypeConverter
public class BaseRoleConverter {
    public String toString(BaseRole value){
        String string = null;
        if (value!=null){
            try {
                // Only an IOException is caught while writing; the reading side below catches
                // every Exception.
                string = ObjectSerializer.serialize(value);
            } catch (IOException e) {
                LogManager.e("Converter",e.getLocalizedMessage(),e);
            }
        }
        return string;
    }

    public BaseRole toValue(String value){
        BaseRole baseRole = null;
        if (value!=null){
            try {
                // A String that decodes to an object of another type fails this cast, and the
                // broad catch turns the failure into a null result.
                baseRole = (BaseRole) ObjectSerializer.deserialize(value);
            } catch (Exception e) {
                LogManager.e("Converter",e.getLocalizedMessage(),e);
            }
        }
        return baseRole;
    }
}

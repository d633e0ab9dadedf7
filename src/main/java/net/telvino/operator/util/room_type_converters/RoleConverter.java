/*
 * Instance converter that writes a Role as an ObjectSerializer String and reads it back. Null maps
 * to null, and any failure is logged under "Converter" and yields null.
 */
package net.telvino.operator.util.room_type_converters;

import androidx.room.ProvidedTypeConverter;

import java.io.IOException;

import net.telvino.operator.data.game_entities.devices.kit.Role;
import net.telvino.operator.util.LogManager;
import net.telvino.operator.util.ObjectSerializer;

@ProvidedTypeConverter
public class RoleConverter {
    public String toString(Role value){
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

    public Role toValue(String value){
        Role role = null;
        if (value!=null){
            try {
                // A String holding a non-Role object fails this cast, and the catch turns that
                // into a null result.
                role = (Role) ObjectSerializer.deserialize(value);
            } catch (Exception e) {
                LogManager.e("Converter",e.getLocalizedMessage(),e);
            }
        }
        return role;
    }
}

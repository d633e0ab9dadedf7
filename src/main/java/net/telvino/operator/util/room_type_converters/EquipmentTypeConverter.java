/*
 * Maps an EquipmentType to its constant name for storage and back with valueOf. Null stays null,
 * and a String that matches no constant is logged and becomes null rather than an exception.
 */
package net.telvino.operator.util.room_type_converters;

import androidx.room.ProvidedTypeConverter;

import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.util.LogManager;

@ProvidedTypeConverter
public class EquipmentTypeConverter {
    public String toString(EquipmentType value){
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

    public EquipmentType toValue(String value){
        EquipmentType equipmentType = null;
        if (value!=null) {
            try {
                // Matching is exact and case-sensitive; a renamed or removed constant leaves older
                // stored Strings resolving to null here.
                equipmentType = EquipmentType.valueOf(value);
            } catch (Exception e) {
                LogManager.e("Converter", e.getLocalizedMessage(), e);
            }
        }
        return equipmentType;
    }
}

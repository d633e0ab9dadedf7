/*
 * Turns an ArrayList of GameFinishCondition into an ObjectSerializer String and back, through two
 * static methods: toArrayList writes and toString reads. Null inputs give null results, and errors
 * are logged under "Converter" and swallowed.
 */
package net.telvino.operator.util.room_type_converters;

import androidx.room.ProvidedTypeConverter;

import java.io.IOException;
import java.util.ArrayList;

import net.telvino.operator.data.game_entities.scripts.conditions.GameFinishCondition;
import net.telvino.operator.util.LogManager;
import net.telvino.operator.util.ObjectSerializer;

@ProvidedTypeConverter
public class GameFinishConditionConverter {
    public static String toArrayList(ArrayList<GameFinishCondition> arrayList){
        String string = null;
        if (arrayList!=null){
            try {
                // An IOException during serialization is logged and the method returns null, so
                // callers cannot tell a failure apart from a null list.
                string = ObjectSerializer.serialize(arrayList);
            } catch (IOException e) {
                LogManager.e("Converter",e.getLocalizedMessage(),e);
            }
        }
        return string;
    }

    public static ArrayList<GameFinishCondition> toString(String source){
        ArrayList<GameFinishCondition> arrayList = null;
        if (source!=null) {
            try {
                // The generic cast checks only that the result is an ArrayList; any exception,
                // including a failed cast, yields null.
                arrayList = (ArrayList<GameFinishCondition>) ObjectSerializer.deserialize(source);
            } catch (Exception e) {
                LogManager.e("Converter", e.getLocalizedMessage(), e);
            }
        }
        return arrayList;
    }

}

/*
 * Lets Room keep a list of game finish conditions in one column by turning it into an
 * ObjectSerializer string and back.
 */
package net.telvino.operator.model.utilities;

import android.arch.persistence.room.TypeConverter;

import java.io.IOException;
import java.util.ArrayList;

import net.telvino.operator.model.ObjectSerializer;
import net.telvino.operator.scriptconstructor.data.GameFinishCondition;

/**
 * the GameFinishConditionConverter is Java class that converts List of Game Conditions to String and backwards
 */
public class GameFinishConditionConverter {

    @TypeConverter
    public static String toArrayList(ArrayList<GameFinishCondition> gameFinishConditionList) {
        // A null list maps to a null column, and an IOException from serialization also returns
        // null instead of being thrown.
        if (gameFinishConditionList != null) {
            try {
                String serialisedMap = ObjectSerializer.serialize(gameFinishConditionList);
                return serialisedMap;
            } catch (IOException io) {
                return null;
            }
        }

        return null;
    }

    @TypeConverter
    public static ArrayList<GameFinishCondition> toString(String gameFinishConditionsString) {
        if (gameFinishConditionsString != null) {
            try {
                // The elements are not type-checked by this cast; any exception while decoding,
                // including a result that is not an ArrayList, turns into null.
                ArrayList<GameFinishCondition> deserialisedMap = (ArrayList) ObjectSerializer.deserialize(gameFinishConditionsString);
                return deserialisedMap;
            } catch (Exception e) {
                return null;
            }
        }

        return null;
    }

}

/*
 * Converts between a string-keyed map and a pair of parallel key and value lists, keeping the
 * map's iteration order in both directions.
 */
package net.telvino.operator.model.utilities;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * This class describes methods for convert & split LinkedHashMap <-> ArrayList<>
 */

@SuppressWarnings("unused")
public class UtilLinkedHashMapConverter {


    public static void splitLinkedHashMap(LinkedHashMap<String, Object> inputMap,
                                          ArrayList<String> resKey,
                                          ArrayList<Object> resValue) {

        // Any null argument makes this a silent no-op; the lists are not cleared, so their
        // existing entries stay in front of the appended ones.
        if (inputMap == null || resKey == null || resValue == null) {
            return;
        }

        Set<String> keySet = inputMap.keySet();

        for (String key : keySet) {
            resKey.add(key);
            resValue.add(inputMap.get(key));
        }
    }

    public static LinkedHashMap<String, Object> arrayListsToLinkedHashMap(ArrayList<String> inputKey,
                                                                          ArrayList<Object> inputValue) {

        LinkedHashMap<String, Object> resMap = new LinkedHashMap<>();

        // Null input yields null, while empty lists yield an empty map.
        if (inputKey == null || inputValue == null) {
            return null;
        }

        // Keys drive the loop, so surplus values are ignored and a shorter value list throws
        // IndexOutOfBoundsException; a repeated key keeps its first position but takes its last
        // value.
        for (int i = 0; i < inputKey.size(); i++) {
            resMap.put(inputKey.get(i), inputValue.get(i));
        }

        return resMap;
    }
}

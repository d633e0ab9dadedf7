/*
 * Converts a map from String to Integer to JSON with Gson and back, through the methods marked
 * @TypeConverter. One Gson instance per converter object serves both directions.
 */
package net.telvino.operator.util.room_type_converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class PlayListConverter {

    private final Gson gson = new GsonBuilder().create();

    @TypeConverter
    public String fromMap(HashMap<String,Integer> map){
        // The anonymous TypeToken subclass keeps the String and Integer type arguments, which
        // erasure would otherwise drop, so fromJson restores Integer values.
        Type type = new TypeToken< HashMap<String,Integer>>() {}.getType();
        return gson.toJson(map, type);
    }

    @TypeConverter
    public HashMap<String,Integer> toMap(String String){
        Type type = new TypeToken< HashMap<String,Integer>>() {}.getType();
        return gson.fromJson(String, type);
    }
}

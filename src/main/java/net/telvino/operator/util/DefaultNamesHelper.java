/*
 * Loads the bundled default player names from a raw JSON resource, keeps only names of 4 to 6
 * characters and returns them in random order. Both branches apply the same length filter, and
 * streams are used only on API level N and above.
 */
package net.telvino.operator.util;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.telvino.operator.R;

public class DefaultNamesHelper {
    public static String[] getNames(Context context) throws java.io.IOException {
        //Code to read from the file
        InputStream inputStream = context.getResources().openRawResource(R.raw.default_names);

        // Copies the whole resource into a string in 1024-character chunks. The stream is closed
        // in finally even when reading fails, and the IOException reaches the caller.
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(
                    new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } finally {
            inputStream.close();
        }

        String jsonString = writer.toString();
        // Expects a JSON array of strings, which Gson maps to String[] through the array class.
        String[] names = new Gson().fromJson(jsonString, new String[0].getClass());
        List<String> resultNames = new ArrayList<>(Arrays.asList(names));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Keeps lengths strictly between 3 and 7: a 4-letter name stays, a 7-letter name is
            // dropped.
            resultNames = resultNames.stream().filter(x -> x.length() > 3 && x.length() < 7).collect(Collectors.toList());
        } else {
            List<String> stringList = new ArrayList<String>();
            for(String name : resultNames){
                if(name.length()>3 && name.length() < 7){
                    stringList.add(name);
                }
            }
            resultNames = stringList;
        }
        // Shuffled on every call, so repeated calls usually return different orders.
        Collections.shuffle(resultNames);
        return resultNames.toArray(new String[0]);
    }
}

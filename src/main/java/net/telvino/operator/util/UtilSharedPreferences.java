/*
 * Saves and reads single string values in the app's default shared preferences. The activity is
 * used only to reach its application context, so both methods work on the same store.
 */
package net.telvino.operator.util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class UtilSharedPreferences
{

    public static void saveValue( Activity activity, String key, String value )
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( activity.getApplicationContext() );
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString( key, value );
        // apply writes to disk in the background, but a loadValue right afterwards already sees
        // the new value in memory.
        editor.apply();
    }

    public static String loadValue( Activity activity, String key, String defaultValue )
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( activity.getApplicationContext() );

        return preferences.getString( key, defaultValue );
    }

}

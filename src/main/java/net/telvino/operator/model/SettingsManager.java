package net.telvino.operator.model;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import net.telvino.operator.R;

import org.jetbrains.annotations.Contract;

/**
 * Singleton class contains SharedPreference data
 */
public class SettingsManager {

    /**
     * Created eagerly when the class loads; the instance keeps no state, since every getter reads
     * the preferences again.
     */
    private static final SettingsManager ourInstance = new SettingsManager();

    /**
     * Returns SettingsManager instance
     *
     * @return - SettingsManager instance
     */
    @Contract(pure = true)
    public static SettingsManager getInstance() {
        return ourInstance;
    }

    private SettingsManager() {
    }

    /**
     * returns number of teams from settings
     *
     * @return - number of teams from settings
     */
    public int getTeamNumber() {
        // Uses the default shared preferences, not the "app_settings" file that AppSettings uses.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(OperatorApplication.getAppContext());
        // The value is stored as a string, as a list preference stores it, and parsed here; a
        // non-numeric value throws NumberFormatException.
        return Integer.parseInt(sharedPreferences.getString(
                OperatorApplication.getAppContext().getString(R.string.team_number), String.valueOf(AndroidConstants.DEFAULT_TEAM_NUMBER)));
    }

    /**
     * returns true if log is allowed to keep
     *
     * @return is log allowed
     */
    public boolean isLogAllowed() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(OperatorApplication.getAppContext());
        // Logging is on unless the preference has been explicitly turned off.
        return sharedPreferences.getBoolean(OperatorApplication.getAppContext().getString(R.string.turn_on_log), true);
    }

}

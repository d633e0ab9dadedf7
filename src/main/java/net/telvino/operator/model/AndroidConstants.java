package net.telvino.operator.model;

/**
 * Interface that contains some of App's constants.
 */
public interface AndroidConstants {

    /**
     * Name of the private SharedPreferences file that AppSettings reads and writes.
     */
    String KEY_APP_SETTINGS_PREFS = "app_settings";
    String KEY_LAST_OPEN_FRAGMENT_ID = "KEY_LAST_OPEN_FRAGMENT_ID";
    String KEY_PLAYER_NAMES = "key_player_names";
    /**
     * Also kept as a String default, because SettingsManager parses the team count from a string
     * preference.
     */
    int DEFAULT_TEAM_NUMBER = 2;

}

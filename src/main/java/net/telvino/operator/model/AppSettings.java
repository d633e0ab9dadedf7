/*
 * Reads and writes the app's own settings in one private SharedPreferences file: device number,
 * last open fragment, game and pretimer time, and a serialized array of player names. Every member
 * is static. The preferences object and a single shared editor are built when the class loads, so
 * the application context must already exist by then. Each write ends with commit(), which stores
 * the value synchronously. Player names live as one ObjectSerializer string: getNameById seeds it
 * the first time none is found, and saveNameById edits entries in it.
 */
package net.telvino.operator.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

import org.jetbrains.annotations.Contract;

public class AppSettings {

    public static Context ctx = OperatorApplication.getAppContext();
    private static SharedPreferences prefs = ctx.getSharedPreferences(AndroidConstants.KEY_APP_SETTINGS_PREFS, Context.MODE_PRIVATE);
    private static SharedPreferences.Editor editor = prefs.edit();
    /**
     * Last name array read from preferences, shared by both name methods; when a read throws, it
     * keeps whatever the previous successful read left.
     */
    private static String[] arrName;

    public static int getDeviceNumber() {
        // Returns 24 until a value is stored under device_number; nothing in this class writes
        // that key.
        return prefs.getInt("device_number", 24);
    }

    /**
     * saves data about last open Fragment
     *
     * @param fragmentId - the id of Fragment
     */
    public static void saveLastOpenFragmentId(int fragmentId) {
        editor.putInt(AndroidConstants.KEY_LAST_OPEN_FRAGMENT_ID, fragmentId);
        editor.commit();
    }

    /**
     * returns the id of last open Fragment
     *
     * @return - id
     */
    public static int loadLastOpenFragmentId() {
        return prefs.getInt(AndroidConstants.KEY_LAST_OPEN_FRAGMENT_ID, 0);
    }

    public static int getGameSeconds() {
        return prefs.getInt("KEY_GAME_SECONDS", 0);
    }

    public static int getGameMinutes() {
        return prefs.getInt("KEY_GAME_MINUTES", 20);
    }

    public static int getGameHours() {
        // saveGameTime writes only minutes and seconds, so hours stay 0 unless stored elsewhere;
        // the defaults give a 0:20:00 game.
        return prefs.getInt("KEY_GAME_HOURS", 0);
    }

    public static int getPretimerSeconds() {
        return prefs.getInt("KEY_PRETIMER_SECONDS", 0);
    }

    public static void savePretimerSeconds(int pretimerSeconds) {
        editor.putInt("KEY_PRETIMER_SECONDS", pretimerSeconds);
        editor.commit();
    }

    /**
     * saves data about: time settings
     *
     * @param gameMin - minutes of the time
     * @param gameSec - seconds of the time
     */
    public static void saveGameTime(int gameMin, int gameSec) {
        editor.putInt("KEY_GAME_MINUTES", gameMin);
        editor.putInt("KEY_GAME_SECONDS", gameSec);
        editor.commit();
    }

    /**
     * saves name of the player
     *
     * @param newName - the name itself
     * @param id      - id of the user
     */
    public static void saveNameById(String newName, int id) {
        try {
            arrName = (String[]) ObjectSerializer.deserialize(prefs.getString(AndroidConstants.KEY_PLAYER_NAMES, null));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A name is stored only when an array was read and id falls inside it; with the 27 seeded
        // names, ids of 27 or more are ignored.
        if (arrName != null && id < arrName.length) {
            arrName[id] = newName;
            try {
                editor.putString(AndroidConstants.KEY_PLAYER_NAMES, ObjectSerializer.serialize(arrName));
                editor.commit();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * returns the name of the player by id
     *
     * @param id - id of the player
     * @return - name
     */
    @Contract(pure = true)
    public static String getNameById(int id) {
        // When no list is stored yet, it is seeded with the 27 names below, so this read and later
        // saveNameById calls have an array to work on.
        if (prefs.getString(AndroidConstants.KEY_PLAYER_NAMES, null) == null) {
            String[] predefinedNames = new String[]{"AgentSmith", "Batman",
                    "Blade", "DukeNukem", "HanSolo", "Hitman", "IndianaJones", "IronMan", "JamesBond",
                    "Joker", "JudgeDredd", "LaraCroft", "LeonKiller", "MadMax", "MaxPayne", "Morpheus", "Neo",
                    "RedSkull", "Robocop", "Sam Fisher", "SarahConnor", "Serious Sam", "Solid Snake",
                    "T-1000", "Terminator", "Trinity", "Two-Face"};

            try {
                editor.putString(AndroidConstants.KEY_PLAYER_NAMES, ObjectSerializer.serialize(predefinedNames));
                editor.commit();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            arrName = (String[]) ObjectSerializer.deserialize(prefs.getString(AndroidConstants.KEY_PLAYER_NAMES, null));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Example: id 5 returns Hitman from the seeded list, while id 30 falls outside it and
        // returns Hadrian30.
        if (arrName != null && id < arrName.length) {
            return arrName[id];
        }
        return "Hadrian" + id;
    }

}

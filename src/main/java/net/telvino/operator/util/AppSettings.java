/*
 * Keeps the app's persistent settings in one private SharedPreferences file, "app_settings". The
 * static initializer opens it once from the application context. Every static method then shares
 * one reader and one long-lived editor. Most setters put one value and call commit(), which writes
 * synchronously, while a few use apply(), which returns at once and writes in the background.
 * Getters read with a fixed default, so a missing key yields a value instead of failing. Player
 * names are kept as one serialized String array seeded from DefaultNamesHelper, and fiscal
 * credentials as Gson JSON encrypted with a key derived from the app id.
 */
package net.telvino.operator.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Random;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import net.telvino.operator.OperatorApplication;
import net.telvino.operator.retrofit.dto.FiscalCredentialsDto;

/**
 * All members are static, so the static block runs when the class is first touched;
 * OperatorApplication.getAppContext() must already return a context by then.
 */
public class AppSettings {
    private static SharedPreferences prefs;
    /**
     * One editor serves all setters, so puts from separate calls pile up in it until the next
     * commit() or apply(), which writes everything pending at once.
     */
    private static SharedPreferences.Editor editor;
    public static Context context;
    /**
     * Cache of player names; saveNameById and getNameById reload it from storage before use, and
     * resetUserNames refills it from the defaults.
     */
    private static String[] names;

    static {
        context = OperatorApplication.getAppContext();
        prefs = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static void setTagerVolume(int value) {
        editor.putInt("TaggerVolumeKey", value);
        editor.commit();
    }

    public static void setVestVolume(int value) {
        editor.putInt("VestVolumeLvl", value);
        editor.commit();
    }

    public static int getTaggerVolume() {
        return prefs.getInt("TaggerVolumeKey", 100);
    }

    public static int getVestVolume() {
        return prefs.getInt("VestVolumeLvl", 100);
    }

    /**
     * Dispatches a boolean by key string. Only KEY_DO_NOT_SHOW_AGAIN_DIALOG is handled, and any
     * other key is ignored without error. A null key throws NullPointerException, as any switch on
     * a String does.
     */
    public static void saveBooleanSettings(String key, boolean value) {
        switch (key) {
            case KEY_DO_NOT_SHOW_AGAIN_DIALOG:
                setDoNotShowDialog(value);
        }
    }

    /**
     * Removes the stored key rather than writing false, so getDoNotShowDialog then falls back to
     * its default of false.
     */
    public static void clearSettings(String key) {
        switch (key) {
            case KEY_DO_NOT_SHOW_AGAIN_DIALOG:
                clearDoNotShowDialog();
        }
    }

    public static void setVoiceActingLanguage(String language) {
        editor.putString("VoiceActingLanguage", language);
        editor.commit();
    }

    public static String getVoiceActingLanguage() {
        return prefs.getString("VoiceActingLanguage", "ru");
    }

    public static void setClubLogo(String value) {
        editor.putString("CLUB_LOGO", value);
        editor.commit();
    }

    public static String getClubLogo() {
        return prefs.getString("CLUB_LOGO", "");
    }

    public static void setClubWebSite(String value) {
        editor.putString("CLUB_WEBSITE", value);
        editor.commit();
    }

    public static String getClubWebSite() {
        return prefs.getString("CLUB_WEBSITE", "https://club.example");
    }

    public static void setClubPhoneNumber(String value) {
        editor.putString("CLUB_PHONE_NUMBER", value);
        editor.commit();
    }

    public static String getClubPhoneNumber() {
        return prefs.getString("CLUB_PHONE_NUMBER", "+15550100000");
    }

    public static void setClubName(String value) {
        editor.putString("CLUB_NAME", value);
        editor.commit();
    }

    public static String getClubName() {
        return prefs.getString("CLUB_NAME", "telvino");
    }

    public static void setAutoResetStatistics(boolean value) {
        editor.putBoolean("AUTO_RESET_STATISTICS", value);
        editor.commit();
    }

    public static boolean isAutoResetStatistics() {
        return prefs.getBoolean("AUTO_RESET_STATISTICS", false);
    }

    public static void setAutoSortTaggerById(boolean value) {
        editor.putBoolean("AUTO_SORT_TAGGER_BY_ID", value);
        editor.commit();
    }

    public static boolean isAutoSortTaggerById() {
        return prefs.getBoolean("AUTO_SORT_TAGGER_BY_ID", true);
    }

    public static void setEnableDatailedGameLog(boolean value) {
        editor.putBoolean("ENABLE_DETAILED_GAME_LOG", value);
        editor.commit();
    }

    public static boolean isEnableDatailedGameLog() {
        return prefs.getBoolean("ENABLE_DETAILED_GAME_LOG", true);
    }

    public static void setTVOUTShowTimer(boolean value) {
        editor.putBoolean("TVOUT_SHOW_TIMER", value);
        editor.commit();
    }

    public static boolean getTVOUTShowTimer() {
        return prefs.getBoolean("TVOUT_SHOW_TIMER", true);
    }

    public static void setEnableHelp(boolean value) {
        editor.putBoolean("GLOBAL_SETTINGS_ENABLE_HELP", value);
        editor.commit();
    }

    public static boolean getEnableHelp() {
        return prefs.getBoolean("GLOBAL_SETTINGS_ENABLE_HELP", true);
    }

    public static void setUseParallelGame(boolean value) {
        editor.putBoolean("GLOBAL_SETTINGS_USE_PARALLEL_GAME", value);
        editor.commit();
    }

    public static boolean getUseParallelGame() {
        return prefs.getBoolean("GLOBAL_SETTINGS_USE_PARALLEL_GAME", true);
    }

    public static void setCurrentLanguage(int value) {
        editor.putInt("TVOUT_CURRENT_LANGUAGE", value);
        editor.commit();
    }

    public static int getCurrentLanguage() {
        // A stored 5 is rewritten as 0 before the read, so this getter never returns 5. For
        // example, stored 5 writes 0 and returns 0, while stored 3 returns 3 and an absent key
        // returns 0 without writing.
        if (prefs.getInt("TVOUT_CURRENT_LANGUAGE", 0) == 5) {
            editor.putInt("TVOUT_CURRENT_LANGUAGE", 0);
            editor.commit();
        }
        return prefs.getInt("TVOUT_CURRENT_LANGUAGE", 0);

    }

    public static void setTimeChangePlayers(int value) {
        editor.putInt("TVOUT_TIME_CHANGE_PLAYERS_LIST", value);
        editor.commit();
    }

    public static int getTimeChangePlayers() {
        return prefs.getInt("TVOUT_TIME_CHANGE_PLAYERS_LIST", 10);
    }

    public static void setTypeViewTVOUTStatistics(int type) {
        editor.putInt("TVOUT_STATISTICS", type);
        editor.commit();
    }

    public static int getTypeViewTVOUTStatistics() {
        // A stored 2 is reset to 0 before the read. The check reads with default 1 and the return
        // reads with default 0. So stored 2 returns 0, stored 1 returns 1, and an absent key
        // writes nothing and returns 0.
        if (prefs.getInt("TVOUT_STATISTICS", 1) == 2) {
            editor.putInt("TVOUT_STATISTICS", 0);
            editor.commit();
        }

        return prefs.getInt("TVOUT_STATISTICS", 0);
    }

    public static void setSimpleViewPresets(boolean value) {
        editor.putBoolean("SIMPLE_VIEW_SCENARIOS", value);
        editor.commit();
    }

    public static boolean getSimpleViewPresets() {
        return prefs.getBoolean("SIMPLE_VIEW_SCENARIOS", false);
    }

    public static void setSimpleViewScenarios(boolean value) {
        editor.putBoolean("SIMPLE_VIEW_SCENARIOS", value);
        editor.commit();
    }

    public static boolean getSimpleViewScenarios() {
        return prefs.getBoolean("SIMPLE_VIEW_SCENARIOS", false);
    }

    public static void setOrientation(boolean value) {
        editor.putBoolean("SCREEN_ORIENTATION", value);
        editor.commit();
    }

    public static boolean getOrientation() {
        return prefs.getBoolean("SCREEN_ORIENTATION", false);
    }

    public static void setFiscalStatisticsServerName(String value) {
        editor.putString("SERVER_NAME_FOR_FISCAL_STATISTICS", value);
        editor.commit();
    }

    public static String getFiscalStatisticsServerName() {
        return prefs.getString("SERVER_NAME_FOR_FISCAL_STATISTICS", "https://club.example/");
    }

    public static void setB1_200_KEY(String key) {
        editor.putString("B1_200_KEY", key);
        editor.commit();
    }

    public static String getB1_200_KEY() {
        return prefs.getString("B1_200_KEY", "");
    }

    public static void setCurrentPlaylist(String links) {
        editor.putString("CURRENT_PLAYLIST", links);
        editor.commit();
    }

    public static String getCurrentPlaylist() {
        return prefs.getString("CURRENT_PLAYLIST", "");
    }

    public static void setIsPlayExternalSounds(boolean value) {
        editor.putBoolean("PLAY_EXTERNAL_SOUNDS", value);
        editor.commit();
    }

    public static boolean getPlayIsExternalSounds() {
        return prefs.getBoolean("PLAY_EXTERNAL_SOUNDS", false);
    }

    public static void setIsPlayInternalSounds(boolean value) {
        editor.putBoolean("PLAY_INTERNAL_SOUNDS", value);
        editor.commit();
    }

    public static boolean getPlayIsInternalSounds() {
        return prefs.getBoolean("PLAY_INTERNAL_SOUNDS", false);
    }

    public static void setRandomMusicMode(boolean value) {
        editor.putBoolean("RANDOM_MUSIC_MODE", value);
        editor.commit();
    }

    public static boolean getRandomMusicMode() {
        return prefs.getBoolean("RANDOM_MUSIC_MODE", false);
    }

    public static void setMusicVolume(int value) {
        editor.putInt("MUSIC_VOLUME__", value);
        editor.commit();
    }

    public static int getMusicVolume() {
        return prefs.getInt("MUSIC_VOLUME__", 100);
    }

    public static int getEventSoundsVolume() {
        return prefs.getInt("EVENT_SOUNDS_VOLUME_", 100);
    }

    public static void setEventSoundsVolume(int value) {
        editor.putInt("EVENT_SOUNDS_VOLUME_", value);
        editor.commit();
    }

    public static void setFirstDownLoadSounds(boolean value) {
        editor.putBoolean("FIRST_DOWNLOAD_SOUNDS", value);
        editor.commit();
    }

    public static boolean getFirstDownLoadSounds() {
        return prefs.getBoolean("FIRST_DOWNLOAD_SOUNDS", false);
    }

    public static void setDoNotShowDialog(boolean value) {
        editor.putBoolean(KEY_DO_NOT_SHOW_AGAIN_DIALOG, value);
        editor.commit();
    }

    public static boolean getDoNotShowDialog() {
        return prefs.getBoolean(KEY_DO_NOT_SHOW_AGAIN_DIALOG,false);
    }

    /**
     * Uses apply(), so the removal, and any other puts pending in the shared editor, are written
     * asynchronously, unlike the commit() in setDoNotShowDialog.
     */
    private static void clearDoNotShowDialog() {
        editor.remove(KEY_DO_NOT_SHOW_AGAIN_DIALOG);
        editor.apply();
    }

    /*
       Settings for presets
    */
    public static void setIsResetPreset(boolean value) {
        editor.putBoolean(KEY_RESET_PRESET, value);
        editor.commit();
    }

    public static boolean getIsResetPreset() {
        return prefs.getBoolean(KEY_RESET_PRESET, false);
    }

    public static void setIsPlaySounds(boolean value) {
        editor.putBoolean(KEY_PLAY_SOUNDS, value);
        editor.commit();
    }

    public static boolean getIsPlaySounds() {
        return prefs.getBoolean(KEY_PLAY_SOUNDS, false);
    }

    /**
     * This class never writes device_number, so while that key is absent the result is 24.
     */
    public static int getDeviceNumber() {
        return prefs.getInt("device_number", 24);
    }

    public static void saveLastOpenFragmentId(int value) {
        editor.putInt(KEY_LAST_OPEN_FRAGMENT_ID, value);
        editor.commit();
    }

    public static int loadLastOpenFragmentId() {
        return prefs.getInt(KEY_LAST_OPEN_FRAGMENT_ID, 0);
    }

    public static int getGameSeconds() {
        return prefs.getInt(KEY_GAME_SECONDS, 0);
    }

    public static int getGameMinutes() {
        return prefs.getInt(KEY_GAME_MINUTES, 20);
    }

    public static int getGameHours() {
        return prefs.getInt(KEY_GAME_HOURS, 0);
    }

    public static int getPretimerSeconds() {
        return prefs.getInt(KEY_PRETIMER_SECONDS, 0);
    }

    public static void savePretimerSeconds(int seconds) {
        editor.putInt(KEY_PRETIMER_SECONDS, seconds);
        editor.commit();
    }

    /**
     * Both values go into one commit, so they are stored together; hours are read by getGameHours
     * but not written here.
     */
    public static void saveGameTime(int minutes, int seconds) {
        editor.putInt(KEY_GAME_MINUTES, minutes);
        editor.putInt(KEY_GAME_SECONDS, seconds);
        editor.commit();
    }

    public static void saveRunningGameMinutes(int minutes) {
        editor.putInt(KEY_RUNNING_GAME_CURRENT_MINUTES, minutes);
        editor.commit();
    }

    public static void saveRunningGameSeconds(int seconds) {
        editor.putInt(KEY_RUNNING_GAME_CURRENT_SECONDS, seconds);
        editor.commit();
    }

    public static int getRunningGameMinutes() {
        // Falls back to the configured game length, so until a running value is saved the running
        // clock reads as the full time, e.g. 20:00 with both defaults.
        return prefs.getInt(KEY_RUNNING_GAME_CURRENT_MINUTES, getGameMinutes());
    }

    public static int getRunningGameSeconds() {
        return prefs.getInt(KEY_RUNNING_GAME_CURRENT_SECONDS, getGameSeconds());
    }

    public static boolean wasAppClosedCorrectly() {
        // Defaults to true, so with nothing stored the previous run counts as closed correctly.
        return prefs.getBoolean(KEY_WAS_APP_CLOSED_CORRECT, true);
    }

    public static void setAppWasClosedCorrectly(boolean value) {
        editor.putBoolean(KEY_WAS_APP_CLOSED_CORRECT, value);
        editor.commit();
    }

    public static boolean wasGameRunning() {
        return prefs.getBoolean(KEY_WAS_GAME_RUNNING, false);
    }

    public static void setGameWasRunning(boolean value) {
        editor.putBoolean(KEY_WAS_GAME_RUNNING, value);
        editor.commit();
    }

    public static void saveNameById(String name, int id) {
        try {
            // Reloads the stored array first so names stored earlier are kept; any exception while
            // reading is printed and leaves the cache as it was.
            names = (String[]) ObjectSerializer.deserialize(prefs.getString(KEY_PLAYER_NAMES, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With nothing loaded, starts from the shuffled default list, which is only written back
        // at the end of this method.
        if (names == null){
            try {
                names = DefaultNamesHelper.getNames(context);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        // Grows the array to id + 1 so the index fits. For example, 10 names and id 12 give a
        // 13-slot array whose slots 10 and 11 stay null, and getNameById returns its fallback for
        // those.
        if (id >= names.length) {
            String[] temp = names.clone();
            names = new String[id + 1];
            System.arraycopy(temp, 0, names, 0, temp.length);
        }
        names[id] = name;
        try {
            // The whole array is serialized and stored again under one key, replacing the previous
            // value.
            editor.putString(KEY_PLAYER_NAMES, ObjectSerializer.serialize(names));
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces every stored name with a freshly read default list, so earlier edits are lost and
     * the order is reshuffled on each call.
     */
    public static void resetUserNames() {
        try {
            names = DefaultNamesHelper.getNames(context);
            editor.putString(KEY_PLAYER_NAMES, ObjectSerializer.serialize(names));
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String getNameById(int id) {
        // Fallback when no stored name exists: a fixed prefix followed by the id, e.g. id 7 gives
        // the prefix plus "7".
        String result = "Hadrian" + String.valueOf(id);
        // On first use, seeds storage with the default names; if reading them fails, an empty
        // array is stored instead.
        if (prefs.getString(KEY_PLAYER_NAMES, null) == null) {
            // This local shadows the static names field, so seeding leaves the cache untouched.
            String[] names = new String[0];
            try {
                names = DefaultNamesHelper.getNames(context);
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                editor.putString(KEY_PLAYER_NAMES, ObjectSerializer.serialize(names));
                editor.commit();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            // Then reads the stored array into the static cache; if that throws, the check below
            // uses whatever the cache already held.
            names = (String[]) ObjectSerializer.deserialize(prefs.getString(KEY_PLAYER_NAMES, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the stored name only when the index is within the array and that slot is
        // non-null.
        if (names != null && id < names.length && names[id] != null)
            result = names[id];
        return result;
    }

    private static final String KEY_SERVER_ID = "KEY_SERVER_ID";
    private static final String KEY_APP_ID = "KEY_APP_ID";

    public static int getServerId() {
        // A fresh random value serves as the read default, so getting that same value back is
        // taken to mean the key is absent. The value is then stored, and later calls return it. A
        // stored id that happens to equal the draw is just rewritten with the same value.
        Random r = new Random();
        int newId = r.nextInt();
        int id = prefs.getInt(KEY_SERVER_ID, newId);
        if(id == newId) {
            prefs.edit().putInt(KEY_SERVER_ID, newId).apply();
            return newId;
        }
        else return id;
    }

    /**
     * Same scheme with a random UUID string: the first call stores it with apply(), and later
     * calls return the stored one.
     */
    public static String getAppId() {
        String newId = UUID.randomUUID().toString();
        String id = prefs.getString(KEY_APP_ID, newId);
        id = prefs.getString(KEY_APP_ID, newId);
        if (id.equals(newId)) {
            prefs.edit().putString(KEY_APP_ID, newId).apply();
            return newId;
        } else
            return id;
    }

    private static final String KEY_FISCAL_CREDENTIALS = "KEY_FISCAL_CREDENTIALS";

    /**
     * Serializes the DTO to JSON, encrypts it with a key built from the app id, and stores the
     * Base64 text. The credentials therefore decrypt only while KEY_APP_ID keeps its value. Any
     * exception from the encryption propagates, and nothing is stored.
     */
    public static void saveFiscalCredentials(FiscalCredentialsDto creds) throws NoSuchPaddingException, UnsupportedEncodingException, NoSuchAlgorithmException, IllegalBlockSizeException, BadPaddingException, InvalidKeyException {
        SecretKey secret = CriptographyHelper.generateKey(getAppId());
        String message = (new Gson()).toJson(creds);
        String cipherMessage = Base64.encodeToString(CriptographyHelper.encryptMsg(message, secret), Base64.DEFAULT);
        editor.putString(KEY_FISCAL_CREDENTIALS, cipherMessage).apply();
    }

    /**
     * Reverses saveFiscalCredentials: it Base64-decodes, decrypts with the same derived key and
     * parses the JSON, and returns null when nothing is stored.
     */
    public static FiscalCredentialsDto loadFiscalCredentials() throws NoSuchPaddingException, UnsupportedEncodingException, NoSuchAlgorithmException, IllegalBlockSizeException, BadPaddingException, InvalidKeyException {
        SecretKey secret = CriptographyHelper.generateKey(getAppId());
        Gson gson = new Gson();
        String encryptedMsg = prefs.getString(KEY_FISCAL_CREDENTIALS, null);
        if (encryptedMsg != null) {
            String message = CriptographyHelper.decryptMsg(Base64.decode(encryptedMsg, Base64.DEFAULT), secret);
            return gson.fromJson(message, FiscalCredentialsDto.class);
        }
        else return null;
    }

    public static void clearFiscalCredentials() {
        // Putting null removes the key, as SharedPreferences.Editor defines, so
        // loadFiscalCredentials then returns null.
        editor.putString(KEY_FISCAL_CREDENTIALS, null).apply();
    }

    public static String getErrorReportingServerName() {
        return prefs.getString(KEY_ERROR_REPORTING_SERVER_NAME, "https://reports.example/");
    }

    public static void setErrorReportingServerName(String value) {
        editor.putString(KEY_ERROR_REPORTING_SERVER_NAME, value).apply();
    }

    /**
     * Base URL of the results relay (B1_200 service).
     */
    public static String getResultsRelayServerName() {
        return prefs.getString(KEY_RESULTS_RELAY_SERVER_NAME, "https://results-relay.example/");
    }

    public static void setResultsRelayServerName(String value) {
        editor.putString(KEY_RESULTS_RELAY_SERVER_NAME, value).apply();
    }

    /**
     * The one address the server auto-discovery announces itself to (never a broadcast address).
     */
    public static String getAutoDiscoveryAddress() {
        return prefs.getString(KEY_AUTO_DISCOVERY_ADDRESS, "127.0.0.1");
    }

    public static void setAutoDiscoveryAddress(String value) {
        editor.putString(KEY_AUTO_DISCOVERY_ADDRESS, value).apply();
    }

    private static final String KEY_ERROR_REPORTING_SERVER_NAME = "ERROR_REPORTING_SERVER_NAME";
    private static final String KEY_RESULTS_RELAY_SERVER_NAME = "RESULTS_RELAY_SERVER_NAME";
    private static final String KEY_AUTO_DISCOVERY_ADDRESS = "AUTO_DISCOVERY_ADDRESS";

    private static final String KEY_GAME_MINUTES = "KEY_GAME_MINUTES";
    private static final String KEY_GAME_SECONDS = "KEY_GAME_SECONDS";
    private static final String KEY_GAME_HOURS = "KEY_GAME_HOURS";
    private static final String KEY_PRETIMER_SECONDS = "KEY_PRETIMER_SECONDS";

    private static final String KEY_RESET_PRESET = "KEY_RESET_PRESET";
    private static final String KEY_PLAY_SOUNDS = "KEY_PLAY_SOUNDS";

    private static final String KEY_RUNNING_GAME_CURRENT_MINUTES = "KEY_RUNNING_GAME_CURRENT_MINUTES";
    private static final String KEY_RUNNING_GAME_CURRENT_SECONDS = "KEY_RUNNING_GAME_CURRENT_SECONDS";

    private static final String KEY_WAS_APP_CLOSED_CORRECT = "KEY_WAS_APP_CLOSED_CORRECT";
    private static final String KEY_WAS_GAME_RUNNING = "KEY_WAS_GAME_RUNNING";

    /**
     * Holds the whole player-name array as one serialized string.
     */
    private static final String KEY_PLAYER_NAMES = "key_player_names";

    /**
     * Must stay a compile-time constant, because saveBooleanSettings and clearSettings use it as a
     * switch case label.
     */
    private static final String KEY_DO_NOT_SHOW_AGAIN_DIALOG = "KEY_DO_NOT_SHOW_AGAIN_DIALOG";

    private static final String KEY_LAST_OPEN_FRAGMENT_ID = "KEY_LAST_OPEN_FRAGMENT_ID";

}

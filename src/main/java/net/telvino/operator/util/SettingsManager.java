/*
 * Gives one process-wide access point to the app's default SharedPreferences. It reads and writes
 * the team number, logging and developer flags, the current script, the equipment type and sound
 * assignments. getInstance creates the single instance and loads the preferences from the
 * application context in the same step. The constructor is private, so every instance method runs
 * after that load. Writes made with apply are saved in the background, while setEquipmentType
 * commits synchronously and reports whether it succeeded.
 */
package net.telvino.operator.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Map;

import net.telvino.operator.OperatorApplication;
import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.util.room_type_converters.EquipmentTypeConverter;
import net.telvino.operator.util.sounds.SoundEvents;

public class SettingsManager {

    private static SharedPreferences defaultSharedPreferences;

    private static volatile SettingsManager instance;

    /**
     * Creation is double-checked inside a method that is already synchronized. The volatile field
     * and the class lock keep two threads from both creating an instance.
     */
    public static synchronized SettingsManager getInstance() {

        if (instance == null) {
            synchronized (SettingsManager.class) {
                if (instance == null) {

                    instance = new SettingsManager();

                    defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(OperatorApplication.getAppContext());
                }
            }
        }
        return instance;
    }

    private SettingsManager() {
        //to prevent create
    }

    public int getTeamNumber() {
        Context ctx = OperatorApplication.getAppContext();
        // Stored as a string, with "2" as the default. A non-numeric stored value makes parseInt
        // throw NumberFormatException.
        final String teamNumFromSettings = defaultSharedPreferences.getString(ctx.getString(R.string.team_number), "2");

        return Integer.parseInt(teamNumFromSettings);
    }

    public boolean isLogAllowed() {
        return defaultSharedPreferences.getBoolean(OperatorApplication.getAppContext().getString(R.string.turn_on_log), true);
    }

    public boolean isDeveloperModeOn() {
        return defaultSharedPreferences.getBoolean(OperatorApplication.getAppContext().getString(R.string.developer_mode), false);
    }

    public void setDevModeOn(boolean devModeOn) {
        defaultSharedPreferences.edit().putBoolean(OperatorApplication.getAppContext().getString(R.string.developer_mode), devModeOn).apply();
    }

    public void saveCurrentScript(GameScript gameScript) {
        EquipmentTypeConverter converter = new EquipmentTypeConverter();
        String type = converter.toString(gameScript.getEquipmentType());
        defaultSharedPreferences
                .edit()
                .putString("CurrentScriptName", gameScript.getGameScriptName())
                .putString("CurrentScriptType", type)
                .apply();
    }

    /**
     * Returns null unless saveCurrentScript has stored both the name and the type. The type string
     * is converted back through the same converter that produced it.
     */
    public CurrentScriptDto getCurrentScript() {
        EquipmentTypeConverter converter = new EquipmentTypeConverter();
        String scriptName = defaultSharedPreferences.getString("CurrentScriptName", null);
        String typeName = defaultSharedPreferences.getString("CurrentScriptType", null);
        CurrentScriptDto result = null;

        if(scriptName != null && typeName != null) {
            EquipmentType type = converter.toValue(typeName);

            result = new CurrentScriptDto(type, scriptName);
        }

        return result;
    }

    /**
     * Registers the listener before committing so that it hears this change. SharedPreferences
     * keeps listeners only weakly, so the caller must hold a reference, and registering the same
     * listener again adds nothing.
     */
    public boolean setEquipmentType(EquipmentType type,
            SharedPreferences.OnSharedPreferenceChangeListener listener) {
        defaultSharedPreferences.registerOnSharedPreferenceChangeListener(listener);

        return defaultSharedPreferences
                .edit()
                .putInt("KEY_EQUIPMENT_TYPE", type.ordinal())
                .commit();
    }

    public EquipmentType getEquipmentType() {
        int typeOrdinal = defaultSharedPreferences.getInt("KEY_EQUIPMENT_TYPE", 0);

        // An ordinal past the end falls back to the first constant: with three constants, a stored
        // 5 reads as index 0.
        if(typeOrdinal >= EquipmentType.values().length) {
            typeOrdinal = 0;
        }

        return EquipmentType.values()[typeOrdinal];
    }

    public void setSoundMap(Map<SoundEvents, String> stringSoundEventsMap) {
        SharedPreferences.Editor editor = defaultSharedPreferences.edit();
        // Each sound event is stored under its enum name, so renaming a constant loses its saved
        // value.
        stringSoundEventsMap.forEach((k, v) -> editor.putString(k.name(), v));
        editor.apply();
    }

    public void getSoundMap(Map<SoundEvents, String> eventsMap) {
        // Fills the given map in place. Only keys already present are read, and each value becomes
        // the stored string, or null if none was saved.
        eventsMap.forEach((k, v) -> eventsMap.put(k, defaultSharedPreferences.getString(k.name(), null)));
    }
}

/*
 * Declares the preset storage operations: insert, lookup by one or several names, by role,
 * listing, update, delete by name, the last id and a cursor of names.
 */
package net.telvino.operator.data.database.dao;

import android.database.Cursor;

import io.reactivex.Single;

import java.util.List;

import net.telvino.operator.data.game_entities.devices.kit.Role;
import net.telvino.operator.data.game_entities.presets.Preset;

public interface PresetsDao {
    void insertPreset(Preset preset);

    Preset getPresetByName(String name);

    List<Preset> getPresetByName(List<String> names);

    /**
     * This is the only asynchronous lookup. The other methods return their results directly to the
     * caller.
     */
    Single<Preset> presetByRole(Role role, boolean isPredefined);

    List<Preset> getPresets();

    List<Preset> getAllNotPredefinedPresets();

    int updatePreset(Preset preset);

    int deletePreset(String name);

    int getLastId();

    Cursor loadPresetNames();

}

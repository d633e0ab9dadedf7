/*
 * Contract for a preset store. Callers can read all presets, only those not predefined, presets by
 * one or several string ids, or the last id. They can also save presets, delete them by id, and
 * build player settings from a preset. Every read here answers through a callback, except
 * restoreDefaultSettings.
 */
package net.telvino.operator.data.database.data_sources;

import androidx.annotation.NonNull;

import java.util.List;

import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.presets.Preset;

public interface PresetsDataSource {
    interface LoadPresetsCallback {
        void onPresetsLoaded(List<Preset> presets);
        void onDataNotAvailable();
    }

    interface GetPresetsCallback {
        void onPresetLoaded(List<Preset> presets);
        void onDataNotAvailable();
    }

    interface GetPresetCallback {
        void onPresetLoaded(Preset preset);
        void onDataNotAvailable();
    }

    interface GetLastIdCallback {
        void onLoaded(int id);
        void onDataNotAvailable();
    }

    void getPresets(@NonNull PresetsDataSource.LoadPresetsCallback callback);

    void getAllNotPredefinedPresets(@NonNull PresetsDataSource.LoadPresetsCallback callback);

    void getPreset(List<String> ids, @NonNull PresetsDataSource.GetPresetsCallback callback);

    /**
     * The last id comes back as an int through onLoaded, while lookups and deletes take String
     * ids.
     */
    void getLastId(@NonNull PresetsDataSource.GetLastIdCallback callback);

    void getPreset(String id, @NonNull PresetsDataSource.GetPresetCallback callback);

    void savePreset(Preset preset);

    void deletePreset(String id);

    /**
     * Returns PlayerSettings directly to the caller instead of through a callback.
     */
    PlayerSettings restoreDefaultSettings(Preset preset);
}

/*
 * Serves presets from a local DAO by running each DAO call on the disk-IO executor from
 * AppExecutors. Reads then post their result to the main-thread executor and report through
 * callbacks: an empty result or a null preset goes to onDataNotAvailable, anything else to a
 * loaded callback. Saves and deletes give no completion signal, so callers cannot tell when they
 * finish or whether they failed. getLastId differs from the reads: its callback runs on the disk
 * thread.
 */
package net.telvino.operator.data.database;

import androidx.annotation.NonNull;

import java.util.List;

import net.telvino.operator.data.database.dao.PresetsDao;
import net.telvino.operator.data.database.data_sources.PresetsDataSource;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.presets.Preset;
import net.telvino.operator.util.AppExecutors;

public class PresetsLocalDataSource implements PresetsDataSource {

    /**
     * Supplies the disk-IO executor that runs every DAO call and the main-thread executor that
     * read results are posted to.
     */
    private AppExecutors appExecutors;
    private PresetsDao presetsDao;

    public PresetsLocalDataSource(AppExecutors appExecutors, PresetsDao presetsDao) {
        this.appExecutors = appExecutors;
        this.presetsDao = presetsDao;
    }

    @Override
    public void getPresets(@NonNull final LoadPresetsCallback callback) {
        // The DAO query runs inside this runnable on the disk executor, and the outcome is posted
        // to the main thread, so the callback never runs on the disk thread.
        Runnable runnable = () -> {
            final List<Preset> tasks = presetsDao.getPresets();
            appExecutors.mainThread().execute(() -> {
                // An empty list is reported as no data rather than as a loaded empty list, so
                // onPresetsLoaded never receives zero presets.
                if (tasks.isEmpty()) {
                    callback.onDataNotAvailable();

                } else {
                    callback.onPresetsLoaded(tasks);
                }
            });

        };

        appExecutors.diskIO().execute(runnable);
    }

    @Override
    public void getAllNotPredefinedPresets(@NonNull final LoadPresetsCallback callback) {
        // Same flow as getPresets but over the DAO's query for presets that are not predefined; an
        // empty result likewise goes to onDataNotAvailable.
        Runnable runnable = () -> {
            final List<Preset> tasks = presetsDao.getAllNotPredefinedPresets();
            appExecutors.mainThread().execute(() -> {
                if (tasks.isEmpty()) {
                    callback.onDataNotAvailable();

                } else {
                    callback.onPresetsLoaded(tasks);
                }
            });

        };

        appExecutors.diskIO().execute(runnable);
    }

    @Override
    public void getPreset(@NonNull String presetNameId, @NonNull final GetPresetCallback callback) {
        Runnable runnable = () -> {
            // A null from the name lookup means no preset has that name, and it is turned into
            // onDataNotAvailable on the main thread.
            final Preset preset = presetsDao.getPresetByName(presetNameId);

            appExecutors.mainThread().execute(() -> {
                if (preset != null) {
                    callback.onPresetLoaded(preset);
                } else {
                    callback.onDataNotAvailable();
                }
            });
        };

        appExecutors.diskIO().execute(runnable);
    }

    @Override
    public void getPreset(@NonNull List<String> presetNameId, @NonNull final GetPresetsCallback callback) {
        Runnable runnable = () -> {
            final List<Preset> preset = presetsDao.getPresetByName(presetNameId);

            appExecutors.mainThread().execute(() -> {
                // Unlike the list reads above, only a null list counts as missing here; an empty
                // list from the DAO is still passed to onPresetLoaded.
                if (preset != null) {
                    callback.onPresetLoaded(preset);
                } else {
                    callback.onDataNotAvailable();
                }
            });
        };

        appExecutors.diskIO().execute(runnable);
    }


    @Override
    public void savePreset(@NonNull Preset preset) {
        Runnable saveRunnable = new Runnable() {
            @Override
            public void run() {
                // Runs on the disk executor, so savePreset returns before the insert has happened
                // and reports neither success nor failure.
                presetsDao.insertPreset(preset);
            }
        };
        appExecutors.diskIO().execute(saveRunnable);
    }

    @Override
    public void getLastId(GetLastIdCallback callback) {
        Runnable saveRunnable = new Runnable() {
            @Override
            public void run() {
                // The callback is invoked on the disk thread rather than posted to the main
                // thread; a null callback skips the DAO query entirely.
                if (callback != null) {
                    callback.onLoaded(presetsDao.getLastId());
                }
            }
        };
        appExecutors.diskIO().execute(saveRunnable);
    }

    @Override
    public void deletePreset(String presetName) {
        Runnable saveRunnable = new Runnable() {
            @Override
            public void run() {
                // Deletes by preset name on the disk thread, with no callback to signal
                // completion.
                presetsDao.deletePreset(presetName);
            }
        };
        appExecutors.diskIO().execute(saveRunnable);
    }

    @Override
    public PlayerSettings restoreDefaultSettings(Preset presetName) {
        return null;
    }
}

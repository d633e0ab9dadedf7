/*
 * Writes each preset handed to the load callback into its own JSON file through the file manager,
 * named after the preset, so "222Doctor" becomes "222Doctor.jsonPreset". A failed write is only
 * printed, and the loop goes on to the next preset.
 */
package net.telvino.operator.data.game_entities.presets;

import java.io.IOException;
import java.util.List;

import net.telvino.operator.data.database.data_sources.PresetsDataSource;
import net.telvino.operator.util.FileManager;

class PresetFileWriter implements PresetsDataSource.LoadPresetsCallback {
    final PresetsRepository repository;
    final FileManager manager;

    PresetFileWriter(PresetsRepository repository, FileManager manager) {
        this.repository = repository;
        this.manager = manager;
    }

    @Override
    public void onPresetsLoaded(List<Preset> presets) {
        for (Preset preset : presets) {
            String fileName = preset.getName() + "." +PresetsRepository.PRESET_TYPE;
            try {
                manager.writeJsonToFile(fileName, preset);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onDataNotAvailable() {

    }
}

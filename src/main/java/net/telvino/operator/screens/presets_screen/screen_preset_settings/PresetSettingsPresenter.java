/*
 * Connects the settings view to the presets data source and holds the preset on screen. The
 * constructor registers itself with the view. start and setCurrentPreset push the held preset to
 * the view, resetPreset swaps in default settings and redraws, and savePreset stores whatever
 * preset it receives.
 */
package net.telvino.operator.screens.presets_screen.screen_preset_settings;

import net.telvino.operator.data.database.data_sources.PresetsDataSource;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.presets.Preset;

public class PresetSettingsPresenter implements PresetSettingsContract.Presenter {
    private final PresetSettingsContract.View view;
    private final PresetsDataSource presetsDataSource;

    private Preset currentPreset;

    PresetSettingsPresenter(PresetSettingsContract.View view, Preset currentPreset, PresetsDataSource presetsDataSource) {
        this.view = view;
        this.currentPreset = currentPreset;
        this.presetsDataSource = presetsDataSource;

        // Registration in the constructor gives the view its presenter as soon as this object
        // exists.
        view.setPresenter(this);
    }

    @Override
    public void start() {
        view.updateDisplayedValues(currentPreset);
    }

    @Override
    public void savePreset(Preset newPreset) {
        // Saves the argument rather than currentPreset, so a caller can store a preset other than
        // the one displayed.
        presetsDataSource.savePreset(newPreset);
    }

    @Override
    public void resetPreset() {
        // The defaults replace the held preset's settings in place. Nothing is saved here, so the
        // reset lasts only until a later save.
        PlayerSettings defaultSettings = presetsDataSource.restoreDefaultSettings(currentPreset);
        currentPreset.setSettings(defaultSettings);
        view.updateDisplayedValues(currentPreset);
    }

    @Override
    public void subscribeToUpdates() {
    }

    @Override
    public void unsubscribeToUpdates() {

    }

    public void setCurrentPreset(Preset currentPreset) {
        this.currentPreset = currentPreset;
        start();
    }
}

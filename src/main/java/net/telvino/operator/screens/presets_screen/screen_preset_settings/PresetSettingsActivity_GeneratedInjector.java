/*
 * Declares the call that fills the activity's injected fields.
 */
package net.telvino.operator.screens.presets_screen.screen_preset_settings;

public interface PresetSettingsActivity_GeneratedInjector {
    void injectPresetSettingsActivity(PresetSettingsActivity presetSettingsActivity);
}

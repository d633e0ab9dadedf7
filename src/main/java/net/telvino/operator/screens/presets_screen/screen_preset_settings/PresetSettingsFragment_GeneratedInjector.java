/*
 * Declares the call that fills the fragment's injected fields.
 */
package net.telvino.operator.screens.presets_screen.screen_preset_settings;

public interface PresetSettingsFragment_GeneratedInjector {
    void injectPresetSettingsFragment(PresetSettingsFragment presetSettingsFragment);
}

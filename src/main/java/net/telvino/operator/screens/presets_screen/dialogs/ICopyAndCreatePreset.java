package net.telvino.operator.screens.presets_screen.dialogs;

import net.telvino.operator.data.game_entities.presets.Preset;

/**
 * Callback of CopyAndCreateNewPreset: the name typed in step 1 and the preset chosen in step 2.
 */
public interface ICopyAndCreatePreset {
    /**
     * secondStep tells which of the two steps made the call.
     */
    void onCopyAndCreatePreset(boolean secondStep, String name, Preset copyFromPreset);
}

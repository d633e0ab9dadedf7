/*
 * Couples the preset settings view and presenter. The view redraws from a given preset, and the
 * presenter saves a preset or restores default settings.
 */
package net.telvino.operator.screens.presets_screen.screen_preset_settings;

import net.telvino.operator.base.BasePresenter;
import net.telvino.operator.base.BaseView;
import net.telvino.operator.data.game_entities.presets.Preset;

public interface PresetSettingsContract {

    interface View extends BaseView<PresetSettingsContract.Presenter> {
        void updateDisplayedValues(Preset newPreset);
    }

    interface Presenter extends BasePresenter {
        void savePreset(Preset newPreset);
        void resetPreset();
    }
}

/*
 * Pairs the presets screen view with its presenter. The presenter receives row actions from the
 * adapter and the dialog, and answers by calling back into the view to open screens or dialogs, or
 * to reload the list.
 */
package net.telvino.operator.screens.presets_screen;

import net.telvino.operator.base.BasePresenter;
import net.telvino.operator.base.BaseView;
import net.telvino.operator.data.game_entities.presets.Preset;

public interface PresetsContract {

    interface View extends BaseView<Presenter> {

        void presetEditClicked(Preset preset);

        void createNewPreset();

        void removePreset();

        void showDeleteScriptDialog(Preset preset);
    }

    interface Presenter extends BasePresenter {

        void presetEditClicked(Preset preset);

        void createNewPreset();

        void removePreset(Preset preset);

        void deletePreset(Preset preset);
    }
}

/*
 * Routes presets-screen actions. Edit and create go straight back to the view, and deletePreset
 * only asks the view for confirmation. removePreset deletes through the repository and then has
 * the view reload the list. The lifecycle methods are empty.
 */
package net.telvino.operator.screens.presets_screen;

import net.telvino.operator.data.game_entities.presets.Preset;
import net.telvino.operator.proto_communication.ServerStore;

public class PresetsPresenter implements PresetsContract.Presenter {

    PresetsContract.View view;

    public PresetsPresenter(PresetsContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void subscribeToUpdates() {

    }

    @Override
    public void unsubscribeToUpdates() {

    }

    @Override
    public void presetEditClicked(Preset preset) {
        view.presetEditClicked(preset);
    }

    @Override
    public void createNewPreset() {
        view.createNewPreset();
    }

    @Override
    public void removePreset(Preset preset) {
        // Deletes by preset name through the shared repository, then asks the view to reload the
        // list in delete mode.
        ServerStore.getInstance().getPresetsRepository().deletePreset(preset.getName());
        view.removePreset();
    }

    @Override
    public void deletePreset(Preset preset) {
        view.showDeleteScriptDialog(preset);
    }
}

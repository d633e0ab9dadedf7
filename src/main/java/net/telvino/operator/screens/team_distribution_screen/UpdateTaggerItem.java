/*
 * Callback that pushes a single changed kit to a listener.
 */
package net.telvino.operator.screens.team_distribution_screen;

import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;

public interface UpdateTaggerItem {

    void onUpdateTagger(TaggerKit kit);

}

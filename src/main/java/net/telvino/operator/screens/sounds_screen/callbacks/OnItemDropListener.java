/*
 * Receives the whole reordered sound list once a dragged row is released.
 */
package net.telvino.operator.screens.sounds_screen.callbacks;

import java.util.List;

import net.telvino.operator.data.game_entities.playlist.SoundModel;

public interface OnItemDropListener {

    void onItemDropped(List<SoundModel> soundModels);

}

/*
 * Callback that receives a sound and its row position; the fragment asks for a new name.
 */
package net.telvino.operator.screens.sounds_screen.interfaces;

import net.telvino.operator.data.game_entities.playlist.SoundModel;

public interface IRenameSound {

    void onRenameSound(SoundModel model, int position);

}

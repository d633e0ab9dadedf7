/*
 * Callback that receives a sound and its row position; the fragment deletes it.
 */
package net.telvino.operator.screens.sounds_screen.interfaces;

import net.telvino.operator.data.game_entities.playlist.SoundModel;

public interface IDeleteSound {

    void onDeletePlayList(SoundModel model, int position);

}

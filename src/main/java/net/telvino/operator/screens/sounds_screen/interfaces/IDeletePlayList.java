/*
 * Callback that receives a playlist's path, name and row position.
 */
package net.telvino.operator.screens.sounds_screen.interfaces;

public interface IDeletePlayList {
    void onDeletePlayList(String path, String name, int position);
}

/*
 * Callback that receives a playlist path as a string.
 */
package net.telvino.operator.screens.sounds_screen.interfaces;

public interface ICurrentPlayList {
    void onCurrentPlayList(String path);
}

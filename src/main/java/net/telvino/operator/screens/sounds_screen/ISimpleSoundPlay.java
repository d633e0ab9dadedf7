/*
 * Callback asking a listener to play the sound found at a path.
 */
package net.telvino.operator.screens.sounds_screen;

public interface ISimpleSoundPlay {
    void onSimpleSoundPlay (String path);
}

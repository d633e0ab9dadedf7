/*
 * Hilt entry point through which a CurrentPlaylistFragment instance receives its injected members.
 */
package net.telvino.operator.screens.sounds_screen.sound_screen_tabs;

public interface CurrentPlaylistFragment_GeneratedInjector {
  void injectCurrentPlaylistFragment(CurrentPlaylistFragment currentPlaylistFragment);
}

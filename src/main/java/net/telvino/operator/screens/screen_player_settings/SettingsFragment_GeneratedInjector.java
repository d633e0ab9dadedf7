/*
 * Declares the entry point through which the component injects a SettingsFragment.
 */
package net.telvino.operator.screens.screen_player_settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}

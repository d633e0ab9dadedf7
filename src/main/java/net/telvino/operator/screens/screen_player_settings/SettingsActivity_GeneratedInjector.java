/*
 * Declares the injection entry point that the activity's component provides for SettingsActivity.
 */
package net.telvino.operator.screens.screen_player_settings;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}

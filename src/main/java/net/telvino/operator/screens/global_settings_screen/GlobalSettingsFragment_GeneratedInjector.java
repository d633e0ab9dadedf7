/*
 * Declares the single hook through which Hilt injects a GlobalSettingsFragment.
 */
package net.telvino.operator.screens.global_settings_screen;

public interface GlobalSettingsFragment_GeneratedInjector {
  void injectGlobalSettingsFragment(GlobalSettingsFragment globalSettingsFragment);
}

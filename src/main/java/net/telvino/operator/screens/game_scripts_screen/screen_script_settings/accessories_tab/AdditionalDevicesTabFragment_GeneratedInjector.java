/*
 * Declares one method through which an injector fills the members of an
 * AdditionalDevicesTabFragment.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.accessories_tab;

public interface AdditionalDevicesTabFragment_GeneratedInjector {
  void injectAdditionalDevicesTabFragment(AdditionalDevicesTabFragment additionalDevicesTabFragment);
}

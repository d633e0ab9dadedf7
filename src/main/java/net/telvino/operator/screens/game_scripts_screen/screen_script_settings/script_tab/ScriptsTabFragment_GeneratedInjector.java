/*
 * Declares the one method used to inject a ScriptsTabFragment's dependencies.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.script_tab;

public interface ScriptsTabFragment_GeneratedInjector {
  void injectScriptsTabFragment(ScriptsTabFragment scriptsTabFragment);
}

/*
 * Declares the one method that injects dependencies into a GameScriptConstructorActivity.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings;

public interface GameScriptConstructorActivity_GeneratedInjector {
  void injectGameScriptConstructorActivity(GameScriptConstructorActivity gameScriptConstructorActivity);
}

/*
 * Declares a method that fills a BattleRoyalConfigActivity's injected members.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.battle_royal;

public interface BattleRoyalConfigActivity_GeneratedInjector {
  void injectBattleRoyalConfigActivity(BattleRoyalConfigActivity battleRoyalConfigActivity);
}

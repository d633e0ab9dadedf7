/*
 * Callback the card adapter calls with the script whose card was tapped.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.adapters;

import net.telvino.operator.data.game_entities.scripts.GameScript;

public interface IGameScriptSelected {
    void onGameScript(GameScript gameScript);
}

/*
 * Receives the dialog's result, which is the typed name and the script to copy from; the dialog
 * always passes true for secondStep.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.dialogs;

import net.telvino.operator.data.game_entities.scripts.GameScript;

public interface ICopyAndCreateGameScript {
    void onCopeAndCreateGameScript(boolean secondStep, String name,
                                   GameScript copyFromeGameScript);
}

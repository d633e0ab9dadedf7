/*
 * Lists the built-in game scripts, each with a number, and maps a given constant to the ready-made
 * GameScript built by the matching static method of GameScriptsRepository.
 */
package net.telvino.operator.scriptconstructor.data;

import net.telvino.operator.scriptconstructor.data.source.GameScriptsRepository;

/**
 * The set of predefined game scripts.
 */

public enum ScriptsFromTheBox {

    TEAM_PLAY_SCRIPT(0),
    ONE_MAN_STANDING_SCRIPT(1),
    CAPTURE_THE_BASE(2),
    CAPTURE_THE_POINT(3),
    DEFAULT(4);

    /**
     * The number passed to each constant, 0 to 4 in declaration order.
     */
    int val;

    ScriptsFromTheBox(int val) {
        this.val = val;
    }

    /**
     * Returns the predefined game script for the given type.
     * @return a predefined game script.
     */
    GameScript getGameScriptByEnum(ScriptsFromTheBox script) {
        // The choice depends on the argument, not on the constant the method is called on:
        // DEFAULT.getGameScriptByEnum(CAPTURE_THE_BASE) gives the capture-the-base script. A null
        // argument throws NullPointerException at the switch.
        switch (script) {
            case TEAM_PLAY_SCRIPT:
                return GameScriptsRepository.getTeamPlayScript();

            case CAPTURE_THE_BASE:
                return GameScriptsRepository.getCaptureTheBaseScript();

            case CAPTURE_THE_POINT:
                return GameScriptsRepository.getCaptureThePointScript();

            case ONE_MAN_STANDING_SCRIPT:
                return GameScriptsRepository.getOneManStandingScript();

            case DEFAULT:
                return GameScriptsRepository.getDefaultGameScript();

            // Any constant without its own case gets the default script.
            default:
                return GameScriptsRepository.getDefaultGameScript();
        }
    }
}

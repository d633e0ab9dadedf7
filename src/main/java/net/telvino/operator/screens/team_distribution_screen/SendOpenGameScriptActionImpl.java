package net.telvino.operator.screens.team_distribution_screen;

/**
 * Implemented by the host activity: shows the name of the game script that was just opened or
 * applied (the script chooser button of MainActivity).
 */
public interface SendOpenGameScriptActionImpl {

    /**
     * TeamDistributionFragment calls this on the UI thread.
     */
    void onOpenGameScript(String scriptName);
}

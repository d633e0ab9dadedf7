/*
 * Holds the result of one finished game for the victory log: the log event, the winner's name, the
 * team colours and the finish condition that was met. Every field has a setter, so an item can
 * still be changed after it is built.
 */
package net.telvino.operator.model.log;

import net.telvino.operator.controller.net.model.TeamTagger;
import net.telvino.operator.scriptconstructor.data.GameFinishCondition;

/**
 * an element of Victory Log that contains info about the end of certain game
 */
public class VictoryLogItem implements LogItem {

    private LogEvent event;
    private String winnerName;
    private TeamTagger teamColour;
    private TeamTagger mWinnerColour;
    private GameFinishCondition fulfilledCondition;

    /**
     * The third argument is kept as the winner colour; teamColour stays null until setTeamColour
     * is called.
     */
    public VictoryLogItem(LogEvent event, String winner, TeamTagger teamColour, GameFinishCondition gameFinishCondition) {
        this.event = event;
        winnerName = winner;
        mWinnerColour = teamColour;
        this.fulfilledCondition = gameFinishCondition;
    }

    public LogEvent getEvent() {
        return event;
    }

    public void setEvent(LogEvent event) {
        this.event = event;
    }

    /**
     * Returns the name given to the constructor or to setWho.
     */
    public String getWho() {
        return winnerName;
    }

    public void setWho(String winner) {
        this.winnerName = winner;
    }

    public void setTeamColour(TeamTagger teamColour) {
        this.teamColour = teamColour;
    }

    public void setWinnerColour(TeamTagger winnerColour) {
        this.mWinnerColour = winnerColour;
    }

    public void setFulfilledCondition(GameFinishCondition fulfilledCondition) {
        this.fulfilledCondition = fulfilledCondition;
    }

    public TeamTagger getTeamColour() {
        return teamColour;
    }

    public TeamTagger getWinnerColour() {
        return mWinnerColour;
    }

    public GameFinishCondition getFulfilledCondition() {
        return fulfilledCondition;
    }

}

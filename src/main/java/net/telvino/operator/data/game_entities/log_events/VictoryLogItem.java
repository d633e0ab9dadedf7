/*
 * Log entry for a player or team win that holds the winner's name, a winner colour and the
 * GameFinishCondition that ended the game. Unlike the other log items, every field can be changed
 * later through a setter.
 */
package net.telvino.operator.data.game_entities.log_events;

import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.scripts.conditions.GameFinishCondition;

public class VictoryLogItem extends BaseLogItem {
    private String winnerName;
    /**
     * The constructor does not set this, so getTeamColour returns null until setTeamColour is
     * called; it is kept apart from the winner colour.
     */
    private TeamTagger teamColour;
    private TeamTagger mWinnerColour;
    private GameFinishCondition fulfilledCondition;

    public VictoryLogItem(LogEvent event, String who, TeamTagger winnerColour, GameFinishCondition gameFinishCondition) {
        super.setEvent(event);
        winnerName = who;
        mWinnerColour = winnerColour;
        fulfilledCondition = gameFinishCondition;
    }


    @Override
    public String getWho() {
        return winnerName;
    }

    public void setWho(String winnerName) {
        this.winnerName = winnerName;
    }

    public void setTeamColour(TeamTagger teamColour) {
        this.teamColour = teamColour;
    }

    /**
     * Despite its parameter name, this writes the winner colour, not teamColour.
     */
    public void setWinnerColour(TeamTagger teamColour) {
        this.mWinnerColour = teamColour;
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

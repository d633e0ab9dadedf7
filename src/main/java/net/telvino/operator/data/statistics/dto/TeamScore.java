/*
 * Gson-mapped pair of a team's resource id string and its game points, serialized under the names
 * gamePoints and teamTagger.
 */
package net.telvino.operator.data.statistics.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;

public class TeamScore {
    @SerializedName("gamePoints")
    @Expose
    private int gamePoints;
    @SerializedName("teamTagger")
    @Expose
    private String teamTagger;

    /**
     * Keeps only the tagger's resource id string rather than the TeamTagger, so the object
     * serializes as two plain values; a null tagger throws.
     */
    public TeamScore(TeamTagger tagger, int points) {
        this.teamTagger = tagger.getTeamResourceId();
        this.gamePoints = points;
    }

    public int getGamePoints() {
        return gamePoints;
    }

    public void setGamePoints(int gamePoints) {
        this.gamePoints = gamePoints;
    }

    public String getTeamTagger() {
        return teamTagger;
    }

    public void setTeamTagger(String teamTagger) {
        this.teamTagger = teamTagger;
    }

}

package net.telvino.operator.retrofit.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;
import java.util.TreeMap;

import net.telvino.operator.data.statistics.dto.PersonalStatisticDto;

/**
 * One player's results of a game as the results relay receives them, copied from the personal
 * statistic of the PDF export.
 */
public class RemoteDataDto {

    @Expose
    @SerializedName("player_id")
    private int playerId;

    @Expose
    @SerializedName("player_name")
    private String playerName;

    @Expose
    @SerializedName("team")
    private String teamName;

    @Expose
    @SerializedName("team_place")
    private int teamPlace;

    @Expose
    @SerializedName("game_place")
    private int gamePlace;

    @Expose
    @SerializedName("date")
    private String dateOfGame;

    @Expose
    @SerializedName("score")
    private int score;

    @Expose
    @SerializedName("shots")
    private int shots;

    @Expose
    @SerializedName("hits")
    private int hits;

    /**
     * Named hitTaken here but sent as "hits_taken".
     */
    @Expose
    @SerializedName("hits_taken")
    private int hitTaken;

    @Expose
    @SerializedName("kills")
    private int kills;

    @Expose
    @SerializedName("deaths")
    private int deaths;

    @Expose
    @SerializedName("captures")
    private int captures;

    @Expose
    @SerializedName("accuracy")
    private double accuracy;

    @Expose
    @SerializedName("efficiency")
    private double efficiency;

    @Expose
    @SerializedName("combo_max")
    private int comboMax;

    /**
     * Victim player id to number of kills.
     */
    @Expose
    @SerializedName("victims")
    private Map<Integer, Integer> victims = new TreeMap<>();

    /**
     * Player id of who killed this player to number of kills.
     */
    @Expose
    @SerializedName("killed_by")
    private Map<Integer, Integer> insulters = new TreeMap<>();

    /**
     * The scalar values are read once here; later changes to dto do not reach this object.
     */
    public RemoteDataDto(PersonalStatisticDto dto) {
        playerId = dto.getPlayerId();
        playerName = dto.getPlayerName();
        // The team name is read from the team results, which a player without a team lacks.
        try {
            teamName = dto.getTeamName();
        } catch (RuntimeException noTeam) {
            // Empty rather than null, because Gson by default leaves null fields out; the relay
            // still gets "team": "".
            teamName = "";
        }
        teamPlace = dto.getTeamPlace();
        gamePlace = dto.getGamePlace();
        dateOfGame = dto.getDateOfGame();
        score = dto.getScore();
        shots = dto.getShots();
        hits = dto.getHits();
        hitTaken = dto.getHitTaken();
        kills = dto.getKills();
        deaths = dto.getDeaths();
        captures = dto.getCaptures();
        accuracy = finite(dto.getAccuracy());
        efficiency = finite(dto.getEfficiency());
        comboMax = dto.getComboMax();
        // These replace the TreeMap initialisers. Gson writes the integer keys as JSON strings,
        // e.g. {"7": 2}.
        victims = dto.getVictimsListForSend();
        insulters = dto.getInsultersListForSend();
    }

    /**
     * JSON has no NaN or infinity (a player without shots has no accuracy): those become 0.
     */
    private static double finite(double value) {
        // Without this, Gson in its default setup throws on NaN or infinity, and the whole body
        // would fail to serialise.
        return Double.isNaN(value) || Double.isInfinite(value) ? 0 : value;
    }

    public int getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getScore() {
        return score;
    }

    public int getKills() {
        return kills;
    }

    public int getDeaths() {
        return deaths;
    }

    public Map<Integer, Integer> getVictims() {
        return victims;
    }

    public Map<Integer, Integer> getInsulters() {
        return insulters;
    }
}

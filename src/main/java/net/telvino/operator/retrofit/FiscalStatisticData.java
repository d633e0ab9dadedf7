/*
 * Holds one game's statistics for Gson: start and stop times, club, duration, kit count and the
 * player list, plus a local scenario and gameId. Instances are filled by setters or by newBuilder,
 * whose Builder writes straight into one instance. compareTo orders records by their parsed start
 * time.
 */
package net.telvino.operator.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class FiscalStatisticData implements Comparable<FiscalStatisticData> {
    @Expose
    @SerializedName("uuid")
    private String uuid;
    @Expose
    @SerializedName("start")
    private String start;
    @Expose
    @SerializedName("stop")
    private String stop;
    @Expose
    @SerializedName("club_name")
    private String clubName;
    /**
     * The JSON key is the literal text with a space, not an underscore.
     */
    @Expose
    @SerializedName("duration seconds")
    private int durationSeconds;
    @Expose
    @SerializedName("kits_number")
    private int kitsNumber;

    @Expose
    @SerializedName("data")
    private List<PlayerStatisticData> players;

    private String scenario;

    /**
     * Both flags are false, which keeps the local game id out of JSON in either direction under
     * such a Gson.
     */
    @Expose(deserialize = false, serialize = false)
    private int gameId;

    public void setStart(String start) {
        this.start = start;
    }

    public void setStop(String stop) {
        this.stop = stop;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public void setKitsNumber(int kitsNumber) {
        this.kitsNumber = kitsNumber;
    }

    public void setScenario(String scenario) {
        this.scenario = scenario;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getStart() {
        return start;
    }

    public String getStop() {
        return stop;
    }

    public int getKitsNumber() {
        return kitsNumber;
    }

    public String getScenario() {
        return scenario;
    }

    public int getGameId() {
        return gameId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public List<PlayerStatisticData> getPlayers() {
        return players;
    }

    public void setPlayers(List<PlayerStatisticData> players) {
        this.players = players;
    }

    /**
     * Same as setPlayers, but returns this so that calls can be chained.
     */
    public FiscalStatisticData setPlayersMapped(List<PlayerStatisticData> mappedPlayersArray) {
        this.players = mappedPlayersArray;
        return this;
    }

    public int getDurationSeconds() {
        return durationSeconds;
    }

    public void setDurationSeconds(int durationSeconds) {
        this.durationSeconds = durationSeconds;
    }

    @Override
    public int compareTo(FiscalStatisticData other) {
        // Both start strings must match this hour-first, then day/month/year pattern. A new
        // formatter is created on each call, so no instance is shared.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss dd/MM/yyyy", Locale.ENGLISH);

        try {
            return sdf.parse(start).compareTo(sdf.parse(other.start));
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Inner class, not static: every setter writes into the enclosing FiscalStatisticData, and
     * build returns that same object, so builder calls made after build still change it. It has no
     * setters for club name, players or gameId.
     */
    public class Builder {

        public Builder setStart(String start) {
            FiscalStatisticData.this.start = start;
            return this;
        }

        public Builder setStop(String stop) {
            FiscalStatisticData.this.stop = stop;
            return this;
        }

        public Builder setUuid(String uuid) {
            FiscalStatisticData.this.uuid = uuid;
            return this;
        }

        public Builder setScenario(String scenario) {
            FiscalStatisticData.this.scenario = scenario;
            return this;
        }

        public Builder setKitsNumber(int kitsNumber) {
            FiscalStatisticData.this.kitsNumber = kitsNumber;
            return this;
        }

        public Builder setDuration(int duration) {
            FiscalStatisticData.this.durationSeconds = duration;
            return this;
        }

        public FiscalStatisticData build() {
            return FiscalStatisticData.this;
        }
    }

    /**
     * Each call starts a fresh record, so separate builders never share state.
     */
    public static Builder newBuilder() {
        return new FiscalStatisticData().new Builder();
    }
}

/*
 * Holds one player's results in a game and is the element type of FiscalStatisticData's players
 * list. Fields with a plain @Expose are written to and read from JSON under their @SerializedName
 * keys. Fields marked serialize = false, deserialize = false stay out of JSON under a Gson that
 * requires @Expose; these are the ids and round counts. Values come from setters or from
 * newBuilder, whose Builder writes into a single instance.
 */
package net.telvino.operator.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Класс хранения статистики игрока
 */
public class PlayerStatisticData {
    /**
     * Local id, kept out of JSON because both Expose flags are false.
     */
    @Expose(serialize = false, deserialize = false)
    private int id;
    @Expose
    @SerializedName("uuid")
    private String uuid = "null";
    /**
     * The game_id name has no effect while both Expose flags are false. The server game id can
     * only be set through setServerGameId, because the Builder has no setter for it.
     */
    @Expose(serialize = false, deserialize = false)
    @SerializedName("game_id")
    private int serverGameId;
    /**
     * Local game id, held apart from serverGameId; the Builder can set it.
     */
    @Expose(serialize = false, deserialize = false)
    private int localGameId;
    @Expose
    @SerializedName("kit")
    private int kit;
    @Expose
    @SerializedName("frags")
    private int frags;
    @Expose
    @SerializedName("game_deaths")
    private int gameDeath;
    @Expose
    @SerializedName("shots")
    private int shots;
    @Expose
    @SerializedName("shots_missed")
    private int shotsMissed;
    @Expose
    @SerializedName("points")
    private int points;
    /**
     * Both round counts carry JSON names but are excluded in both directions, like the ids above.
     */
    @Expose(serialize = false, deserialize = false)
    @SerializedName("rounds_won")
    private int roundsWon;
    @Expose(serialize = false, deserialize = false)
    @SerializedName("rounds_lost")
    private int roundsLost;
    @Expose
    @SerializedName("organizer")
    private boolean organizer;
    @Expose
    @SerializedName("game_won")
    private boolean gameWon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getLocalGameId() {
        return localGameId;
    }

    public void setLocalGameId(int localGameId) {
        this.localGameId = localGameId;
    }

    public int getServerGameId() {
        return serverGameId;
    }

    public void setServerGameId(int serverGameId) {
        this.serverGameId = serverGameId;
    }

    public int getRoundsWon() {
        return roundsWon;
    }

    public void setRoundsWon(int roundsWon) {
        this.roundsWon = roundsWon;
    }

    public int getRoundsLost() {
        return roundsLost;
    }

    public void setRoundsLost(int roundsLost) {
        this.roundsLost = roundsLost;
    }

    public int getFrags() {
        return frags;
    }

    public void setFrags(int frags) {
        this.frags = frags;
    }

    public int getGameDeath() {
        return gameDeath;
    }

    public void setGameDeath(int gameDeath) {
        this.gameDeath = gameDeath;
    }

    public int getShots() {
        return shots;
    }

    public void setShots(int shots) {
        this.shots = shots;
    }

    public int getShotsMissed() {
        return shotsMissed;
    }

    public void setShotsMissed(int shotsMissed) {
        this.shotsMissed = shotsMissed;
    }

    public int getKit() {
        return kit;
    }

    public void setKit(int kit) {
        this.kit = kit;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public boolean isGameWon() {
        return gameWon;
    }

    public void setGameWon(boolean gameWon) {
        this.gameWon = gameWon;
    }

    public boolean isOrganizer() {
        return organizer;
    }

    public void setOrganizer(boolean organizer) {
        this.organizer = organizer;
    }

    /**
     * Inner class bound to the instance that newBuilder created. Each setter writes into that
     * instance, and make returns the same object, so builder calls made after make keep changing
     * it. It has no setter for id or serverGameId.
     */
    public class Builder {
        public Builder setUuid(String uuid) {
            PlayerStatisticData.this.uuid = uuid;
            return this;
        }

        public Builder setLocalGameId(int localGameId) {
            PlayerStatisticData.this.localGameId = localGameId;
            return this;
        }

        public Builder setKit(int kit) {
            PlayerStatisticData.this.kit = kit;
            return this;
        }

        public Builder setFrags(int frags) {
            PlayerStatisticData.this.frags = frags;
            return this;
        }

        public Builder setGameDeath(int gameDeath) {
            PlayerStatisticData.this.gameDeath = gameDeath;
            return this;
        }

        public Builder setShots(int shots) {
            PlayerStatisticData.this.shots = shots;
            return this;
        }

        public Builder setShotsMissed(int shotsMissed) {
            PlayerStatisticData.this.shotsMissed = shotsMissed;
            return this;
        }

        public Builder setPoints(int points) {
            PlayerStatisticData.this.points = points;
            return this;
        }

        public Builder setRoundsWon(int roundsWon) {
            PlayerStatisticData.this.roundsWon = roundsWon;
            return this;
        }

        public Builder setRoundsLost(int roundsLost) {
            PlayerStatisticData.this.roundsLost = roundsLost;
            return this;
        }

        public Builder setOrganizer(boolean organizer) {
            PlayerStatisticData.this.organizer = organizer;
            return this;
        }

        public Builder setGameWon(boolean gameWon) {
            PlayerStatisticData.this.gameWon = gameWon;
            return this;
        }

        /**
         * Returns the enclosing instance itself, not a copy.
         */
        public PlayerStatisticData make() {
            return PlayerStatisticData.this;
        }
    }

    /**
     * Creates a new record with default values, so every builder starts with uuid "null", zero
     * counts and false flags.
     */
    public static Builder newBuilder() {
        return new PlayerStatisticData().new Builder();
    }
}

/*
 * Holds the game id and the list of player results that sendStatisticB1_200 posts; Gson writes
 * only these two @Expose fields.
 */
package net.telvino.operator.retrofit.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The players' results of one game for the results relay.
 */
public class UsersStatisticsDto {

    @Expose
    @SerializedName("game_id")
    private String gameId;

    /**
     * Starts as an empty list, so getValues returns null only after setValues is given null.
     */
    @Expose
    @SerializedName("values")
    private List<RemoteDataDto> values = new ArrayList<>();

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public List<RemoteDataDto> getValues() {
        return values;
    }

    public void setValues(List<RemoteDataDto> values) {
        this.values = values;
    }
}

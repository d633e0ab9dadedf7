package net.telvino.operator.retrofit.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer to an upload: the uuids of the games the server has saved; only those are deleted on
 * the device.
 */
public class FiscalStatisticResponseDto {

    @Expose
    @SerializedName("saved_games")
    private List<String> savedGames;

    /**
     * Used by Gson, and as the answer when a 2xx response has no body.
     */
    public FiscalStatisticResponseDto() {
    }

    public FiscalStatisticResponseDto(List<String> savedGames) {
        this.savedGames = savedGames;
    }

    public List<String> getSavedGames() {
        // A missing list reads as empty, never null, so callers can call size() directly. The new
        // list is not stored.
        return savedGames != null ? savedGames : new ArrayList<>();
    }
}

package net.telvino.operator.retrofit.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the club-server login.
 */
public class FiscalTokenDto {

    /**
     * A null or empty token makes the login fail even on a 2xx answer.
     */
    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("club_name")
    private String clubName;

    /**
     * Seconds the token stays valid; 0 or absent means no limit given.
     */
    @Expose
    @SerializedName("expires_in")
    private long expiresIn;

    public String getToken() {
        return token;
    }

    public String getClubName() {
        return clubName;
    }

    /**
     * In seconds, not ms. Login turns it into an absolute time; zero or negative means no limit.
     */
    public long getExpiresIn() {
        return expiresIn;
    }
}

package net.telvino.operator.retrofit.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Club-server login kept on the device (AppSettings stores it encrypted): the credentials, so
 * that a refused token can be renewed, and the last token with its end of validity.
 */
public class FiscalCredentialsDto {

    @Expose
    @SerializedName("user_name")
    private String userName;

    /**
     * Kept so sendFiscalStatistic can log in again when the server refuses the token.
     */
    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("club_name")
    private String clubName;

    /**
     * System time in ms until which the token is taken as valid; Long.MAX_VALUE when the server
     * gave no limit.
     */
    @Expose
    @SerializedName("token_valid_until")
    private long tokenValidUntil;

    /**
     * Used by Gson. An entry without token_valid_until gets 0, so it reads as expired.
     */
    public FiscalCredentialsDto() {
    }

    public FiscalCredentialsDto(String userName, String password, String token, String clubName, long tokenValidUntil) {
        this.userName = userName;
        this.password = password;
        this.token = token;
        this.clubName = clubName;
        this.tokenValidUntil = tokenValidUntil;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getClubName() {
        return clubName;
    }

    public long getTokenValidUntil() {
        return tokenValidUntil;
    }

    public void setTokenValidUntil(long tokenValidUntil) {
        this.tokenValidUntil = tokenValidUntil;
    }

    /**
     * Expired from the moment the time reaches tokenValidUntil; Long.MAX_VALUE never expires. A
     * null or empty token is invalid whatever the time.
     */
    public boolean isTokenValid() {
        return token != null && !token.isEmpty() && System.currentTimeMillis() < tokenValidUntil;
    }
}

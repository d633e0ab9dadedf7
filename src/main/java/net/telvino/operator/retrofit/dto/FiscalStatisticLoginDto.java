/*
 * Carries the user name and password that login posts as JSON; StatisticInternetController also
 * rebuilds it from stored credentials to log in again after a refused token.
 */
package net.telvino.operator.retrofit.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Club-server login form.
 */
public class FiscalStatisticLoginDto {

    @Expose
    @SerializedName("username")
    private String userName;

    @Expose
    @SerializedName("password")
    private String password;

    public FiscalStatisticLoginDto(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}

/*
 * Wraps two Retrofit APIs in RxJava 2 calls: login and game uploads go to the club statistics API,
 * player results go to the relay API, and each outcome is logged. login stores the credentials
 * with the new token before emitting it. sendFiscalStatistic reads that stored token at
 * subscription and, on a 401, runs login again from the stored credentials and posts once more.
 * API objects are built per call from the current URL settings.
 */
package net.telvino.operator.retrofit;

import android.util.Log;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import net.telvino.operator.proto_communication.servers.ProtoServer;
import net.telvino.operator.retrofit.api.NetronicServiceServerApi;
import net.telvino.operator.retrofit.api.ResultsRelayApi;
import net.telvino.operator.retrofit.dto.FiscalCredentialsDto;
import net.telvino.operator.retrofit.dto.FiscalStatisticDataDto;
import net.telvino.operator.retrofit.dto.FiscalStatisticLoginDto;
import net.telvino.operator.retrofit.dto.FiscalStatisticResponseDto;
import net.telvino.operator.retrofit.dto.FiscalTokenDto;
import net.telvino.operator.retrofit.dto.UsersStatisticsDto;
import net.telvino.operator.util.AppSettings;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Talks to the club statistics server (base URL from AppSettings.getFiscalStatisticsServerName)
 * and to the results relay (AppSettings.getResultsRelayServerName). A login stores the
 * credentials encrypted (AppSettings.saveFiscalCredentials) together with the token; an upload
 * whose token the server refuses logs in again with them and retries once.
 */
public class StatisticInternetController {

    /**
     * Logcat tag, also put in front of each line sent to the log writer.
     */
    static final String TAG = "STATISTIC_INTERNET";

    public interface OnLoginResult {
        void success(String token);

        /**
         * "Unauthorized" when the server refused the credentials.
         */
        void failure(String message);
    }

    /**
     * May be null; writeToLog then writes only to Logcat.
     */
    private final ProtoServer.LogWriter logWriter;

    public StatisticInternetController(ProtoServer.LogWriter logWriter) {
        this.logWriter = logWriter;
    }

    /**
     * Reading the URL setting on every call lets a changed server name apply to the next request;
     * RetrofitControl keeps one Retrofit per URL.
     */
    private NetronicServiceServerApi getClubApi() {
        return RetrofitControl.getRetrofit(AppSettings.getFiscalStatisticsServerName())
                .create(NetronicServiceServerApi.class);
    }

    private ResultsRelayApi getRelayApi() {
        return RetrofitControl.getRetrofit(AppSettings.getResultsRelayServerName())
                .create(ResultsRelayApi.class);
    }

    /**
     * The stored credentials, or null when none are stored or they cannot be read.
     */
    public FiscalCredentialsDto getFiscalCredentialsDto() {
        // Any exception while loading is logged and returned as null, so callers treat it like
        // having no credentials.
        try {
            return AppSettings.loadFiscalCredentials();
        } catch (Exception e) {
            writeToLog("credentials cannot be read: " + e.getMessage());
            return null;
        }
    }

    public boolean isExistCredential() {
        return getFiscalCredentialsDto() != null;
    }

    /**
     * True only with stored credentials, a non-empty token and a current time before its stored
     * end of validity.
     */
    public boolean isValidToken() {
        FiscalCredentialsDto credentials = getFiscalCredentialsDto();
        return credentials != null && credentials.isTokenValid();
    }

    /**
     * Logs in on an io thread; the result comes back on the main thread.
     */
    public void loginFiscalStatistic(FiscalStatisticLoginDto clubForm, OnLoginResult onLoginResult) {
        // The request and the storing run on the io scheduler; both callbacks run on the main
        // thread.
        login(clubForm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoginResult::success, error -> {
                    String message = failureMessage(error);
                    writeToLog("login failed: " + message);
                    onLoginResult.failure(message);
                });
    }

    /**
     * Emits the new token after the credentials and token are stored.
     */
    Single<String> login(FiscalStatisticLoginDto clubForm) {
        // defer reads the base URL setting at subscription, not when login is called.
        return Single.defer(() -> getClubApi().login(clubForm))
                .map(response -> {
                    FiscalTokenDto body = response.body();
                    // A 2xx answer without a token fails too; HttpException keeps the response
                    // code, so failureMessage says "Unauthorized" only for 401.
                    if (!response.isSuccessful() || body == null || body.getToken() == null || body.getToken().isEmpty()) {
                        throw new HttpException(response);
                    }
                    // expires_in is in relative seconds: 3600 at time T gives T + 3 600 000 ms. A
                    // value of 0 or less stores Long.MAX_VALUE, which isTokenValid never reaches.
                    long validUntil = body.getExpiresIn() > 0
                            ? System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(body.getExpiresIn())
                            : Long.MAX_VALUE;
                    String clubName = body.getClubName() != null ? body.getClubName() : clubForm.getUserName();
                    FiscalCredentialsDto credentials = new FiscalCredentialsDto(clubForm.getUserName(),
                            clubForm.getPassword(), body.getToken(), clubName, validUntil);
                    // The credentials are stored before the token is emitted, so the following
                    // postStatistic reads the new token.
                    AppSettings.saveFiscalCredentials(credentials);
                    writeToLog("login ok: " + clubForm.getUserName());
                    return body.getToken();
                });
    }

    /**
     * Sends the games when subscribed (the token is read then). A refused token (401) leads to a
     * new login with the stored credentials and one more try.
     */
    public Single<FiscalStatisticResponseDto> sendFiscalStatistic(FiscalStatisticDataDto stat) {
        return Single.defer(() -> postStatistic(stat))
                .flatMap(response -> {
                    // Only 401 leads to a new login; other failing codes reach savedGamesOf, which
                    // throws HttpException.
                    if (response.code() == 401) {
                        FiscalCredentialsDto credentials = getFiscalCredentialsDto();
                        if (credentials == null) {
                            return Single.error(new HttpException(response));
                        }
                        writeToLog("token refused, logging in again");
                        // There is only one retry: its response goes straight to savedGamesOf, so
                        // a second 401 becomes an error, not another login.
                        return login(new FiscalStatisticLoginDto(credentials.getUserName(), credentials.getPassword()))
                                .flatMap(token -> postStatistic(stat))
                                .map(this::savedGamesOf);
                    }
                    return Single.just(savedGamesOf(response));
                })
                .doOnSuccess(result -> writeToLog("statistics sent, saved games: " + result.getSavedGames().size()))
                .doOnError(error -> writeToLog("statistics not sent: " + failureMessage(error)));
    }

    private Single<Response<FiscalStatisticResponseDto>> postStatistic(FiscalStatisticDataDto stat) {
        FiscalCredentialsDto credentials = getFiscalCredentialsDto();
        // Without a stored token the header is "Bearer " alone; a refusal then takes the 401 path
        // in sendFiscalStatistic.
        String token = credentials != null && credentials.getToken() != null ? credentials.getToken() : "";
        return getClubApi().sendFiscalStatistic("Bearer " + token, stat);
    }

    private FiscalStatisticResponseDto savedGamesOf(Response<FiscalStatisticResponseDto> response) {
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        FiscalStatisticResponseDto body = response.body();
        // A 2xx answer without a body gives an empty answer, whose getSavedGames is an empty list,
        // so no game counts as saved.
        return body != null ? body : new FiscalStatisticResponseDto();
    }

    /**
     * Sends the players' results to the results relay with the stored relay key, in the
     * background; the outcome is logged.
     */
    public void sendStatisticB1_200(UsersStatisticsDto dto) {
        // The key is read now, while the URL is read at subscription inside defer.
        String key = AppSettings.getB1_200_KEY();
        // There is no observeOn, so the log callbacks run on an io thread; the returned Disposable
        // is not kept.
        Single.defer(() -> getRelayApi().sendResults(key, dto))
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response.isSuccessful()) {
                        writeToLog("results relay: sent, code " + response.code());
                    } else {
                        writeToLog("results relay: refused, code " + response.code() + " " + response.message());
                    }
                }, error -> writeToLog("results relay: not sent: " + error.getMessage()));
    }

    static String failureMessage(Throwable error) {
        if (error instanceof HttpException) {
            HttpException httpException = (HttpException) error;
            if (httpException.code() == 401) {
                return "Unauthorized";
            }
            String message = httpException.message();
            // For example, a 500 with an empty reason phrase gives "HTTP 500".
            return message != null && !message.isEmpty() ? message : "HTTP " + httpException.code();
        }
        // Without a message, toString still gives the exception's class name.
        return error.getMessage() != null ? error.getMessage() : error.toString();
    }

    private void writeToLog(String message) {
        Log.d(TAG, message);
        if (logWriter != null) {
            logWriter.writeLine(TAG + " " + message);
        }
    }
}

package net.telvino.operator.retrofit.api;

import io.reactivex.Single;

import net.telvino.operator.retrofit.dto.UsersStatisticsDto;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The results relay (B1_200 service, base URL AppSettings.getResultsRelayServerName): the
 * players' results of one game, with the stored relay key.
 */
public interface ResultsRelayApi {

    /**
     * The key goes in the X-Api-Key header. Every status comes back as a Response, so a refusal is
     * not an error for the caller.
     */
    @POST("api/results")
    Single<Response<Void>> sendResults(@Header("X-Api-Key") String key, @Body UsersStatisticsDto statistics);
}

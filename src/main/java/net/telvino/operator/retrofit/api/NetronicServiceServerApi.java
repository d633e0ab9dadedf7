package net.telvino.operator.retrofit.api;

import io.reactivex.Single;

import net.telvino.operator.retrofit.dto.FiscalStatisticDataDto;
import net.telvino.operator.retrofit.dto.FiscalStatisticLoginDto;
import net.telvino.operator.retrofit.dto.FiscalStatisticResponseDto;
import net.telvino.operator.retrofit.dto.FiscalTokenDto;
import net.telvino.operator.retrofit.models.ErrorReportingMessageModel;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The service server: firmware error reports (base URL AppSettings.getErrorReportingServerName)
 * and the club statistics server (base URL AppSettings.getFiscalStatisticsServerName). All bodies
 * are JSON.
 */
public interface NetronicServiceServerApi {

    /**
     * One firmware crash report; any 2xx answer counts as delivered.
     */
    @POST("api/errors/report")
    Single<Response<Void>> sendError(@Body ErrorReportingMessageModel errorReport);

    /**
     * Club login: {"username", "password"} gives {"token", "club_name", "expires_in"}; refused
     * credentials give 401.
     */
    @POST("api/auth/login")
    Single<Response<FiscalTokenDto>> login(@Body FiscalStatisticLoginDto loginDto);

    /**
     * Game statistics with "Authorization: Bearer &lt;token&gt;": {"doc_number", "data": [games]}
     * gives {"saved_games": [game uuids]}; a refused token gives 401.
     */
    @POST("api/statistics")
    Single<Response<FiscalStatisticResponseDto>> sendFiscalStatistic(@Header("Authorization") String authorization,
                                                                     @Body FiscalStatisticDataDto statistic);
}

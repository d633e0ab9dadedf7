/*
 * Declares the statistics operations the rest of the program calls. It covers storing fiscal game
 * records and per-player rows locally, then loading, uploading and deleting them. It also covers
 * fiscal login, credential and token checks.
 */
package net.telvino.operator.data.management;

import io.reactivex.CompletableObserver;
import io.reactivex.Single;

import java.util.List;

import net.telvino.operator.data.database.data_sources.FiscalStatisticDataSource;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.retrofit.FiscalStatisticData;
import net.telvino.operator.retrofit.StatisticInternetController;
import net.telvino.operator.retrofit.dto.FiscalCredentialsDto;
import net.telvino.operator.retrofit.dto.FiscalStatisticDataDto;
import net.telvino.operator.retrofit.dto.FiscalStatisticLoginDto;
import net.telvino.operator.retrofit.dto.UsersStatisticsDto;

public interface StatisticContract {

    /**
     * May throw, so callers must handle a checked Exception.
     */
    void saveFiscalStatistic(FiscalStatisticData data, List<TaggerKit> kits) throws Exception;

    /**
     * The returned Single does no work until it is subscribed.
     */
    Single<List<Long>> savePlayerStatistic(List<TaggerKit> list);

    /**
     * Used when player rows are built, so it must be set before saving.
     */
    void setWinnerTeam(TeamTagger winnerTeam);

    /**
     * Stamped on each player row built after this call.
     */
    void setGameId(int gameId);

    void loadFiscalStatistic(FiscalStatisticDataSource.LoadStatisticsCallback callback);

    void sendFiscalStatistic(FiscalStatisticDataDto data, CompletableObserver observer);

    FiscalCredentialsDto getFiscalCredentialsDto();

    boolean isValidToken();

    void deleteAllFiscalStat();

    void loginFiscalStatistic(FiscalStatisticLoginDto clubForm, StatisticInternetController.OnLoginResult onLoginResult);

    void sendStatisticB1_200(UsersStatisticsDto dto);

    boolean isExistCredential();
}

/*
 * Implements StatisticContract with a FiscalStatisticRepository for local storage and a
 * StatisticInternetController for network calls. Saving a game first stores the game record and
 * takes the id it returns as gameId. It then builds one player row per kit from gameId, winnerTeam
 * and gameOrganizerUuid. These are shared fields, so the winner and organizer must be set before
 * saveFiscalStatistic runs. Sending attaches stored player rows to each game, uploads everything,
 * and deletes the games the server reports as saved. The credential, token, login and B1_200 calls
 * pass straight through to the controller.
 */
package net.telvino.operator.data.management;

import android.util.Log;

import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.telvino.operator.data.database.data_sources.FiscalStatisticDataSource;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.statistics.FiscalStatisticRepository;
import net.telvino.operator.retrofit.FiscalStatisticData;
import net.telvino.operator.retrofit.PlayerStatisticData;
import net.telvino.operator.retrofit.StatisticInternetController;
import net.telvino.operator.retrofit.dto.FiscalCredentialsDto;
import net.telvino.operator.retrofit.dto.FiscalStatisticDataDto;
import net.telvino.operator.retrofit.dto.FiscalStatisticLoginDto;
import net.telvino.operator.retrofit.dto.UsersStatisticsDto;
import net.telvino.operator.util.AppSettings;

public class StatisticManager implements StatisticContract {

    private FiscalStatisticRepository repository;
    private StatisticInternetController controller;
    private int gameId;
    private String gameOrganizerUuid;
    private TeamTagger winnerTeam;
    private String token;
    private AtomicBoolean isStatLoading = new AtomicBoolean(false);
    private int statisticSendPlanned = 0;
    private int statisticSendFinished = 0;

    public StatisticManager(FiscalStatisticRepository repository, StatisticInternetController controller) {
        this.repository = repository;
        this.controller = controller;
    }

    @Override
    public void saveFiscalStatistic(FiscalStatisticData data, List<TaggerKit> kits) throws Exception {

        // With no saved fiscal credentials nothing is stored and no error is reported.
        FiscalCredentialsDto dto = AppSettings.loadFiscalCredentials();
        if (dto != null) {
            data.setClubName(dto.getClubName());

            // The order matters: gameId is set inside flatMap before savePlayerStatistic runs,
            // because makePlayerStatistic reads gameId. The work runs on the io scheduler and the
            // result is delivered on the main thread.
            repository.saveStatistic(data)
                    .flatMap(gameId -> {
                        setGameId(gameId.intValue());
                        return savePlayerStatistic(kits);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<List<Long>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(List<Long> value) {
                            Log.d("FISCAL_STATISTIC", "success");
                        }

                        @Override
                        public void onError(Throwable error) {
                            Log.e("FISCAL_STATISTIC", error.getMessage());
                        }
                    });
        }
    }

    @Override
    public Single<List<Long>> savePlayerStatistic(List<TaggerKit> list) {
        // Builds one row per kit, drops rows whose uuid is null, and saves the rest as one batch.
        // An empty kit list still reaches saveStatistics as an empty list.
        return Observable.fromIterable(list)
                .map(this::makePlayerStatistic)
                .filter(data -> data.getUuid() != null)
                .toList()
                .flatMap(playerStat -> repository.saveStatistics(playerStat));
    }

    /**
     * Only a player whose uuid equals this value is marked as organizer. A null value marks
     * nobody.
     */
    public void setGameOrganizerUuid(String gameOrganizerUuid) {
        this.gameOrganizerUuid = gameOrganizerUuid;
    }

    @Override
    public void setWinnerTeam(TeamTagger winnerTeam) {
        this.winnerTeam = winnerTeam;
    }

    @Override
    public void loadFiscalStatistic(FiscalStatisticDataSource.LoadStatisticsCallback callback) {
        repository.getAllStatistics(callback);
    }

    @Override
    public void sendFiscalStatistic(FiscalStatisticDataDto stat, CompletableObserver observer) {
        // For each game in the dto, the stored player rows are loaded by game id and attached with
        // setPlayersMapped. ignoreElements waits for all games before the dto is sent. The ids the
        // server returns in getSavedGames are then deleted locally. An error at any step skips the
        // later steps, so nothing is deleted, and the observer receives that error.
        Observable.fromIterable(stat.getData())
                .flatMapSingle(gameStat -> repository.getPlayerStatByGameId(gameStat.getGameId()).map(gameStat::setPlayersMapped))
                .ignoreElements()
                .andThen(controller.sendFiscalStatistic(stat))
                .flatMapCompletable(val -> repository.deleteStatisticByIds(val.getSavedGames()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public FiscalCredentialsDto getFiscalCredentialsDto() {
        return controller.getFiscalCredentialsDto();
    }

    @Override
    public boolean isValidToken() {
        return controller.isValidToken();
    }

    @Override
    public void deleteAllFiscalStat() {
        repository.deleteAllStatistics();
    }

    @Override
    public void loginFiscalStatistic(FiscalStatisticLoginDto clubForm, StatisticInternetController.OnLoginResult onLoginResult) {
        controller.loginFiscalStatistic(clubForm, onLoginResult);
    }

    @Override
    public void sendStatisticB1_200(UsersStatisticsDto dto) {
        controller.sendStatisticB1_200(dto);
    }

    @Override
    public boolean isExistCredential() {
        return controller.isExistCredential();
    }

    @Override
    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    private void setToken() {
        try {
            this.token = AppSettings.loadFiscalCredentials().getToken();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("LOAD_STAT", e.getMessage());
        }
    }

    /**
     * Example: 30 shots and 12 hits give 18 missed shots.
     */
    private PlayerStatisticData makePlayerStatistic(TaggerKit kit) {
        int missedShots = kit.getPlayerData().getTotalShotsCount() - kit.getPlayerData().getHits();
        // Teams are compared by reference. With winnerTeam null, every kit whose team is not null
        // counts as a loss.
        boolean isWonGame = kit.getTeam() == this.winnerTeam;
        // A saved row covers exactly one round: 1 won and 0 lost for the winners, the reverse for
        // everyone else.
        int roundWon = kit.getTeam() == this.winnerTeam ? 1 : 0;
        int roundLost = kit.getTeam() == this.winnerTeam ? 0 : 1;
        return PlayerStatisticData.newBuilder()
                .setUuid(kit.getPlayerData().getUuid())
                .setLocalGameId(gameId)
                .setKit(kit.getId())
                .setFrags(kit.getPlayerData().getKilledCount())
                .setGameDeath(kit.getPlayerData().getDeathCount())
                .setShots(kit.getPlayerData().getTotalShotsCount())
                .setShotsMissed(missedShots)
                .setPoints(kit.getPlayerData().getPlayerGamePoints())
                .setRoundsWon(roundWon)
                .setRoundsLost(roundLost)
                .setOrganizer(gameOrganizerUuid != null && gameOrganizerUuid.equals(kit.getPlayerData().getUuid()))
                .setGameWon(isWonGame)
                .make();
    }

}

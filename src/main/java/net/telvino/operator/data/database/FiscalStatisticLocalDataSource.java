/*
 * Local store for fiscal and player statistics, backed by two DAOs. Callback reads run their query
 * on the diskIO executor, then post the outcome to the main thread, so each callback runs there.
 * Writes and deletes without a return value are queued on diskIO in the same way and report
 * nothing back. Methods returning Single or Completable hand back the DAO's stream unchanged, with
 * no executor applied, so the subscriber picks the thread.
 */
package net.telvino.operator.data.database;

import androidx.annotation.NonNull;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import net.telvino.operator.data.database.dao.FiscalStatisticDao;
import net.telvino.operator.data.database.dao.PlayerStatisticDao;
import net.telvino.operator.data.database.data_sources.FiscalStatisticDataSource;
import net.telvino.operator.retrofit.FiscalStatisticData;
import net.telvino.operator.retrofit.PlayerStatisticData;
import net.telvino.operator.util.AppExecutors;

public class FiscalStatisticLocalDataSource implements FiscalStatisticDataSource {

    /**
     * Supplies diskIO for running queries and mainThread for delivering their results to
     * callbacks.
     */
    private AppExecutors appExecutors;
    private FiscalStatisticDao statisticDao;
    private PlayerStatisticDao playerStatisticDao;

    public FiscalStatisticLocalDataSource(@NonNull AppExecutors appExecutors,
                                          @NonNull FiscalStatisticDao statisticDao,
                                          @NonNull PlayerStatisticDao playerStatisticDao) {
        this.appExecutors = appExecutors;
        this.statisticDao = statisticDao;
        this.playerStatisticDao = playerStatisticDao;
    }

    @Override
    public void getAllStatistics(@NonNull LoadStatisticsCallback callback) {
        Runnable runnable = () -> {
            // The query runs on the disk executor; the main-thread task below only reads the
            // finished list.
            List<FiscalStatisticData> sList = statisticDao.getAllStats();
            appExecutors.mainThread().execute(() -> {
                // An empty list is reported as onDataNotAvailable, never as onStatisticsLoaded
                // with zero items.
                if (sList.isEmpty()) {
                    callback.onDataNotAvailable();
                } else {
                    callback.onStatisticsLoaded(sList);
                }
            });
        };
        appExecutors.diskIO().execute(runnable);
    }

    @Override
    public void getAllStatistics(@NonNull LoadPlayerStatisticsCallback callback) {
        Runnable runnable = () -> {
            List<PlayerStatisticData> sList = playerStatisticDao.getAllStats();
            appExecutors.mainThread().execute(() -> {
                if (sList.isEmpty()) {
                    callback.onDataNotAvailable();
                } else {
                    callback.onStatisticsLoaded(sList);
                }
            });
        };
        appExecutors.diskIO().execute(runnable);
    }

    @Override
    public void getStatisticById(int statisticId, @NonNull GetStatisticCallback callback) {
        Runnable runnable = () -> {
            final FiscalStatisticData s = statisticDao.getStatById(statisticId);
            appExecutors.mainThread().execute(() -> {
                // A null result goes to onDataNotAvailable; otherwise the row is delivered on the
                // main thread.
                if (s != null) {
                    callback.onStatisticLoaded(s);
                } else {
                    callback.onDataNotAvailable();
                }
            });
        };
        appExecutors.diskIO().execute(runnable);
    }

    @Override
    public void getStatisticByUuidAndGameId(String uuid, int gameId, @NonNull GetPlayerStatisticCallback callback) {
        Runnable runnable = () -> {
            // Both uuid and gameId are passed to the DAO, so a player is looked up within one
            // game.
            final PlayerStatisticData s = playerStatisticDao.getStatByUuidAndGameId(uuid, gameId);
            appExecutors.mainThread().execute(() -> {
                if (s != null) {
                    callback.onStatisticLoaded(s);
                } else {
                    callback.onDataNotAvailable();
                }
            });
        };
        appExecutors.diskIO().execute(runnable);
    }

    @Override
    public void getStatisticsById(List<Integer> statisticId, @NonNull GetStatisticsCallback callback) {
        Runnable runnable = () -> {
            final List<FiscalStatisticData> s = statisticDao.getStatsByIds(statisticId);
            appExecutors.mainThread().execute(() -> {
                // Only null counts as no data here, unlike getAllStatistics: an empty list is
                // passed to onStatisticsLoaded.
                if (s != null) {
                    callback.onStatisticsLoaded(s);
                } else {
                    callback.onDataNotAvailable();
                }
            });
        };
        appExecutors.diskIO().execute(runnable);
    }

    @Override
    public Single<Long> saveStatistic(@NonNull FiscalStatisticData statisticData) {
        // Returns the DAO's Single as is; the emitted Long comes from the DAO's insert.
        return statisticDao.insertStat(statisticData);
    }


    @Override
    public void saveStatistic(@NonNull PlayerStatisticData statisticData) {
        // The insert is queued on diskIO with no completion signal, so the caller cannot tell
        // when, or whether, it finished.
        Runnable runnable = () -> playerStatisticDao.insertStat(statisticData);
        appExecutors.diskIO().execute(runnable);
    }

    @Override
    public Single<List<Long>> saveStatistics(@NonNull List<PlayerStatisticData> statisticData) {
        return playerStatisticDao.insertStats(statisticData);
    }

    @Override
    public void deletePlayerStatisticByUuid(String uuid, int gameId) {
        // Queued on diskIO with no result; the DAO gets both uuid and gameId.
        Runnable runnable = () -> playerStatisticDao.deleteStat(uuid, gameId);
        appExecutors.diskIO().execute(runnable);
    }

    @Override
    public void deleteAllPlayerStatistics() {
        Runnable runnable = () -> playerStatisticDao.deleteAllStat();
        appExecutors.diskIO().execute(runnable);
    }

    @Override
    public Completable deleteStatisticById(int statId) {
        // Because PlayerStatisticData.game_id is declared ON DELETE CASCADE against
        // FiscalStatisticData, deleting a fiscal row also removes the player rows that point at
        // it.
        return statisticDao.deleteStat(statId);
    }

    @Override
    public Completable deleteStatisticByIds(List<String> statIds) {
        // These ids are Strings, while deleteStatisticById takes an int; they are passed to the
        // DAO as given.
        return statisticDao.deleteStats(statIds);
    }

    @Override
    public void deleteAllStatistics() {
        Runnable runnable = () -> {
            // The same cascade applies here, so clearing fiscal rows also clears the player rows
            // that reference them.
            statisticDao.deleteAllStat();
        };
        appExecutors.diskIO().execute(runnable);
    }

    @Override
    public Single<List<PlayerStatisticData>> getPlayerStatByGameId(int gameId) {
        // Rx read by game id; unlike the callback reads, an empty result is not turned into a
        // no-data case.
        return playerStatisticDao.getPlayerStatByGameId(gameId);
    }
}

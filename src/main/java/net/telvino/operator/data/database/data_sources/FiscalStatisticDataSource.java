/*
 * Contract for a statistics store that holds two record kinds, fiscal and per-player. Reads answer
 * through nested callback interfaces with either the loaded data or onDataNotAvailable. Some
 * writes and deletes instead return RxJava Single or Completable results, which the caller must
 * subscribe to.
 */
package net.telvino.operator.data.database.data_sources;

import androidx.annotation.NonNull;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import net.telvino.operator.retrofit.FiscalStatisticData;
import net.telvino.operator.retrofit.PlayerStatisticData;

public interface FiscalStatisticDataSource {

    interface LoadStatisticsCallback {
        void onStatisticsLoaded(List<FiscalStatisticData> statistics);
        void onDataNotAvailable();
    }

    interface LoadPlayerStatisticsCallback {
        void onStatisticsLoaded(List<PlayerStatisticData> statistics);
        void onDataNotAvailable();
    }

    interface GetStatisticsCallback {
        void onStatisticsLoaded(List<FiscalStatisticData> statistics);
        void onDataNotAvailable();
    }

    interface GetStatisticCallback {
        void onStatisticLoaded(FiscalStatisticData statistic);
        void onDataNotAvailable();
    }

    interface GetPlayerStatisticCallback {
        void onStatisticLoaded(PlayerStatisticData statistic);
        void onDataNotAvailable();
    }

    /**
     * Java picks the overload by the callback type at compile time. This one yields fiscal
     * records; the next one yields player records.
     */
    void getAllStatistics(@NonNull LoadStatisticsCallback callback);

    void getAllStatistics(@NonNull LoadPlayerStatisticsCallback callback);

    void getStatisticsById(@NonNull List<Integer> ids, @NonNull GetStatisticsCallback callback);

    void getStatisticById(int id, @NonNull GetStatisticCallback callback);

    /**
     * A player record is found by a string id together with a game id, not by an int id as fiscal
     * records are.
     */
    void getStatisticByUuidAndGameId(@NonNull String id, int gameId, @NonNull GetPlayerStatisticCallback callback);

    /**
     * The fiscal save reports a Long through a Single. The player overload below returns nothing,
     * so its caller gets no result.
     */
    Single<Long> saveStatistic(@NonNull FiscalStatisticData statistic);

    void saveStatistic(@NonNull PlayerStatisticData statistic);

    /**
     * The batch save emits one list of Long values for the whole input list.
     */
    Single<List<Long>> saveStatistics(@NonNull List<PlayerStatisticData> statistics);

    Completable deleteStatisticById(int idStatistic);

    /**
     * The batch delete takes String ids, while the single delete above takes an int.
     */
    Completable deleteStatisticByIds(@NonNull List<String> ids);

    /**
     * Removes the player record that matches both the string id and the game id.
     */
    void deletePlayerStatisticByUuid(@NonNull String id, int gameId);

    void deleteAllStatistics();

    void deleteAllPlayerStatistics();

    /**
     * Reads the player records of one game as a Single, unlike the callback-based reads above.
     */
    Single<List<PlayerStatisticData>> getPlayerStatByGameId(int gameId);

}

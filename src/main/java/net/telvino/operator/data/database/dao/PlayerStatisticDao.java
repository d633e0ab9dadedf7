package net.telvino.operator.data.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Single;

import java.util.List;

import net.telvino.operator.retrofit.PlayerStatisticData;

/**
 * Room DAO for the per-player statistic rows; each row belongs to one FiscalStatisticData row
 * through game_id.
 */
@Dao
public interface PlayerStatisticDao {

    /**
     * REPLACE: a row with the same primary key is deleted and the new one is written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStat(PlayerStatisticData stat);

    /**
     * Emits the row ids of the inserted rows, in the order of the list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<List<Long>> insertStats(List<PlayerStatisticData> stats);

    /**
     * Returns the number of rows deleted. Both the uuid and the game id must match.
     */
    @Query("DELETE FROM PlayerStatisticData WHERE uuid = :uuid AND game_id = :gameId")
    int deleteStat(String uuid, int gameId);

    @Query("DELETE FROM PlayerStatisticData")
    int deleteAllStat();

    /**
     * Rows come back ordered by uuid, in ascending order.
     */
    @Query("SELECT * FROM PlayerStatisticData ORDER BY uuid ASC")
    List<PlayerStatisticData> getAllStats();

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM PlayerStatisticData WHERE uuid = :uuid AND game_id = :gameId")
    PlayerStatisticData getStatByUuidAndGameId(String uuid, int gameId);

    /**
     * Emits an empty list when the game has no player rows.
     */
    @Query("SELECT * FROM PlayerStatisticData WHERE game_id = :gameId")
    Single<List<PlayerStatisticData>> getPlayerStatByGameId(int gameId);
}

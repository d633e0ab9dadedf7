/*
 * Declares Room access to the FiscalStatisticData table. It mixes blocking calls (delete all rows,
 * look up rows by uuid, list every row) with RxJava ones: the insert emits the new row id as a
 * Single, and the deletes return a Completable that runs when subscribed. Every lookup and delete
 * except deleteAllStat matches rows on the uuid column.
 */
package net.telvino.operator.data.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import net.telvino.operator.retrofit.FiscalStatisticData;

@Dao
public interface FiscalStatisticDao {

    /**
     * REPLACE removes any row that conflicts with the new one; the emitted Long is the row id of
     * the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<Long> insertStat(FiscalStatisticData statisticData);

    /**
     * Returns how many rows were removed, which is 0 on an empty table.
     */
    @Query("DELETE FROM FiscalStatisticData")
    int deleteAllStat();

    @Query("SELECT * FROM FiscalStatisticData WHERE FiscalStatisticData.uuid = :id")
    FiscalStatisticData getStatById(int id);

    @Query("SELECT * FROM FiscalStatisticData WHERE FiscalStatisticData.uuid IN (:ids)")
    List<FiscalStatisticData> getStatsByIds(List<Integer> ids);

    @Query("SELECT * FROM FiscalStatisticData")
    List<FiscalStatisticData> getAllStats();

    @Query("DELETE FROM FiscalStatisticData WHERE uuid = :idInCloud")
    Completable deleteStat(int idInCloud);

    @Query("DELETE FROM FiscalStatisticData WHERE uuid IN (:ids)")
    Completable deleteStats(List<String> ids);
}

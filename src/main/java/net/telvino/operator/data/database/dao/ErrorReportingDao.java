/*
 * Declares the Room queries for the ErrorReportingMessages table: single and batch inserts that
 * replace rows on conflict, deletion of all rows or of one row by id, and a read of every row
 * wrapped in a Maybe.
 */
package net.telvino.operator.data.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Maybe;

import java.util.List;

import net.telvino.operator.retrofit.models.ErrorReportingMessageModel;

@Dao
public interface ErrorReportingDao {


    /**
     * REPLACE means a row that conflicts with the new one is removed and the new one inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertError(ErrorReportingMessageModel errorReportingMessageModel);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertErrors(List<ErrorReportingMessageModel> errorReportingMessageModel);

    @Query("DELETE FROM ErrorReportingMessages")
    void deleteAllErrors();

    @Query("DELETE FROM ErrorReportingMessages WHERE ErrorReportingMessages.id = :id")
    void deleteById(int id);

    @Query("SELECT * FROM ErrorReportingMessages")
    Maybe<List<ErrorReportingMessageModel>> getAllErrors();

}

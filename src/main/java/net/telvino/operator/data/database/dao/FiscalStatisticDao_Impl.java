/*
 * Implements the statistic DAO by binding each FiscalStatisticData field to SQL parameters and
 * reading rows back through one shared cursor reader. Inserts and both deletes by key are wrapped
 * in RxJava Single or Completable callables, so nothing reaches the database until a subscriber
 * runs them; the other methods run synchronously on the calling thread. The two fixed delete
 * statements are built once and shared, acquired and released around each use, while the IN-list
 * statements are built per call because their placeholder count varies. Every write runs inside a
 * transaction that commits only if setTransactionSuccessful is reached before endTransaction.
 */
package net.telvino.operator.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import net.telvino.operator.retrofit.FiscalStatisticData;

/**
 * Room DAO for the FiscalStatisticData table (one row per finished game). The id column is the
 * local game id (FiscalStatisticData.gameId); the player list is not stored here but in
 * PlayerStatisticData rows that point at that id.
 */
public final class FiscalStatisticDao_Impl implements FiscalStatisticDao {
  private final RoomDatabase __db;

  /**
   * bind must fill the eight placeholders in the same order as the column list in createQuery;
   * moving a column in one without the other silently stores values in the wrong columns.
   */
  private final EntityInsertionAdapter<FiscalStatisticData> __insertionAdapterOfFiscalStatisticData;

  /**
   * acquire hands out the cached compiled statement when no other caller holds it and a fresh one
   * otherwise, so every acquire must be paired with release in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStat;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStat;

  /**
   * The constructor only creates the statement holders; no SQL is compiled until the first insert
   * or acquire.
   */
  public FiscalStatisticDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFiscalStatisticData = new EntityInsertionAdapter<FiscalStatisticData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0): a game id of 0 means a new row, for which SQLite picks the next id.
        return "INSERT OR REPLACE INTO `FiscalStatisticData` (`start`,`stop`,`kits_number`,`scenario`,`club_name`,`duration_seconds`,`id`,`uuid`) VALUES (?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FiscalStatisticData value) {
        // Nullable text fields are bound with bindNull, because bindString does not accept a null
        // value.
        if (value.getStart() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStart());
        }
        if (value.getStop() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStop());
        }
        // Primitive int fields are always bound as INTEGER and can never be NULL.
        stmt.bindLong(3, value.getKitsNumber());
        if (value.getScenario() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getScenario());
        }
        if (value.getClubName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getClubName());
        }
        stmt.bindLong(6, value.getDurationSeconds());
        // With OR REPLACE, a non-zero game id that already exists overwrites that row: saving
        // gameId 12 again replaces game 12 rather than adding a second row.
        stmt.bindLong(7, value.getGameId());
        if (value.getUuid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUuid());
        }
      }
    };
    this.__preparedStmtOfDeleteAllStat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FiscalStatisticData";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteStat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FiscalStatisticData WHERE uuid = ?";
        return _query;
      }
    };
  }

  /**
   * Nothing is written until the Single is subscribed; it emits the row id, which is the game id
   * the player rows of this game refer to.
   */
  @Override
  public Single<Long> insertStat(final FiscalStatisticData statisticData) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // A failing insert throws out of the callable before setTransactionSuccessful, so
        // endTransaction rolls back and the Single emits the error.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfFiscalStatisticData.insertAndReturnId(statisticData);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * With foreign keys on, the player rows of the deleted games go too (ON DELETE CASCADE).
   */
  @Override
  public int deleteAllStat() {
    // Throws when called inside a coroutine transaction; this method blocks the calling thread
    // until the delete finishes.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStat.acquire();
    __db.beginTransaction();
    try {
      // The result is the number of rows removed, 0 when the table was already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllStat.release(_stmt);
    }
  }

  @Override
  public FiscalStatisticData getStatById(final int id) {
    final String _sql = "SELECT * FROM FiscalStatisticData WHERE FiscalStatisticData.uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Passing false means the cursor is not copied into memory first; it is read on this thread
    // and closed in finally together with the pooled query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FiscalStatisticData> _rows = __readRows(_cursor);
      // Only the first matching row is returned, and null when nothing matches.
      return _rows.isEmpty() ? null : _rows.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * One placeholder per id; an empty list gives IN (), which matches no row.
   */
  @Override
  public List<FiscalStatisticData> getStatsByIds(final List<Integer> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM FiscalStatisticData WHERE FiscalStatisticData.uuid IN (");
    final int _inputSize = ids.size();
    // appendPlaceholders writes one question mark per element, separated by commas, e.g. three ids
    // give IN(?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The query object comes from a pool sized for argCount bindings; release in finally returns
    // it for reuse.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null element is bound as NULL, which equals nothing in SQL, so it matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readRows(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FiscalStatisticData> getAllStats() {
    final String _sql = "SELECT * FROM FiscalStatisticData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Returns an empty list rather than null when the table has no rows.
      return __readRows(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The delete runs on subscribe, on the subscriber's scheduler.
   */
  @Override
  public Completable deleteStat(final int idInCloud) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired inside the callable, so each subscription binds and runs the
        // delete again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStat.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, idInCloud);
        __db.beginTransaction();
        try {
          // The deleted-row count is discarded; the Completable completes even when no row
          // matched.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteStat.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteStats(final List<String> ids) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The list is read when the Completable is subscribed, not when deleteStats is called, so
        // changes made to it in between are included.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM FiscalStatisticData WHERE uuid IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled per call instead of shared, because its placeholder count
        // depends on the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Reads every row of a SELECT * cursor; the player list of each row is left null.
   */
  private List<FiscalStatisticData> __readRows(final Cursor _cursor) {
    // Column indexes are looked up by name once, before the loop; a cursor lacking any of these
    // columns makes getColumnIndexOrThrow throw IllegalArgumentException.
    final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
    final int _cursorIndexOfStop = CursorUtil.getColumnIndexOrThrow(_cursor, "stop");
    final int _cursorIndexOfKitsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "kits_number");
    final int _cursorIndexOfScenario = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario");
    final int _cursorIndexOfClubName = CursorUtil.getColumnIndexOrThrow(_cursor, "club_name");
    final int _cursorIndexOfDurationSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_seconds");
    final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
    // The list is sized from the cursor's row count up front, so it does not grow while rows are
    // added.
    final List<FiscalStatisticData> _result = new ArrayList<FiscalStatisticData>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final FiscalStatisticData _item = new FiscalStatisticData();
      _item.setStart(_cursor.isNull(_cursorIndexOfStart) ? null : _cursor.getString(_cursorIndexOfStart));
      _item.setStop(_cursor.isNull(_cursorIndexOfStop) ? null : _cursor.getString(_cursorIndexOfStop));
      // These fields are primitives, so a NULL stored in the column is read by getInt as 0.
      _item.setKitsNumber(_cursor.getInt(_cursorIndexOfKitsNumber));
      _item.setScenario(_cursor.isNull(_cursorIndexOfScenario) ? null : _cursor.getString(_cursorIndexOfScenario));
      _item.setClubName(_cursor.isNull(_cursorIndexOfClubName) ? null : _cursor.getString(_cursorIndexOfClubName));
      _item.setDurationSeconds(_cursor.getInt(_cursorIndexOfDurationSeconds));
      // The row's id column becomes the object's game id, the value PlayerStatisticData rows refer
      // to.
      _item.setGameId(_cursor.getInt(_cursorIndexOfGameId));
      _item.setUuid(_cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid));
      _result.add(_item);
    }
    return _result;
  }

  /**
   * No type converters: every field maps straight to a TEXT or INTEGER column.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

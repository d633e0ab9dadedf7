/*
 * Stores and reads PlayerStatisticData rows in one RoomDatabase. Writes go through an insertion
 * adapter or two shared delete statements that are built once in the constructor, and each write
 * runs in its own begin, mark-successful, end transaction, so an exception rolls it back. Reads
 * bind their arguments into a pooled RoomSQLiteQuery and open a cursor. They look up every column
 * index by name, then copy each row field by field into a new object, turning stored 0/1 integers
 * back into booleans. The two methods that return RxJava Singles touch the database only when
 * subscribed; the others run synchronously on the calling thread.
 */
package net.telvino.operator.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import net.telvino.operator.retrofit.PlayerStatisticData;

public final class PlayerStatisticDao_Impl implements PlayerStatisticDao {
  /**
   * Every statement, cursor and transaction in this class goes through this one database handle,
   * which the caller supplies in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once and reused for every insert; it binds each entity into its INSERT statement
   * through bind below.
   */
  private final EntityInsertionAdapter<PlayerStatisticData> __insertionAdapterOfPlayerStatisticData;

  /**
   * SharedSQLiteStatement hands out a cached compiled statement on acquire, so every acquire must
   * be paired with a release before the statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteStat;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStat;

  public PlayerStatisticDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayerStatisticData = new EntityInsertionAdapter<PlayerStatisticData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an object whose id is 0 leaves key choice to
        // the database, while a non-zero id that clashes with an existing row replaces that row
        // under OR REPLACE.
        return "INSERT OR REPLACE INTO `PlayerStatisticData` (`id`,`uuid`,`game_id`,`rounds_won`,`rounds_lost`,`frags`,`game_deaths`,`shots`,`shots_missed`,`kit`,`points`,`game_won`,`organizer`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayerStatisticData value) {
        // Placeholder indexes are 1-based and must follow the column order in createQuery; adding
        // a column means changing both places in step.
        stmt.bindLong(1, value.getId());
        // A null uuid is stored as SQL NULL instead of being handed to bindString.
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        stmt.bindLong(3, value.getLocalGameId());
        stmt.bindLong(4, value.getRoundsWon());
        stmt.bindLong(5, value.getRoundsLost());
        stmt.bindLong(6, value.getFrags());
        stmt.bindLong(7, value.getGameDeath());
        stmt.bindLong(8, value.getShots());
        stmt.bindLong(9, value.getShotsMissed());
        stmt.bindLong(10, value.getKit());
        stmt.bindLong(11, value.getPoints());
        final int _tmp;
        // Booleans are stored as 1 or 0, and every reader below treats any non-zero value as true.
        _tmp = value.isGameWon() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isOrganizer() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteStat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PlayerStatisticData WHERE uuid = ? AND game_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllStat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PlayerStatisticData";
        return _query;
      }
    };
  }

  @Override
  public void insertStat(final PlayerStatisticData stat) {
    // Room check that throws if this blocking call is made while a suspending transaction is
    // active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayerStatisticData.insert(stat);
      // If insert throws, this line is skipped, and endTransaction then rolls the row back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<Long>> insertStats(final List<PlayerStatisticData> stats) {
    // Nothing reaches the database until the Single is subscribed, and each new subscription
    // repeats the whole batch insert on the subscriber's thread.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // All rows share one transaction, so one failing row discards the whole batch; the
          // returned row ids follow the order of the input list.
          List<Long> _result = __insertionAdapterOfPlayerStatisticData.insertAndReturnIdsList(stats);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public int deleteStat(final String uuid, final int gameId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStat.acquire();
    int _argIndex = 1;
    // SQL treats uuid = NULL as never true, so a null uuid deletes nothing and the method returns
    // 0.
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, gameId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction inside finally, so the shared statement is handed back
      // even when the delete throws.
      __preparedStmtOfDeleteStat.release(_stmt);
    }
  }

  @Override
  public int deleteAllStat() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStat.acquire();
    __db.beginTransaction();
    try {
      // Clears every row in the table; on an empty table the count is 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllStat.release(_stmt);
    }
  }

  @Override
  public List<PlayerStatisticData> getAllStats() {
    // In an ascending sort, SQLite puts NULL uuids first; rows that share a uuid come back in no
    // fixed order.
    final String _sql = "SELECT * FROM PlayerStatisticData ORDER BY uuid ASC";
    // The 0 is the number of bind arguments; this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name once, before the loop, so table column order does not
      // matter; a missing column makes getColumnIndexOrThrow throw.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfLocalGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfRoundsWon = CursorUtil.getColumnIndexOrThrow(_cursor, "rounds_won");
      final int _cursorIndexOfRoundsLost = CursorUtil.getColumnIndexOrThrow(_cursor, "rounds_lost");
      final int _cursorIndexOfFrags = CursorUtil.getColumnIndexOrThrow(_cursor, "frags");
      final int _cursorIndexOfGameDeath = CursorUtil.getColumnIndexOrThrow(_cursor, "game_deaths");
      final int _cursorIndexOfShots = CursorUtil.getColumnIndexOrThrow(_cursor, "shots");
      final int _cursorIndexOfShotsMissed = CursorUtil.getColumnIndexOrThrow(_cursor, "shots_missed");
      final int _cursorIndexOfKit = CursorUtil.getColumnIndexOrThrow(_cursor, "kit");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfGameWon = CursorUtil.getColumnIndexOrThrow(_cursor, "game_won");
      final int _cursorIndexOfOrganizer = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer");
      // The list is presized to the cursor's row count; an empty table yields an empty list, never
      // null.
      final List<PlayerStatisticData> _result = new ArrayList<PlayerStatisticData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlayerStatisticData _item;
        _item = new PlayerStatisticData();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final int _tmpLocalGameId;
        _tmpLocalGameId = _cursor.getInt(_cursorIndexOfLocalGameId);
        _item.setLocalGameId(_tmpLocalGameId);
        final int _tmpRoundsWon;
        _tmpRoundsWon = _cursor.getInt(_cursorIndexOfRoundsWon);
        _item.setRoundsWon(_tmpRoundsWon);
        final int _tmpRoundsLost;
        _tmpRoundsLost = _cursor.getInt(_cursorIndexOfRoundsLost);
        _item.setRoundsLost(_tmpRoundsLost);
        final int _tmpFrags;
        _tmpFrags = _cursor.getInt(_cursorIndexOfFrags);
        _item.setFrags(_tmpFrags);
        final int _tmpGameDeath;
        _tmpGameDeath = _cursor.getInt(_cursorIndexOfGameDeath);
        _item.setGameDeath(_tmpGameDeath);
        final int _tmpShots;
        _tmpShots = _cursor.getInt(_cursorIndexOfShots);
        _item.setShots(_tmpShots);
        final int _tmpShotsMissed;
        _tmpShotsMissed = _cursor.getInt(_cursorIndexOfShotsMissed);
        _item.setShotsMissed(_tmpShotsMissed);
        final int _tmpKit;
        _tmpKit = _cursor.getInt(_cursorIndexOfKit);
        _item.setKit(_tmpKit);
        final int _tmpPoints;
        _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
        _item.setPoints(_tmpPoints);
        final boolean _tmpIsGameWon;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfGameWon);
        // Any non-zero stored value reads as true, matching the 1/0 that bind writes.
        _tmpIsGameWon = _tmp != 0;
        _item.setGameWon(_tmpIsGameWon);
        final boolean _tmpIsOrganizer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOrganizer);
        _tmpIsOrganizer = _tmp_1 != 0;
        _item.setOrganizer(_tmpIsOrganizer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the pooled query goes back to Room, and _statement must not be
      // touched after release.
      _statement.release();
    }
  }

  @Override
  public PlayerStatisticData getStatByUuidAndGameId(final String uuid, final int gameId) {
    final String _sql = "SELECT * FROM PlayerStatisticData WHERE uuid = ? AND game_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As in deleteStat, binding NULL here means uuid = ? matches no row, so a null uuid always
    // yields null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfLocalGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfRoundsWon = CursorUtil.getColumnIndexOrThrow(_cursor, "rounds_won");
      final int _cursorIndexOfRoundsLost = CursorUtil.getColumnIndexOrThrow(_cursor, "rounds_lost");
      final int _cursorIndexOfFrags = CursorUtil.getColumnIndexOrThrow(_cursor, "frags");
      final int _cursorIndexOfGameDeath = CursorUtil.getColumnIndexOrThrow(_cursor, "game_deaths");
      final int _cursorIndexOfShots = CursorUtil.getColumnIndexOrThrow(_cursor, "shots");
      final int _cursorIndexOfShotsMissed = CursorUtil.getColumnIndexOrThrow(_cursor, "shots_missed");
      final int _cursorIndexOfKit = CursorUtil.getColumnIndexOrThrow(_cursor, "kit");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfGameWon = CursorUtil.getColumnIndexOrThrow(_cursor, "game_won");
      final int _cursorIndexOfOrganizer = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer");
      final PlayerStatisticData _result;
      // moveToFirst fails on an empty result, which leads to the null branch; any later matching
      // rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new PlayerStatisticData();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.setUuid(_tmpUuid);
        final int _tmpLocalGameId;
        _tmpLocalGameId = _cursor.getInt(_cursorIndexOfLocalGameId);
        _result.setLocalGameId(_tmpLocalGameId);
        final int _tmpRoundsWon;
        _tmpRoundsWon = _cursor.getInt(_cursorIndexOfRoundsWon);
        _result.setRoundsWon(_tmpRoundsWon);
        final int _tmpRoundsLost;
        _tmpRoundsLost = _cursor.getInt(_cursorIndexOfRoundsLost);
        _result.setRoundsLost(_tmpRoundsLost);
        final int _tmpFrags;
        _tmpFrags = _cursor.getInt(_cursorIndexOfFrags);
        _result.setFrags(_tmpFrags);
        final int _tmpGameDeath;
        _tmpGameDeath = _cursor.getInt(_cursorIndexOfGameDeath);
        _result.setGameDeath(_tmpGameDeath);
        final int _tmpShots;
        _tmpShots = _cursor.getInt(_cursorIndexOfShots);
        _result.setShots(_tmpShots);
        final int _tmpShotsMissed;
        _tmpShotsMissed = _cursor.getInt(_cursorIndexOfShotsMissed);
        _result.setShotsMissed(_tmpShotsMissed);
        final int _tmpKit;
        _tmpKit = _cursor.getInt(_cursorIndexOfKit);
        _result.setKit(_tmpKit);
        final int _tmpPoints;
        _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
        _result.setPoints(_tmpPoints);
        final boolean _tmpIsGameWon;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfGameWon);
        _tmpIsGameWon = _tmp != 0;
        _result.setGameWon(_tmpIsGameWon);
        final boolean _tmpIsOrganizer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOrganizer);
        _tmpIsOrganizer = _tmp_1 != 0;
        _result.setOrganizer(_tmpIsOrganizer);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<PlayerStatisticData>> getPlayerStatByGameId(final int gameId) {
    final String _sql = "SELECT * FROM PlayerStatisticData WHERE game_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    // The callable runs on whatever thread subscribes; when no row has this game id, the Single
    // emits an empty list.
    return RxRoom.createSingle(new Callable<List<PlayerStatisticData>>() {
      @Override
      public List<PlayerStatisticData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfLocalGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
          final int _cursorIndexOfRoundsWon = CursorUtil.getColumnIndexOrThrow(_cursor, "rounds_won");
          final int _cursorIndexOfRoundsLost = CursorUtil.getColumnIndexOrThrow(_cursor, "rounds_lost");
          final int _cursorIndexOfFrags = CursorUtil.getColumnIndexOrThrow(_cursor, "frags");
          final int _cursorIndexOfGameDeath = CursorUtil.getColumnIndexOrThrow(_cursor, "game_deaths");
          final int _cursorIndexOfShots = CursorUtil.getColumnIndexOrThrow(_cursor, "shots");
          final int _cursorIndexOfShotsMissed = CursorUtil.getColumnIndexOrThrow(_cursor, "shots_missed");
          final int _cursorIndexOfKit = CursorUtil.getColumnIndexOrThrow(_cursor, "kit");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfGameWon = CursorUtil.getColumnIndexOrThrow(_cursor, "game_won");
          final int _cursorIndexOfOrganizer = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer");
          final List<PlayerStatisticData> _result = new ArrayList<PlayerStatisticData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlayerStatisticData _item;
            _item = new PlayerStatisticData();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item.setUuid(_tmpUuid);
            final int _tmpLocalGameId;
            _tmpLocalGameId = _cursor.getInt(_cursorIndexOfLocalGameId);
            _item.setLocalGameId(_tmpLocalGameId);
            final int _tmpRoundsWon;
            _tmpRoundsWon = _cursor.getInt(_cursorIndexOfRoundsWon);
            _item.setRoundsWon(_tmpRoundsWon);
            final int _tmpRoundsLost;
            _tmpRoundsLost = _cursor.getInt(_cursorIndexOfRoundsLost);
            _item.setRoundsLost(_tmpRoundsLost);
            final int _tmpFrags;
            _tmpFrags = _cursor.getInt(_cursorIndexOfFrags);
            _item.setFrags(_tmpFrags);
            final int _tmpGameDeath;
            _tmpGameDeath = _cursor.getInt(_cursorIndexOfGameDeath);
            _item.setGameDeath(_tmpGameDeath);
            final int _tmpShots;
            _tmpShots = _cursor.getInt(_cursorIndexOfShots);
            _item.setShots(_tmpShots);
            final int _tmpShotsMissed;
            _tmpShotsMissed = _cursor.getInt(_cursorIndexOfShotsMissed);
            _item.setShotsMissed(_tmpShotsMissed);
            final int _tmpKit;
            _tmpKit = _cursor.getInt(_cursorIndexOfKit);
            _item.setKit(_tmpKit);
            final int _tmpPoints;
            _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
            _item.setPoints(_tmpPoints);
            final boolean _tmpIsGameWon;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfGameWon);
            _tmpIsGameWon = _tmp != 0;
            _item.setGameWon(_tmpIsGameWon);
            final boolean _tmpIsOrganizer;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOrganizer);
            _tmpIsOrganizer = _tmp_1 != 0;
            _item.setOrganizer(_tmpIsOrganizer);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run, because later subscriptions still need
          // _statement.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this callable is garbage-collected, since every
        // subscription reuses it.
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed, because every column maps directly to an int, a String or a
   * boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

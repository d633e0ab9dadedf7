/*
 * Stores playlists in the playlist_model table of a Room database and reads them back, either once
 * or as live streams. The constructor builds an insertion adapter and three reusable UPDATE/DELETE
 * statements on the same database. Each of the three statement-based write methods acquires its
 * statement, binds arguments, runs it inside a transaction and releases it. The read methods bind
 * their query up front and hand the cursor work to RxJava Single or Observable callables, which
 * map rows to PlaylistModel field by field. The orders map is kept as text, converted in both
 * directions by one shared PlayListConverter.
 */
package net.telvino.operator.data.database.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import net.telvino.operator.data.game_entities.playlist.PlaylistModel;
import net.telvino.operator.util.room_type_converters.PlayListConverter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlaylistDao_Impl implements PlaylistDao {
  // Every write opens its own transaction on this database, and every read runs its cursor query
  // through it.
  private final RoomDatabase __db;

  // Binds a PlaylistModel to the six-column insert. With OR ABORT, a row that breaks a table
  // constraint makes the insert throw instead of replacing the existing row.
  private final EntityInsertionAdapter<PlaylistModel> __insertionAdapterOfPlaylistModel;

  // One instance is shared by the insert binder, updateOrderMap and every row mapper, so the
  // orders map is written and read back in the same text format.
  private final PlayListConverter __playListConverter = new PlayListConverter();

  // Compiled once and reused across calls. Each acquire is paired with a release in the finally
  // block of updateCurrentPlayList.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrentPlayList;

  // Reused across calls to updateOrderMap, which acquires it and releases it in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderMap;

  // Reused across calls to deletePlaylist, which acquires it and releases it in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeletePlaylist;

  public PlaylistDao_Impl(RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfPlaylistModel = new EntityInsertionAdapter<PlaylistModel>(database) {
      @Override
      public String createQuery() {
        // The column order here sets the bind indices used below: 1 uid, 2 name, 3 description, 4
        // current flag, 5 path, 6 orders.
        return "INSERT OR ABORT INTO `playlist_model` (`uid`,`name_playlist`,`description_playlist`,`current_playlist`,`path_playlist`,`list_orders`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PlaylistModel value) {
        // A null id is bound as SQL NULL, because passing it to bindLong would unbox null and
        // throw a NullPointerException.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getNamePlayList() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getNamePlayList());
        }
        if (value.getDescriptionPlayList() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDescriptionPlayList());
        }
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0. The readers turn any
        // non-zero value back into true.
        _tmp = value.isCurrentPlayList() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (value.getPathPlayList() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPathPlayList());
        }
        // The map is serialized before binding. If the converter returns null, the column gets
        // NULL rather than a string.
        final String _tmp_1 = __playListConverter.fromMap(value.getOrders());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfUpdateCurrentPlayList = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Only rows whose name equals the argument change. Other rows keep their current_playlist
        // value, so setting the flag on one playlist leaves every other playlist's flag as it was.
        final String _query = "UPDATE playlist_model SET current_playlist=?  WHERE name_playlist =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrderMap = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Replaces the whole serialized orders map of the matching rows. It does not merge with
        // the map already stored.
        final String _query = "UPDATE playlist_model SET list_orders=?  WHERE name_playlist =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePlaylist = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Matches on path, not name or uid, so every row with that path is removed.
        final String _query = "DELETE FROM playlist_model  WHERE path_playlist = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertPlaylist(PlaylistModel playlist) {
    // Room's guard against running this blocking write while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    // The transaction commits only if setTransactionSuccessful runs. If insert throws,
    // endTransaction in finally rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlaylistModel.insert(playlist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCurrentPlayList(String namePlayList, boolean flag) {
    __db.assertNotSuspendingTransaction();
    // The shared statement must be acquired before binding, and it stays held until the release in
    // finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrentPlayList.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = flag ? 1 : 0;
    // Index 1 is the SET value and index 2 is the WHERE name, matching the order of the
    // placeholders. For example, ("Main", true) binds 1 and then "Main".
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (namePlayList == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, namePlayList);
    }
    // Binding happens before the transaction opens, so only the execution itself is covered by the
    // transaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, even when the update threw, so the next call can reacquire
      // the statement.
      __preparedStmtOfUpdateCurrentPlayList.release(_stmt);
    }
  }

  @Override
  public void updateOrderMap(HashMap<String, Integer> mapOrder, String namePlayList) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderMap.acquire();
    int _argIndex = 1;
    // The map goes through the same converter the insert uses, so later reads parse it
    // consistently. A null result is bound as NULL.
    final String _tmp = __playListConverter.fromMap(mapOrder);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (namePlayList == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, namePlayList);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so a name that matches no row is not reported as an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOrderMap.release(_stmt);
    }
  }

  @Override
  public void deletePlaylist(String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePlaylist.acquire();
    int _argIndex = 1;
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    __db.beginTransaction();
    try {
      // A path that matches no row deletes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePlaylist.release(_stmt);
    }
  }

  @Override
  public Single<List<PlaylistModel>> getAllPlayLists() {
    // Rows come back sorted by name in ascending order.
    final String _sql = "SELECT * FROM playlist_model ORDER BY name_playlist ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable is not tied to table invalidation. It yields one list per subscription and does
    // not re-run when playlist_model changes later.
    return RxRoom.createSingle(new Callable<List<PlaylistModel>>() {
      @Override
      public List<PlaylistModel> call() throws Exception {
        // The query runs inside call(), so it executes at subscription time, not when this method
        // returns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per query, outside the row loop. A missing column
          // throws, so SELECT * must return all six names.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfNamePlayList = CursorUtil.getColumnIndexOrThrow(_cursor, "name_playlist");
          final int _cursorIndexOfDescriptionPlayList = CursorUtil.getColumnIndexOrThrow(_cursor, "description_playlist");
          final int _cursorIndexOfCurrentPlayList = CursorUtil.getColumnIndexOrThrow(_cursor, "current_playlist");
          final int _cursorIndexOfPathPlayList = CursorUtil.getColumnIndexOrThrow(_cursor, "path_playlist");
          final int _cursorIndexOfOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "list_orders");
          // Presized to the row count. An empty table gives an empty list, not an error.
          final List<PlaylistModel> _result = new ArrayList<PlaylistModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PlaylistModel _item;
            _item = new PlaylistModel();
            final Integer _tmpId;
            // The isNull check keeps a NULL uid as a null Integer instead of letting getInt turn
            // it into 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpNamePlayList;
            if (_cursor.isNull(_cursorIndexOfNamePlayList)) {
              _tmpNamePlayList = null;
            } else {
              _tmpNamePlayList = _cursor.getString(_cursorIndexOfNamePlayList);
            }
            _item.setNamePlayList(_tmpNamePlayList);
            final String _tmpDescriptionPlayList;
            if (_cursor.isNull(_cursorIndexOfDescriptionPlayList)) {
              _tmpDescriptionPlayList = null;
            } else {
              _tmpDescriptionPlayList = _cursor.getString(_cursorIndexOfDescriptionPlayList);
            }
            _item.setDescriptionPlayList(_tmpDescriptionPlayList);
            final boolean _tmpCurrentPlayList;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCurrentPlayList);
            // Reverses the 1/0 encoding used on insert. For example, a stored 1 gives true and a
            // stored 0 gives false.
            _tmpCurrentPlayList = _tmp != 0;
            _item.setCurrentPlayList(_tmpCurrentPlayList);
            final String _tmpPathPlayList;
            if (_cursor.isNull(_cursorIndexOfPathPlayList)) {
              _tmpPathPlayList = null;
            } else {
              _tmpPathPlayList = _cursor.getString(_cursorIndexOfPathPlayList);
            }
            _item.setPathPlayList(_tmpPathPlayList);
            final HashMap<String, Integer> _tmpOrders;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOrders)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOrders);
            }
            // The raw string, or null, goes straight to the converter. How it rebuilds the map is
            // decided there.
            _tmpOrders = __playListConverter.toMap(_tmp_1);
            _item.setOrders(_tmpOrders);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when column lookup or mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released when the callable is garbage collected, not after each run,
        // so every subscription can re-execute the same bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public Observable<PlaylistModel> getPlaylistByName(String namePlaylist) {
    // Names are not constrained to be unique by this query. When several rows match, only the
    // first one is mapped.
    final String _sql = "Select * FROM playlist_model WHERE name_playlist = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (namePlaylist == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, namePlaylist);
    }
    // The table name makes Room re-run the callable whenever playlist_model is invalidated, so
    // subscribers see the row again after each change to that table.
    return RxRoom.createObservable(__db, false, new String[]{"playlist_model"}, new Callable<PlaylistModel>() {
      @Override
      public PlaylistModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfNamePlayList = CursorUtil.getColumnIndexOrThrow(_cursor, "name_playlist");
          final int _cursorIndexOfDescriptionPlayList = CursorUtil.getColumnIndexOrThrow(_cursor, "description_playlist");
          final int _cursorIndexOfCurrentPlayList = CursorUtil.getColumnIndexOrThrow(_cursor, "current_playlist");
          final int _cursorIndexOfPathPlayList = CursorUtil.getColumnIndexOrThrow(_cursor, "path_playlist");
          final int _cursorIndexOfOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "list_orders");
          final PlaylistModel _result;
          // Only the first row is read, and any further matches are ignored.
          if(_cursor.moveToFirst()) {
            _result = new PlaylistModel();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpNamePlayList;
            if (_cursor.isNull(_cursorIndexOfNamePlayList)) {
              _tmpNamePlayList = null;
            } else {
              _tmpNamePlayList = _cursor.getString(_cursorIndexOfNamePlayList);
            }
            _result.setNamePlayList(_tmpNamePlayList);
            final String _tmpDescriptionPlayList;
            if (_cursor.isNull(_cursorIndexOfDescriptionPlayList)) {
              _tmpDescriptionPlayList = null;
            } else {
              _tmpDescriptionPlayList = _cursor.getString(_cursorIndexOfDescriptionPlayList);
            }
            _result.setDescriptionPlayList(_tmpDescriptionPlayList);
            final boolean _tmpCurrentPlayList;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCurrentPlayList);
            _tmpCurrentPlayList = _tmp != 0;
            _result.setCurrentPlayList(_tmpCurrentPlayList);
            final String _tmpPathPlayList;
            if (_cursor.isNull(_cursorIndexOfPathPlayList)) {
              _tmpPathPlayList = null;
            } else {
              _tmpPathPlayList = _cursor.getString(_cursorIndexOfPathPlayList);
            }
            _result.setPathPlayList(_tmpPathPlayList);
            final HashMap<String, Integer> _tmpOrders;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOrders)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOrders);
            }
            _tmpOrders = __playListConverter.toMap(_tmp_1);
            _result.setOrders(_tmpOrders);
          } else {
            // No matching row gives a null result here instead of an exception, unlike
            // getCurrentPlaylistService.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<PlaylistModel> getCurrentPlaylist(boolean currentFlag) {
    // The flag binds as 1 for true and 0 for false, the same encoding the insert uses.
    final String _sql = "Select * FROM playlist_model WHERE current_playlist = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = currentFlag ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Re-queried on every change to playlist_model, so a later updateCurrentPlayList leads to a
    // fresh emission.
    return RxRoom.createObservable(__db, false, new String[]{"playlist_model"}, new Callable<PlaylistModel>() {
      @Override
      public PlaylistModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfNamePlayList = CursorUtil.getColumnIndexOrThrow(_cursor, "name_playlist");
          final int _cursorIndexOfDescriptionPlayList = CursorUtil.getColumnIndexOrThrow(_cursor, "description_playlist");
          final int _cursorIndexOfCurrentPlayList = CursorUtil.getColumnIndexOrThrow(_cursor, "current_playlist");
          final int _cursorIndexOfPathPlayList = CursorUtil.getColumnIndexOrThrow(_cursor, "path_playlist");
          final int _cursorIndexOfOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "list_orders");
          final PlaylistModel _result;
          // With no ORDER BY, SQL fixes no order among the matching rows. If several rows carry
          // the flag, which one comes first is not determined by this query.
          if(_cursor.moveToFirst()) {
            _result = new PlaylistModel();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpNamePlayList;
            if (_cursor.isNull(_cursorIndexOfNamePlayList)) {
              _tmpNamePlayList = null;
            } else {
              _tmpNamePlayList = _cursor.getString(_cursorIndexOfNamePlayList);
            }
            _result.setNamePlayList(_tmpNamePlayList);
            final String _tmpDescriptionPlayList;
            if (_cursor.isNull(_cursorIndexOfDescriptionPlayList)) {
              _tmpDescriptionPlayList = null;
            } else {
              _tmpDescriptionPlayList = _cursor.getString(_cursorIndexOfDescriptionPlayList);
            }
            _result.setDescriptionPlayList(_tmpDescriptionPlayList);
            final boolean _tmpCurrentPlayList;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCurrentPlayList);
            _tmpCurrentPlayList = _tmp != 0;
            _result.setCurrentPlayList(_tmpCurrentPlayList);
            final String _tmpPathPlayList;
            if (_cursor.isNull(_cursorIndexOfPathPlayList)) {
              _tmpPathPlayList = null;
            } else {
              _tmpPathPlayList = _cursor.getString(_cursorIndexOfPathPlayList);
            }
            _result.setPathPlayList(_tmpPathPlayList);
            final HashMap<String, Integer> _tmpOrders;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOrders)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOrders);
            }
            _tmpOrders = __playListConverter.toMap(_tmp_1);
            _result.setOrders(_tmpOrders);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<PlaylistModel> getCurrentPlaylistService(boolean currentFlag) {
    final String _sql = "Select * FROM playlist_model WHERE current_playlist = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = currentFlag ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // A one-shot variant of getCurrentPlaylist with no table observation. It is evaluated once per
    // subscription.
    return RxRoom.createSingle(new Callable<PlaylistModel>() {
      @Override
      public PlaylistModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfNamePlayList = CursorUtil.getColumnIndexOrThrow(_cursor, "name_playlist");
          final int _cursorIndexOfDescriptionPlayList = CursorUtil.getColumnIndexOrThrow(_cursor, "description_playlist");
          final int _cursorIndexOfCurrentPlayList = CursorUtil.getColumnIndexOrThrow(_cursor, "current_playlist");
          final int _cursorIndexOfPathPlayList = CursorUtil.getColumnIndexOrThrow(_cursor, "path_playlist");
          final int _cursorIndexOfOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "list_orders");
          final PlaylistModel _result;
          if(_cursor.moveToFirst()) {
            _result = new PlaylistModel();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpNamePlayList;
            if (_cursor.isNull(_cursorIndexOfNamePlayList)) {
              _tmpNamePlayList = null;
            } else {
              _tmpNamePlayList = _cursor.getString(_cursorIndexOfNamePlayList);
            }
            _result.setNamePlayList(_tmpNamePlayList);
            final String _tmpDescriptionPlayList;
            if (_cursor.isNull(_cursorIndexOfDescriptionPlayList)) {
              _tmpDescriptionPlayList = null;
            } else {
              _tmpDescriptionPlayList = _cursor.getString(_cursorIndexOfDescriptionPlayList);
            }
            _result.setDescriptionPlayList(_tmpDescriptionPlayList);
            final boolean _tmpCurrentPlayList;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCurrentPlayList);
            _tmpCurrentPlayList = _tmp != 0;
            _result.setCurrentPlayList(_tmpCurrentPlayList);
            final String _tmpPathPlayList;
            if (_cursor.isNull(_cursorIndexOfPathPlayList)) {
              _tmpPathPlayList = null;
            } else {
              _tmpPathPlayList = _cursor.getString(_cursorIndexOfPathPlayList);
            }
            _result.setPathPlayList(_tmpPathPlayList);
            final HashMap<String, Integer> _tmpOrders;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOrders)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOrders);
            }
            _tmpOrders = __playListConverter.toMap(_tmp_1);
            _result.setOrders(_tmpOrders);
          } else {
            _result = null;
          }
          // A Single cannot carry null, so an empty result becomes an EmptyResultSetException,
          // which reaches the subscriber as an error naming the SQL.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists no converters for Room to supply. The converter this class uses is instantiated in its
  // own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

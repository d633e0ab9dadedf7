/*
 * Gives Room the schema and open logic for the database holding the single GameScripts table.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates the table, stores an identity hash
 * in room_master_table, runs registered callbacks on create and open, and, after a migration,
 * checks the live table against the expected column set. onOpen saves the open database and starts
 * the invalidation tracker, which watches GameScripts. clearAllTables empties the table and
 * compacts the file. gameScriptDao hands out one lazily built DAO that shares this database.
 */
package net.telvino.operator.scriptconstructor.data.source;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class GameScriptsDatabase_Impl extends GameScriptsDatabase {
  /**
   * Marked volatile so that the double-checked lazy setup in gameScriptDao makes the fully built
   * DAO visible to other threads without a lock on every read.
   */
  private volatile GameScriptDao _gameScriptDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares the identity hash in room_master_table with the first hash string
    // passed below; the second string is accepted as a legacy hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(13) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // name is the primary key, so two scripts cannot share a name. Only name and the numeric
        // columns are NOT NULL; the four settings columns may hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GameScripts` (`name` TEXT NOT NULL, `teamsPlayerSettings` TEXT, `gameConditions` TEXT, `additionalDevices` TEXT, `generalSettings` TEXT, `pointsForVictory` INTEGER NOT NULL, `pointsForFrag` INTEGER NOT NULL, `pointsForCapture` INTEGER NOT NULL, `pointsForDeath` INTEGER NOT NULL, `pointsForHit` INTEGER NOT NULL, `nameId` INTEGER NOT NULL, `isPredefined` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is a fixed key, so INSERT OR REPLACE keeps exactly one row holding the
        // identity hash that RoomOpenHelper reads back on later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1afc5bf2c5f0337854e1dd6ed60c878c\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped; room_master_table stays and is overwritten when
        // createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `GameScripts`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker starts and before user callbacks run, so all of them
        // see an open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column takes name, SQL type, notNull, and primary-key position, where 1 marks name
        // as the only key column and 0 means not part of the key. These entries must match the
        // CREATE TABLE statement in createAllTables exactly, or every migrated database fails the
        // check below.
        final HashMap<String, TableInfo.Column> _columnsGameScripts = new HashMap<String, TableInfo.Column>(12);
        _columnsGameScripts.put("name", new TableInfo.Column("name", "TEXT", true, 1));
        _columnsGameScripts.put("teamsPlayerSettings", new TableInfo.Column("teamsPlayerSettings", "TEXT", false, 0));
        _columnsGameScripts.put("gameConditions", new TableInfo.Column("gameConditions", "TEXT", false, 0));
        _columnsGameScripts.put("additionalDevices", new TableInfo.Column("additionalDevices", "TEXT", false, 0));
        _columnsGameScripts.put("generalSettings", new TableInfo.Column("generalSettings", "TEXT", false, 0));
        _columnsGameScripts.put("pointsForVictory", new TableInfo.Column("pointsForVictory", "INTEGER", true, 0));
        _columnsGameScripts.put("pointsForFrag", new TableInfo.Column("pointsForFrag", "INTEGER", true, 0));
        _columnsGameScripts.put("pointsForCapture", new TableInfo.Column("pointsForCapture", "INTEGER", true, 0));
        _columnsGameScripts.put("pointsForDeath", new TableInfo.Column("pointsForDeath", "INTEGER", true, 0));
        _columnsGameScripts.put("pointsForHit", new TableInfo.Column("pointsForHit", "INTEGER", true, 0));
        _columnsGameScripts.put("nameId", new TableInfo.Column("nameId", "INTEGER", true, 0));
        _columnsGameScripts.put("isPredefined", new TableInfo.Column("isPredefined", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameScripts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameScripts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameScripts = new TableInfo("GameScripts", _columnsGameScripts, _foreignKeysGameScripts, _indicesGameScripts);
        // TableInfo.read loads the schema from the database on disk. The equals check compares
        // columns, foreign keys and indices, so any difference aborts the open with both
        // descriptions in the message.
        final TableInfo _existingGameScripts = TableInfo.read(_db, "GameScripts");
        if (! _infoGameScripts.equals(_existingGameScripts)) {
          throw new IllegalStateException("Migration didn't properly handle GameScripts(net.telvino.operator.scriptconstructor.data.GameScript).\n"
                  + " Expected:\n" + _infoGameScripts + "\n"
                  + " Found:\n" + _existingGameScripts);
        }
      }
    }, "1afc5bf2c5f0337854e1dd6ed60c878c", "09c0d7bbad2618402f43e7eeac99f42e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only GameScripts is watched, so observers are notified after writes to that table alone.
    return new InvalidationTracker(this, "GameScripts");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, checkpoint and VACUUM below
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `GameScripts`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction so the checkpoint moves the deletions from the write-ahead log
      // into the main file. VACUUM is skipped while a caller's outer transaction is still open,
      // because SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public GameScriptDao gameScriptDao() {
    // The fast path reads the volatile field without locking. The check is repeated inside the
    // lock so that two racing threads still create only one DAO.
    if (_gameScriptDao != null) {
      return _gameScriptDao;
    } else {
      synchronized(this) {
        if(_gameScriptDao == null) {
          _gameScriptDao = new GameScriptDao_Impl(this);
        }
        return _gameScriptDao;
      }
    }
  }
}

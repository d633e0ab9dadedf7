/*
 * Implements the script DAO against a RoomDatabase with fixed SQL strings. The constructor
 * prepares three reusable statement holders: an INSERT OR REPLACE adapter, an UPDATE adapter keyed
 * on name and a DELETE statement. Each write method runs inside a transaction that commits only if
 * setTransactionSuccessful is reached. The read methods acquire a pooled RoomSQLiteQuery and look
 * up column positions by name. They build a GameScript from each cursor row, passing the four text
 * columns through their converters and the rest through getInt, then close the cursor and release
 * the query.
 */
package net.telvino.operator.scriptconstructor.data.source;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.telvino.operator.controller.net.model.BaseAdditionalDevice;
import net.telvino.operator.controller.net.model.TeamTagger;
import net.telvino.operator.model.utilities.AdditionalDevicesTypeConverter;
import net.telvino.operator.model.utilities.GameFinishConditionConverter;
import net.telvino.operator.model.utilities.HashMapTypeConverter;
import net.telvino.operator.model.utilities.PlayerSettingsConverter;
import net.telvino.operator.scriptconstructor.data.GameFinishCondition;
import net.telvino.operator.scriptconstructor.data.GameScript;
import net.telvino.operator.settings.data.PlayerSettings;

/**
 * Suppresses the unchecked warnings raised when GameScript values are handed to the raw-typed
 * adapter fields below.
 */
@SuppressWarnings("unchecked")
public class GameScriptDao_Impl implements GameScriptDao {
  /**
   * Every statement and transaction in this class runs against this database.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by each insertGameScript call; it binds a GameScript
   * to the twelve placeholders of its INSERT.
   */
  private final EntityInsertionAdapter __insertionAdapterOfGameScript;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfGameScript;

  /**
   * Shared DELETE statement: each use must pair acquire with release so that later calls can reuse
   * the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteGameScript;

  /**
   * Only builds the statement holders; no SQL runs until a DAO method is called.
   */
  public GameScriptDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameScript = new EntityInsertionAdapter<GameScript>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that breaks a uniqueness constraint makes SQLite delete the
        // clashing row and insert this one instead of failing. The column order here fixes the
        // bind indices 1 to 12 used below.
        return "INSERT OR REPLACE INTO `GameScripts`(`name`,`teamsPlayerSettings`,`gameConditions`,`additionalDevices`,`generalSettings`,`pointsForVictory`,`pointsForFrag`,`pointsForCapture`,`pointsForDeath`,`pointsForHit`,`nameId`,`isPredefined`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameScript value) {
        // A null name is bound as SQL NULL, since bindString rejects null.
        if (value.getGameScriptName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameScriptName());
        }
        String _tmp;
        // The converter turns the map into a String for the text column; a null result is stored
        // as NULL.
        _tmp = HashMapTypeConverter.toHashMap(value.getTeamsSettingsMap());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        String _tmp_1;
        _tmp_1 = GameFinishConditionConverter.toArrayList(value.getGameFinishConditions());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        String _tmp_2;
        _tmp_2 = AdditionalDevicesTypeConverter.toArrayList(value.getAdditionalDevices());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        String _tmp_3;
        _tmp_3 = PlayerSettingsConverter.toHashMap(value.getGeneralSettings());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        // Scores and nameId are ints widened to long for bindLong, so every int value is stored as
        // given.
        stmt.bindLong(6, value.getPointsForVictory());
        stmt.bindLong(7, value.getPointsForFrag());
        stmt.bindLong(8, value.getPointsForCapture());
        stmt.bindLong(9, value.getPointsForDeath());
        stmt.bindLong(10, value.getPointsForHit());
        stmt.bindLong(11, value.getNameId());
        final int _tmp_4;
        // The boolean is stored as 1 or 0; the read methods turn it back with != 0.
        _tmp_4 = value.isPredefined() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
      }
    };
    this.__updateAdapterOfGameScript = new EntityDeletionOrUpdateAdapter<GameScript>(__db) {
      @Override
      public String createQuery() {
        // Finds the row by name (placeholder 13) and overwrites all twelve columns. OR ABORT makes
        // a constraint conflict fail the statement instead of replacing rows.
        return "UPDATE OR ABORT `GameScripts` SET `name` = ?,`teamsPlayerSettings` = ?,`gameConditions` = ?,`additionalDevices` = ?,`generalSettings` = ?,`pointsForVictory` = ?,`pointsForFrag` = ?,`pointsForCapture` = ?,`pointsForDeath` = ?,`pointsForHit` = ?,`nameId` = ?,`isPredefined` = ? WHERE `name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameScript value) {
        if (value.getGameScriptName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameScriptName());
        }
        String _tmp;
        _tmp = HashMapTypeConverter.toHashMap(value.getTeamsSettingsMap());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        String _tmp_1;
        _tmp_1 = GameFinishConditionConverter.toArrayList(value.getGameFinishConditions());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        String _tmp_2;
        _tmp_2 = AdditionalDevicesTypeConverter.toArrayList(value.getAdditionalDevices());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        String _tmp_3;
        _tmp_3 = PlayerSettingsConverter.toHashMap(value.getGeneralSettings());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        stmt.bindLong(6, value.getPointsForVictory());
        stmt.bindLong(7, value.getPointsForFrag());
        stmt.bindLong(8, value.getPointsForCapture());
        stmt.bindLong(9, value.getPointsForDeath());
        stmt.bindLong(10, value.getPointsForHit());
        stmt.bindLong(11, value.getNameId());
        final int _tmp_4;
        _tmp_4 = value.isPredefined() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        // The WHERE value comes from the same getter as placeholder 1, so an update can never
        // rename a script. A changed name matches no row and 0 is returned.
        if (value.getGameScriptName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGameScriptName());
        }
      }
    };
    this.__preparedStmtOfDeleteGameScript = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The name placeholder is bound on each call in deleteGameScript.
        final String _query = "DELETE FROM GameScripts WHERE name = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertGameScript(GameScript gameScript) {
    // endTransaction in finally commits only when setTransactionSuccessful has run, so an
    // exception from insert rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameScript.insert(gameScript);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateGameScript(GameScript gameScript) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, 0 when no row has this script's name.
      _total +=__updateAdapterOfGameScript.handle(gameScript);
      __db.setTransactionSuccessful();
      // This value reaches the caller only after finally has ended, and so committed, the
      // transaction.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteGameScript(String gameScriptName) {
    // The statement is taken from the shared holder before the transaction and given back in
    // finally after the transaction ends, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGameScript.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null name binds NULL, and in SQL name = NULL is never true, so nothing is deleted and 0
      // is returned.
      if (gameScriptName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, gameScriptName);
      }
      // Returns the count of deleted rows, for example 0 when no row has the name.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGameScript.release(_stmt);
    }
  }

  /**
   * Reads outside any transaction and returns every script sorted by name; an empty table gives an
   * empty list, not null.
   */
  @Override
  public List<GameScript> getGameScripts() {
    final String _sql = "SELECT * FROM GameScripts ORDER BY name ASC";
    // Zero bind arguments. The query object comes from a shared pool and is handed back in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are found once by name, so the mapping does not depend on column order. A
      // missing column throws before any row is read.
      final int _cursorIndexOfGameScriptName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTeamsSettingsMap = _cursor.getColumnIndexOrThrow("teamsPlayerSettings");
      final int _cursorIndexOfGameFinishConditions = _cursor.getColumnIndexOrThrow("gameConditions");
      final int _cursorIndexOfAdditionalDevices = _cursor.getColumnIndexOrThrow("additionalDevices");
      final int _cursorIndexOfGeneralSettings = _cursor.getColumnIndexOrThrow("generalSettings");
      final int _cursorIndexOfPointsForVictory = _cursor.getColumnIndexOrThrow("pointsForVictory");
      final int _cursorIndexOfPointsForFrag = _cursor.getColumnIndexOrThrow("pointsForFrag");
      final int _cursorIndexOfPointsForCapture = _cursor.getColumnIndexOrThrow("pointsForCapture");
      final int _cursorIndexOfPointsForDeath = _cursor.getColumnIndexOrThrow("pointsForDeath");
      final int _cursorIndexOfPointsForHit = _cursor.getColumnIndexOrThrow("pointsForHit");
      final int _cursorIndexOfNameId = _cursor.getColumnIndexOrThrow("nameId");
      final int _cursorIndexOfIsPredefined = _cursor.getColumnIndexOrThrow("isPredefined");
      // getCount presizes the list to the number of rows.
      final List<GameScript> _result = new ArrayList<GameScript>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameScript _item;
        _item = new GameScript();
        final String _tmpGameScriptName;
        _tmpGameScriptName = _cursor.getString(_cursorIndexOfGameScriptName);
        _item.setGameScriptName(_tmpGameScriptName);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTeamsSettingsMap);
        final HashMap<TeamTagger, PlayerSettings> _tmpTeamsSettingsMap;
        // The converter's toString reads the stored text back into the team settings map.
        _tmpTeamsSettingsMap = HashMapTypeConverter.toString(_tmp);
        _item.setTeamsSettingsMap(_tmpTeamsSettingsMap);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfGameFinishConditions);
        final ArrayList<GameFinishCondition> _tmpGameFinishConditions;
        _tmpGameFinishConditions = GameFinishConditionConverter.toString(_tmp_1);
        _item.setGameFinishConditions(_tmpGameFinishConditions);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfAdditionalDevices);
        final ArrayList<BaseAdditionalDevice> _tmpAdditionalDevices;
        _tmpAdditionalDevices = AdditionalDevicesTypeConverter.toString(_tmp_2);
        _item.setAdditionalDevices(_tmpAdditionalDevices);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfGeneralSettings);
        final PlayerSettings _tmpGeneralSettings;
        _tmpGeneralSettings = PlayerSettingsConverter.toString(_tmp_3);
        _item.setGeneralSettings(_tmpGeneralSettings);
        final int _tmpPointsForVictory;
        _tmpPointsForVictory = _cursor.getInt(_cursorIndexOfPointsForVictory);
        _item.setPointsForVictory(_tmpPointsForVictory);
        final int _tmpPointsForFrag;
        _tmpPointsForFrag = _cursor.getInt(_cursorIndexOfPointsForFrag);
        _item.setPointsForFrag(_tmpPointsForFrag);
        final int _tmpPointsForCapture;
        _tmpPointsForCapture = _cursor.getInt(_cursorIndexOfPointsForCapture);
        _item.setPointsForCapture(_tmpPointsForCapture);
        final int _tmpPointsForDeath;
        _tmpPointsForDeath = _cursor.getInt(_cursorIndexOfPointsForDeath);
        _item.setPointsForDeath(_tmpPointsForDeath);
        final int _tmpPointsForHit;
        _tmpPointsForHit = _cursor.getInt(_cursorIndexOfPointsForHit);
        _item.setPointsForHit(_tmpPointsForHit);
        final int _tmpNameId;
        _tmpNameId = _cursor.getInt(_cursorIndexOfNameId);
        _item.setNameId(_tmpNameId);
        final boolean _tmpIsPredefined;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPredefined);
        // Any nonzero value counts as true: 1 gives true, 0 gives false.
        _tmpIsPredefined = _tmp_4 != 0;
        _item.setPredefined(_tmpIsPredefined);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on exceptions alike, so the cursor is closed and the pooled query
      // returned even if a converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds the name and reads the first matching row only, returning null when no row matches.
   */
  @Override
  public GameScript getGameScriptByName(String gameScriptName) {
    final String _sql = "SELECT * FROM GameScripts WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, which matches no row, so the method returns null.
    if (gameScriptName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gameScriptName);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfGameScriptName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTeamsSettingsMap = _cursor.getColumnIndexOrThrow("teamsPlayerSettings");
      final int _cursorIndexOfGameFinishConditions = _cursor.getColumnIndexOrThrow("gameConditions");
      final int _cursorIndexOfAdditionalDevices = _cursor.getColumnIndexOrThrow("additionalDevices");
      final int _cursorIndexOfGeneralSettings = _cursor.getColumnIndexOrThrow("generalSettings");
      final int _cursorIndexOfPointsForVictory = _cursor.getColumnIndexOrThrow("pointsForVictory");
      final int _cursorIndexOfPointsForFrag = _cursor.getColumnIndexOrThrow("pointsForFrag");
      final int _cursorIndexOfPointsForCapture = _cursor.getColumnIndexOrThrow("pointsForCapture");
      final int _cursorIndexOfPointsForDeath = _cursor.getColumnIndexOrThrow("pointsForDeath");
      final int _cursorIndexOfPointsForHit = _cursor.getColumnIndexOrThrow("pointsForHit");
      final int _cursorIndexOfNameId = _cursor.getColumnIndexOrThrow("nameId");
      final int _cursorIndexOfIsPredefined = _cursor.getColumnIndexOrThrow("isPredefined");
      final GameScript _result;
      // If several rows share the name, only the first the cursor yields is used.
      if(_cursor.moveToFirst()) {
        _result = new GameScript();
        final String _tmpGameScriptName;
        _tmpGameScriptName = _cursor.getString(_cursorIndexOfGameScriptName);
        _result.setGameScriptName(_tmpGameScriptName);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTeamsSettingsMap);
        final HashMap<TeamTagger, PlayerSettings> _tmpTeamsSettingsMap;
        _tmpTeamsSettingsMap = HashMapTypeConverter.toString(_tmp);
        _result.setTeamsSettingsMap(_tmpTeamsSettingsMap);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfGameFinishConditions);
        final ArrayList<GameFinishCondition> _tmpGameFinishConditions;
        _tmpGameFinishConditions = GameFinishConditionConverter.toString(_tmp_1);
        _result.setGameFinishConditions(_tmpGameFinishConditions);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfAdditionalDevices);
        final ArrayList<BaseAdditionalDevice> _tmpAdditionalDevices;
        _tmpAdditionalDevices = AdditionalDevicesTypeConverter.toString(_tmp_2);
        _result.setAdditionalDevices(_tmpAdditionalDevices);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfGeneralSettings);
        final PlayerSettings _tmpGeneralSettings;
        _tmpGeneralSettings = PlayerSettingsConverter.toString(_tmp_3);
        _result.setGeneralSettings(_tmpGeneralSettings);
        final int _tmpPointsForVictory;
        _tmpPointsForVictory = _cursor.getInt(_cursorIndexOfPointsForVictory);
        _result.setPointsForVictory(_tmpPointsForVictory);
        final int _tmpPointsForFrag;
        _tmpPointsForFrag = _cursor.getInt(_cursorIndexOfPointsForFrag);
        _result.setPointsForFrag(_tmpPointsForFrag);
        final int _tmpPointsForCapture;
        _tmpPointsForCapture = _cursor.getInt(_cursorIndexOfPointsForCapture);
        _result.setPointsForCapture(_tmpPointsForCapture);
        final int _tmpPointsForDeath;
        _tmpPointsForDeath = _cursor.getInt(_cursorIndexOfPointsForDeath);
        _result.setPointsForDeath(_tmpPointsForDeath);
        final int _tmpPointsForHit;
        _tmpPointsForHit = _cursor.getInt(_cursorIndexOfPointsForHit);
        _result.setPointsForHit(_tmpPointsForHit);
        final int _tmpNameId;
        _tmpNameId = _cursor.getInt(_cursorIndexOfNameId);
        _result.setNameId(_tmpNameId);
        final boolean _tmpIsPredefined;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPredefined);
        _tmpIsPredefined = _tmp_4 != 0;
        _result.setPredefined(_tmpIsPredefined);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Hands the open cursor to the caller, who must close it. The query selects all columns of at
   * most ten rows with no ORDER BY, so which rows come back is not fixed.
   */
  @Override
  public Cursor loadGameScriptNames() {
    final String _sql = "SELECT * FROM GameScripts LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _result = __db.query(_statement);
    return _result;
  }
}

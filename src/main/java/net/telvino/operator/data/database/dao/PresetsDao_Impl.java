/*
 * Maps Preset objects to and from rows of the Presets table of a Room database. Writes go through
 * two statements built once in the constructor: an insert-or-replace and an update keyed by
 * preset_id. A shared delete-by-name statement is built the same way, and each write runs in its
 * own transaction on the shared RoomDatabase. Reads take a pooled query, look up column positions
 * by name, copy each row into a new Preset setter by setter, and release the query in a finally
 * block. The roles, settings and role columns pass through converters in both directions, while
 * booleans are stored as 0 or 1. presetByRole defers its query to an RxJava Single that runs on
 * subscription, and loadPresetNames hands back an open Cursor.
 */
package net.telvino.operator.data.database.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import net.telvino.operator.data.game_entities.devices.kit.Role;
import net.telvino.operator.data.game_entities.presets.Preset;
import net.telvino.operator.util.room_type_converters.BaseRoleConverter;
import net.telvino.operator.util.room_type_converters.PlayerSettingsConverter;
import net.telvino.operator.util.room_type_converters.RoleConverter;

/**
 * All state is created in the constructor and held in final fields, so one instance serves every
 * call against the database passed in.
 */
@SuppressWarnings("unchecked")
public final class PresetsDao_Impl implements PresetsDao {
  /**
   * Database that owns the connection and the transactions; every method here gets its statements,
   * cursors and transactions through it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole Preset as one row with INSERT OR REPLACE, and is reused by every insertPreset
   * call.
   */
  private final EntityInsertionAdapter<Preset> __insertionAdapterOfPreset;

  /**
   * One instance shared by all binds and reads of the roles column: toString turns the base roles
   * into text when writing and toValue turns it back when reading, so the two must round-trip.
   */
  private final BaseRoleConverter __baseRoleConverter = new BaseRoleConverter();

  /**
   * Handles the single role column the same way, with toString when binding and toValue when
   * mapping a row.
   */
  private final RoleConverter __roleConverter = new RoleConverter();

  /**
   * Runs the UPDATE keyed by preset_id for updatePreset; its handle call returns how many rows
   * changed.
   */
  private final EntityDeletionOrUpdateAdapter<Preset> __updateAdapterOfPreset;

  /**
   * Compiled once and reused: acquire hands out the statement and release returns it, so each
   * deletePreset call must release what it acquired.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePreset;

  /**
   * Builds the three write statements up front; each compiles its SQL only when first acquired.
   */
  public PresetsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreset = new EntityInsertionAdapter<Preset>(__db) {
      @Override
      public String createQuery() {
        // The 17 column names and 17 placeholders line up with bind indexes 1 to 17 below, so
        // adding a column means changing both in step. nullif(?, 0) turns an id of 0 into NULL, so
        // a new Preset with id 0 is inserted without an explicit id and SQLite assigns one when
        // preset_id is the integer key. Any other id is written as given. With OR REPLACE, a
        // conflicting row, such as one with the same id, is removed and replaced rather than
        // raising an error.
        return "INSERT OR REPLACE INTO `Presets` (`preset_id`,`name`,`custom_name`,`roles`,`settings`,`useThisSettings`,`predefined`,`description`,`radiation_damage`,`medication_damage`,`zombie_change_team`,`zombie_infection`,`percent_vampires`,`role`,`iconId`,`descriptionId`,`nameResource`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Preset value) {
        // The id is bound raw here and the nullif in the SQL handles 0. For example, id 0 gets a
        // new id, while id 7 replaces any row whose id is 7.
        stmt.bindLong(1, value.getId());
        // Nullable text binds SQL NULL instead of a string, and the readers turn that NULL back
        // into null.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCustomName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCustomName());
        }
        final String _tmp;
        // The converter output may be null, which is then bound as NULL; the same check guards
        // every converted column.
        _tmp = __baseRoleConverter.toString(value.getBaseRoles());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        // Settings are written with PlayerSettingsConverter.toHashMap and read back with
        // PlayerSettingsConverter.toString, so those two static calls must stay inverse to each
        // other.
        _tmp_1 = PlayerSettingsConverter.toHashMap(value.getSettings());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final int _tmp_2;
        // Booleans go in as 1 or 0. The readers treat any nonzero value as true, and only these
        // two values are written to columns 6, 7, 11 and 12.
        _tmp_2 = value.isUseThisSettings() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isPredefined() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        // Damage and percentage values are bound as longs and read back with getInt, so they
        // round-trip unchanged while they stay inside int range.
        stmt.bindLong(9, value.getRadiationDamage());
        stmt.bindLong(10, value.getMedicationDamage());
        final int _tmp_4;
        _tmp_4 = value.isZombieChangeTeam() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isZombieInfection() ? 1 : 0;
        stmt.bindLong(12, _tmp_5);
        stmt.bindLong(13, value.getPercentVampires());
        final String _tmp_6;
        // presetByRole binds the enum constant's name against this column, so a row is found by
        // role only where this converter wrote that same text.
        _tmp_6 = __roleConverter.toString(value.getRole());
        if (_tmp_6 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_6);
        }
        // iconId, descriptionId and nameResource are plain strings, bound as NULL when absent.
        if (value.getIconId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIconId());
        }
        if (value.getDescriptionId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDescriptionId());
        }
        if (value.getNameResource() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getNameResource());
        }
      }
    };
    // Adapter for updatePreset; it binds one parameter more than the insert, namely the id used in
    // the WHERE clause.
    this.__updateAdapterOfPreset = new EntityDeletionOrUpdateAdapter<Preset>(__db) {
      @Override
      public String createQuery() {
        // Sets every column, preset_id included, and picks the row by the 18th parameter. Both
        // take value.getId(), so the id is written back unchanged and an update cannot move a row
        // to another id. OR ABORT makes a constraint failure end this statement with an exception
        // instead of replacing rows.
        return "UPDATE OR ABORT `Presets` SET `preset_id` = ?,`name` = ?,`custom_name` = ?,`roles` = ?,`settings` = ?,`useThisSettings` = ?,`predefined` = ?,`description` = ?,`radiation_damage` = ?,`medication_damage` = ?,`zombie_change_team` = ?,`zombie_infection` = ?,`percent_vampires` = ?,`role` = ?,`iconId` = ?,`descriptionId` = ?,`nameResource` = ? WHERE `preset_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Preset value) {
        // Indexes 1 to 17 mirror the insert binding exactly but without nullif, so an id of 0
        // stays 0 here and only matches a row stored with id 0.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCustomName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCustomName());
        }
        final String _tmp;
        _tmp = __baseRoleConverter.toString(value.getBaseRoles());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        // Uses the same toHashMap write path as the insert, so rows stored by either statement are
        // read by the same reader.
        _tmp_1 = PlayerSettingsConverter.toHashMap(value.getSettings());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.isUseThisSettings() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isPredefined() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        stmt.bindLong(9, value.getRadiationDamage());
        stmt.bindLong(10, value.getMedicationDamage());
        final int _tmp_4;
        _tmp_4 = value.isZombieChangeTeam() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isZombieInfection() ? 1 : 0;
        stmt.bindLong(12, _tmp_5);
        stmt.bindLong(13, value.getPercentVampires());
        final String _tmp_6;
        _tmp_6 = __roleConverter.toString(value.getRole());
        if (_tmp_6 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_6);
        }
        if (value.getIconId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIconId());
        }
        if (value.getDescriptionId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDescriptionId());
        }
        if (value.getNameResource() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getNameResource());
        }
        // Parameter 18 is the WHERE key. When no row holds this id, nothing changes and handle
        // returns 0.
        stmt.bindLong(18, value.getId());
      }
    };
    // Delete-by-name statement, built once and shared by all deletePreset calls.
    this.__preparedStmtOfDeletePreset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose name equals the bound value, so one call can delete several
        // rows.
        final String _query = "DELETE FROM Presets WHERE name = ?";
        return _query;
      }
    };
  }

  /**
   * Runs the insert inside a transaction. setTransactionSuccessful is reached only if insert
   * returns, so a thrown exception leaves the transaction unmarked and endTransaction rolls it
   * back before the exception propagates.
   */
  @Override
  public void insertPreset(final Preset preset) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // throws if it is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPreset.insert(preset);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed, which is 0 when no row has the preset's id.
   */
  @Override
  public int updatePreset(final Preset preset) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // _total starts at 0 and takes the single handle result. The return value is computed after
      // the transaction is marked successful, and finally still calls endTransaction to commit it.
      _total +=__updateAdapterOfPreset.handle(preset);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deletePreset(final String name) {
    __db.assertNotSuspendingTransaction();
    // Acquired before binding; if another call is holding the shared statement, acquire gives this
    // call a separate one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePreset.acquire();
    int _argIndex = 1;
    // A null name binds SQL NULL, and name = NULL is never true in SQL, so that call deletes
    // nothing and returns 0.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of rows removed, for example 2 when two presets
      // share the name.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, so the statement goes back to the shared slot even
      // when the delete threw.
      __preparedStmtOfDeletePreset.release(_stmt);
    }
  }

  @Override
  public List<Preset> getPresets() {
    // Reads the whole table sorted by name ascending; in SQLite, NULL names sort before every
    // non-null name.
    final String _sql = "SELECT * FROM Presets ORDER BY name ASC";
    // Pooled query with zero bound arguments; it must be released in the finally block, after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread. false asks for the cursor as returned rather than a copy, and
    // null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query rather than once per row.
      // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so a renamed
      // column fails here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "preset_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_name");
      final int _cursorIndexOfBaseRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
      final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
      final int _cursorIndexOfUseThisSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "useThisSettings");
      final int _cursorIndexOfPredefined = CursorUtil.getColumnIndexOrThrow(_cursor, "predefined");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfRadiationDamage = CursorUtil.getColumnIndexOrThrow(_cursor, "radiation_damage");
      final int _cursorIndexOfMedicationDamage = CursorUtil.getColumnIndexOrThrow(_cursor, "medication_damage");
      final int _cursorIndexOfZombieChangeTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "zombie_change_team");
      final int _cursorIndexOfZombieInfection = CursorUtil.getColumnIndexOrThrow(_cursor, "zombie_infection");
      final int _cursorIndexOfPercentVampires = CursorUtil.getColumnIndexOrThrow(_cursor, "percent_vampires");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
      final int _cursorIndexOfDescriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionId");
      final int _cursorIndexOfNameResource = CursorUtil.getColumnIndexOrThrow(_cursor, "nameResource");
      // getCount sizes the list up front; an empty table gives an empty list, never null.
      final List<Preset> _result = new ArrayList<Preset>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while(_cursor.moveToNext()) {
        final Preset _item;
        _item = new Preset();
        final int _tmpId;
        // Each row fills a fresh Preset in table order. Nullable text is read only after an isNull
        // check, converted columns pass the raw string or null to their converter, and 0 or 1
        // integers become booleans.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpCustomName;
        if (_cursor.isNull(_cursorIndexOfCustomName)) {
          _tmpCustomName = null;
        } else {
          _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
        }
        _item.setCustomName(_tmpCustomName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfBaseRoles)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfBaseRoles);
        }
        // toValue receives null when the column is NULL; what it returns in that case is up to the
        // converter.
        _item.setBaseRoles(__baseRoleConverter.toValue(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSettings)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSettings);
        }
        // The stored settings string goes to PlayerSettingsConverter.toString, the counterpart of
        // the toHashMap call used when binding.
        _item.setSettings(PlayerSettingsConverter.toString(_tmp_1));
        final boolean _tmpUseThisSettings;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUseThisSettings);
        // Any nonzero stored integer reads as true: 1 gives true and 0 gives false.
        _tmpUseThisSettings = _tmp_2 != 0;
        _item.setUseThisSettings(_tmpUseThisSettings);
        final boolean _tmpPredefined;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPredefined);
        _tmpPredefined = _tmp_3 != 0;
        _item.setPredefined(_tmpPredefined);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final int _tmpRadiationDamage;
        _tmpRadiationDamage = _cursor.getInt(_cursorIndexOfRadiationDamage);
        _item.setRadiationDamage(_tmpRadiationDamage);
        final int _tmpMedicationDamage;
        _tmpMedicationDamage = _cursor.getInt(_cursorIndexOfMedicationDamage);
        _item.setMedicationDamage(_tmpMedicationDamage);
        final boolean _tmpZombieChangeTeam;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfZombieChangeTeam);
        _tmpZombieChangeTeam = _tmp_4 != 0;
        _item.setZombieChangeTeam(_tmpZombieChangeTeam);
        final boolean _tmpZombieInfection;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfZombieInfection);
        _tmpZombieInfection = _tmp_5 != 0;
        _item.setZombieInfection(_tmpZombieInfection);
        final int _tmpPercentVampires;
        _tmpPercentVampires = _cursor.getInt(_cursorIndexOfPercentVampires);
        _item.setPercentVampires(_tmpPercentVampires);
        final Role _tmpRole;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfRole);
        }
        // The role is rebuilt by the same converter instance that wrote it.
        _tmpRole = __roleConverter.toValue(_tmp_6);
        _item.setRole(_tmpRole);
        final String _tmpIconId;
        if (_cursor.isNull(_cursorIndexOfIconId)) {
          _tmpIconId = null;
        } else {
          _tmpIconId = _cursor.getString(_cursorIndexOfIconId);
        }
        _item.setIconId(_tmpIconId);
        final String _tmpDescriptionId;
        if (_cursor.isNull(_cursorIndexOfDescriptionId)) {
          _tmpDescriptionId = null;
        } else {
          _tmpDescriptionId = _cursor.getString(_cursorIndexOfDescriptionId);
        }
        _item.setDescriptionId(_tmpDescriptionId);
        final String _tmpNameResource;
        if (_cursor.isNull(_cursorIndexOfNameResource)) {
          _tmpNameResource = null;
        } else {
          _tmpNameResource = _cursor.getString(_cursorIndexOfNameResource);
        }
        _item.setNameResource(_tmpNameResource);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, and both steps run even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Preset> getAllNotPredefinedPresets() {
    // Only rows stored with predefined exactly 0 qualify. Because the writers store only 0 or 1,
    // these are the presets saved with isPredefined false, sorted by name like getPresets.
    final String _sql = "SELECT * FROM Presets WHERE Presets.predefined = 0 ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "preset_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_name");
      final int _cursorIndexOfBaseRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
      final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
      final int _cursorIndexOfUseThisSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "useThisSettings");
      final int _cursorIndexOfPredefined = CursorUtil.getColumnIndexOrThrow(_cursor, "predefined");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfRadiationDamage = CursorUtil.getColumnIndexOrThrow(_cursor, "radiation_damage");
      final int _cursorIndexOfMedicationDamage = CursorUtil.getColumnIndexOrThrow(_cursor, "medication_damage");
      final int _cursorIndexOfZombieChangeTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "zombie_change_team");
      final int _cursorIndexOfZombieInfection = CursorUtil.getColumnIndexOrThrow(_cursor, "zombie_infection");
      final int _cursorIndexOfPercentVampires = CursorUtil.getColumnIndexOrThrow(_cursor, "percent_vampires");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
      final int _cursorIndexOfDescriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionId");
      final int _cursorIndexOfNameResource = CursorUtil.getColumnIndexOrThrow(_cursor, "nameResource");
      final List<Preset> _result = new ArrayList<Preset>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Preset _item;
        // This mapping matches the one in getPresets field by field, so a change to how a row
        // becomes a Preset must be repeated in every read method.
        _item = new Preset();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpCustomName;
        if (_cursor.isNull(_cursorIndexOfCustomName)) {
          _tmpCustomName = null;
        } else {
          _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
        }
        _item.setCustomName(_tmpCustomName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfBaseRoles)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfBaseRoles);
        }
        _item.setBaseRoles(__baseRoleConverter.toValue(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSettings)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSettings);
        }
        _item.setSettings(PlayerSettingsConverter.toString(_tmp_1));
        final boolean _tmpUseThisSettings;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUseThisSettings);
        _tmpUseThisSettings = _tmp_2 != 0;
        _item.setUseThisSettings(_tmpUseThisSettings);
        final boolean _tmpPredefined;
        final int _tmp_3;
        // The WHERE clause admits only 0 here, so predefined always reads as false in these
        // results.
        _tmp_3 = _cursor.getInt(_cursorIndexOfPredefined);
        _tmpPredefined = _tmp_3 != 0;
        _item.setPredefined(_tmpPredefined);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final int _tmpRadiationDamage;
        _tmpRadiationDamage = _cursor.getInt(_cursorIndexOfRadiationDamage);
        _item.setRadiationDamage(_tmpRadiationDamage);
        final int _tmpMedicationDamage;
        _tmpMedicationDamage = _cursor.getInt(_cursorIndexOfMedicationDamage);
        _item.setMedicationDamage(_tmpMedicationDamage);
        final boolean _tmpZombieChangeTeam;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfZombieChangeTeam);
        _tmpZombieChangeTeam = _tmp_4 != 0;
        _item.setZombieChangeTeam(_tmpZombieChangeTeam);
        final boolean _tmpZombieInfection;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfZombieInfection);
        _tmpZombieInfection = _tmp_5 != 0;
        _item.setZombieInfection(_tmpZombieInfection);
        final int _tmpPercentVampires;
        _tmpPercentVampires = _cursor.getInt(_cursorIndexOfPercentVampires);
        _item.setPercentVampires(_tmpPercentVampires);
        final Role _tmpRole;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfRole);
        }
        _tmpRole = __roleConverter.toValue(_tmp_6);
        _item.setRole(_tmpRole);
        final String _tmpIconId;
        if (_cursor.isNull(_cursorIndexOfIconId)) {
          _tmpIconId = null;
        } else {
          _tmpIconId = _cursor.getString(_cursorIndexOfIconId);
        }
        _item.setIconId(_tmpIconId);
        final String _tmpDescriptionId;
        if (_cursor.isNull(_cursorIndexOfDescriptionId)) {
          _tmpDescriptionId = null;
        } else {
          _tmpDescriptionId = _cursor.getString(_cursorIndexOfDescriptionId);
        }
        _item.setDescriptionId(_tmpDescriptionId);
        final String _tmpNameResource;
        if (_cursor.isNull(_cursorIndexOfNameResource)) {
          _tmpNameResource = null;
        } else {
          _tmpNameResource = _cursor.getString(_cursorIndexOfNameResource);
        }
        _item.setNameResource(_tmpNameResource);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Preset getPresetByName(final String name) {
    // Exact-name lookup. If several rows share the name, only the first one the cursor yields is
    // mapped, and with no ORDER BY SQLite decides which row that is.
    final String _sql = "SELECT * FROM Presets WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and name = NULL matches no row, so the method then returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "preset_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_name");
      final int _cursorIndexOfBaseRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
      final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
      final int _cursorIndexOfUseThisSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "useThisSettings");
      final int _cursorIndexOfPredefined = CursorUtil.getColumnIndexOrThrow(_cursor, "predefined");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfRadiationDamage = CursorUtil.getColumnIndexOrThrow(_cursor, "radiation_damage");
      final int _cursorIndexOfMedicationDamage = CursorUtil.getColumnIndexOrThrow(_cursor, "medication_damage");
      final int _cursorIndexOfZombieChangeTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "zombie_change_team");
      final int _cursorIndexOfZombieInfection = CursorUtil.getColumnIndexOrThrow(_cursor, "zombie_infection");
      final int _cursorIndexOfPercentVampires = CursorUtil.getColumnIndexOrThrow(_cursor, "percent_vampires");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
      final int _cursorIndexOfDescriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionId");
      final int _cursorIndexOfNameResource = CursorUtil.getColumnIndexOrThrow(_cursor, "nameResource");
      final Preset _result;
      // moveToFirst is false on an empty result, which yields null rather than an exception.
      if(_cursor.moveToFirst()) {
        _result = new Preset();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpCustomName;
        if (_cursor.isNull(_cursorIndexOfCustomName)) {
          _tmpCustomName = null;
        } else {
          _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
        }
        _result.setCustomName(_tmpCustomName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfBaseRoles)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfBaseRoles);
        }
        _result.setBaseRoles(__baseRoleConverter.toValue(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSettings)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSettings);
        }
        _result.setSettings(PlayerSettingsConverter.toString(_tmp_1));
        final boolean _tmpUseThisSettings;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUseThisSettings);
        _tmpUseThisSettings = _tmp_2 != 0;
        _result.setUseThisSettings(_tmpUseThisSettings);
        final boolean _tmpPredefined;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPredefined);
        _tmpPredefined = _tmp_3 != 0;
        _result.setPredefined(_tmpPredefined);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final int _tmpRadiationDamage;
        _tmpRadiationDamage = _cursor.getInt(_cursorIndexOfRadiationDamage);
        _result.setRadiationDamage(_tmpRadiationDamage);
        final int _tmpMedicationDamage;
        _tmpMedicationDamage = _cursor.getInt(_cursorIndexOfMedicationDamage);
        _result.setMedicationDamage(_tmpMedicationDamage);
        final boolean _tmpZombieChangeTeam;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfZombieChangeTeam);
        _tmpZombieChangeTeam = _tmp_4 != 0;
        _result.setZombieChangeTeam(_tmpZombieChangeTeam);
        final boolean _tmpZombieInfection;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfZombieInfection);
        _tmpZombieInfection = _tmp_5 != 0;
        _result.setZombieInfection(_tmpZombieInfection);
        final int _tmpPercentVampires;
        _tmpPercentVampires = _cursor.getInt(_cursorIndexOfPercentVampires);
        _result.setPercentVampires(_tmpPercentVampires);
        final Role _tmpRole;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfRole);
        }
        _tmpRole = __roleConverter.toValue(_tmp_6);
        _result.setRole(_tmpRole);
        final String _tmpIconId;
        if (_cursor.isNull(_cursorIndexOfIconId)) {
          _tmpIconId = null;
        } else {
          _tmpIconId = _cursor.getString(_cursorIndexOfIconId);
        }
        _result.setIconId(_tmpIconId);
        final String _tmpDescriptionId;
        if (_cursor.isNull(_cursorIndexOfDescriptionId)) {
          _tmpDescriptionId = null;
        } else {
          _tmpDescriptionId = _cursor.getString(_cursorIndexOfDescriptionId);
        }
        _result.setDescriptionId(_tmpDescriptionId);
        final String _tmpNameResource;
        if (_cursor.isNull(_cursorIndexOfNameResource)) {
          _tmpNameResource = null;
        } else {
          _tmpNameResource = _cursor.getString(_cursorIndexOfNameResource);
        }
        _result.setNameResource(_tmpNameResource);
      } else {
        // A name with no row gives null, so callers must check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Preset> getPresetByName(final List<String> names) {
    // The IN list is built at call time because the number of placeholders depends on the list
    // size; three names give name IN (?,?,?).
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Presets WHERE name IN (");
    // names must not be null, since size() is called on it first. With an empty list no
    // placeholders are added, which gives IN (); SQLite accepts that and it matches no row.
    final int _inputSize = names.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There is one bound argument per name and no others, so the list length is bounded by
    // SQLite's limit on bound parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Names are bound in list order from index 1. A null element binds NULL and matches nothing,
    // and duplicate names do not produce duplicate rows in the result.
    for (String _item : names) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "preset_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_name");
      final int _cursorIndexOfBaseRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
      final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
      final int _cursorIndexOfUseThisSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "useThisSettings");
      final int _cursorIndexOfPredefined = CursorUtil.getColumnIndexOrThrow(_cursor, "predefined");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfRadiationDamage = CursorUtil.getColumnIndexOrThrow(_cursor, "radiation_damage");
      final int _cursorIndexOfMedicationDamage = CursorUtil.getColumnIndexOrThrow(_cursor, "medication_damage");
      final int _cursorIndexOfZombieChangeTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "zombie_change_team");
      final int _cursorIndexOfZombieInfection = CursorUtil.getColumnIndexOrThrow(_cursor, "zombie_infection");
      final int _cursorIndexOfPercentVampires = CursorUtil.getColumnIndexOrThrow(_cursor, "percent_vampires");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
      final int _cursorIndexOfDescriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionId");
      final int _cursorIndexOfNameResource = CursorUtil.getColumnIndexOrThrow(_cursor, "nameResource");
      // Rows come back in whatever order SQLite returns, not in the order of names, since the
      // query has no ORDER BY.
      final List<Preset> _result = new ArrayList<Preset>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Preset _item;
        // The mapping is the same as in getPresets, with each row again becoming a new Preset.
        _item = new Preset();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpCustomName;
        if (_cursor.isNull(_cursorIndexOfCustomName)) {
          _tmpCustomName = null;
        } else {
          _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
        }
        _item.setCustomName(_tmpCustomName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfBaseRoles)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfBaseRoles);
        }
        _item.setBaseRoles(__baseRoleConverter.toValue(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSettings)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSettings);
        }
        _item.setSettings(PlayerSettingsConverter.toString(_tmp_1));
        final boolean _tmpUseThisSettings;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUseThisSettings);
        _tmpUseThisSettings = _tmp_2 != 0;
        _item.setUseThisSettings(_tmpUseThisSettings);
        final boolean _tmpPredefined;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPredefined);
        _tmpPredefined = _tmp_3 != 0;
        _item.setPredefined(_tmpPredefined);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final int _tmpRadiationDamage;
        _tmpRadiationDamage = _cursor.getInt(_cursorIndexOfRadiationDamage);
        _item.setRadiationDamage(_tmpRadiationDamage);
        final int _tmpMedicationDamage;
        _tmpMedicationDamage = _cursor.getInt(_cursorIndexOfMedicationDamage);
        _item.setMedicationDamage(_tmpMedicationDamage);
        final boolean _tmpZombieChangeTeam;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfZombieChangeTeam);
        _tmpZombieChangeTeam = _tmp_4 != 0;
        _item.setZombieChangeTeam(_tmpZombieChangeTeam);
        final boolean _tmpZombieInfection;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfZombieInfection);
        _tmpZombieInfection = _tmp_5 != 0;
        _item.setZombieInfection(_tmpZombieInfection);
        final int _tmpPercentVampires;
        _tmpPercentVampires = _cursor.getInt(_cursorIndexOfPercentVampires);
        _item.setPercentVampires(_tmpPercentVampires);
        final Role _tmpRole;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfRole);
        }
        _tmpRole = __roleConverter.toValue(_tmp_6);
        _item.setRole(_tmpRole);
        final String _tmpIconId;
        if (_cursor.isNull(_cursorIndexOfIconId)) {
          _tmpIconId = null;
        } else {
          _tmpIconId = _cursor.getString(_cursorIndexOfIconId);
        }
        _item.setIconId(_tmpIconId);
        final String _tmpDescriptionId;
        if (_cursor.isNull(_cursorIndexOfDescriptionId)) {
          _tmpDescriptionId = null;
        } else {
          _tmpDescriptionId = _cursor.getString(_cursorIndexOfDescriptionId);
        }
        _item.setDescriptionId(_tmpDescriptionId);
        final String _tmpNameResource;
        if (_cursor.isNull(_cursorIndexOfNameResource)) {
          _tmpNameResource = null;
        } else {
          _tmpNameResource = _cursor.getString(_cursorIndexOfNameResource);
        }
        _item.setNameResource(_tmpNameResource);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cursor loadPresetNames() {
    // Returns every column of at most 10 rows. With no ORDER BY, SQLite chooses which 10.
    final String _sql = "SELECT * FROM Presets LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor is returned unread and nothing here closes it, so the caller owns it and must
    // close it.
    final Cursor _cursor = __db.query(_statement);
    return _cursor;
  }

  @Override
  public int getLastId() {
    // Reads the largest preset_id. On an empty table MAX still returns one row holding NULL, so
    // the first branch runs and the value comes from getInt on a NULL column; the else branch
    // covers only a result with no rows.
    final String _sql = "SELECT MAX(preset_id) FROM Presets";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the single MAX expression; for example, ids 3, 8 and 5 give 8.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<Preset> presetByRole(final Role role, final boolean predefined) {
    // The statement is built and bound right away but runs only when the returned Single is
    // subscribed, and runs again on each new subscription with the same arguments.
    final String _sql = "Select * From Presets Where role = ? and predefined = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp;
    // The role is bound as its constant name through __Role_enumToString, not through
    // __roleConverter. A null role binds NULL, which matches no row.
    _tmp = __Role_enumToString(role);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final int _tmp_1;
    // predefined goes in as 1 or 0, the same encoding the adapters store, so true selects only
    // predefined presets.
    _tmp_1 = predefined ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // RxRoom.createSingle wraps the Callable, so the query runs on the subscribing thread unless
    // the caller applies a scheduler.
    return RxRoom.createSingle(new Callable<Preset>() {
      @Override
      public Preset call() throws Exception {
        // Each call opens a fresh cursor and closes it in finally. _statement is kept rather than
        // released here, so later subscriptions can run it again.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "preset_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_name");
          final int _cursorIndexOfBaseRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
          final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
          final int _cursorIndexOfUseThisSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "useThisSettings");
          final int _cursorIndexOfPredefined = CursorUtil.getColumnIndexOrThrow(_cursor, "predefined");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRadiationDamage = CursorUtil.getColumnIndexOrThrow(_cursor, "radiation_damage");
          final int _cursorIndexOfMedicationDamage = CursorUtil.getColumnIndexOrThrow(_cursor, "medication_damage");
          final int _cursorIndexOfZombieChangeTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "zombie_change_team");
          final int _cursorIndexOfZombieInfection = CursorUtil.getColumnIndexOrThrow(_cursor, "zombie_infection");
          final int _cursorIndexOfPercentVampires = CursorUtil.getColumnIndexOrThrow(_cursor, "percent_vampires");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
          final int _cursorIndexOfDescriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionId");
          final int _cursorIndexOfNameResource = CursorUtil.getColumnIndexOrThrow(_cursor, "nameResource");
          final Preset _result;
          // Only the first matching row is mapped; any further matches are ignored.
          if(_cursor.moveToFirst()) {
            _result = new Preset();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpCustomName;
            if (_cursor.isNull(_cursorIndexOfCustomName)) {
              _tmpCustomName = null;
            } else {
              _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
            }
            _result.setCustomName(_tmpCustomName);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBaseRoles)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBaseRoles);
            }
            _result.setBaseRoles(__baseRoleConverter.toValue(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSettings)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSettings);
            }
            _result.setSettings(PlayerSettingsConverter.toString(_tmp_1));
            final boolean _tmpUseThisSettings;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfUseThisSettings);
            _tmpUseThisSettings = _tmp_2 != 0;
            _result.setUseThisSettings(_tmpUseThisSettings);
            final boolean _tmpPredefined;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPredefined);
            _tmpPredefined = _tmp_3 != 0;
            _result.setPredefined(_tmpPredefined);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _result.setDescription(_tmpDescription);
            final int _tmpRadiationDamage;
            _tmpRadiationDamage = _cursor.getInt(_cursorIndexOfRadiationDamage);
            _result.setRadiationDamage(_tmpRadiationDamage);
            final int _tmpMedicationDamage;
            _tmpMedicationDamage = _cursor.getInt(_cursorIndexOfMedicationDamage);
            _result.setMedicationDamage(_tmpMedicationDamage);
            final boolean _tmpZombieChangeTeam;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfZombieChangeTeam);
            _tmpZombieChangeTeam = _tmp_4 != 0;
            _result.setZombieChangeTeam(_tmpZombieChangeTeam);
            final boolean _tmpZombieInfection;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfZombieInfection);
            _tmpZombieInfection = _tmp_5 != 0;
            _result.setZombieInfection(_tmpZombieInfection);
            final int _tmpPercentVampires;
            _tmpPercentVampires = _cursor.getInt(_cursorIndexOfPercentVampires);
            _result.setPercentVampires(_tmpPercentVampires);
            final Role _tmpRole;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfRole);
            }
            _tmpRole = __roleConverter.toValue(_tmp_6);
            _result.setRole(_tmpRole);
            final String _tmpIconId;
            if (_cursor.isNull(_cursorIndexOfIconId)) {
              _tmpIconId = null;
            } else {
              _tmpIconId = _cursor.getString(_cursorIndexOfIconId);
            }
            _result.setIconId(_tmpIconId);
            final String _tmpDescriptionId;
            if (_cursor.isNull(_cursorIndexOfDescriptionId)) {
              _tmpDescriptionId = null;
            } else {
              _tmpDescriptionId = _cursor.getString(_cursorIndexOfDescriptionId);
            }
            _result.setDescriptionId(_tmpDescriptionId);
            final String _tmpNameResource;
            if (_cursor.isNull(_cursorIndexOfNameResource)) {
              _tmpNameResource = null;
            } else {
              _tmpNameResource = _cursor.getString(_cursorIndexOfNameResource);
            }
            _result.setNameResource(_tmpNameResource);
          } else {
            _result = null;
          }
          // An empty result becomes an EmptyResultSetException carrying the SQL text, which the
          // Single delivers as an error instead of emitting null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement goes back to the pool only when the garbage collector finalizes this
      // Callable, which ties its release to the Single's lifetime.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list: the converters used here are created as fields or called statically, so
   * none has to be supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Turns a Role into the text bound by presetByRole. Null stays null, and each listed constant
   * becomes its own name, so VAMPIRE gives "VAMPIRE".
   */
  private String __Role_enumToString(Role _value) {
    if (_value == null) {
      return null;
    } else switch (_value) {
      case DEFAULT: return "DEFAULT";
      case DOCTOR: return "DOCTOR";
      case VAMPIRE: return "VAMPIRE";
      case ZOMBIE: return "ZOMBIE";
      case HOSTAGE: return "HOSTAGE";
      case SNIPER: return "SNIPER";
      case STORMTROOPER: return "STORMTROOPER";
      case CUSTOM: return "CUSTOM";
      // Any constant without a case here throws IllegalArgumentException, so a new Role constant
      // needs a case before presetByRole can be called with it.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }
}

/*
 * Implements the app's Room database. It opens the SQLite file through a helper whose callback
 * creates the six tables, checks their shape on every open and drops them for destructive
 * rebuilds, and it hands out one lazily built DAO object per data area. Table names must agree
 * across several places: the CREATE and DROP statements, the expected shapes in schema validation,
 * the invalidation tracker list and clearAllTables. The schema version given to the delegate and
 * the last auto-migration step both end at 45. The DAO fields are shared between threads, and each
 * is built at most once under the lock on this object.
 */
package net.telvino.operator.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.telvino.operator.data.database.dao.ErrorReportingDao;
import net.telvino.operator.data.database.dao.ErrorReportingDao_Impl;
import net.telvino.operator.data.database.dao.FiscalStatisticDao;
import net.telvino.operator.data.database.dao.FiscalStatisticDao_Impl;
import net.telvino.operator.data.database.dao.GameScriptDao;
import net.telvino.operator.data.database.dao.GameScriptDao_Impl;
import net.telvino.operator.data.database.dao.PlayerStatisticDao;
import net.telvino.operator.data.database.dao.PlayerStatisticDao_Impl;
import net.telvino.operator.data.database.dao.PlaylistDao;
import net.telvino.operator.data.database.dao.PlaylistDao_Impl;
import net.telvino.operator.data.database.dao.PresetsDao;
import net.telvino.operator.data.database.dao.PresetsDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is filled the first time its accessor is called. volatile lets
  // the unlocked fast-path read in the accessor see a fully built object that another thread
  // published inside the lock.
  private volatile GameScriptDao _gameScriptDao;

  private volatile FiscalStatisticDao _fiscalStatisticDao;

  private volatile PresetsDao _presetsDao;

  private volatile PlaylistDao _playlistDao;

  private volatile PlayerStatisticDao _playerStatisticDao;

  private volatile ErrorReportingDao _errorReportingDao;

  // Room calls this to get the helper that owns the database file. The helper's open callback is
  // the RoomOpenHelper built here, so creating, migrating, validating and opening the database all
  // pass through the delegate below.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 45 is the schema version this code expects. A stored file at a lower version is brought up
    // through the registered migrations, including those returned by getAutoMigrations, before its
    // tables are validated.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(45) {
      // Runs for a new file, and after dropAllTables when Room rebuilds destructively. Every
      // statement uses IF NOT EXISTS, so a table that already exists is left as it is.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Column types, NOT NULL flags, the primary key and the DEFAULT clauses must match the
        // GameScripts shape in onValidateSchema exactly, or every open fails. The key is the text
        // column name, so two scripts with the same name cannot be stored at once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GameScripts` (`name` TEXT NOT NULL, `secondGameScriptName` TEXT, `nameResource` TEXT, `teamsPlayerSettings` TEXT, `gameConditions` TEXT, `additionalDevices` TEXT, `generalSettings` TEXT, `pointsForVictory` INTEGER NOT NULL, `pointsForFrag` INTEGER NOT NULL, `pointsForCapture` INTEGER NOT NULL, `pointsForDeath` INTEGER NOT NULL, `pointsForCaptureFlag` INTEGER NOT NULL, `pointsForDeliveredFlag` INTEGER NOT NULL, `pointsForHit` TEXT, `pointsForBombHit` INTEGER NOT NULL, `pointsForShot` INTEGER NOT NULL, `pointsForFriendHit` INTEGER NOT NULL, `pointsForReceivedHit` INTEGER NOT NULL, `pointsForCpHit` INTEGER NOT NULL, `pointsForSiriusHit` INTEGER NOT NULL, `pointsForMsHit` INTEGER NOT NULL, `activated_bomb_point` INTEGER NOT NULL DEFAULT 0, `exploded_bomb_point` INTEGER NOT NULL DEFAULT 0, `demine_bomb_point` INTEGER NOT NULL DEFAULT 0, `not_activated_bomb_point` INTEGER NOT NULL DEFAULT 0, `description` TEXT, `nameId` INTEGER NOT NULL, `isPredefined` INTEGER NOT NULL, `isGeneralSettings` INTEGER NOT NULL, `equipmentType` TEXT, `difficultType` TEXT, `iconId` TEXT, `notAggressionControl` INTEGER NOT NULL, `percentageSensitivity` INTEGER NOT NULL, `healingRun` TEXT, `descriptionId` TEXT, PRIMARY KEY(`name`))");
        // preset_id is AUTOINCREMENT, so SQLite hands out a new id that is never reused when a row
        // is inserted without one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Presets` (`preset_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `custom_name` TEXT, `roles` TEXT, `settings` TEXT, `useThisSettings` INTEGER NOT NULL, `predefined` INTEGER NOT NULL, `description` TEXT, `radiation_damage` INTEGER NOT NULL, `medication_damage` INTEGER NOT NULL, `zombie_change_team` INTEGER NOT NULL, `zombie_infection` INTEGER NOT NULL, `percent_vampires` INTEGER NOT NULL, `role` TEXT, `iconId` TEXT, `descriptionId` TEXT, `nameResource` TEXT)");
        // duration_seconds becomes 60 when an insert leaves it out. The same default is listed as
        // "60" in validation, and the two must stay equal.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FiscalStatisticData` (`start` TEXT, `stop` TEXT, `kits_number` INTEGER NOT NULL, `scenario` TEXT, `club_name` TEXT, `duration_seconds` INTEGER NOT NULL DEFAULT 60, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT)");
        // The index is not unique, so several rows may share a uuid. It only speeds lookups by
        // that column.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_FiscalStatisticData_uuid` ON `FiscalStatisticData` (`uuid`)");
        // Each player row points at a FiscalStatisticData row through game_id. With both CASCADE
        // actions, deleting a game removes its player rows and changing a game's id rewrites their
        // game_id. This works only while foreign keys are on, which onOpen does on every open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PlayerStatisticData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `game_id` INTEGER NOT NULL, `rounds_won` INTEGER NOT NULL, `rounds_lost` INTEGER NOT NULL, `frags` INTEGER NOT NULL, `game_deaths` INTEGER NOT NULL, `shots` INTEGER NOT NULL, `shots_missed` INTEGER NOT NULL, `kit` INTEGER NOT NULL, `points` INTEGER NOT NULL, `game_won` INTEGER NOT NULL, `organizer` INTEGER NOT NULL, FOREIGN KEY(`game_id`) REFERENCES `FiscalStatisticData`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Indexing game_id lets SQLite find a game's player rows without scanning the whole table,
        // both for lookups by game and when a cascade runs.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_PlayerStatisticData_game_id` ON `PlayerStatisticData` (`game_id`)");
        // uid has no NOT NULL here, which is why validation lists it as nullable. As an INTEGER
        // PRIMARY KEY it still gets a rowid when a row is inserted with a null uid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `playlist_model` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `name_playlist` TEXT, `description_playlist` TEXT, `current_playlist` INTEGER NOT NULL, `path_playlist` TEXT, `list_orders` TEXT)");
        // Besides the NOT NULL integer fields, the report time is stored as separate integer
        // fields from Year to Seconds, and StackData and Logs are nullable text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ErrorReportingMessages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `firmwareVersion` TEXT, `deviceType` INTEGER NOT NULL, `ExceptionCode` INTEGER NOT NULL, `Reg0` INTEGER NOT NULL, `Reg1` INTEGER NOT NULL, `Reg2` INTEGER NOT NULL, `Reg3` INTEGER NOT NULL, `Reg4` INTEGER NOT NULL, `Reg5` INTEGER NOT NULL, `Reg6` INTEGER NOT NULL, `Reg7` INTEGER NOT NULL, `Reg8` INTEGER NOT NULL, `Reg9` INTEGER NOT NULL, `Reg10` INTEGER NOT NULL, `Reg11` INTEGER NOT NULL, `Reg12` INTEGER NOT NULL, `Sp` INTEGER NOT NULL, `Lr` INTEGER NOT NULL, `Pc` INTEGER NOT NULL, `Psr` INTEGER NOT NULL, `Msp` INTEGER NOT NULL, `Psp` INTEGER NOT NULL, `Aspr` INTEGER NOT NULL, `Ipsr` INTEGER NOT NULL, `Epsr` INTEGER NOT NULL, `Primask` INTEGER NOT NULL, `Faultmask` INTEGER NOT NULL, `Basepri` INTEGER NOT NULL, `Control` INTEGER NOT NULL, `StackData` TEXT, `Year` INTEGER NOT NULL, `Month` INTEGER NOT NULL, `Day` INTEGER NOT NULL, `Hours` INTEGER NOT NULL, `Minutes` INTEGER NOT NULL, `Seconds` INTEGER NOT NULL, `Logs` TEXT)");
        // room_master_table holds a single row with a fixed id, so INSERT OR REPLACE overwrites
        // that row instead of adding rows. The identity string written here is the same as the
        // first hash passed to RoomOpenHelper, which compares the two on open.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fe0c90c704f917765ad0698400015fce')");
      }

      // Used for destructive migration. It drops all six tables, and IF EXISTS keeps a partly
      // built file from making it fail. It then tells each registered callback, and RoomOpenHelper
      // recreates the tables through createAllTables afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `GameScripts`");
        db.execSQL("DROP TABLE IF EXISTS `Presets`");
        db.execSQL("DROP TABLE IF EXISTS `FiscalStatisticData`");
        db.execSQL("DROP TABLE IF EXISTS `PlayerStatisticData`");
        db.execSQL("DROP TABLE IF EXISTS `playlist_model`");
        db.execSQL("DROP TABLE IF EXISTS `ErrorReportingMessages`");
        // The inherited callback list may be null, so every loop over it in this delegate is
        // guarded by the same null check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a fresh file, so registered callbacks see the full schema
      // and can fill in first data.
      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the open handle in the inherited field first, so the tracker setup and the
        // callbacks that follow can reach the database through it.
        mDatabase = db;
        // SQLite starts each connection with foreign keys off. Without this line the cascade from
        // FiscalStatisticData to PlayerStatisticData would not fire, and orphaned player rows
        // could remain.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking for the tables listed in createInvalidationTracker, so observers
        // learn when those tables change. It needs the open handle, which is why it comes after
        // the assignment above.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before the migration steps and removes any FTS sync triggers, so the migration SQL
      // does not set them off.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Builds the expected shape of each table and compares it with what TableInfo.read gets from
      // the file. The first table that differs ends the check with a failed result, whose message
      // names the table and entity class and shows the expected and found shapes. Tables after it
      // are not examined. A failed result makes RoomOpenHelper refuse to open the database.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column gives the name, SQL type, whether it is NOT NULL, its place in the primary
        // key (0 when it is not part of it, 1 for the single key column), the default text and
        // where it came from. The map is keyed by name, so column order in the table does not
        // affect the comparison.
        final HashMap<String, TableInfo.Column> _columnsGameScripts = new HashMap<String, TableInfo.Column>(36);
        _columnsGameScripts.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScripts.put("secondGameScriptName", new TableInfo.Column("secondGameScriptName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScripts.put("nameResource", new TableInfo.Column("nameResource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScripts.put("teamsPlayerSettings", new TableInfo.Column("teamsPlayerSettings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScripts.put("gameConditions", new TableInfo.Column("gameConditions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScripts.put("additionalDevices", new TableInfo.Column("additionalDevices", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScripts.put("generalSettings", new TableInfo.Column("generalSettings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScripts.put("pointsForVictory", new TableInfo.Column("pointsForVictory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScripts.put("pointsForFrag", new TableInfo.Column("pointsForFrag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScripts.put("pointsForCapture", new TableInfo.Column("pointsForCapture", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScripts.put("pointsForDeath", new TableInfo.Column("pointsForDeath", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScripts.put("pointsForCaptureFlag", new TableInfo.Column("pointsForCaptureFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScripts.put("pointsForDeliveredFlag", new TableInfo.Column("pointsForDeliveredFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScripts.put("pointsForHit", new TableInfo.Column("pointsForHit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScripts.put("pointsForBombHit", new TableInfo.Column("pointsForBombHit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScripts.put("pointsForShot", new TableInfo.Column("pointsForShot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScripts.put("pointsForFriendHit", new TableInfo.Column("pointsForFriendHit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScripts.put("pointsForReceivedHit", new TableInfo.Column("pointsForReceivedHit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScripts.put("pointsForCpHit", new TableInfo.Column("pointsForCpHit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScripts.put("pointsForSiriusHit", new TableInfo.Column("pointsForSiriusHit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScripts.put("pointsForMsHit", new TableInfo.Column("pointsForMsHit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default "0" mirrors DEFAULT 0 in the CREATE statement. For example, a migration that
        // adds this column without that default would produce a different shape on read and fail
        // validation.
        _columnsGameScripts.put("activated_bomb_point", new TableInfo.Column("activated_bomb_point", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScripts.put("exploded_bomb_point", new TableInfo.Column("exploded_bomb_point", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScripts.put("demine_bomb_point", new TableInfo.Column("demine_bomb_point", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScripts.put("not_activated_bomb_point", new TableInfo.Column("not_activated_bomb_point", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScripts.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScripts.put("nameId", new TableInfo.Column("nameId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScripts.put("isPredefined", new TableInfo.Column("isPredefined", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScripts.put("isGeneralSettings", new TableInfo.Column("isGeneralSettings", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScripts.put("equipmentType", new TableInfo.Column("equipmentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScripts.put("difficultType", new TableInfo.Column("difficultType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScripts.put("iconId", new TableInfo.Column("iconId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScripts.put("notAggressionControl", new TableInfo.Column("notAggressionControl", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScripts.put("percentageSensitivity", new TableInfo.Column("percentageSensitivity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScripts.put("healingRun", new TableInfo.Column("healingRun", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameScripts.put("descriptionId", new TableInfo.Column("descriptionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // GameScripts has no foreign keys or indices, so empty sets are expected. An index added
        // to this table by other SQL would make the shapes differ.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameScripts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameScripts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameScripts = new TableInfo("GameScripts", _columnsGameScripts, _foreignKeysGameScripts, _indicesGameScripts);
        // TableInfo.read gets the columns, foreign keys and indices that SQLite reports for the
        // named table in the open file.
        final TableInfo _existingGameScripts = TableInfo.read(db, "GameScripts");
        if (! _infoGameScripts.equals(_existingGameScripts)) {
          // The message begins with the table name and the entity class it maps to, then gives
          // both dumps, so a failed migration can be found by comparing the Expected and Found
          // sections line by line.
          return new RoomOpenHelper.ValidationResult(false, "GameScripts(net.telvino.operator.data.game_entities.scripts.GameScript).\n"
                  + " Expected:\n" + _infoGameScripts + "\n"
                  + " Found:\n" + _existingGameScripts);
        }
        final HashMap<String, TableInfo.Column> _columnsPresets = new HashMap<String, TableInfo.Column>(17);
        _columnsPresets.put("preset_id", new TableInfo.Column("preset_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresets.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresets.put("custom_name", new TableInfo.Column("custom_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresets.put("roles", new TableInfo.Column("roles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresets.put("settings", new TableInfo.Column("settings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresets.put("useThisSettings", new TableInfo.Column("useThisSettings", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresets.put("predefined", new TableInfo.Column("predefined", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresets.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresets.put("radiation_damage", new TableInfo.Column("radiation_damage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresets.put("medication_damage", new TableInfo.Column("medication_damage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresets.put("zombie_change_team", new TableInfo.Column("zombie_change_team", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresets.put("zombie_infection", new TableInfo.Column("zombie_infection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresets.put("percent_vampires", new TableInfo.Column("percent_vampires", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresets.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresets.put("iconId", new TableInfo.Column("iconId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresets.put("descriptionId", new TableInfo.Column("descriptionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresets.put("nameResource", new TableInfo.Column("nameResource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPresets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPresets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPresets = new TableInfo("Presets", _columnsPresets, _foreignKeysPresets, _indicesPresets);
        final TableInfo _existingPresets = TableInfo.read(db, "Presets");
        if (! _infoPresets.equals(_existingPresets)) {
          return new RoomOpenHelper.ValidationResult(false, "Presets(net.telvino.operator.data.game_entities.presets.Preset).\n"
                  + " Expected:\n" + _infoPresets + "\n"
                  + " Found:\n" + _existingPresets);
        }
        final HashMap<String, TableInfo.Column> _columnsFiscalStatisticData = new HashMap<String, TableInfo.Column>(8);
        _columnsFiscalStatisticData.put("start", new TableInfo.Column("start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiscalStatisticData.put("stop", new TableInfo.Column("stop", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiscalStatisticData.put("kits_number", new TableInfo.Column("kits_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiscalStatisticData.put("scenario", new TableInfo.Column("scenario", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiscalStatisticData.put("club_name", new TableInfo.Column("club_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiscalStatisticData.put("duration_seconds", new TableInfo.Column("duration_seconds", "INTEGER", true, 0, "60", TableInfo.CREATED_FROM_ENTITY));
        // id is the key even though it is listed after other columns. Key position 1 means it is
        // the first and only key column, not the first column of the table.
        _columnsFiscalStatisticData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiscalStatisticData.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFiscalStatisticData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFiscalStatisticData = new HashSet<TableInfo.Index>(1);
        // The name, the non-unique flag and the column list must match the CREATE INDEX statement.
        // A unique index on uuid would not match.
        _indicesFiscalStatisticData.add(new TableInfo.Index("index_FiscalStatisticData_uuid", false, Arrays.asList("uuid")));
        final TableInfo _infoFiscalStatisticData = new TableInfo("FiscalStatisticData", _columnsFiscalStatisticData, _foreignKeysFiscalStatisticData, _indicesFiscalStatisticData);
        final TableInfo _existingFiscalStatisticData = TableInfo.read(db, "FiscalStatisticData");
        if (! _infoFiscalStatisticData.equals(_existingFiscalStatisticData)) {
          return new RoomOpenHelper.ValidationResult(false, "FiscalStatisticData(net.telvino.operator.retrofit.FiscalStatisticData).\n"
                  + " Expected:\n" + _infoFiscalStatisticData + "\n"
                  + " Found:\n" + _existingFiscalStatisticData);
        }
        final HashMap<String, TableInfo.Column> _columnsPlayerStatisticData = new HashMap<String, TableInfo.Column>(13);
        _columnsPlayerStatisticData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerStatisticData.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerStatisticData.put("game_id", new TableInfo.Column("game_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerStatisticData.put("rounds_won", new TableInfo.Column("rounds_won", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerStatisticData.put("rounds_lost", new TableInfo.Column("rounds_lost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerStatisticData.put("frags", new TableInfo.Column("frags", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerStatisticData.put("game_deaths", new TableInfo.Column("game_deaths", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerStatisticData.put("shots", new TableInfo.Column("shots", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerStatisticData.put("shots_missed", new TableInfo.Column("shots_missed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerStatisticData.put("kit", new TableInfo.Column("kit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerStatisticData.put("points", new TableInfo.Column("points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerStatisticData.put("game_won", new TableInfo.Column("game_won", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerStatisticData.put("organizer", new TableInfo.Column("organizer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayerStatisticData = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns. Both actions must read CASCADE, as in the
        // CREATE statement.
        _foreignKeysPlayerStatisticData.add(new TableInfo.ForeignKey("FiscalStatisticData", "CASCADE", "CASCADE", Arrays.asList("game_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPlayerStatisticData = new HashSet<TableInfo.Index>(1);
        _indicesPlayerStatisticData.add(new TableInfo.Index("index_PlayerStatisticData_game_id", false, Arrays.asList("game_id")));
        final TableInfo _infoPlayerStatisticData = new TableInfo("PlayerStatisticData", _columnsPlayerStatisticData, _foreignKeysPlayerStatisticData, _indicesPlayerStatisticData);
        final TableInfo _existingPlayerStatisticData = TableInfo.read(db, "PlayerStatisticData");
        if (! _infoPlayerStatisticData.equals(_existingPlayerStatisticData)) {
          return new RoomOpenHelper.ValidationResult(false, "PlayerStatisticData(net.telvino.operator.retrofit.PlayerStatisticData).\n"
                  + " Expected:\n" + _infoPlayerStatisticData + "\n"
                  + " Found:\n" + _existingPlayerStatisticData);
        }
        final HashMap<String, TableInfo.Column> _columnsPlaylistModel = new HashMap<String, TableInfo.Column>(6);
        // Listed as nullable with key position 1, which matches the primary key declared without
        // NOT NULL.
        _columnsPlaylistModel.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistModel.put("name_playlist", new TableInfo.Column("name_playlist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistModel.put("description_playlist", new TableInfo.Column("description_playlist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistModel.put("current_playlist", new TableInfo.Column("current_playlist", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistModel.put("path_playlist", new TableInfo.Column("path_playlist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistModel.put("list_orders", new TableInfo.Column("list_orders", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaylistModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaylistModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaylistModel = new TableInfo("playlist_model", _columnsPlaylistModel, _foreignKeysPlaylistModel, _indicesPlaylistModel);
        final TableInfo _existingPlaylistModel = TableInfo.read(db, "playlist_model");
        if (! _infoPlaylistModel.equals(_existingPlaylistModel)) {
          return new RoomOpenHelper.ValidationResult(false, "playlist_model(net.telvino.operator.data.game_entities.playlist.PlaylistModel).\n"
                  + " Expected:\n" + _infoPlaylistModel + "\n"
                  + " Found:\n" + _existingPlaylistModel);
        }
        final HashMap<String, TableInfo.Column> _columnsErrorReportingMessages = new HashMap<String, TableInfo.Column>(39);
        _columnsErrorReportingMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("firmwareVersion", new TableInfo.Column("firmwareVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("ExceptionCode", new TableInfo.Column("ExceptionCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("Reg0", new TableInfo.Column("Reg0", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("Reg1", new TableInfo.Column("Reg1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("Reg2", new TableInfo.Column("Reg2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("Reg3", new TableInfo.Column("Reg3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("Reg4", new TableInfo.Column("Reg4", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("Reg5", new TableInfo.Column("Reg5", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("Reg6", new TableInfo.Column("Reg6", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("Reg7", new TableInfo.Column("Reg7", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("Reg8", new TableInfo.Column("Reg8", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("Reg9", new TableInfo.Column("Reg9", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("Reg10", new TableInfo.Column("Reg10", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("Reg11", new TableInfo.Column("Reg11", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("Reg12", new TableInfo.Column("Reg12", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("Sp", new TableInfo.Column("Sp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("Lr", new TableInfo.Column("Lr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("Pc", new TableInfo.Column("Pc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("Psr", new TableInfo.Column("Psr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("Msp", new TableInfo.Column("Msp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("Psp", new TableInfo.Column("Psp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("Aspr", new TableInfo.Column("Aspr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("Ipsr", new TableInfo.Column("Ipsr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("Epsr", new TableInfo.Column("Epsr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("Primask", new TableInfo.Column("Primask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("Faultmask", new TableInfo.Column("Faultmask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("Basepri", new TableInfo.Column("Basepri", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("Control", new TableInfo.Column("Control", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("StackData", new TableInfo.Column("StackData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("Year", new TableInfo.Column("Year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("Month", new TableInfo.Column("Month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("Day", new TableInfo.Column("Day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("Hours", new TableInfo.Column("Hours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("Minutes", new TableInfo.Column("Minutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("Seconds", new TableInfo.Column("Seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorReportingMessages.put("Logs", new TableInfo.Column("Logs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysErrorReportingMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesErrorReportingMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoErrorReportingMessages = new TableInfo("ErrorReportingMessages", _columnsErrorReportingMessages, _foreignKeysErrorReportingMessages, _indicesErrorReportingMessages);
        final TableInfo _existingErrorReportingMessages = TableInfo.read(db, "ErrorReportingMessages");
        if (! _infoErrorReportingMessages.equals(_existingErrorReportingMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "ErrorReportingMessages(net.telvino.operator.retrofit.models.ErrorReportingMessageModel).\n"
                  + " Expected:\n" + _infoErrorReportingMessages + "\n"
                  + " Found:\n" + _existingErrorReportingMessages);
        }
        // Reached only when all six tables matched their expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty: no step is needed once the migrations have finished.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "fe0c90c704f917765ad0698400015fce", "8cad3878d65793812393a8d43feaa2c2");
    // The configuration combines the app context, the file name from the builder's configuration
    // and the callback above. The factory from that configuration chooses the SQLite helper, so
    // nothing here opens the file. Opening happens when a readable or writable database is first
    // requested.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // There are no FTS shadow tables and no views, so both maps are empty. The table list must
  // include every table that observed queries read, or changes to a missing table would never
  // reach their observers.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GameScripts","Presets","FiscalStatisticData","PlayerStatisticData","playlist_model","ErrorReportingMessages");
  }

  // Deletes every row in every table but keeps the schema, then shrinks the file.
  // assertNotMainThread makes a call from the main thread fail before any work starts.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The flag chooses the path. On newer API levels, foreign key checks are deferred inside the
    // transaction. On older ones, checks are switched off before the transaction and back on after
    // it.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      // SQLite ignores a change to foreign_keys while a transaction is open, so this must run
      // before beginTransaction.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // defer_foreign_keys holds constraint checks until commit and resets when the transaction
        // ends. All tables are empty by then, so the commit finds no broken references whatever
        // order the deletes run in.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Deleting FiscalStatisticData before PlayerStatisticData is allowed either way. With keys
      // on, the cascade already removes the player rows, and the explicit DELETE below clears
      // whatever is left, which covers the path where keys are off.
      _db.execSQL("DELETE FROM `GameScripts`");
      _db.execSQL("DELETE FROM `Presets`");
      _db.execSQL("DELETE FROM `FiscalStatisticData`");
      _db.execSQL("DELETE FROM `PlayerStatisticData`");
      _db.execSQL("DELETE FROM `playlist_model`");
      _db.execSQL("DELETE FROM `ErrorReportingMessages`");
      // Unless the transaction is marked successful, endTransaction rolls it back. If any DELETE
      // throws, every table keeps all its rows.
      super.setTransactionSuccessful();
    } finally {
      // In finally, so the transaction is closed even when a DELETE failed.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full WAL checkpoint copies logged changes into the main file. The cursor is closed at
      // once, because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller wrapped this call in its own
      // transaction, one is still open after endTransaction above, and the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs, so Room can check
  // that each required converter was supplied when the database was built.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GameScriptDao.class, GameScriptDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FiscalStatisticDao.class, FiscalStatisticDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PresetsDao.class, PresetsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlaylistDao.class, PlaylistDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlayerStatisticDao.class, PlayerStatisticDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ErrorReportingDao.class, ErrorReportingDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // None of the auto-migration steps takes a spec object, so the set is empty and
  // getAutoMigrations does not read the map it is given.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // The steps chain one version at a time, from 39 up to the 45 given to the delegate. A new
  // version needs a new step here and a raised delegate version, or a stored file would stop short
  // of the expected schema.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList(new AppDatabase_AutoMigration_39_40_Impl(),
        new AppDatabase_AutoMigration_40_41_Impl(),
        new AppDatabase_AutoMigration_41_42_Impl(),
        new AppDatabase_AutoMigration_42_43_Impl(),
        new AppDatabase_AutoMigration_43_44_Impl(),
        new AppDatabase_AutoMigration_44_45_Impl());
  }

  // Double-checked lazy creation. Once the DAO exists, the unlocked read returns it at once.
  // Inside the lock the null test is repeated, so two threads that both passed the first check do
  // not each build an instance.
  @Override
  public GameScriptDao gameScriptDao() {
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

  // Same lazy pattern as gameScriptDao, although the accessor name differs from the field name.
  // All accessors lock this database object, so building one DAO briefly holds up the others being
  // built.
  @Override
  public FiscalStatisticDao gameFiscalStatisticDao() {
    if (_fiscalStatisticDao != null) {
      return _fiscalStatisticDao;
    } else {
      synchronized(this) {
        if(_fiscalStatisticDao == null) {
          _fiscalStatisticDao = new FiscalStatisticDao_Impl(this);
        }
        return _fiscalStatisticDao;
      }
    }
  }

  // Same lazy pattern. The PresetsDao_Impl receives this database and is kept for every later
  // call.
  @Override
  public PresetsDao presetsDao() {
    if (_presetsDao != null) {
      return _presetsDao;
    } else {
      synchronized(this) {
        if(_presetsDao == null) {
          _presetsDao = new PresetsDao_Impl(this);
        }
        return _presetsDao;
      }
    }
  }

  // Same lazy pattern. Callers share one PlaylistDao object for the life of this database
  // instance.
  @Override
  public PlaylistDao playlistDao() {
    if (_playlistDao != null) {
      return _playlistDao;
    } else {
      synchronized(this) {
        if(_playlistDao == null) {
          _playlistDao = new PlaylistDao_Impl(this);
        }
        return _playlistDao;
      }
    }
  }

  // Same lazy pattern, for the DAO over the table whose rows are removed by cascade when their
  // game is deleted.
  @Override
  public PlayerStatisticDao playerStatisticDao() {
    if (_playerStatisticDao != null) {
      return _playerStatisticDao;
    } else {
      synchronized(this) {
        if(_playerStatisticDao == null) {
          _playerStatisticDao = new PlayerStatisticDao_Impl(this);
        }
        return _playerStatisticDao;
      }
    }
  }

  // Same lazy pattern. The error-report DAO is created only when first requested.
  @Override
  public ErrorReportingDao errorReportingDao() {
    if (_errorReportingDao != null) {
      return _errorReportingDao;
    } else {
      synchronized(this) {
        if(_errorReportingDao == null) {
          _errorReportingDao = new ErrorReportingDao_Impl(this);
        }
        return _errorReportingDao;
      }
    }
  }
}

/*
 * Stores and loads GameScript rows in the SQLite table GameScripts through Room. Three statement
 * adapters and one shared delete statement bind an object's 36 fields for writes, and the list and
 * single-row reads map each cursor row back into a new GameScript column by column. Structured
 * fields pass through converter classes that turn them into text and back, and booleans are stored
 * as 1 or 0. Blocking methods run on the caller's thread, while the LiveData, Single and
 * Completable variants run their query only when observed or subscribed. Each write wraps its
 * statement in a transaction, so a failure rolls the change back.
 */
package net.telvino.operator.data.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.util.room_type_converters.AdditionalDevicesTypeConverter;
import net.telvino.operator.util.room_type_converters.DifficultTypeConverter;
import net.telvino.operator.util.room_type_converters.EquipmentTypeConverter;
import net.telvino.operator.util.room_type_converters.GameFinishConditionConverter;
import net.telvino.operator.util.room_type_converters.HashMapTypeConverter;
import net.telvino.operator.util.room_type_converters.HealingRunConverter;
import net.telvino.operator.util.room_type_converters.PlayerSettingsConverter;
import net.telvino.operator.util.room_type_converters.PointsForHitsConverter;

/**
 * Implements GameScriptDao for the database passed to the constructor. The constructor builds the
 * four write helpers once and field initializers create the three converter objects, so every
 * method call reuses them instead of rebuilding SQL text or converters. Most read methods acquire
 * their own RoomSQLiteQuery per call and release it before returning; the LiveData and Single
 * variants instead keep theirs alive so their query can run again later.
 */
public final class GameScriptDao_Impl implements GameScriptDao {
    /**
     * The database every method works on. Its beginTransaction, setTransactionSuccessful and
     * endTransaction calls bracket all four writes, its query path opens the read cursors, and its
     * invalidation tracker decides when the LiveData returned by getGameScripts(EquipmentType)
     * recomputes after a commit.
     */
    private final RoomDatabase db;

    /**
     * Upsert adapter behind insertGameScript. INSERT OR REPLACE means that when the new row
     * clashes with an existing row on the primary key or a unique column, SQLite deletes the
     * existing row first and then inserts. Saving a script under a key that already exists
     * therefore overwrites the stored row instead of failing.
     */
    private final EntityInsertionAdapter<GameScript> insertAdapter;

    /**
     * Strict insert adapter behind insertGameScriptRx. INSERT OR ABORT makes a clash with an
     * existing row throw a constraint exception. The table keeps the old row, and the exception
     * leaves the Completable's call() and reaches its subscriber as an error.
     */
    private final EntityInsertionAdapter<GameScript> insertAbortAdapter;

    /**
     * Update adapter behind updateGameScript. It rewrites all 36 columns of the rows whose name
     * equals the object's name, and its handle method reports how many rows changed.
     */
    private final EntityDeletionOrUpdateAdapter<GameScript> updateAdapter;

    /**
     * Compiled DELETE for deleteGameScript that is kept and reused across calls. Each acquire has
     * to be paired with a release so that the cached statement goes back for the next caller.
     */
    private final SharedSQLiteStatement deleteStatement;

    /**
     * Instance converters for the equipment type, difficulty and healing-run columns. Each is
     * created once per DAO, and the same object serves all three write adapters and every read.
     * The other converters are called through static methods instead.
     */
    private final EquipmentTypeConverter equipmentTypeConverter = new EquipmentTypeConverter();

    /**
     * Turns the difficulty value into the text stored in the difficultType column and back. When
     * it returns null for a value, that value is stored as NULL.
     */
    private final DifficultTypeConverter difficultTypeConverter = new DifficultTypeConverter();

    /**
     * Same role for the healingRun column: toString produces the text written at position 35, and
     * toValue decodes it when a row is read.
     */
    private final HealingRunConverter healingRunConverter = new HealingRunConverter();

    /**
     * Only builds the statement helpers; no SQL runs here. Each helper asks its createQuery for
     * the SQL text when it first needs a compiled statement, so constructing the DAO is cheap and
     * cannot fail on the schema.
     */
    public GameScriptDao_Impl(RoomDatabase __db) {
        this.db = __db;
        // Each adapter is an anonymous subclass that supplies the SQL text and a bind routine. The
        // adapter acquires a compiled statement, calls bind with the object, executes the
        // statement and hands it back, so bind only has to place values.
        this.insertAdapter = new EntityInsertionAdapter<GameScript>(__db) {
            @Override
            public String createQuery() {
                // The column list and the placeholders must stay in step with bind below: the k-th
                // column here receives whatever bind writes at position k. For example,
                // `pointsForHit` is the 14th name and gets the converted map bound at index 14.
                // There are 36 column names and 36 question marks, and a mismatch in count would
                // make the statement fail to compile.
                return "INSERT OR REPLACE INTO `GameScripts` (`name`,`secondGameScriptName`,`nameResource`,`teamsPlayerSettings`,`gameConditions`,`additionalDevices`,`generalSettings`,`pointsForVictory`,`pointsForFrag`,`pointsForCapture`,`pointsForDeath`,`pointsForCaptureFlag`,`pointsForDeliveredFlag`,`pointsForHit`,`pointsForBombHit`,`pointsForShot`,`pointsForFriendHit`,`pointsForReceivedHit`,`pointsForCpHit`,`pointsForSiriusHit`,`pointsForMsHit`,`activated_bomb_point`,`exploded_bomb_point`,`demine_bomb_point`,`not_activated_bomb_point`,`description`,`nameId`,`isPredefined`,`isGeneralSettings`,`equipmentType`,`difficultType`,`iconId`,`notAggressionControl`,`percentageSensitivity`,`healingRun`,`descriptionId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GameScript value) {
                // Each nullable text field is tested first and stored as SQL NULL through
                // bindNull, so bindString is never handed a null reference. The same pattern
                // guards every string column below.
                if (value.getGameScriptName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getGameScriptName());
                }
                // secondGameScriptName and nameResource are optional text. A null stays NULL in
                // the row and loads back as null through the read methods' isNull checks.
                if (value.getGameScriptSecondName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getGameScriptSecondName());
                }
                if (value.getNameResource() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getNameResource());
                }
                final String _tmp;
                // The teams-settings map is turned into text by the converter's toHashMap, which
                // is the direction used for writing; the read methods turn the text back with
                // toString. If the converter returns null, the column is stored as NULL.
                _tmp = HashMapTypeConverter.toHashMap(value.getTeamsSettingsMap());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                final String _tmp_1;
                // Finish conditions here and additional devices next are written as text produced
                // by their converters. The reads decode the same columns with the matching
                // toString calls, so both directions of each converter must agree on the text
                // format for a script to survive a save and reload.
                _tmp_1 = GameFinishConditionConverter.toArrayList(value.getGameFinishConditions());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = AdditionalDevicesTypeConverter.toArrayList(value.getAdditionalDevices());
                if (_tmp_2 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_2);
                }
                final String _tmp_3;
                // Position 7 holds the object-valued general settings. This is a different column
                // from the boolean isGeneralSettings flag written at position 29.
                _tmp_3 = PlayerSettingsConverter.toHashMap(value.getGeneralSettings());
                if (_tmp_3 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_3);
                }
                // Integer score fields are bound with bindLong without a null check, so these
                // getters must yield a number. Positions 8 to 13 follow the column order victory,
                // frag, capture, death, capture flag and delivered flag.
                stmt.bindLong(8, value.getPointsForVictory());
                stmt.bindLong(9, value.getPointsForFrag());
                stmt.bindLong(10, value.getPointsForCapture());
                stmt.bindLong(11, value.getPointsForDeath());
                stmt.bindLong(12, value.getPointsForCaptureFlag());
                stmt.bindLong(13, value.getPointsForDeliveredFlag());
                final String _tmp_4;
                // Position 14 is the only score column stored as converted text rather than as a
                // number; from position 15 onward the scores are plain integers again.
                _tmp_4 = PointsForHitsConverter.toHashMap(value.getPointsForHit());
                if (_tmp_4 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_4);
                }
                // Positions 15 to 21 take the bomb-hit, shot, friend-hit, received-hit and the Cp,
                // Sirius and Ms hit scores, in that order. All of them are integers, so swapping
                // two getters here would still compile and run but would store each score in the
                // other's column.
                stmt.bindLong(15, value.getPointsForBombHit());
                stmt.bindLong(16, value.getPointsForShot());
                stmt.bindLong(17, value.getPointsForFriendHit());
                stmt.bindLong(18, value.getPointsForReceivedHit());
                stmt.bindLong(19, value.getPointsForCpHit());
                stmt.bindLong(20, value.getPointsForSiriusHit());
                stmt.bindLong(21, value.getPointsForMsHit());
                // Positions 22 to 25 fill the four snake_case bomb columns, activated, exploded,
                // demine and not-activated. The getters use camel case while the SQL names do not,
                // so the column list above is the reference for which value goes where.
                stmt.bindLong(22, value.getActivatedBombPoint());
                stmt.bindLong(23, value.getExplodedBombPoint());
                stmt.bindLong(24, value.getDemineBombPoint());
                stmt.bindLong(25, value.getNotActivatedBombPoint());
                // description is free text and nullable like the other string columns. An empty
                // string is stored as an empty string, not as NULL, because only a null reference
                // takes the bindNull branch.
                if (value.getDescription() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getDescription());
                }
                // nameId is stored as a number, unlike the text columns name, secondGameScriptName
                // and nameResource at positions 1 to 3.
                stmt.bindLong(27, value.getNameId());
                final int _tmp_5;
                // Booleans are stored as 1 for true and 0 for false. The read methods treat any
                // non-zero value as true, so a row holding 2 in this column would also load as
                // true.
                _tmp_5 = value.isPredefined() ? 1 : 0;
                stmt.bindLong(28, _tmp_5);
                final int _tmp_6;
                _tmp_6 = value.isGeneralSettings() ? 1 : 0;
                stmt.bindLong(29, _tmp_6);
                final String _tmp_7;
                // Uses the shared equipment converter. If it returns null for the given value, the
                // column is NULL, and such a row can never match the filter of
                // getGameScripts(EquipmentType), because `equipmentType = ?` is never true when
                // the column is NULL.
                _tmp_7 = equipmentTypeConverter.toString(value.getEquipmentType());
                if (_tmp_7 == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, _tmp_7);
                }
                final String _tmp_8;
                // Difficulty goes through the second shared converter. Its text lands at position
                // 31 and is read back by difficultTypeConverter.toValue, so toString and toValue
                // must be inverses for a difficulty to come back unchanged after a reload.
                _tmp_8 = difficultTypeConverter.toString(value.getDifficultType());
                if (_tmp_8 == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, _tmp_8);
                }
                // iconId is stored as given, with no conversion, so the column holds exactly the
                // string the getter returns, or NULL.
                if (value.getIconId() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getIconId());
                }
                final int _tmp_9;
                // notAggressionControl uses the same 1 or 0 encoding as the two flags at positions
                // 28 and 29.
                _tmp_9 = value.isNotAggressionControl() ? 1 : 0;
                stmt.bindLong(33, _tmp_9);
                // percentageSensitivity is bound as a plain integer; nothing in this statement
                // limits its range.
                stmt.bindLong(34, value.getPercentageSensitivity());
                final String _tmp_10;
                // Healing-run settings go through the third instance converter and are stored as
                // text at position 35.
                _tmp_10 = healingRunConverter.toString(value.getHealingRun());
                if (_tmp_10 == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, _tmp_10);
                }
                // Position 36 is the last one, because the insert statements have exactly 36
                // placeholders; nothing is bound after descriptionId.
                if (value.getDescriptionId() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getDescriptionId());
                }
            }
        };
        // Binds in exactly the same way as insertAdapter; only the conflict clause of the SQL
        // differs. Any change to the column order therefore has to be made in both insert bind
        // methods and in updateAdapter, or one path will store values in the wrong columns.
        this.insertAbortAdapter = new EntityInsertionAdapter<GameScript>(__db) {
            @Override
            public String createQuery() {
                // On a constraint clash, ABORT undoes only this statement's changes and throws.
                // The surrounding transaction in insertGameScriptRx is then never marked
                // successful, so it ends with a rollback.
                return "INSERT OR ABORT INTO `GameScripts` (`name`,`secondGameScriptName`,`nameResource`,`teamsPlayerSettings`,`gameConditions`,`additionalDevices`,`generalSettings`,`pointsForVictory`,`pointsForFrag`,`pointsForCapture`,`pointsForDeath`,`pointsForCaptureFlag`,`pointsForDeliveredFlag`,`pointsForHit`,`pointsForBombHit`,`pointsForShot`,`pointsForFriendHit`,`pointsForReceivedHit`,`pointsForCpHit`,`pointsForSiriusHit`,`pointsForMsHit`,`activated_bomb_point`,`exploded_bomb_point`,`demine_bomb_point`,`not_activated_bomb_point`,`description`,`nameId`,`isPredefined`,`isGeneralSettings`,`equipmentType`,`difficultType`,`iconId`,`notAggressionControl`,`percentageSensitivity`,`healingRun`,`descriptionId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GameScript value) {
                if (value.getGameScriptName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getGameScriptName());
                }
                if (value.getGameScriptSecondName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getGameScriptSecondName());
                }
                if (value.getNameResource() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getNameResource());
                }
                final String _tmp;
                // Converter calls run while binding, so an exception thrown by one of them aborts
                // the insert before the statement runs. That exception is reported through the
                // Completable exactly like a constraint failure.
                _tmp = HashMapTypeConverter.toHashMap(value.getTeamsSettingsMap());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = GameFinishConditionConverter.toArrayList(value.getGameFinishConditions());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = AdditionalDevicesTypeConverter.toArrayList(value.getAdditionalDevices());
                if (_tmp_2 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_2);
                }
                final String _tmp_3;
                _tmp_3 = PlayerSettingsConverter.toHashMap(value.getGeneralSettings());
                if (_tmp_3 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_3);
                }
                // Score positions 8 to 25 are bound the same way as in the upsert adapter, so a
                // row written by either insert path loads back with the same values.
                stmt.bindLong(8, value.getPointsForVictory());
                stmt.bindLong(9, value.getPointsForFrag());
                stmt.bindLong(10, value.getPointsForCapture());
                stmt.bindLong(11, value.getPointsForDeath());
                stmt.bindLong(12, value.getPointsForCaptureFlag());
                stmt.bindLong(13, value.getPointsForDeliveredFlag());
                final String _tmp_4;
                _tmp_4 = PointsForHitsConverter.toHashMap(value.getPointsForHit());
                if (_tmp_4 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_4);
                }
                stmt.bindLong(15, value.getPointsForBombHit());
                stmt.bindLong(16, value.getPointsForShot());
                stmt.bindLong(17, value.getPointsForFriendHit());
                stmt.bindLong(18, value.getPointsForReceivedHit());
                stmt.bindLong(19, value.getPointsForCpHit());
                stmt.bindLong(20, value.getPointsForSiriusHit());
                stmt.bindLong(21, value.getPointsForMsHit());
                stmt.bindLong(22, value.getActivatedBombPoint());
                stmt.bindLong(23, value.getExplodedBombPoint());
                stmt.bindLong(24, value.getDemineBombPoint());
                stmt.bindLong(25, value.getNotActivatedBombPoint());
                if (value.getDescription() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getDescription());
                }
                stmt.bindLong(27, value.getNameId());
                final int _tmp_5;
                // isPredefined drives getAllNotPredefinedGameScripts, which returns only rows that
                // store 0 here. A script inserted with isPredefined true is therefore left out of
                // that list.
                _tmp_5 = value.isPredefined() ? 1 : 0;
                stmt.bindLong(28, _tmp_5);
                final int _tmp_6;
                // isGeneralSettings is written from the boolean getter at position 29. The read
                // side looks it up through a separate index variable because the generalSettings
                // column at position 7 already uses the plain name.
                _tmp_6 = value.isGeneralSettings() ? 1 : 0;
                stmt.bindLong(29, _tmp_6);
                final String _tmp_7;
                _tmp_7 = equipmentTypeConverter.toString(value.getEquipmentType());
                if (_tmp_7 == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, _tmp_7);
                }
                final String _tmp_8;
                _tmp_8 = difficultTypeConverter.toString(value.getDifficultType());
                if (_tmp_8 == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, _tmp_8);
                }
                if (value.getIconId() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getIconId());
                }
                final int _tmp_9;
                _tmp_9 = value.isNotAggressionControl() ? 1 : 0;
                stmt.bindLong(33, _tmp_9);
                stmt.bindLong(34, value.getPercentageSensitivity());
                final String _tmp_10;
                _tmp_10 = healingRunConverter.toString(value.getHealingRun());
                if (_tmp_10 == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, _tmp_10);
                }
                if (value.getDescriptionId() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getDescriptionId());
                }
            }
        };
        // Binds the same 36 values as the insert adapters and adds a 37th position for the WHERE
        // clause.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<GameScript>(__db) {
            @Override
            public String createQuery() {
                // With UPDATE OR ABORT, new values that break a unique constraint make the
                // statement throw instead of replacing the other row. The rows to change are
                // chosen by the name column alone.
                return "UPDATE OR ABORT `GameScripts` SET `name` = ?,`secondGameScriptName` = ?,`nameResource` = ?,`teamsPlayerSettings` = ?,`gameConditions` = ?,`additionalDevices` = ?,`generalSettings` = ?,`pointsForVictory` = ?,`pointsForFrag` = ?,`pointsForCapture` = ?,`pointsForDeath` = ?,`pointsForCaptureFlag` = ?,`pointsForDeliveredFlag` = ?,`pointsForHit` = ?,`pointsForBombHit` = ?,`pointsForShot` = ?,`pointsForFriendHit` = ?,`pointsForReceivedHit` = ?,`pointsForCpHit` = ?,`pointsForSiriusHit` = ?,`pointsForMsHit` = ?,`activated_bomb_point` = ?,`exploded_bomb_point` = ?,`demine_bomb_point` = ?,`not_activated_bomb_point` = ?,`description` = ?,`nameId` = ?,`isPredefined` = ?,`isGeneralSettings` = ?,`equipmentType` = ?,`difficultType` = ?,`iconId` = ?,`notAggressionControl` = ?,`percentageSensitivity` = ?,`healingRun` = ?,`descriptionId` = ? WHERE `name` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GameScript value) {
                // Position 1 sets name from the object and position 37 selects the row with that
                // same value. This update therefore rewrites a row in place and never changes a
                // stored name.
                if (value.getGameScriptName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getGameScriptName());
                }
                if (value.getGameScriptSecondName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getGameScriptSecondName());
                }
                if (value.getNameResource() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getNameResource());
                }
                final String _tmp;
                // Structured fields are converted again on every update, even when unchanged, so
                // the stored text always reflects the converter's current output for the object.
                _tmp = HashMapTypeConverter.toHashMap(value.getTeamsSettingsMap());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = GameFinishConditionConverter.toArrayList(value.getGameFinishConditions());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = AdditionalDevicesTypeConverter.toArrayList(value.getAdditionalDevices());
                if (_tmp_2 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_2);
                }
                final String _tmp_3;
                _tmp_3 = PlayerSettingsConverter.toHashMap(value.getGeneralSettings());
                if (_tmp_3 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_3);
                }
                // Every score overwrites the stored value, because the update has no partial mode.
                // A GameScript that is loaded, edited and saved keeps its other columns only
                // because they were read back into the object.
                stmt.bindLong(8, value.getPointsForVictory());
                stmt.bindLong(9, value.getPointsForFrag());
                stmt.bindLong(10, value.getPointsForCapture());
                stmt.bindLong(11, value.getPointsForDeath());
                stmt.bindLong(12, value.getPointsForCaptureFlag());
                stmt.bindLong(13, value.getPointsForDeliveredFlag());
                final String _tmp_4;
                _tmp_4 = PointsForHitsConverter.toHashMap(value.getPointsForHit());
                if (_tmp_4 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_4);
                }
                stmt.bindLong(15, value.getPointsForBombHit());
                stmt.bindLong(16, value.getPointsForShot());
                stmt.bindLong(17, value.getPointsForFriendHit());
                stmt.bindLong(18, value.getPointsForReceivedHit());
                stmt.bindLong(19, value.getPointsForCpHit());
                stmt.bindLong(20, value.getPointsForSiriusHit());
                stmt.bindLong(21, value.getPointsForMsHit());
                stmt.bindLong(22, value.getActivatedBombPoint());
                stmt.bindLong(23, value.getExplodedBombPoint());
                stmt.bindLong(24, value.getDemineBombPoint());
                stmt.bindLong(25, value.getNotActivatedBombPoint());
                if (value.getDescription() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getDescription());
                }
                stmt.bindLong(27, value.getNameId());
                final int _tmp_5;
                // The flags are written back as 1 or 0 as well, so an update turns any other
                // non-zero value stored in these columns into 1.
                _tmp_5 = value.isPredefined() ? 1 : 0;
                stmt.bindLong(28, _tmp_5);
                final int _tmp_6;
                _tmp_6 = value.isGeneralSettings() ? 1 : 0;
                stmt.bindLong(29, _tmp_6);
                final String _tmp_7;
                _tmp_7 = equipmentTypeConverter.toString(value.getEquipmentType());
                if (_tmp_7 == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, _tmp_7);
                }
                final String _tmp_8;
                _tmp_8 = difficultTypeConverter.toString(value.getDifficultType());
                if (_tmp_8 == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, _tmp_8);
                }
                if (value.getIconId() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getIconId());
                }
                final int _tmp_9;
                _tmp_9 = value.isNotAggressionControl() ? 1 : 0;
                stmt.bindLong(33, _tmp_9);
                stmt.bindLong(34, value.getPercentageSensitivity());
                final String _tmp_10;
                _tmp_10 = healingRunConverter.toString(value.getHealingRun());
                if (_tmp_10 == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, _tmp_10);
                }
                // descriptionId fills SET placeholder 36; the only position after it is the WHERE
                // argument.
                if (value.getDescriptionId() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getDescriptionId());
                }
                // Position 37 fills the `name` = ? placeholder of the WHERE clause. With a null
                // name it binds NULL, and because `name` = NULL is never true in SQL, the update
                // then changes 0 rows.
                if (value.getGameScriptName() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getGameScriptName());
                }
            }
        };
        // Delete-by-name statement that is compiled once and reused. A null argument binds NULL,
        // which matches no row.
        this.deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM GameScripts WHERE name = ?";
                return _query;
            }
        };
    }

    /**
     * Runs the upsert on the calling thread inside a transaction. If insert throws,
     * setTransactionSuccessful is skipped, endTransaction in finally rolls the change back, and
     * the exception propagates to the caller.
     */
    @Override
    public void insertGameScript(GameScript value) {
        // Guards against this blocking call being made from inside a suspending transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertAdapter.insert(value);
            // Marks the transaction for commit. When endTransaction commits, the invalidation
            // tracker treats GameScripts as changed, which reruns the query behind
            // getGameScripts(EquipmentType) for its active observers.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns a Completable that does nothing until it is subscribed; each subscription runs the
     * insert again on whatever thread subscribes. The object captured here is bound at that later
     * time, so changes made to it before subscribing are what gets stored.
     */
    @Override
    public Completable insertGameScriptRx(GameScript gameScript) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The transaction makes the insert atomic and lets observers of GameScripts be
                // notified on commit. If the insert throws, endTransaction rolls back and the
                // exception leaves call() as the Completable's error.
                db.beginTransaction();
                try {
                    // Uses the ABORT adapter, so, unlike insertGameScript, an existing row with
                    // the same key is kept and the insert fails.
                    insertAbortAdapter.insert(gameScript);
                    db.setTransactionSuccessful();
                    // The Callable must return a Void, and null is the only such value; the
                    // Completable completes once call() returns normally.
                    return null;
                } finally {
                    db.endTransaction();
                }
            }
        });
    }

    /**
     * Returns how many rows changed, which is the number of rows whose name equals the object's
     * name. For example, it is 0 when no row has that name, so the caller can tell whether
     * anything was saved.
     */
    @Override
    public int updateGameScript(GameScript value) {
        // _total starts at 0 and receives a single handle result, so the value returned is exactly
        // the count from that one UPDATE.
        int _total = 0;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // handle binds the object, runs the UPDATE and returns the number of rows it affected.
            _total += updateAdapter.handle(value);
            db.setTransactionSuccessful();
            return _total;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes by exact name and returns how many rows were removed. The result is 0 when no row
     * has that name, and also when the name is null.
     */
    @Override
    public int deleteGameScript(String gameScriptName) {
        db.assertNotSuspendingTransaction();
        // Borrows the shared compiled statement. The release in finally hands it back even if
        // execution throws, so a failed delete does not hold on to it.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        // Starts at 1 because SQLite numbers parameters from 1.
        int _argIndex = 1;
        if (gameScriptName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, gameScriptName);
        }
        // The argument is bound before the transaction starts; only execution and commit happen
        // inside it.
        db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows deleted, which becomes the method's
            // result once the transaction commits.
            final int _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            deleteStatement.release(_stmt);
        }
    }

    /**
     * Loads every script, sorted by name in ascending order, on the calling thread. An empty table
     * yields an empty list, never null.
     */
    @Override
    public List<GameScript> getGameScripts() {
        final String _sql = "SELECT * FROM GameScripts ORDER BY name ASC";
        // Pooled query object with no arguments. It is returned to the pool in finally, so nothing
        // may use it after this method returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        // false asks for the cursor as it is rather than a copy, and null means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so the mapping does
            // not depend on the order in which SELECT * returns columns. If the table lacks one of
            // these columns, this throws before any row is read.
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfGameScriptSecondName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondGameScriptName");
            final int _cursorIndexOfNameResource = CursorUtil.getColumnIndexOrThrow(_cursor, "nameResource");
            final int _cursorIndexOfTeamsSettingsMap = CursorUtil.getColumnIndexOrThrow(_cursor, "teamsPlayerSettings");
            final int _cursorIndexOfGameFinishConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "gameConditions");
            final int _cursorIndexOfAdditionalDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDevices");
            final int _cursorIndexOfGeneralSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "generalSettings");
            final int _cursorIndexOfPointsForVictory = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForVictory");
            final int _cursorIndexOfPointsForFrag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForFrag");
            final int _cursorIndexOfPointsForCapture = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForCapture");
            final int _cursorIndexOfPointsForDeath = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForDeath");
            final int _cursorIndexOfPointsForCaptureFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForCaptureFlag");
            final int _cursorIndexOfPointsForDeliveredFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForDeliveredFlag");
            final int _cursorIndexOfPointsForHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForHit");
            final int _cursorIndexOfPointsForBombHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForBombHit");
            final int _cursorIndexOfPointsForShot = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForShot");
            final int _cursorIndexOfPointsForFriendHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForFriendHit");
            final int _cursorIndexOfPointsForReceivedHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForReceivedHit");
            final int _cursorIndexOfPointsForCpHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForCpHit");
            final int _cursorIndexOfPointsForSiriusHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForSiriusHit");
            final int _cursorIndexOfPointsForMsHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForMsHit");
            final int _cursorIndexOfActivatedBombPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "activated_bomb_point");
            final int _cursorIndexOfExplodedBombPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "exploded_bomb_point");
            final int _cursorIndexOfDemineBombPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "demine_bomb_point");
            final int _cursorIndexOfNotActivatedBombPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "not_activated_bomb_point");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "nameId");
            final int _cursorIndexOfPredefined = CursorUtil.getColumnIndexOrThrow(_cursor, "isPredefined");
            // isGeneralSettings gets the _1 suffix because the generalSettings column already uses
            // the plain variable name. Swapping the two would feed the 1 or 0 flag into the
            // settings converter.
            final int _cursorIndexOfGeneralSettings_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isGeneralSettings");
            final int _cursorIndexOfEquipmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentType");
            final int _cursorIndexOfDifficultType = CursorUtil.getColumnIndexOrThrow(_cursor, "difficultType");
            final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
            final int _cursorIndexOfNotAggressionControl = CursorUtil.getColumnIndexOrThrow(_cursor, "notAggressionControl");
            final int _cursorIndexOfPercentageSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "percentageSensitivity");
            final int _cursorIndexOfHealingRun = CursorUtil.getColumnIndexOrThrow(_cursor, "healingRun");
            final int _cursorIndexOfDescriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionId");
            // The list is sized to the row count up front; an empty result has a count of 0 and
            // gives an empty list.
            final List<GameScript> _result = new ArrayList<GameScript>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once
            // and returns false after the last one.
            while (_cursor.moveToNext()) {
                final GameScript _item;
                // A new GameScript is made for each row and filled through setters, so every
                // mapped column overwrites whatever default the no-argument constructor set.
                _item = new GameScript();
                final String _tmpGameScriptName;
                // Text columns are tested with isNull first so that a NULL gives the setter a
                // plain null.
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpGameScriptName = null;
                } else {
                    _tmpGameScriptName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setGameScriptName(_tmpGameScriptName);
                final String _tmpGameScriptSecondName;
                if (_cursor.isNull(_cursorIndexOfGameScriptSecondName)) {
                    _tmpGameScriptSecondName = null;
                } else {
                    _tmpGameScriptSecondName = _cursor.getString(_cursorIndexOfGameScriptSecondName);
                }
                _item.setGameScriptSecondName(_tmpGameScriptSecondName);
                final String _tmpNameResource;
                if (_cursor.isNull(_cursorIndexOfNameResource)) {
                    _tmpNameResource = null;
                } else {
                    _tmpNameResource = _cursor.getString(_cursorIndexOfNameResource);
                }
                _item.setNameResource(_tmpNameResource);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfTeamsSettingsMap)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfTeamsSettingsMap);
                }
                // The stored text is decoded with the converter's toString, the reverse of the
                // toHashMap used when writing. A NULL column passes null to the converter, and the
                // converter decides what the field then holds.
                _item.setTeamsSettingsMap(HashMapTypeConverter.toString(_tmp));
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfGameFinishConditions)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfGameFinishConditions);
                }
                _item.setGameFinishConditions(GameFinishConditionConverter.toString(_tmp_1));
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfAdditionalDevices)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfAdditionalDevices);
                }
                _item.setAdditionalDevices(AdditionalDevicesTypeConverter.toString(_tmp_2));
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfGeneralSettings)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfGeneralSettings);
                }
                // General-settings text is turned back into the settings object here. The boolean
                // flag with a similar name is set later from its own column.
                _item.setGeneralSettings(PlayerSettingsConverter.toString(_tmp_3));
                final int _tmpPointsForVictory;
                // Integer columns are read with getInt and no isNull test, unlike the text columns
                // above.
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
                final int _tmpPointsForCaptureFlag;
                _tmpPointsForCaptureFlag = _cursor.getInt(_cursorIndexOfPointsForCaptureFlag);
                _item.setPointsForCaptureFlag(_tmpPointsForCaptureFlag);
                final int _tmpPointsForDeliveredFlag;
                _tmpPointsForDeliveredFlag = _cursor.getInt(_cursorIndexOfPointsForDeliveredFlag);
                _item.setPointsForDeliveredFlag(_tmpPointsForDeliveredFlag);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfPointsForHit)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfPointsForHit);
                }
                // The hit-points map is rebuilt from text here; it is the only score field that is
                // not read with getInt.
                _item.setPointsForHit(PointsForHitsConverter.toString(_tmp_4));
                final int _tmpPointsForBombHit;
                _tmpPointsForBombHit = _cursor.getInt(_cursorIndexOfPointsForBombHit);
                _item.setPointsForBombHit(_tmpPointsForBombHit);
                final int _tmpPointsForShot;
                _tmpPointsForShot = _cursor.getInt(_cursorIndexOfPointsForShot);
                _item.setPointsForShot(_tmpPointsForShot);
                final int _tmpPointsForFriendHit;
                _tmpPointsForFriendHit = _cursor.getInt(_cursorIndexOfPointsForFriendHit);
                _item.setPointsForFriendHit(_tmpPointsForFriendHit);
                final int _tmpPointsForReceivedHit;
                _tmpPointsForReceivedHit = _cursor.getInt(_cursorIndexOfPointsForReceivedHit);
                _item.setPointsForReceivedHit(_tmpPointsForReceivedHit);
                final int _tmpPointsForCpHit;
                _tmpPointsForCpHit = _cursor.getInt(_cursorIndexOfPointsForCpHit);
                _item.setPointsForCpHit(_tmpPointsForCpHit);
                final int _tmpPointsForSiriusHit;
                _tmpPointsForSiriusHit = _cursor.getInt(_cursorIndexOfPointsForSiriusHit);
                _item.setPointsForSiriusHit(_tmpPointsForSiriusHit);
                final int _tmpPointsForMsHit;
                _tmpPointsForMsHit = _cursor.getInt(_cursorIndexOfPointsForMsHit);
                _item.setPointsForMsHit(_tmpPointsForMsHit);
                final int _tmpActivatedBombPoint;
                _tmpActivatedBombPoint = _cursor.getInt(_cursorIndexOfActivatedBombPoint);
                // The four bomb values come from the snake_case columns starting with
                // activated_bomb_point, looked up by name above.
                _item.setActivatedBombPoint(_tmpActivatedBombPoint);
                final int _tmpExplodedBombPoint;
                _tmpExplodedBombPoint = _cursor.getInt(_cursorIndexOfExplodedBombPoint);
                _item.setExplodedBombPoint(_tmpExplodedBombPoint);
                final int _tmpDemineBombPoint;
                _tmpDemineBombPoint = _cursor.getInt(_cursorIndexOfDemineBombPoint);
                _item.setDemineBombPoint(_tmpDemineBombPoint);
                final int _tmpNotActivatedBombPoint;
                _tmpNotActivatedBombPoint = _cursor.getInt(_cursorIndexOfNotActivatedBombPoint);
                _item.setNotActivatedBombPoint(_tmpNotActivatedBombPoint);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                _item.setDescription(_tmpDescription);
                final int _tmpNameId;
                _tmpNameId = _cursor.getInt(_cursorIndexOfNameId);
                _item.setNameId(_tmpNameId);
                final boolean _tmpPredefined;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfPredefined);
                // A stored 1 loads as true and 0 as false. Any other non-zero number also loads as
                // true.
                _tmpPredefined = _tmp_5 != 0;
                _item.setPredefined(_tmpPredefined);
                final boolean _tmpGeneralSettings;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfGeneralSettings_1);
                _tmpGeneralSettings = _tmp_6 != 0;
                // This overload of setGeneralSettings takes the boolean read from
                // isGeneralSettings. The earlier call passed the converter's result and set the
                // settings object, so the argument type decides which field is set.
                _item.setGeneralSettings(_tmpGeneralSettings);
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfEquipmentType)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfEquipmentType);
                }
                // The same converter object used when writing turns the stored text back into a
                // value. A NULL column hands null to toValue.
                _item.setEquipmentType(equipmentTypeConverter.toValue(_tmp_7));
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfDifficultType)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfDifficultType);
                }
                _item.setDifficultType(difficultTypeConverter.toValue(_tmp_8));
                final String _tmpIconId;
                if (_cursor.isNull(_cursorIndexOfIconId)) {
                    _tmpIconId = null;
                } else {
                    _tmpIconId = _cursor.getString(_cursorIndexOfIconId);
                }
                _item.setIconId(_tmpIconId);
                final boolean _tmpNotAggressionControl;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfNotAggressionControl);
                _tmpNotAggressionControl = _tmp_9 != 0;
                _item.setNotAggressionControl(_tmpNotAggressionControl);
                final int _tmpPercentageSensitivity;
                _tmpPercentageSensitivity = _cursor.getInt(_cursorIndexOfPercentageSensitivity);
                _item.setPercentageSensitivity(_tmpPercentageSensitivity);
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfHealingRun)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfHealingRun);
                }
                // Healing-run text is decoded by the third instance converter, the counterpart of
                // the toString call used at bind position 35.
                _item.setHealingRun(healingRunConverter.toValue(_tmp_10));
                final String _tmpDescriptionId;
                if (_cursor.isNull(_cursorIndexOfDescriptionId)) {
                    _tmpDescriptionId = null;
                } else {
                    _tmpDescriptionId = _cursor.getString(_cursorIndexOfDescriptionId);
                }
                _item.setDescriptionId(_tmpDescriptionId);
                // Items are added in cursor order, which is the name order from the query.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, and both steps run even if
            // mapping a row throws, so a converter error leaks neither.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Uses the same mapping as getGameScripts() but keeps only rows whose isPredefined is 0, again
     * ordered by name.
     */
    @Override
    public List<GameScript> getAllNotPredefinedGameScripts() {
        // The filter compares with 0 exactly. A row storing any other value, including 2, is left
        // out, which agrees with the read side treating non-zero as predefined. A NULL
        // isPredefined is also left out, because NULL = 0 is not true.
        final String _sql = "SELECT * FROM GameScripts WHERE GameScripts.isPredefined = 0 ORDER BY name ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Column indexes are looked up again for this cursor; they belong to each query's
            // cursor and are not shared between methods.
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfGameScriptSecondName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondGameScriptName");
            final int _cursorIndexOfNameResource = CursorUtil.getColumnIndexOrThrow(_cursor, "nameResource");
            final int _cursorIndexOfTeamsSettingsMap = CursorUtil.getColumnIndexOrThrow(_cursor, "teamsPlayerSettings");
            final int _cursorIndexOfGameFinishConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "gameConditions");
            final int _cursorIndexOfAdditionalDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDevices");
            final int _cursorIndexOfGeneralSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "generalSettings");
            final int _cursorIndexOfPointsForVictory = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForVictory");
            final int _cursorIndexOfPointsForFrag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForFrag");
            final int _cursorIndexOfPointsForCapture = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForCapture");
            final int _cursorIndexOfPointsForDeath = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForDeath");
            final int _cursorIndexOfPointsForCaptureFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForCaptureFlag");
            final int _cursorIndexOfPointsForDeliveredFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForDeliveredFlag");
            final int _cursorIndexOfPointsForHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForHit");
            final int _cursorIndexOfPointsForBombHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForBombHit");
            final int _cursorIndexOfPointsForShot = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForShot");
            final int _cursorIndexOfPointsForFriendHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForFriendHit");
            final int _cursorIndexOfPointsForReceivedHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForReceivedHit");
            final int _cursorIndexOfPointsForCpHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForCpHit");
            final int _cursorIndexOfPointsForSiriusHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForSiriusHit");
            final int _cursorIndexOfPointsForMsHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForMsHit");
            final int _cursorIndexOfActivatedBombPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "activated_bomb_point");
            final int _cursorIndexOfExplodedBombPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "exploded_bomb_point");
            final int _cursorIndexOfDemineBombPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "demine_bomb_point");
            final int _cursorIndexOfNotActivatedBombPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "not_activated_bomb_point");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "nameId");
            final int _cursorIndexOfPredefined = CursorUtil.getColumnIndexOrThrow(_cursor, "isPredefined");
            final int _cursorIndexOfGeneralSettings_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isGeneralSettings");
            final int _cursorIndexOfEquipmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentType");
            final int _cursorIndexOfDifficultType = CursorUtil.getColumnIndexOrThrow(_cursor, "difficultType");
            final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
            final int _cursorIndexOfNotAggressionControl = CursorUtil.getColumnIndexOrThrow(_cursor, "notAggressionControl");
            final int _cursorIndexOfPercentageSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "percentageSensitivity");
            final int _cursorIndexOfHealingRun = CursorUtil.getColumnIndexOrThrow(_cursor, "healingRun");
            final int _cursorIndexOfDescriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionId");
            // If every stored script is predefined, the count is 0 and the method returns an empty
            // list.
            final List<GameScript> _result = new ArrayList<GameScript>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GameScript _item;
                _item = new GameScript();
                final String _tmpGameScriptName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpGameScriptName = null;
                } else {
                    _tmpGameScriptName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setGameScriptName(_tmpGameScriptName);
                final String _tmpGameScriptSecondName;
                if (_cursor.isNull(_cursorIndexOfGameScriptSecondName)) {
                    _tmpGameScriptSecondName = null;
                } else {
                    _tmpGameScriptSecondName = _cursor.getString(_cursorIndexOfGameScriptSecondName);
                }
                _item.setGameScriptSecondName(_tmpGameScriptSecondName);
                final String _tmpNameResource;
                if (_cursor.isNull(_cursorIndexOfNameResource)) {
                    _tmpNameResource = null;
                } else {
                    _tmpNameResource = _cursor.getString(_cursorIndexOfNameResource);
                }
                _item.setNameResource(_tmpNameResource);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfTeamsSettingsMap)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfTeamsSettingsMap);
                }
                _item.setTeamsSettingsMap(HashMapTypeConverter.toString(_tmp));
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfGameFinishConditions)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfGameFinishConditions);
                }
                _item.setGameFinishConditions(GameFinishConditionConverter.toString(_tmp_1));
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfAdditionalDevices)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfAdditionalDevices);
                }
                _item.setAdditionalDevices(AdditionalDevicesTypeConverter.toString(_tmp_2));
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfGeneralSettings)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfGeneralSettings);
                }
                _item.setGeneralSettings(PlayerSettingsConverter.toString(_tmp_3));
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
                final int _tmpPointsForCaptureFlag;
                _tmpPointsForCaptureFlag = _cursor.getInt(_cursorIndexOfPointsForCaptureFlag);
                _item.setPointsForCaptureFlag(_tmpPointsForCaptureFlag);
                final int _tmpPointsForDeliveredFlag;
                _tmpPointsForDeliveredFlag = _cursor.getInt(_cursorIndexOfPointsForDeliveredFlag);
                _item.setPointsForDeliveredFlag(_tmpPointsForDeliveredFlag);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfPointsForHit)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfPointsForHit);
                }
                _item.setPointsForHit(PointsForHitsConverter.toString(_tmp_4));
                final int _tmpPointsForBombHit;
                _tmpPointsForBombHit = _cursor.getInt(_cursorIndexOfPointsForBombHit);
                _item.setPointsForBombHit(_tmpPointsForBombHit);
                final int _tmpPointsForShot;
                _tmpPointsForShot = _cursor.getInt(_cursorIndexOfPointsForShot);
                _item.setPointsForShot(_tmpPointsForShot);
                final int _tmpPointsForFriendHit;
                _tmpPointsForFriendHit = _cursor.getInt(_cursorIndexOfPointsForFriendHit);
                _item.setPointsForFriendHit(_tmpPointsForFriendHit);
                final int _tmpPointsForReceivedHit;
                _tmpPointsForReceivedHit = _cursor.getInt(_cursorIndexOfPointsForReceivedHit);
                _item.setPointsForReceivedHit(_tmpPointsForReceivedHit);
                final int _tmpPointsForCpHit;
                _tmpPointsForCpHit = _cursor.getInt(_cursorIndexOfPointsForCpHit);
                _item.setPointsForCpHit(_tmpPointsForCpHit);
                final int _tmpPointsForSiriusHit;
                _tmpPointsForSiriusHit = _cursor.getInt(_cursorIndexOfPointsForSiriusHit);
                _item.setPointsForSiriusHit(_tmpPointsForSiriusHit);
                final int _tmpPointsForMsHit;
                _tmpPointsForMsHit = _cursor.getInt(_cursorIndexOfPointsForMsHit);
                _item.setPointsForMsHit(_tmpPointsForMsHit);
                final int _tmpActivatedBombPoint;
                _tmpActivatedBombPoint = _cursor.getInt(_cursorIndexOfActivatedBombPoint);
                _item.setActivatedBombPoint(_tmpActivatedBombPoint);
                final int _tmpExplodedBombPoint;
                _tmpExplodedBombPoint = _cursor.getInt(_cursorIndexOfExplodedBombPoint);
                _item.setExplodedBombPoint(_tmpExplodedBombPoint);
                final int _tmpDemineBombPoint;
                _tmpDemineBombPoint = _cursor.getInt(_cursorIndexOfDemineBombPoint);
                _item.setDemineBombPoint(_tmpDemineBombPoint);
                final int _tmpNotActivatedBombPoint;
                _tmpNotActivatedBombPoint = _cursor.getInt(_cursorIndexOfNotActivatedBombPoint);
                _item.setNotActivatedBombPoint(_tmpNotActivatedBombPoint);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                _item.setDescription(_tmpDescription);
                final int _tmpNameId;
                _tmpNameId = _cursor.getInt(_cursorIndexOfNameId);
                _item.setNameId(_tmpNameId);
                final boolean _tmpPredefined;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfPredefined);
                // Every row that reaches this point has isPredefined equal to 0, so this always
                // sets false.
                _tmpPredefined = _tmp_5 != 0;
                _item.setPredefined(_tmpPredefined);
                final boolean _tmpGeneralSettings;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfGeneralSettings_1);
                _tmpGeneralSettings = _tmp_6 != 0;
                _item.setGeneralSettings(_tmpGeneralSettings);
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfEquipmentType)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfEquipmentType);
                }
                _item.setEquipmentType(equipmentTypeConverter.toValue(_tmp_7));
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfDifficultType)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfDifficultType);
                }
                _item.setDifficultType(difficultTypeConverter.toValue(_tmp_8));
                final String _tmpIconId;
                if (_cursor.isNull(_cursorIndexOfIconId)) {
                    _tmpIconId = null;
                } else {
                    _tmpIconId = _cursor.getString(_cursorIndexOfIconId);
                }
                _item.setIconId(_tmpIconId);
                final boolean _tmpNotAggressionControl;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfNotAggressionControl);
                _tmpNotAggressionControl = _tmp_9 != 0;
                _item.setNotAggressionControl(_tmpNotAggressionControl);
                final int _tmpPercentageSensitivity;
                _tmpPercentageSensitivity = _cursor.getInt(_cursorIndexOfPercentageSensitivity);
                _item.setPercentageSensitivity(_tmpPercentageSensitivity);
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfHealingRun)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfHealingRun);
                }
                _item.setHealingRun(healingRunConverter.toValue(_tmp_10));
                final String _tmpDescriptionId;
                if (_cursor.isNull(_cursorIndexOfDescriptionId)) {
                    _tmpDescriptionId = null;
                } else {
                    _tmpDescriptionId = _cursor.getString(_cursorIndexOfDescriptionId);
                }
                _item.setDescriptionId(_tmpDescriptionId);
                _result.add(_item);
            }
            // The returned list holds only rows stored with isPredefined false, in name order.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns LiveData that reruns the filtered query whenever GameScripts changes while the
     * LiveData has active observers. The equipment type is converted and bound once, here, so
     * later changes to the argument object have no effect on what is selected.
     */
    @Override
    public LiveData<List<GameScript>> getGameScripts(EquipmentType equipmentType) {
        final String _sql = "SELECT * FROM GameScripts WHERE equipmentType = ? ORDER BY name ASC";
        // Acquired outside the Callable and kept as long as the Callable lives, because every
        // rerun reuses the same bound argument.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        final String _tmp;
        _tmp = equipmentTypeConverter.toString(equipmentType);
        // A null converter result binds NULL. Since `equipmentType = NULL` matches no row, the
        // LiveData then always emits an empty list.
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, _tmp);
        }
        // Watches the GameScripts table; false means the query is not run inside a transaction.
        // Commits from the write methods mark the table invalid, which triggers a new call() while
        // the LiveData has active observers.
        return db.getInvalidationTracker().createLiveData(new String[]{"GameScripts"}, false, new Callable<List<GameScript>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<GameScript> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfGameScriptSecondName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondGameScriptName");
                    final int _cursorIndexOfNameResource = CursorUtil.getColumnIndexOrThrow(_cursor, "nameResource");
                    final int _cursorIndexOfTeamsSettingsMap = CursorUtil.getColumnIndexOrThrow(_cursor, "teamsPlayerSettings");
                    final int _cursorIndexOfGameFinishConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "gameConditions");
                    final int _cursorIndexOfAdditionalDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDevices");
                    final int _cursorIndexOfGeneralSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "generalSettings");
                    final int _cursorIndexOfPointsForVictory = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForVictory");
                    final int _cursorIndexOfPointsForFrag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForFrag");
                    final int _cursorIndexOfPointsForCapture = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForCapture");
                    final int _cursorIndexOfPointsForDeath = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForDeath");
                    final int _cursorIndexOfPointsForCaptureFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForCaptureFlag");
                    final int _cursorIndexOfPointsForDeliveredFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForDeliveredFlag");
                    final int _cursorIndexOfPointsForHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForHit");
                    final int _cursorIndexOfPointsForBombHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForBombHit");
                    final int _cursorIndexOfPointsForShot = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForShot");
                    final int _cursorIndexOfPointsForFriendHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForFriendHit");
                    final int _cursorIndexOfPointsForReceivedHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForReceivedHit");
                    final int _cursorIndexOfPointsForCpHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForCpHit");
                    final int _cursorIndexOfPointsForSiriusHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForSiriusHit");
                    final int _cursorIndexOfPointsForMsHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForMsHit");
                    final int _cursorIndexOfActivatedBombPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "activated_bomb_point");
                    final int _cursorIndexOfExplodedBombPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "exploded_bomb_point");
                    final int _cursorIndexOfDemineBombPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "demine_bomb_point");
                    final int _cursorIndexOfNotActivatedBombPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "not_activated_bomb_point");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "nameId");
                    final int _cursorIndexOfPredefined = CursorUtil.getColumnIndexOrThrow(_cursor, "isPredefined");
                    final int _cursorIndexOfGeneralSettings_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isGeneralSettings");
                    final int _cursorIndexOfEquipmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentType");
                    final int _cursorIndexOfDifficultType = CursorUtil.getColumnIndexOrThrow(_cursor, "difficultType");
                    final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
                    final int _cursorIndexOfNotAggressionControl = CursorUtil.getColumnIndexOrThrow(_cursor, "notAggressionControl");
                    final int _cursorIndexOfPercentageSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "percentageSensitivity");
                    final int _cursorIndexOfHealingRun = CursorUtil.getColumnIndexOrThrow(_cursor, "healingRun");
                    final int _cursorIndexOfDescriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionId");
                    // When nothing matches, this creates an empty list, and that empty list is
                    // still delivered to observers.
                    final List<GameScript> _result = new ArrayList<GameScript>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final GameScript _item;
                        _item = new GameScript();
                        final String _tmpGameScriptName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpGameScriptName = null;
                        } else {
                            _tmpGameScriptName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setGameScriptName(_tmpGameScriptName);
                        final String _tmpGameScriptSecondName;
                        if (_cursor.isNull(_cursorIndexOfGameScriptSecondName)) {
                            _tmpGameScriptSecondName = null;
                        } else {
                            _tmpGameScriptSecondName = _cursor.getString(_cursorIndexOfGameScriptSecondName);
                        }
                        _item.setGameScriptSecondName(_tmpGameScriptSecondName);
                        final String _tmpNameResource;
                        if (_cursor.isNull(_cursorIndexOfNameResource)) {
                            _tmpNameResource = null;
                        } else {
                            _tmpNameResource = _cursor.getString(_cursorIndexOfNameResource);
                        }
                        _item.setNameResource(_tmpNameResource);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfTeamsSettingsMap)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTeamsSettingsMap);
                        }
                        _item.setTeamsSettingsMap(HashMapTypeConverter.toString(_tmp));
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfGameFinishConditions)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfGameFinishConditions);
                        }
                        _item.setGameFinishConditions(GameFinishConditionConverter.toString(_tmp_1));
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfAdditionalDevices)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfAdditionalDevices);
                        }
                        _item.setAdditionalDevices(AdditionalDevicesTypeConverter.toString(_tmp_2));
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfGeneralSettings)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfGeneralSettings);
                        }
                        _item.setGeneralSettings(PlayerSettingsConverter.toString(_tmp_3));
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
                        final int _tmpPointsForCaptureFlag;
                        _tmpPointsForCaptureFlag = _cursor.getInt(_cursorIndexOfPointsForCaptureFlag);
                        _item.setPointsForCaptureFlag(_tmpPointsForCaptureFlag);
                        final int _tmpPointsForDeliveredFlag;
                        _tmpPointsForDeliveredFlag = _cursor.getInt(_cursorIndexOfPointsForDeliveredFlag);
                        _item.setPointsForDeliveredFlag(_tmpPointsForDeliveredFlag);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfPointsForHit)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfPointsForHit);
                        }
                        _item.setPointsForHit(PointsForHitsConverter.toString(_tmp_4));
                        final int _tmpPointsForBombHit;
                        _tmpPointsForBombHit = _cursor.getInt(_cursorIndexOfPointsForBombHit);
                        _item.setPointsForBombHit(_tmpPointsForBombHit);
                        final int _tmpPointsForShot;
                        _tmpPointsForShot = _cursor.getInt(_cursorIndexOfPointsForShot);
                        _item.setPointsForShot(_tmpPointsForShot);
                        final int _tmpPointsForFriendHit;
                        _tmpPointsForFriendHit = _cursor.getInt(_cursorIndexOfPointsForFriendHit);
                        _item.setPointsForFriendHit(_tmpPointsForFriendHit);
                        final int _tmpPointsForReceivedHit;
                        _tmpPointsForReceivedHit = _cursor.getInt(_cursorIndexOfPointsForReceivedHit);
                        _item.setPointsForReceivedHit(_tmpPointsForReceivedHit);
                        final int _tmpPointsForCpHit;
                        _tmpPointsForCpHit = _cursor.getInt(_cursorIndexOfPointsForCpHit);
                        _item.setPointsForCpHit(_tmpPointsForCpHit);
                        final int _tmpPointsForSiriusHit;
                        _tmpPointsForSiriusHit = _cursor.getInt(_cursorIndexOfPointsForSiriusHit);
                        _item.setPointsForSiriusHit(_tmpPointsForSiriusHit);
                        final int _tmpPointsForMsHit;
                        _tmpPointsForMsHit = _cursor.getInt(_cursorIndexOfPointsForMsHit);
                        _item.setPointsForMsHit(_tmpPointsForMsHit);
                        final int _tmpActivatedBombPoint;
                        _tmpActivatedBombPoint = _cursor.getInt(_cursorIndexOfActivatedBombPoint);
                        _item.setActivatedBombPoint(_tmpActivatedBombPoint);
                        final int _tmpExplodedBombPoint;
                        _tmpExplodedBombPoint = _cursor.getInt(_cursorIndexOfExplodedBombPoint);
                        _item.setExplodedBombPoint(_tmpExplodedBombPoint);
                        final int _tmpDemineBombPoint;
                        _tmpDemineBombPoint = _cursor.getInt(_cursorIndexOfDemineBombPoint);
                        _item.setDemineBombPoint(_tmpDemineBombPoint);
                        final int _tmpNotActivatedBombPoint;
                        _tmpNotActivatedBombPoint = _cursor.getInt(_cursorIndexOfNotActivatedBombPoint);
                        _item.setNotActivatedBombPoint(_tmpNotActivatedBombPoint);
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        _item.setDescription(_tmpDescription);
                        final int _tmpNameId;
                        _tmpNameId = _cursor.getInt(_cursorIndexOfNameId);
                        _item.setNameId(_tmpNameId);
                        final boolean _tmpPredefined;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfPredefined);
                        _tmpPredefined = _tmp_5 != 0;
                        _item.setPredefined(_tmpPredefined);
                        final boolean _tmpGeneralSettings;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfGeneralSettings_1);
                        _tmpGeneralSettings = _tmp_6 != 0;
                        _item.setGeneralSettings(_tmpGeneralSettings);
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfEquipmentType)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfEquipmentType);
                        }
                        // Every row here matched the bound equipment text, so each item decodes
                        // the same stored string.
                        _item.setEquipmentType(equipmentTypeConverter.toValue(_tmp_7));
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfDifficultType)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfDifficultType);
                        }
                        _item.setDifficultType(difficultTypeConverter.toValue(_tmp_8));
                        final String _tmpIconId;
                        if (_cursor.isNull(_cursorIndexOfIconId)) {
                            _tmpIconId = null;
                        } else {
                            _tmpIconId = _cursor.getString(_cursorIndexOfIconId);
                        }
                        _item.setIconId(_tmpIconId);
                        final boolean _tmpNotAggressionControl;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfNotAggressionControl);
                        _tmpNotAggressionControl = _tmp_9 != 0;
                        _item.setNotAggressionControl(_tmpNotAggressionControl);
                        final int _tmpPercentageSensitivity;
                        _tmpPercentageSensitivity = _cursor.getInt(_cursorIndexOfPercentageSensitivity);
                        _item.setPercentageSensitivity(_tmpPercentageSensitivity);
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfHealingRun)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfHealingRun);
                        }
                        _item.setHealingRun(healingRunConverter.toValue(_tmp_10));
                        final String _tmpDescriptionId;
                        if (_cursor.isNull(_cursorIndexOfDescriptionId)) {
                            _tmpDescriptionId = null;
                        } else {
                            _tmpDescriptionId = _cursor.getString(_cursorIndexOfDescriptionId);
                        }
                        _item.setDescriptionId(_tmpDescriptionId);
                        _result.add(_item);
                    }
                    // Each run returns a new list, and observers receive it even when its contents
                    // equal the previous run's.
                    return _result;
                } finally {
                    // Only the cursor is closed after each run. Releasing the statement here would
                    // leave the next rerun without its bound query.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Looks up one script by exact name on the calling thread. It returns null when no row
     * matches, including when the name is null.
     */
    @Override
    public GameScript getGameScriptByName(String gameScriptName) {
        final String _sql = "SELECT * FROM GameScripts WHERE name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The query has a single placeholder, at position 1.
        int _argIndex = 1;
        if (gameScriptName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, gameScriptName);
        }
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfGameScriptSecondName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondGameScriptName");
            final int _cursorIndexOfNameResource = CursorUtil.getColumnIndexOrThrow(_cursor, "nameResource");
            final int _cursorIndexOfTeamsSettingsMap = CursorUtil.getColumnIndexOrThrow(_cursor, "teamsPlayerSettings");
            final int _cursorIndexOfGameFinishConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "gameConditions");
            final int _cursorIndexOfAdditionalDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDevices");
            final int _cursorIndexOfGeneralSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "generalSettings");
            final int _cursorIndexOfPointsForVictory = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForVictory");
            final int _cursorIndexOfPointsForFrag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForFrag");
            final int _cursorIndexOfPointsForCapture = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForCapture");
            final int _cursorIndexOfPointsForDeath = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForDeath");
            final int _cursorIndexOfPointsForCaptureFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForCaptureFlag");
            final int _cursorIndexOfPointsForDeliveredFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForDeliveredFlag");
            final int _cursorIndexOfPointsForHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForHit");
            final int _cursorIndexOfPointsForBombHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForBombHit");
            final int _cursorIndexOfPointsForShot = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForShot");
            final int _cursorIndexOfPointsForFriendHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForFriendHit");
            final int _cursorIndexOfPointsForReceivedHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForReceivedHit");
            final int _cursorIndexOfPointsForCpHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForCpHit");
            final int _cursorIndexOfPointsForSiriusHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForSiriusHit");
            final int _cursorIndexOfPointsForMsHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForMsHit");
            final int _cursorIndexOfActivatedBombPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "activated_bomb_point");
            final int _cursorIndexOfExplodedBombPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "exploded_bomb_point");
            final int _cursorIndexOfDemineBombPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "demine_bomb_point");
            final int _cursorIndexOfNotActivatedBombPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "not_activated_bomb_point");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "nameId");
            final int _cursorIndexOfPredefined = CursorUtil.getColumnIndexOrThrow(_cursor, "isPredefined");
            final int _cursorIndexOfGeneralSettings_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isGeneralSettings");
            final int _cursorIndexOfEquipmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentType");
            final int _cursorIndexOfDifficultType = CursorUtil.getColumnIndexOrThrow(_cursor, "difficultType");
            final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
            final int _cursorIndexOfNotAggressionControl = CursorUtil.getColumnIndexOrThrow(_cursor, "notAggressionControl");
            final int _cursorIndexOfPercentageSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "percentageSensitivity");
            final int _cursorIndexOfHealingRun = CursorUtil.getColumnIndexOrThrow(_cursor, "healingRun");
            final int _cursorIndexOfDescriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionId");
            final GameScript _result;
            // moveToFirst reads only the first matching row. If several rows shared a name, the
            // rest would be ignored, and without ORDER BY it is not fixed which one comes first.
            if (_cursor.moveToFirst()) {
                _result = new GameScript();
                final String _tmpGameScriptName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpGameScriptName = null;
                } else {
                    _tmpGameScriptName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setGameScriptName(_tmpGameScriptName);
                final String _tmpGameScriptSecondName;
                if (_cursor.isNull(_cursorIndexOfGameScriptSecondName)) {
                    _tmpGameScriptSecondName = null;
                } else {
                    _tmpGameScriptSecondName = _cursor.getString(_cursorIndexOfGameScriptSecondName);
                }
                _result.setGameScriptSecondName(_tmpGameScriptSecondName);
                final String _tmpNameResource;
                if (_cursor.isNull(_cursorIndexOfNameResource)) {
                    _tmpNameResource = null;
                } else {
                    _tmpNameResource = _cursor.getString(_cursorIndexOfNameResource);
                }
                _result.setNameResource(_tmpNameResource);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfTeamsSettingsMap)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfTeamsSettingsMap);
                }
                _result.setTeamsSettingsMap(HashMapTypeConverter.toString(_tmp));
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfGameFinishConditions)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfGameFinishConditions);
                }
                _result.setGameFinishConditions(GameFinishConditionConverter.toString(_tmp_1));
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfAdditionalDevices)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfAdditionalDevices);
                }
                _result.setAdditionalDevices(AdditionalDevicesTypeConverter.toString(_tmp_2));
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfGeneralSettings)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfGeneralSettings);
                }
                _result.setGeneralSettings(PlayerSettingsConverter.toString(_tmp_3));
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
                final int _tmpPointsForCaptureFlag;
                _tmpPointsForCaptureFlag = _cursor.getInt(_cursorIndexOfPointsForCaptureFlag);
                _result.setPointsForCaptureFlag(_tmpPointsForCaptureFlag);
                final int _tmpPointsForDeliveredFlag;
                _tmpPointsForDeliveredFlag = _cursor.getInt(_cursorIndexOfPointsForDeliveredFlag);
                _result.setPointsForDeliveredFlag(_tmpPointsForDeliveredFlag);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfPointsForHit)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfPointsForHit);
                }
                _result.setPointsForHit(PointsForHitsConverter.toString(_tmp_4));
                final int _tmpPointsForBombHit;
                _tmpPointsForBombHit = _cursor.getInt(_cursorIndexOfPointsForBombHit);
                _result.setPointsForBombHit(_tmpPointsForBombHit);
                final int _tmpPointsForShot;
                _tmpPointsForShot = _cursor.getInt(_cursorIndexOfPointsForShot);
                _result.setPointsForShot(_tmpPointsForShot);
                final int _tmpPointsForFriendHit;
                _tmpPointsForFriendHit = _cursor.getInt(_cursorIndexOfPointsForFriendHit);
                _result.setPointsForFriendHit(_tmpPointsForFriendHit);
                final int _tmpPointsForReceivedHit;
                _tmpPointsForReceivedHit = _cursor.getInt(_cursorIndexOfPointsForReceivedHit);
                _result.setPointsForReceivedHit(_tmpPointsForReceivedHit);
                final int _tmpPointsForCpHit;
                _tmpPointsForCpHit = _cursor.getInt(_cursorIndexOfPointsForCpHit);
                _result.setPointsForCpHit(_tmpPointsForCpHit);
                final int _tmpPointsForSiriusHit;
                _tmpPointsForSiriusHit = _cursor.getInt(_cursorIndexOfPointsForSiriusHit);
                _result.setPointsForSiriusHit(_tmpPointsForSiriusHit);
                final int _tmpPointsForMsHit;
                _tmpPointsForMsHit = _cursor.getInt(_cursorIndexOfPointsForMsHit);
                _result.setPointsForMsHit(_tmpPointsForMsHit);
                final int _tmpActivatedBombPoint;
                _tmpActivatedBombPoint = _cursor.getInt(_cursorIndexOfActivatedBombPoint);
                _result.setActivatedBombPoint(_tmpActivatedBombPoint);
                final int _tmpExplodedBombPoint;
                _tmpExplodedBombPoint = _cursor.getInt(_cursorIndexOfExplodedBombPoint);
                _result.setExplodedBombPoint(_tmpExplodedBombPoint);
                final int _tmpDemineBombPoint;
                _tmpDemineBombPoint = _cursor.getInt(_cursorIndexOfDemineBombPoint);
                _result.setDemineBombPoint(_tmpDemineBombPoint);
                final int _tmpNotActivatedBombPoint;
                _tmpNotActivatedBombPoint = _cursor.getInt(_cursorIndexOfNotActivatedBombPoint);
                _result.setNotActivatedBombPoint(_tmpNotActivatedBombPoint);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                _result.setDescription(_tmpDescription);
                final int _tmpNameId;
                _tmpNameId = _cursor.getInt(_cursorIndexOfNameId);
                _result.setNameId(_tmpNameId);
                final boolean _tmpPredefined;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfPredefined);
                _tmpPredefined = _tmp_5 != 0;
                _result.setPredefined(_tmpPredefined);
                final boolean _tmpGeneralSettings;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfGeneralSettings_1);
                _tmpGeneralSettings = _tmp_6 != 0;
                _result.setGeneralSettings(_tmpGeneralSettings);
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfEquipmentType)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfEquipmentType);
                }
                _result.setEquipmentType(equipmentTypeConverter.toValue(_tmp_7));
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfDifficultType)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfDifficultType);
                }
                _result.setDifficultType(difficultTypeConverter.toValue(_tmp_8));
                final String _tmpIconId;
                if (_cursor.isNull(_cursorIndexOfIconId)) {
                    _tmpIconId = null;
                } else {
                    _tmpIconId = _cursor.getString(_cursorIndexOfIconId);
                }
                _result.setIconId(_tmpIconId);
                final boolean _tmpNotAggressionControl;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfNotAggressionControl);
                _tmpNotAggressionControl = _tmp_9 != 0;
                _result.setNotAggressionControl(_tmpNotAggressionControl);
                final int _tmpPercentageSensitivity;
                _tmpPercentageSensitivity = _cursor.getInt(_cursorIndexOfPercentageSensitivity);
                _result.setPercentageSensitivity(_tmpPercentageSensitivity);
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfHealingRun)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfHealingRun);
                }
                _result.setHealingRun(healingRunConverter.toValue(_tmp_10));
                final String _tmpDescriptionId;
                if (_cursor.isNull(_cursorIndexOfDescriptionId)) {
                    _tmpDescriptionId = null;
                } else {
                    _tmpDescriptionId = _cursor.getString(_cursorIndexOfDescriptionId);
                }
                _result.setDescriptionId(_tmpDescriptionId);
            } else {
                // When no row matches, the method returns null instead of throwing, unlike
                // getGameScriptByNameRx.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a Single that runs the lookup when it is subscribed. A Single cannot emit null, so a
     * missing row arrives as an EmptyResultSetException error rather than as a value.
     */
    @Override
    public Single<GameScript> getGameScriptByNameRx(String gameScriptName) {
        final String _sql = "SELECT * FROM GameScripts WHERE name = ?";
        // Acquired and bound now, when the method is called, and released only when the Callable
        // is finalized. Subscribing to the same Single more than once therefore reuses this bound
        // statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (gameScriptName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, gameScriptName);
        }
        // Wraps the Callable so that each subscription runs call() once, and any exception it
        // throws becomes the Single's error.
        return RxRoom.createSingle(new Callable<GameScript>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public GameScript call() throws Exception {
                // Reads the statement bound at method-call time, so a later subscription looks up
                // the same name again and sees the table as it is at that moment.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfGameScriptSecondName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondGameScriptName");
                    final int _cursorIndexOfNameResource = CursorUtil.getColumnIndexOrThrow(_cursor, "nameResource");
                    final int _cursorIndexOfTeamsSettingsMap = CursorUtil.getColumnIndexOrThrow(_cursor, "teamsPlayerSettings");
                    final int _cursorIndexOfGameFinishConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "gameConditions");
                    final int _cursorIndexOfAdditionalDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDevices");
                    final int _cursorIndexOfGeneralSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "generalSettings");
                    final int _cursorIndexOfPointsForVictory = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForVictory");
                    final int _cursorIndexOfPointsForFrag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForFrag");
                    final int _cursorIndexOfPointsForCapture = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForCapture");
                    final int _cursorIndexOfPointsForDeath = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForDeath");
                    final int _cursorIndexOfPointsForCaptureFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForCaptureFlag");
                    final int _cursorIndexOfPointsForDeliveredFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForDeliveredFlag");
                    final int _cursorIndexOfPointsForHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForHit");
                    final int _cursorIndexOfPointsForBombHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForBombHit");
                    final int _cursorIndexOfPointsForShot = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForShot");
                    final int _cursorIndexOfPointsForFriendHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForFriendHit");
                    final int _cursorIndexOfPointsForReceivedHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForReceivedHit");
                    final int _cursorIndexOfPointsForCpHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForCpHit");
                    final int _cursorIndexOfPointsForSiriusHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForSiriusHit");
                    final int _cursorIndexOfPointsForMsHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForMsHit");
                    final int _cursorIndexOfActivatedBombPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "activated_bomb_point");
                    final int _cursorIndexOfExplodedBombPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "exploded_bomb_point");
                    final int _cursorIndexOfDemineBombPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "demine_bomb_point");
                    final int _cursorIndexOfNotActivatedBombPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "not_activated_bomb_point");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "nameId");
                    final int _cursorIndexOfPredefined = CursorUtil.getColumnIndexOrThrow(_cursor, "isPredefined");
                    final int _cursorIndexOfGeneralSettings_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isGeneralSettings");
                    final int _cursorIndexOfEquipmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentType");
                    final int _cursorIndexOfDifficultType = CursorUtil.getColumnIndexOrThrow(_cursor, "difficultType");
                    final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
                    final int _cursorIndexOfNotAggressionControl = CursorUtil.getColumnIndexOrThrow(_cursor, "notAggressionControl");
                    final int _cursorIndexOfPercentageSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "percentageSensitivity");
                    final int _cursorIndexOfHealingRun = CursorUtil.getColumnIndexOrThrow(_cursor, "healingRun");
                    final int _cursorIndexOfDescriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionId");
                    final GameScript _result;
                    // As in getGameScriptByName, only the first matching row is read.
                    if (_cursor.moveToFirst()) {
                        _result = new GameScript();
                        final String _tmpGameScriptName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpGameScriptName = null;
                        } else {
                            _tmpGameScriptName = _cursor.getString(_cursorIndexOfName);
                        }
                        _result.setGameScriptName(_tmpGameScriptName);
                        final String _tmpGameScriptSecondName;
                        if (_cursor.isNull(_cursorIndexOfGameScriptSecondName)) {
                            _tmpGameScriptSecondName = null;
                        } else {
                            _tmpGameScriptSecondName = _cursor.getString(_cursorIndexOfGameScriptSecondName);
                        }
                        _result.setGameScriptSecondName(_tmpGameScriptSecondName);
                        final String _tmpNameResource;
                        if (_cursor.isNull(_cursorIndexOfNameResource)) {
                            _tmpNameResource = null;
                        } else {
                            _tmpNameResource = _cursor.getString(_cursorIndexOfNameResource);
                        }
                        _result.setNameResource(_tmpNameResource);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfTeamsSettingsMap)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTeamsSettingsMap);
                        }
                        _result.setTeamsSettingsMap(HashMapTypeConverter.toString(_tmp));
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfGameFinishConditions)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfGameFinishConditions);
                        }
                        _result.setGameFinishConditions(GameFinishConditionConverter.toString(_tmp_1));
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfAdditionalDevices)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfAdditionalDevices);
                        }
                        _result.setAdditionalDevices(AdditionalDevicesTypeConverter.toString(_tmp_2));
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfGeneralSettings)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfGeneralSettings);
                        }
                        _result.setGeneralSettings(PlayerSettingsConverter.toString(_tmp_3));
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
                        final int _tmpPointsForCaptureFlag;
                        _tmpPointsForCaptureFlag = _cursor.getInt(_cursorIndexOfPointsForCaptureFlag);
                        _result.setPointsForCaptureFlag(_tmpPointsForCaptureFlag);
                        final int _tmpPointsForDeliveredFlag;
                        _tmpPointsForDeliveredFlag = _cursor.getInt(_cursorIndexOfPointsForDeliveredFlag);
                        _result.setPointsForDeliveredFlag(_tmpPointsForDeliveredFlag);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfPointsForHit)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfPointsForHit);
                        }
                        _result.setPointsForHit(PointsForHitsConverter.toString(_tmp_4));
                        final int _tmpPointsForBombHit;
                        _tmpPointsForBombHit = _cursor.getInt(_cursorIndexOfPointsForBombHit);
                        _result.setPointsForBombHit(_tmpPointsForBombHit);
                        final int _tmpPointsForShot;
                        _tmpPointsForShot = _cursor.getInt(_cursorIndexOfPointsForShot);
                        _result.setPointsForShot(_tmpPointsForShot);
                        final int _tmpPointsForFriendHit;
                        _tmpPointsForFriendHit = _cursor.getInt(_cursorIndexOfPointsForFriendHit);
                        _result.setPointsForFriendHit(_tmpPointsForFriendHit);
                        final int _tmpPointsForReceivedHit;
                        _tmpPointsForReceivedHit = _cursor.getInt(_cursorIndexOfPointsForReceivedHit);
                        _result.setPointsForReceivedHit(_tmpPointsForReceivedHit);
                        final int _tmpPointsForCpHit;
                        _tmpPointsForCpHit = _cursor.getInt(_cursorIndexOfPointsForCpHit);
                        _result.setPointsForCpHit(_tmpPointsForCpHit);
                        final int _tmpPointsForSiriusHit;
                        _tmpPointsForSiriusHit = _cursor.getInt(_cursorIndexOfPointsForSiriusHit);
                        _result.setPointsForSiriusHit(_tmpPointsForSiriusHit);
                        final int _tmpPointsForMsHit;
                        _tmpPointsForMsHit = _cursor.getInt(_cursorIndexOfPointsForMsHit);
                        _result.setPointsForMsHit(_tmpPointsForMsHit);
                        final int _tmpActivatedBombPoint;
                        _tmpActivatedBombPoint = _cursor.getInt(_cursorIndexOfActivatedBombPoint);
                        _result.setActivatedBombPoint(_tmpActivatedBombPoint);
                        final int _tmpExplodedBombPoint;
                        _tmpExplodedBombPoint = _cursor.getInt(_cursorIndexOfExplodedBombPoint);
                        _result.setExplodedBombPoint(_tmpExplodedBombPoint);
                        final int _tmpDemineBombPoint;
                        _tmpDemineBombPoint = _cursor.getInt(_cursorIndexOfDemineBombPoint);
                        _result.setDemineBombPoint(_tmpDemineBombPoint);
                        final int _tmpNotActivatedBombPoint;
                        _tmpNotActivatedBombPoint = _cursor.getInt(_cursorIndexOfNotActivatedBombPoint);
                        _result.setNotActivatedBombPoint(_tmpNotActivatedBombPoint);
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        _result.setDescription(_tmpDescription);
                        final int _tmpNameId;
                        _tmpNameId = _cursor.getInt(_cursorIndexOfNameId);
                        _result.setNameId(_tmpNameId);
                        final boolean _tmpPredefined;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfPredefined);
                        _tmpPredefined = _tmp_5 != 0;
                        _result.setPredefined(_tmpPredefined);
                        final boolean _tmpGeneralSettings;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfGeneralSettings_1);
                        _tmpGeneralSettings = _tmp_6 != 0;
                        _result.setGeneralSettings(_tmpGeneralSettings);
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfEquipmentType)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfEquipmentType);
                        }
                        _result.setEquipmentType(equipmentTypeConverter.toValue(_tmp_7));
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfDifficultType)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfDifficultType);
                        }
                        _result.setDifficultType(difficultTypeConverter.toValue(_tmp_8));
                        final String _tmpIconId;
                        if (_cursor.isNull(_cursorIndexOfIconId)) {
                            _tmpIconId = null;
                        } else {
                            _tmpIconId = _cursor.getString(_cursorIndexOfIconId);
                        }
                        _result.setIconId(_tmpIconId);
                        final boolean _tmpNotAggressionControl;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfNotAggressionControl);
                        _tmpNotAggressionControl = _tmp_9 != 0;
                        _result.setNotAggressionControl(_tmpNotAggressionControl);
                        final int _tmpPercentageSensitivity;
                        _tmpPercentageSensitivity = _cursor.getInt(_cursorIndexOfPercentageSensitivity);
                        _result.setPercentageSensitivity(_tmpPercentageSensitivity);
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfHealingRun)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfHealingRun);
                        }
                        _result.setHealingRun(healingRunConverter.toValue(_tmp_10));
                        final String _tmpDescriptionId;
                        if (_cursor.isNull(_cursorIndexOfDescriptionId)) {
                            _tmpDescriptionId = null;
                        } else {
                            _tmpDescriptionId = _cursor.getString(_cursorIndexOfDescriptionId);
                        }
                        _result.setDescriptionId(_tmpDescriptionId);
                    } else {
                        _result = null;
                    }
                    // Turns a missing row into an error that carries the SQL text. For example,
                    // the message reads "Query returned empty result set: SELECT * FROM
                    // GameScripts WHERE name = ?"; the bound name does not appear in it.
                    if(_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every path, including when the exception is thrown,
                    // because the throw happens inside the try block.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Fetches every script whose name appears in scriptNames, using one query. A null list throws
     * when its size is read, and the result has no defined order.
     */
    @Override
    public List<GameScript> getGameScriptByName(List<String> scriptNames) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM GameScripts WHERE name IN (");
        // The placeholder count equals the list size. For three names, the SQL becomes SELECT *
        // FROM GameScripts WHERE name IN (?,?,?) and the statement is acquired with 3 arguments.
        final int _inputSize = scriptNames.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // There are no fixed arguments in this query (the 0); every argument comes from the list.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Names are bound in list order at positions 1, 2, 3 and so on. A null element binds NULL,
        // which IN never matches.
        for (String _item : scriptNames) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            // The index advances for every element, null or not, so each position lines up with
            // its placeholder.
            _argIndex ++;
        }
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfGameScriptSecondName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondGameScriptName");
            final int _cursorIndexOfNameResource = CursorUtil.getColumnIndexOrThrow(_cursor, "nameResource");
            final int _cursorIndexOfTeamsSettingsMap = CursorUtil.getColumnIndexOrThrow(_cursor, "teamsPlayerSettings");
            final int _cursorIndexOfGameFinishConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "gameConditions");
            final int _cursorIndexOfAdditionalDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDevices");
            final int _cursorIndexOfGeneralSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "generalSettings");
            final int _cursorIndexOfPointsForVictory = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForVictory");
            final int _cursorIndexOfPointsForFrag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForFrag");
            final int _cursorIndexOfPointsForCapture = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForCapture");
            final int _cursorIndexOfPointsForDeath = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForDeath");
            final int _cursorIndexOfPointsForCaptureFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForCaptureFlag");
            final int _cursorIndexOfPointsForDeliveredFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForDeliveredFlag");
            final int _cursorIndexOfPointsForHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForHit");
            final int _cursorIndexOfPointsForBombHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForBombHit");
            final int _cursorIndexOfPointsForShot = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForShot");
            final int _cursorIndexOfPointsForFriendHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForFriendHit");
            final int _cursorIndexOfPointsForReceivedHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForReceivedHit");
            final int _cursorIndexOfPointsForCpHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForCpHit");
            final int _cursorIndexOfPointsForSiriusHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForSiriusHit");
            final int _cursorIndexOfPointsForMsHit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForMsHit");
            final int _cursorIndexOfActivatedBombPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "activated_bomb_point");
            final int _cursorIndexOfExplodedBombPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "exploded_bomb_point");
            final int _cursorIndexOfDemineBombPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "demine_bomb_point");
            final int _cursorIndexOfNotActivatedBombPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "not_activated_bomb_point");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "nameId");
            final int _cursorIndexOfPredefined = CursorUtil.getColumnIndexOrThrow(_cursor, "isPredefined");
            final int _cursorIndexOfGeneralSettings_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isGeneralSettings");
            final int _cursorIndexOfEquipmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentType");
            final int _cursorIndexOfDifficultType = CursorUtil.getColumnIndexOrThrow(_cursor, "difficultType");
            final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
            final int _cursorIndexOfNotAggressionControl = CursorUtil.getColumnIndexOrThrow(_cursor, "notAggressionControl");
            final int _cursorIndexOfPercentageSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "percentageSensitivity");
            final int _cursorIndexOfHealingRun = CursorUtil.getColumnIndexOrThrow(_cursor, "healingRun");
            final int _cursorIndexOfDescriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionId");
            // A name listed twice still returns its row once, and names with no stored row are
            // simply absent, so the result can be shorter than scriptNames.
            final List<GameScript> _result = new ArrayList<GameScript>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Named _item_1 because _item is already the loop variable used for binding above.
                final GameScript _item_1;
                _item_1 = new GameScript();
                final String _tmpGameScriptName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpGameScriptName = null;
                } else {
                    _tmpGameScriptName = _cursor.getString(_cursorIndexOfName);
                }
                _item_1.setGameScriptName(_tmpGameScriptName);
                final String _tmpGameScriptSecondName;
                if (_cursor.isNull(_cursorIndexOfGameScriptSecondName)) {
                    _tmpGameScriptSecondName = null;
                } else {
                    _tmpGameScriptSecondName = _cursor.getString(_cursorIndexOfGameScriptSecondName);
                }
                _item_1.setGameScriptSecondName(_tmpGameScriptSecondName);
                final String _tmpNameResource;
                if (_cursor.isNull(_cursorIndexOfNameResource)) {
                    _tmpNameResource = null;
                } else {
                    _tmpNameResource = _cursor.getString(_cursorIndexOfNameResource);
                }
                _item_1.setNameResource(_tmpNameResource);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfTeamsSettingsMap)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfTeamsSettingsMap);
                }
                _item_1.setTeamsSettingsMap(HashMapTypeConverter.toString(_tmp));
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfGameFinishConditions)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfGameFinishConditions);
                }
                _item_1.setGameFinishConditions(GameFinishConditionConverter.toString(_tmp_1));
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfAdditionalDevices)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfAdditionalDevices);
                }
                _item_1.setAdditionalDevices(AdditionalDevicesTypeConverter.toString(_tmp_2));
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfGeneralSettings)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfGeneralSettings);
                }
                _item_1.setGeneralSettings(PlayerSettingsConverter.toString(_tmp_3));
                final int _tmpPointsForVictory;
                _tmpPointsForVictory = _cursor.getInt(_cursorIndexOfPointsForVictory);
                _item_1.setPointsForVictory(_tmpPointsForVictory);
                final int _tmpPointsForFrag;
                _tmpPointsForFrag = _cursor.getInt(_cursorIndexOfPointsForFrag);
                _item_1.setPointsForFrag(_tmpPointsForFrag);
                final int _tmpPointsForCapture;
                _tmpPointsForCapture = _cursor.getInt(_cursorIndexOfPointsForCapture);
                _item_1.setPointsForCapture(_tmpPointsForCapture);
                final int _tmpPointsForDeath;
                _tmpPointsForDeath = _cursor.getInt(_cursorIndexOfPointsForDeath);
                _item_1.setPointsForDeath(_tmpPointsForDeath);
                final int _tmpPointsForCaptureFlag;
                _tmpPointsForCaptureFlag = _cursor.getInt(_cursorIndexOfPointsForCaptureFlag);
                _item_1.setPointsForCaptureFlag(_tmpPointsForCaptureFlag);
                final int _tmpPointsForDeliveredFlag;
                _tmpPointsForDeliveredFlag = _cursor.getInt(_cursorIndexOfPointsForDeliveredFlag);
                _item_1.setPointsForDeliveredFlag(_tmpPointsForDeliveredFlag);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfPointsForHit)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfPointsForHit);
                }
                _item_1.setPointsForHit(PointsForHitsConverter.toString(_tmp_4));
                final int _tmpPointsForBombHit;
                _tmpPointsForBombHit = _cursor.getInt(_cursorIndexOfPointsForBombHit);
                _item_1.setPointsForBombHit(_tmpPointsForBombHit);
                final int _tmpPointsForShot;
                _tmpPointsForShot = _cursor.getInt(_cursorIndexOfPointsForShot);
                _item_1.setPointsForShot(_tmpPointsForShot);
                final int _tmpPointsForFriendHit;
                _tmpPointsForFriendHit = _cursor.getInt(_cursorIndexOfPointsForFriendHit);
                _item_1.setPointsForFriendHit(_tmpPointsForFriendHit);
                final int _tmpPointsForReceivedHit;
                _tmpPointsForReceivedHit = _cursor.getInt(_cursorIndexOfPointsForReceivedHit);
                _item_1.setPointsForReceivedHit(_tmpPointsForReceivedHit);
                final int _tmpPointsForCpHit;
                _tmpPointsForCpHit = _cursor.getInt(_cursorIndexOfPointsForCpHit);
                _item_1.setPointsForCpHit(_tmpPointsForCpHit);
                final int _tmpPointsForSiriusHit;
                _tmpPointsForSiriusHit = _cursor.getInt(_cursorIndexOfPointsForSiriusHit);
                _item_1.setPointsForSiriusHit(_tmpPointsForSiriusHit);
                final int _tmpPointsForMsHit;
                _tmpPointsForMsHit = _cursor.getInt(_cursorIndexOfPointsForMsHit);
                _item_1.setPointsForMsHit(_tmpPointsForMsHit);
                final int _tmpActivatedBombPoint;
                _tmpActivatedBombPoint = _cursor.getInt(_cursorIndexOfActivatedBombPoint);
                _item_1.setActivatedBombPoint(_tmpActivatedBombPoint);
                final int _tmpExplodedBombPoint;
                _tmpExplodedBombPoint = _cursor.getInt(_cursorIndexOfExplodedBombPoint);
                _item_1.setExplodedBombPoint(_tmpExplodedBombPoint);
                final int _tmpDemineBombPoint;
                _tmpDemineBombPoint = _cursor.getInt(_cursorIndexOfDemineBombPoint);
                _item_1.setDemineBombPoint(_tmpDemineBombPoint);
                final int _tmpNotActivatedBombPoint;
                _tmpNotActivatedBombPoint = _cursor.getInt(_cursorIndexOfNotActivatedBombPoint);
                _item_1.setNotActivatedBombPoint(_tmpNotActivatedBombPoint);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                _item_1.setDescription(_tmpDescription);
                final int _tmpNameId;
                _tmpNameId = _cursor.getInt(_cursorIndexOfNameId);
                _item_1.setNameId(_tmpNameId);
                final boolean _tmpPredefined;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfPredefined);
                _tmpPredefined = _tmp_5 != 0;
                _item_1.setPredefined(_tmpPredefined);
                final boolean _tmpGeneralSettings;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfGeneralSettings_1);
                _tmpGeneralSettings = _tmp_6 != 0;
                _item_1.setGeneralSettings(_tmpGeneralSettings);
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfEquipmentType)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfEquipmentType);
                }
                _item_1.setEquipmentType(equipmentTypeConverter.toValue(_tmp_7));
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfDifficultType)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfDifficultType);
                }
                _item_1.setDifficultType(difficultTypeConverter.toValue(_tmp_8));
                final String _tmpIconId;
                if (_cursor.isNull(_cursorIndexOfIconId)) {
                    _tmpIconId = null;
                } else {
                    _tmpIconId = _cursor.getString(_cursorIndexOfIconId);
                }
                _item_1.setIconId(_tmpIconId);
                final boolean _tmpNotAggressionControl;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfNotAggressionControl);
                _tmpNotAggressionControl = _tmp_9 != 0;
                _item_1.setNotAggressionControl(_tmpNotAggressionControl);
                final int _tmpPercentageSensitivity;
                _tmpPercentageSensitivity = _cursor.getInt(_cursorIndexOfPercentageSensitivity);
                _item_1.setPercentageSensitivity(_tmpPercentageSensitivity);
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfHealingRun)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfHealingRun);
                }
                _item_1.setHealingRun(healingRunConverter.toValue(_tmp_10));
                final String _tmpDescriptionId;
                if (_cursor.isNull(_cursorIndexOfDescriptionId)) {
                    _tmpDescriptionId = null;
                } else {
                    _tmpDescriptionId = _cursor.getString(_cursorIndexOfDescriptionId);
                }
                _item_1.setDescriptionId(_tmpDescriptionId);
                _result.add(_item_1);
            }
            // Rows come back in whatever order SQLite produced them, not in the order of
            // scriptNames, so callers that rely on order must match items by name.
            return _result;
        } finally {
            // Cleanup runs on every path, so a failure while mapping a row still closes the cursor
            // and releases the statement.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an open cursor over all columns of at most ten rows, not only the names. The caller
     * owns the cursor and must close it. Without ORDER BY, it is not fixed which ten rows come
     * back.
     */
    @Override
    public Cursor loadGameScriptNames() {
        // LIMIT 10 caps the row count; a table with fewer rows returns all of them.
        final String _sql = "SELECT * FROM GameScripts LIMIT 10";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The query runs immediately on the calling thread and its cursor is handed straight back,
        // with no rows mapped into GameScript objects.
        return db.query(_statement);
    }

    /**
     * Tells Room that this DAO needs no converter instances supplied from outside, because its
     * converters are created in its own fields or called statically.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

/*
 * Declares the Room schema and hands out one database object for the whole process. The
 * annotations list the entity classes that become tables, the converters Room applies to field
 * types SQLite cannot store directly, and the schema steps Room works out itself between each pair
 * of consecutive versions. Callers get the database through getInstance, then reach each table
 * through the matching abstract DAO getter, whose body the generated subclass supplies. The first
 * call fixes the instance, and later calls return it whatever context they pass.
 */
package net.telvino.operator.data.database;

import android.content.Context;

import androidx.room.AutoMigration;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import net.telvino.operator.data.database.dao.ErrorReportingDao;
import net.telvino.operator.data.database.dao.FiscalStatisticDao;
import net.telvino.operator.data.database.dao.GameScriptDao;
import net.telvino.operator.data.database.dao.PlayerStatisticDao;
import net.telvino.operator.data.database.dao.PlaylistDao;
import net.telvino.operator.data.database.dao.PresetsDao;
import net.telvino.operator.data.game_entities.playlist.PlaylistModel;
import net.telvino.operator.data.game_entities.presets.Preset;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.retrofit.FiscalStatisticData;
import net.telvino.operator.retrofit.PlayerStatisticData;
import net.telvino.operator.retrofit.models.ErrorReportingMessageModel;
import net.telvino.operator.util.room_type_converters.AdditionalDevicesTypeConverter;
import net.telvino.operator.util.room_type_converters.BaseRoleConverter;
import net.telvino.operator.util.room_type_converters.DifficultTypeConverter;
import net.telvino.operator.util.room_type_converters.EquipmentTypeConverter;
import net.telvino.operator.util.room_type_converters.GameFinishConditionConverter;
import net.telvino.operator.util.room_type_converters.HashMapTypeConverter;
import net.telvino.operator.util.room_type_converters.HealingRunConverter;
import net.telvino.operator.util.room_type_converters.PlayListConverter;
import net.telvino.operator.util.room_type_converters.PlayerSettingsConverter;
import net.telvino.operator.util.room_type_converters.PointsForHitsConverter;
import net.telvino.operator.util.room_type_converters.RoleConverter;

/**
 * The app's one database, file "Tasks.db" (the name MainActivity deletes to start over). Game
 * scripts, presets, statistics, playlists and stored error reports live here. AppDatabase_Impl is
 * the generated implementation; version and tables must match it (45, six tables, automatic steps
 * from 39 on). A file older than 39 has no migration path and is rebuilt empty.
 */
@Database(
        entities = {
                GameScript.class,
                Preset.class,
                FiscalStatisticData.class,
                PlayerStatisticData.class,
                PlaylistModel.class,
                ErrorReportingMessageModel.class
        },
        version = 45,
        autoMigrations = {
                @AutoMigration(from = 39, to = 40),
                @AutoMigration(from = 40, to = 41),
                @AutoMigration(from = 41, to = 42),
                @AutoMigration(from = 42, to = 43),
                @AutoMigration(from = 43, to = 44),
                @AutoMigration(from = 44, to = 45)
        }
)
@TypeConverters({
        // These converters apply to every entity and DAO of the database; Room chooses one by
        // matching a field's type to a converter method's parameter type.
        HashMapTypeConverter.class,
        GameFinishConditionConverter.class,
        AdditionalDevicesTypeConverter.class,
        PlayerSettingsConverter.class,
        PointsForHitsConverter.class,
        EquipmentTypeConverter.class,
        DifficultTypeConverter.class,
        HealingRunConverter.class,
        BaseRoleConverter.class,
        RoleConverter.class,
        PlayListConverter.class
})
public abstract class AppDatabase extends RoomDatabase {

    // Changing this value makes Room open a different file, so rows already stored on a device
    // would no longer be found.
    public static final String DATABASE_NAME = "Tasks.db";

    // Only getInstance writes this field, and only while holding sLock; nothing in the shown code
    // resets it to null.
    private static AppDatabase INSTANCE;

    private static final Object sLock = new Object();

    // Each DAO getter is implemented by the generated subclass, which builds the DAO on first use
    // and returns the same object on later calls.
    public abstract GameScriptDao gameScriptDao();

    public abstract FiscalStatisticDao gameFiscalStatisticDao();

    public abstract PresetsDao presetsDao();

    public abstract PlaylistDao playlistDao();

    public abstract PlayerStatisticDao playerStatisticDao();

    public abstract ErrorReportingDao errorReportingDao();

    public static AppDatabase getInstance(Context context) {
        // Every call takes the lock, not just the first, so the read of INSTANCE sees the value
        // written by whichever thread built it without the field being volatile.
        synchronized (sLock) {
            if (INSTANCE == null) {
                // The application context is kept instead of the caller's, so the singleton does
                // not hold on to an activity; build() does not open the file, and the version
                // check, any migration or destructive rebuild happen on the first query, on
                // whatever thread runs it.
                INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                        AppDatabase.class, DATABASE_NAME)
                        .fallbackToDestructiveMigration()
                        .build();
            }
            return INSTANCE;
        }
    }
}

/*
 * Provides one shared Room database of GameScript rows at schema version 13. getInstance builds it
 * lazily under a lock and registers migrations from 11 to 12 and from 12 to 13. When no migration
 * path covers the stored version, the data is dropped and recreated.
 */
package net.telvino.operator.scriptconstructor.data.source;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;
import android.content.Context;

import net.telvino.operator.scriptconstructor.data.GameScript;

@Database(entities = {GameScript.class}, version = 13, exportSchema = false)
public abstract class GameScriptsDatabase extends RoomDatabase {

    // Created once by getInstance and read only while holding sLock.
    private static GameScriptsDatabase INSTANCE;

    public abstract GameScriptDao gameScriptDao();

    private static final Object sLock = new Object();

    public static GameScriptsDatabase getInstance(Context context) {
        synchronized (sLock) {
            if (INSTANCE == null) {
                // The application context is used so the singleton does not keep the caller's
                // context alive. Room chains migrations by their version numbers, so registration
                // order does not matter: a version 11 file runs 11 to 12, then 12 to 13.
                INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                        GameScriptsDatabase.class, "Tasks.db")
                        .addMigrations(MIGRATION_12_13)
                        .addMigrations(MIGRATION_11_12)
                        .fallbackToDestructiveMigration()
                        .build();
            }
            return INSTANCE;
        }
    }

    // Runs no SQL, so a version 12 database is marked 13 with its table unchanged.
    static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

        }
    };

    static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite needs a default when a NOT NULL column is added, so existing rows get
            // pointsForHit = 0.
            database.execSQL("ALTER TABLE GameScripts"
                    + " ADD COLUMN pointsForHit INTEGER NOT NULL DEFAULT 0");
        }
    };
}

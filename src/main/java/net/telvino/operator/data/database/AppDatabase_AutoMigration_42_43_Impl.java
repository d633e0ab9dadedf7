/*
 * Room migration from version 42 to 43 that rebuilds FiscalStatisticData to add duration_seconds
 * and uuid, with an index on uuid.
 */
package net.telvino.operator.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_42_43_Impl extends Migration {
  public AppDatabase_AutoMigration_42_43_Impl() {
    super(42, 43);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_FiscalStatisticData` (`start` TEXT, `stop` TEXT, `kits_number` INTEGER NOT NULL, `scenario` TEXT, `club_name` TEXT, `duration_seconds` INTEGER NOT NULL DEFAULT 60, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT)");
    // Only the six old columns are copied. An existing row with kits_number 4 therefore keeps 4,
    // gets duration_seconds 60 from the default, and gets a null uuid.
    db.execSQL("INSERT INTO `_new_FiscalStatisticData` (kits_number,stop,scenario,start,id,club_name) SELECT kits_number,stop,scenario,start,id,club_name FROM `FiscalStatisticData`");
    db.execSQL("DROP TABLE `FiscalStatisticData`");
    db.execSQL("ALTER TABLE `_new_FiscalStatisticData` RENAME TO `FiscalStatisticData`");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_FiscalStatisticData_uuid` ON `FiscalStatisticData` (`uuid`)");
  }
}

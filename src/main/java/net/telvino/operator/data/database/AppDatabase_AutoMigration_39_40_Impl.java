/*
 * Room migration from schema version 39 to 40 that creates the PlayerStatisticData table. Each row
 * is tied through game_id to a FiscalStatisticData row, and updates or deletes of that parent
 * cascade to it.
 */
package net.telvino.operator.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_39_40_Impl extends Migration {
  public AppDatabase_AutoMigration_39_40_Impl() {
    super(39, 40);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `PlayerStatisticData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `game_id` INTEGER NOT NULL, `rounds_won` INTEGER NOT NULL, `rounds_lost` INTEGER NOT NULL, `frags` INTEGER NOT NULL, `game_deaths` INTEGER NOT NULL, `shots` INTEGER NOT NULL, `shots_missed` INTEGER NOT NULL, `kit` INTEGER NOT NULL, `points` INTEGER NOT NULL, `game_won` INTEGER NOT NULL, `organizer` INTEGER NOT NULL, FOREIGN KEY(`game_id`) REFERENCES `FiscalStatisticData`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
    // Indexing the foreign key column lets lookups by game_id and cascade checks avoid a full
    // table scan.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_PlayerStatisticData_game_id` ON `PlayerStatisticData` (`game_id`)");
  }
}

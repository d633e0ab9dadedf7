/*
 * Room migration from version 40 to 41 that makes PlayerStatisticData.uuid NOT NULL. SQLite cannot
 * change a column constraint in place, so the table is rebuilt. The steps are: create a copy with
 * the new definition, copy the rows, drop the old table and rename the copy.
 */
package net.telvino.operator.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_40_41_Impl extends Migration {
  public AppDatabase_AutoMigration_40_41_Impl() {
    super(40, 41);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_PlayerStatisticData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `game_id` INTEGER NOT NULL, `rounds_won` INTEGER NOT NULL, `rounds_lost` INTEGER NOT NULL, `frags` INTEGER NOT NULL, `game_deaths` INTEGER NOT NULL, `shots` INTEGER NOT NULL, `shots_missed` INTEGER NOT NULL, `kit` INTEGER NOT NULL, `points` INTEGER NOT NULL, `game_won` INTEGER NOT NULL, `organizer` INTEGER NOT NULL, FOREIGN KEY(`game_id`) REFERENCES `FiscalStatisticData`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
    // Columns are named on both sides, so their order here need not match the order in the table
    // definition.
    db.execSQL("INSERT INTO `_new_PlayerStatisticData` (rounds_won,shots_missed,uuid,rounds_lost,game_deaths,points,frags,organizer,kit,game_won,id,shots,game_id) SELECT rounds_won,shots_missed,uuid,rounds_lost,game_deaths,points,frags,organizer,kit,game_won,id,shots,game_id FROM `PlayerStatisticData`");
    db.execSQL("DROP TABLE `PlayerStatisticData`");
    db.execSQL("ALTER TABLE `_new_PlayerStatisticData` RENAME TO `PlayerStatisticData`");
    // The old index went away with the dropped table and has to be created again on the renamed
    // one.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_PlayerStatisticData_game_id` ON `PlayerStatisticData` (`game_id`)");
    // Checks the rebuilt table's game_id values against FiscalStatisticData and throws if any row
    // breaks the foreign key.
    DBUtil.foreignKeyCheck(db, "PlayerStatisticData");

  }
}

/*
 * Room migration from version 43 to 44 that adds three bomb point columns to GameScripts. Because
 * they are NOT NULL, each needs a default, and existing rows start at 0.
 */
package net.telvino.operator.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_43_44_Impl extends Migration {
  public AppDatabase_AutoMigration_43_44_Impl() {
    super(43, 44);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `GameScripts` ADD COLUMN `demine_bomb_point` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `GameScripts` ADD COLUMN `activated_bomb_point` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `GameScripts` ADD COLUMN `exploded_bomb_point` INTEGER NOT NULL DEFAULT 0");
  }
}

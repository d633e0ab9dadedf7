/*
 * Room migration from version 44 to 45 that adds not_activated_bomb_point to GameScripts, set to 0
 * on existing rows.
 */
package net.telvino.operator.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_44_45_Impl extends Migration {
  public AppDatabase_AutoMigration_44_45_Impl() {
    super(44, 45);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `GameScripts` ADD COLUMN `not_activated_bomb_point` INTEGER NOT NULL DEFAULT 0");
  }
}

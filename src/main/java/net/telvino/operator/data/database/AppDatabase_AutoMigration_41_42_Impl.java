/*
 * Room migration from version 41 to 42 that adds the ErrorReportingMessages table. A row stores
 * uuid, firmwareVersion and deviceType, an ExceptionCode, and the integer columns from Reg0
 * through Control. It also stores StackData text, a time split into Year, Month, Day, Hours,
 * Minutes and Seconds columns, and Logs text.
 */
package net.telvino.operator.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_41_42_Impl extends Migration {
  public AppDatabase_AutoMigration_41_42_Impl() {
    super(41, 42);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Only the four TEXT columns accept null; every integer column is NOT NULL with no default, so
    // each insert must supply all of them.
    db.execSQL("CREATE TABLE IF NOT EXISTS `ErrorReportingMessages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `firmwareVersion` TEXT, `deviceType` INTEGER NOT NULL, `ExceptionCode` INTEGER NOT NULL, `Reg0` INTEGER NOT NULL, `Reg1` INTEGER NOT NULL, `Reg2` INTEGER NOT NULL, `Reg3` INTEGER NOT NULL, `Reg4` INTEGER NOT NULL, `Reg5` INTEGER NOT NULL, `Reg6` INTEGER NOT NULL, `Reg7` INTEGER NOT NULL, `Reg8` INTEGER NOT NULL, `Reg9` INTEGER NOT NULL, `Reg10` INTEGER NOT NULL, `Reg11` INTEGER NOT NULL, `Reg12` INTEGER NOT NULL, `Sp` INTEGER NOT NULL, `Lr` INTEGER NOT NULL, `Pc` INTEGER NOT NULL, `Psr` INTEGER NOT NULL, `Msp` INTEGER NOT NULL, `Psp` INTEGER NOT NULL, `Aspr` INTEGER NOT NULL, `Ipsr` INTEGER NOT NULL, `Epsr` INTEGER NOT NULL, `Primask` INTEGER NOT NULL, `Faultmask` INTEGER NOT NULL, `Basepri` INTEGER NOT NULL, `Control` INTEGER NOT NULL, `StackData` TEXT, `Year` INTEGER NOT NULL, `Month` INTEGER NOT NULL, `Day` INTEGER NOT NULL, `Hours` INTEGER NOT NULL, `Minutes` INTEGER NOT NULL, `Seconds` INTEGER NOT NULL, `Logs` TEXT)");
  }
}

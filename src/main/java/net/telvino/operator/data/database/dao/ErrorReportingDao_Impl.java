/*
 * Implements ErrorReportingDao against a RoomDatabase. One insertion adapter maps each
 * ErrorReportingMessageModel field to a positional parameter of an INSERT OR REPLACE. Two reusable
 * statements carry the delete queries, and getAllErrors maps cursor rows back to models. Every
 * write opens a transaction, marks it successful only after the statement ran and ends it in
 * finally, so a throw rolls the write back. The column list, the bind indices and the cursor reads
 * all follow the same 39 columns, so adding a model field means changing all three in step.
 */
package net.telvino.operator.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import net.telvino.operator.retrofit.models.ErrorReportingMessageModel;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ErrorReportingDao_Impl implements ErrorReportingDao {
  // The database every operation runs through; it also owns the transactions that the write
  // methods open and end.
  private final RoomDatabase __db;

  // Reusable insert statement shared by insertError and insertErrors; it binds one model per
  // executed row.
  private final EntityInsertionAdapter<ErrorReportingMessageModel> __insertionAdapterOfErrorReportingMessageModel;

  // Reusable delete statement; each call acquires it, runs it and releases it in finally so it can
  // be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllErrors;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public ErrorReportingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // All three statement holders are tied to the same database here; their SQL text is only
    // requested through createQuery when a statement is first acquired.
    this.__insertionAdapterOfErrorReportingMessageModel = new EntityInsertionAdapter<ErrorReportingMessageModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a model whose id was never set is inserted
        // without an explicit 0 and the key is left to the database; for example id 0 becomes
        // NULL, while id 7 stays 7 and, under OR REPLACE, replaces an existing row that conflicts
        // with it.
        return "INSERT OR REPLACE INTO `ErrorReportingMessages` (`id`,`uuid`,`firmwareVersion`,`deviceType`,`ExceptionCode`,`Reg0`,`Reg1`,`Reg2`,`Reg3`,`Reg4`,`Reg5`,`Reg6`,`Reg7`,`Reg8`,`Reg9`,`Reg10`,`Reg11`,`Reg12`,`Sp`,`Lr`,`Pc`,`Psr`,`Msp`,`Psp`,`Aspr`,`Ipsr`,`Epsr`,`Primask`,`Faultmask`,`Basepri`,`Control`,`StackData`,`Year`,`Month`,`Day`,`Hours`,`Minutes`,`Seconds`,`Logs`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ErrorReportingMessageModel value) {
        stmt.bindLong(1, value.getId());
        // Nullable string fields get an explicit bindNull, because a null would otherwise have no
        // value to bind.
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getFirmwareVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirmwareVersion());
        }
        // The numeric fields from deviceType through Control, parameters 4 to 31, are bound with
        // bindLong and have no null case.
        stmt.bindLong(4, value.getDeviceType());
        stmt.bindLong(5, value.getExceptionCode());
        stmt.bindLong(6, value.getReg0());
        stmt.bindLong(7, value.getReg1());
        stmt.bindLong(8, value.getReg2());
        stmt.bindLong(9, value.getReg3());
        stmt.bindLong(10, value.getReg4());
        stmt.bindLong(11, value.getReg5());
        stmt.bindLong(12, value.getReg6());
        stmt.bindLong(13, value.getReg7());
        stmt.bindLong(14, value.getReg8());
        stmt.bindLong(15, value.getReg9());
        stmt.bindLong(16, value.getReg10());
        stmt.bindLong(17, value.getReg11());
        stmt.bindLong(18, value.getReg12());
        stmt.bindLong(19, value.getSp());
        stmt.bindLong(20, value.getLr());
        stmt.bindLong(21, value.getPc());
        stmt.bindLong(22, value.getPsr());
        stmt.bindLong(23, value.getMsp());
        stmt.bindLong(24, value.getPsp());
        stmt.bindLong(25, value.getAspr());
        stmt.bindLong(26, value.getIpsr());
        stmt.bindLong(27, value.getEpsr());
        stmt.bindLong(28, value.getPrimask());
        stmt.bindLong(29, value.getFaultmask());
        stmt.bindLong(30, value.getBasepri());
        stmt.bindLong(31, value.getControl());
        // StackData is parameter 32, the third nullable string.
        if (value.getStackData() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getStackData());
        }
        // The six date and time parts fill parameters 33 to 38 in year-to-seconds order.
        stmt.bindLong(33, value.getYear());
        stmt.bindLong(34, value.getMonth());
        stmt.bindLong(35, value.getDay());
        stmt.bindLong(36, value.getHours());
        stmt.bindLong(37, value.getMinutes());
        stmt.bindLong(38, value.getSeconds());
        // Logs is the last parameter, 39, and is nullable like the other strings.
        if (value.getLogs() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getLogs());
        }
      }
    };
    this.__preparedStmtOfDeleteAllErrors = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A fixed query with no parameters, so the acquired statement is executed without any
        // binding.
        final String _query = "DELETE FROM ErrorReportingMessages";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Its single placeholder is filled by deleteById with bindLong at index 1.
        final String _query = "DELETE FROM ErrorReportingMessages WHERE ErrorReportingMessages.id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertError(final ErrorReportingMessageModel errorReportingMessageModel) {
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction; if it throws, setTransactionSuccessful is skipped
    // and endTransaction in finally discards the row.
    __db.beginTransaction();
    try {
      // Because the query text uses OR REPLACE, inserting a model whose non-zero id already exists
      // overwrites that row instead of failing.
      __insertionAdapterOfErrorReportingMessageModel.insert(errorReportingMessageModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertErrors(final List<ErrorReportingMessageModel> errorReportingMessageModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so if any model fails to bind or insert, none of
      // the list is kept; an empty list inserts nothing and still commits.
      __insertionAdapterOfErrorReportingMessageModel.insert(errorReportingMessageModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllErrors() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released only after it ends, so the statement
    // goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllErrors.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the affected-row count this returns is not passed on to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllErrors.release(_stmt);
    }
  }

  @Override
  public void deleteById(int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Fills the query's only placeholder before the transaction starts; an id that matches no row
    // deletes nothing and the transaction still commits.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public Maybe<List<ErrorReportingMessageModel>> getAllErrors() {
    final String _sql = "SELECT * FROM ErrorReportingMessages";
    // The query object is acquired as soon as getAllErrors is called, not when the Maybe is
    // subscribed, and it takes no arguments, hence the size of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable defers the read until subscription and runs it on the subscribing thread, again
    // on each subscription. Since the callable always returns a list, possibly empty, the Maybe
    // either succeeds with that list or fails with an error and never completes empty.
    return Maybe.fromCallable(new Callable<List<ErrorReportingMessageModel>>() {
      @Override
      public List<ErrorReportingMessageModel> call() throws Exception {
        // The false argument asks for no copy of the cursor, and the null passes no cancellation
        // signal, so the read cannot be cancelled midway.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before iterating; a missing column throws,
          // which fails the Maybe instead of returning partial data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfExceptionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ExceptionCode");
          final int _cursorIndexOfReg0 = CursorUtil.getColumnIndexOrThrow(_cursor, "Reg0");
          final int _cursorIndexOfReg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Reg1");
          final int _cursorIndexOfReg2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Reg2");
          final int _cursorIndexOfReg3 = CursorUtil.getColumnIndexOrThrow(_cursor, "Reg3");
          final int _cursorIndexOfReg4 = CursorUtil.getColumnIndexOrThrow(_cursor, "Reg4");
          final int _cursorIndexOfReg5 = CursorUtil.getColumnIndexOrThrow(_cursor, "Reg5");
          final int _cursorIndexOfReg6 = CursorUtil.getColumnIndexOrThrow(_cursor, "Reg6");
          final int _cursorIndexOfReg7 = CursorUtil.getColumnIndexOrThrow(_cursor, "Reg7");
          final int _cursorIndexOfReg8 = CursorUtil.getColumnIndexOrThrow(_cursor, "Reg8");
          final int _cursorIndexOfReg9 = CursorUtil.getColumnIndexOrThrow(_cursor, "Reg9");
          final int _cursorIndexOfReg10 = CursorUtil.getColumnIndexOrThrow(_cursor, "Reg10");
          final int _cursorIndexOfReg11 = CursorUtil.getColumnIndexOrThrow(_cursor, "Reg11");
          final int _cursorIndexOfReg12 = CursorUtil.getColumnIndexOrThrow(_cursor, "Reg12");
          final int _cursorIndexOfSp = CursorUtil.getColumnIndexOrThrow(_cursor, "Sp");
          final int _cursorIndexOfLr = CursorUtil.getColumnIndexOrThrow(_cursor, "Lr");
          final int _cursorIndexOfPc = CursorUtil.getColumnIndexOrThrow(_cursor, "Pc");
          final int _cursorIndexOfPsr = CursorUtil.getColumnIndexOrThrow(_cursor, "Psr");
          final int _cursorIndexOfMsp = CursorUtil.getColumnIndexOrThrow(_cursor, "Msp");
          final int _cursorIndexOfPsp = CursorUtil.getColumnIndexOrThrow(_cursor, "Psp");
          final int _cursorIndexOfAspr = CursorUtil.getColumnIndexOrThrow(_cursor, "Aspr");
          final int _cursorIndexOfIpsr = CursorUtil.getColumnIndexOrThrow(_cursor, "Ipsr");
          final int _cursorIndexOfEpsr = CursorUtil.getColumnIndexOrThrow(_cursor, "Epsr");
          final int _cursorIndexOfPrimask = CursorUtil.getColumnIndexOrThrow(_cursor, "Primask");
          final int _cursorIndexOfFaultmask = CursorUtil.getColumnIndexOrThrow(_cursor, "Faultmask");
          final int _cursorIndexOfBasepri = CursorUtil.getColumnIndexOrThrow(_cursor, "Basepri");
          final int _cursorIndexOfControl = CursorUtil.getColumnIndexOrThrow(_cursor, "Control");
          final int _cursorIndexOfStackData = CursorUtil.getColumnIndexOrThrow(_cursor, "StackData");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
          final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "Month");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "Day");
          final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "Hours");
          final int _cursorIndexOfMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "Minutes");
          final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "Seconds");
          final int _cursorIndexOfLogs = CursorUtil.getColumnIndexOrThrow(_cursor, "Logs");
          // Sized to the cursor's row count up front, so zero rows yield an empty list rather than
          // null.
          final List<ErrorReportingMessageModel> _result = new ArrayList<ErrorReportingMessageModel>(_cursor.getCount());
          // Each row becomes a new model filled through its setters, in the same column order as
          // the insert.
          while(_cursor.moveToNext()) {
            final ErrorReportingMessageModel _item;
            _item = new ErrorReportingMessageModel();
            final int _tmpId;
            // Integer columns are read directly with getInt; only the string columns are checked
            // for NULL first.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpUuid;
            // A NULL uuid stays null on the model rather than being read as a string.
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item.setUuid(_tmpUuid);
            final String _tmpFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
              _tmpFirmwareVersion = null;
            } else {
              _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
            }
            _item.setFirmwareVersion(_tmpFirmwareVersion);
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
            _item.setDeviceType(_tmpDeviceType);
            final int _tmpExceptionCode;
            _tmpExceptionCode = _cursor.getInt(_cursorIndexOfExceptionCode);
            _item.setExceptionCode(_tmpExceptionCode);
            final int _tmpReg0;
            _tmpReg0 = _cursor.getInt(_cursorIndexOfReg0);
            _item.setReg0(_tmpReg0);
            final int _tmpReg1;
            _tmpReg1 = _cursor.getInt(_cursorIndexOfReg1);
            _item.setReg1(_tmpReg1);
            final int _tmpReg2;
            _tmpReg2 = _cursor.getInt(_cursorIndexOfReg2);
            _item.setReg2(_tmpReg2);
            final int _tmpReg3;
            _tmpReg3 = _cursor.getInt(_cursorIndexOfReg3);
            _item.setReg3(_tmpReg3);
            final int _tmpReg4;
            _tmpReg4 = _cursor.getInt(_cursorIndexOfReg4);
            _item.setReg4(_tmpReg4);
            final int _tmpReg5;
            _tmpReg5 = _cursor.getInt(_cursorIndexOfReg5);
            _item.setReg5(_tmpReg5);
            final int _tmpReg6;
            _tmpReg6 = _cursor.getInt(_cursorIndexOfReg6);
            _item.setReg6(_tmpReg6);
            final int _tmpReg7;
            _tmpReg7 = _cursor.getInt(_cursorIndexOfReg7);
            _item.setReg7(_tmpReg7);
            final int _tmpReg8;
            _tmpReg8 = _cursor.getInt(_cursorIndexOfReg8);
            _item.setReg8(_tmpReg8);
            final int _tmpReg9;
            _tmpReg9 = _cursor.getInt(_cursorIndexOfReg9);
            _item.setReg9(_tmpReg9);
            final int _tmpReg10;
            _tmpReg10 = _cursor.getInt(_cursorIndexOfReg10);
            _item.setReg10(_tmpReg10);
            final int _tmpReg11;
            _tmpReg11 = _cursor.getInt(_cursorIndexOfReg11);
            _item.setReg11(_tmpReg11);
            final int _tmpReg12;
            _tmpReg12 = _cursor.getInt(_cursorIndexOfReg12);
            _item.setReg12(_tmpReg12);
            final int _tmpSp;
            _tmpSp = _cursor.getInt(_cursorIndexOfSp);
            _item.setSp(_tmpSp);
            final int _tmpLr;
            _tmpLr = _cursor.getInt(_cursorIndexOfLr);
            _item.setLr(_tmpLr);
            final int _tmpPc;
            _tmpPc = _cursor.getInt(_cursorIndexOfPc);
            _item.setPc(_tmpPc);
            final int _tmpPsr;
            _tmpPsr = _cursor.getInt(_cursorIndexOfPsr);
            _item.setPsr(_tmpPsr);
            final int _tmpMsp;
            _tmpMsp = _cursor.getInt(_cursorIndexOfMsp);
            _item.setMsp(_tmpMsp);
            final int _tmpPsp;
            _tmpPsp = _cursor.getInt(_cursorIndexOfPsp);
            _item.setPsp(_tmpPsp);
            final int _tmpAspr;
            _tmpAspr = _cursor.getInt(_cursorIndexOfAspr);
            _item.setAspr(_tmpAspr);
            final int _tmpIpsr;
            _tmpIpsr = _cursor.getInt(_cursorIndexOfIpsr);
            _item.setIpsr(_tmpIpsr);
            final int _tmpEpsr;
            _tmpEpsr = _cursor.getInt(_cursorIndexOfEpsr);
            _item.setEpsr(_tmpEpsr);
            final int _tmpPrimask;
            _tmpPrimask = _cursor.getInt(_cursorIndexOfPrimask);
            _item.setPrimask(_tmpPrimask);
            final int _tmpFaultmask;
            _tmpFaultmask = _cursor.getInt(_cursorIndexOfFaultmask);
            _item.setFaultmask(_tmpFaultmask);
            final int _tmpBasepri;
            _tmpBasepri = _cursor.getInt(_cursorIndexOfBasepri);
            _item.setBasepri(_tmpBasepri);
            final int _tmpControl;
            _tmpControl = _cursor.getInt(_cursorIndexOfControl);
            _item.setControl(_tmpControl);
            final String _tmpStackData;
            if (_cursor.isNull(_cursorIndexOfStackData)) {
              _tmpStackData = null;
            } else {
              _tmpStackData = _cursor.getString(_cursorIndexOfStackData);
            }
            _item.setStackData(_tmpStackData);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            _item.setYear(_tmpYear);
            final int _tmpMonth;
            _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
            _item.setMonth(_tmpMonth);
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            _item.setDay(_tmpDay);
            final int _tmpHours;
            _tmpHours = _cursor.getInt(_cursorIndexOfHours);
            _item.setHours(_tmpHours);
            final int _tmpMinutes;
            _tmpMinutes = _cursor.getInt(_cursorIndexOfMinutes);
            _item.setMinutes(_tmpMinutes);
            final int _tmpSeconds;
            _tmpSeconds = _cursor.getInt(_cursorIndexOfSeconds);
            _item.setSeconds(_tmpSeconds);
            final String _tmpLogs;
            if (_cursor.isNull(_cursorIndexOfLogs)) {
              _tmpLogs = null;
            } else {
              _tmpLogs = _cursor.getString(_cursorIndexOfLogs);
            }
            _item.setLogs(_tmpLogs);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is freed even when a column lookup or read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The acquired query is released only when this callable is finalized, so it stays held
        // for as long as the callable is reachable and serves every subscription to the same
        // Maybe.
        _statement.release();
      }
    });
  }

  // Reports an empty list of type converters: every column is read directly as an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Opens the app's local SQLite database through ORMLite and keeps the Screenshot table in it. The
 * table is built when the database is first created. When the version changes, the table is
 * dropped and rebuilt, so stored rows are lost. SQL errors in both steps are only printed.
 */
package com.sysabex.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.sysabex.common.db.model.Screenshot;

import java.sql.SQLException;

public class DatabaseVideoHelper extends OrmLiteSqliteOpenHelper {

    private final String TAG = getClass().getSimpleName();

    private static final String DATABASE_NAME    = "uber.db";
    /**
     * Raising this number makes onUpgrade run on devices that hold an older database, which
     * deletes every saved Screenshot row.
     */
    private static final int DATABASE_VERSION = 1;

    public DatabaseVideoHelper(final Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(final SQLiteDatabase database, final ConnectionSource connectionSource) {
        try {
            // If table creation fails, the error is printed and the database still opens, but
            // without the table.
            TableUtils.createTable(connectionSource, Screenshot.class);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(final SQLiteDatabase database, final ConnectionSource connectionSource, final int oldVersion, final int newVersion) {
        try {
            // The true flag makes ORMLite ignore errors while dropping, such as a table that does
            // not exist yet.
            TableUtils.dropTable(connectionSource, Screenshot.class, true);
            // after we drop the old databases, we create the new ones
            onCreate(database);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}

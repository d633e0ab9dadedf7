/*
 * Keeps one shared database helper in a static slot. initializeHelper must run before getHelper,
 * which otherwise returns null. releaseHelper closes the helper and empties the slot, so a later
 * initializeHelper builds a fresh one.
 */
package com.sysabex.common.db;

import android.content.Context;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;

public class DatabaseVideoHelperFactory {

    private static OrmLiteSqliteOpenHelper databaseVideoHelper;

    public static void initializeHelper(final Context context) {
        // Later calls keep the first helper and ignore the context they pass.
        if (DatabaseVideoHelperFactory.databaseVideoHelper == null) {
            DatabaseVideoHelperFactory.databaseVideoHelper = new DatabaseVideoHelper(context);
        }
    }

    public static OrmLiteSqliteOpenHelper getHelper() {
        return DatabaseVideoHelperFactory.databaseVideoHelper;
    }

    public static void releaseHelper() {
        if (DatabaseVideoHelperFactory.databaseVideoHelper != null) {
            DatabaseVideoHelperFactory.databaseVideoHelper.close();
            DatabaseVideoHelperFactory.databaseVideoHelper = null;
        }
    }
}

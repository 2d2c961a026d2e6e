/*
 * Opens one writable SQLiteDatabase through DatabaseHelper with the application context and shares
 * it with the DAOs here. The holder class defers creation to the first getInstance call, and class
 * initialization makes that creation happen once.
 */
package com.norvinor.market.data.database;

import android.database.sqlite.SQLiteDatabase;

import com.norvinor.market.AppApplication;

public class DatabaseManager {
    private DatabaseHelper helper;
    private SQLiteDatabase database;

    private static class InstanceHolder {
        private static DatabaseManager instance = new DatabaseManager();
    }

    public static DatabaseManager getInstance() {
        return InstanceHolder.instance;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    private DatabaseManager() {
        helper = new DatabaseHelper(AppApplication.getmApplicationContext());
        database = helper.getWritableDatabase();
    }

}

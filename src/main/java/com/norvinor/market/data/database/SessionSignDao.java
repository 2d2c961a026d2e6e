/*
 * Stores sign records per session and user in the session_sign table. Single inserts and deletes
 * go through the shared DatabaseManager database. Batch inserts open a separate connection at
 * DB_PATH and write all rows in one transaction. Both insert overloads queue their work on
 * BackgroundExecutor, while querySessionSigns and deleteSessionSign run on the caller's thread.
 */
package com.norvinor.market.data.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Environment;

import com.norvinor.market.data.entity.SessionSignDataEntity;

import java.util.ArrayList;
import java.util.List;

import app.activities.AppSettings;
import app.activities.BackgroundExecutor;

public class SessionSignDao {

    /**
     * Deletes only the current user's rows, taking the user id from AppSettings rather than from a
     * parameter.
     */
    public static synchronized void deleteSessionSign(long sessionSignId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String[] conditions = new String[]{String.valueOf(sessionSignId),String.valueOf(AppSettings.getUserIdNumber())};
        db.delete("session_sign", "session_id = ? and user_id = ?", conditions);
    }


    /**
     * Errors are swallowed, so a failed insert is silent.
     */
    private static synchronized void insertSessionSign(long sessionId,long userId,String signDate,long time){
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
            ContentValues values = new ContentValues();
            values.put("session_id", sessionId);
            values.put("user_id", userId);
            values.put("sign_date", signDate);
            values.put("time", time);
            db.insert("session_sign", null, values);
        } catch (Exception ignored){
        }

    }

    /**
     * With the usual data directory of /data, this resolves to
     * /data/data/com.norvinor.market/databases/aiwu.db.
     */
    public static final String DB_PATH = "/data"
            + Environment.getDataDirectory().getAbsolutePath() + "/com.norvinor.market/databases/aiwu.db";

    private static synchronized void insertSessionSignBatch(List<SessionSignDataEntity> sessionSignDataEntityList) {
        // This connection is opened and closed within each call and is separate from the one
        // DatabaseManager holds.
        SQLiteDatabase oDatabase = SQLiteDatabase.openOrCreateDatabase(DB_PATH, null);
        // Running every row inside one transaction commits them together. If any execute throws,
        // setTransactionSuccessful is skipped, endTransaction rolls the whole batch back, and the
        // exception leaves the executor task.
        oDatabase.beginTransaction();
        SQLiteStatement stat = null;
        try {
            stat = oDatabase.compileStatement("INSERT INTO session_sign (session_id, user_id, sign_date, time) VALUES (?, ?, ?, ?)");
            for(int i = 0; i< sessionSignDataEntityList.size(); i ++) {
                SessionSignDataEntity sessionSignDataEntity = sessionSignDataEntityList.get(i);
                stat.bindLong(1, sessionSignDataEntity.getSessionId());
                stat.bindLong(2, sessionSignDataEntity.getUserId());
                stat.bindString(3, sessionSignDataEntity.getSignDate());
                stat.bindLong(4, sessionSignDataEntity.getTime());
                stat.execute();
                // Clears the four bindings so the compiled statement starts fresh for the next
                // row.
                stat.clearBindings();
            }
            oDatabase.setTransactionSuccessful();
        } finally {
            if (stat != null) {
                stat.close();
            }
            // endTransaction must come before close, and it commits only if
            // setTransactionSuccessful was reached.
            oDatabase.endTransaction();
            oDatabase.close();
        }
    }

    private static void insertSessionSignEntity(final SessionSignDataEntity entity) {
        insertSessionSign(entity.getSessionId(), entity.getUserId(), entity.getSignDate(), entity.getTime());
    }

    private static void insertSessionSignBatchTask(List sessionSignDataEntityList) {
        insertSessionSignBatch(sessionSignDataEntityList);
    }

    /**
     * Returns rows newest first. Only _id and sign_date are read from each row; the session and
     * user ids are filled in from the arguments, since every row matches them. A read error keeps
     * the rows mapped so far.
     */
    public static List<SessionSignDataEntity> querySessionSigns(long sessionId,long userId){
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String selections = "session_id = ? and user_id = ?";
        String[] constantIds = new String[]{String.valueOf(sessionId),String.valueOf(userId)};
        String OrderBy = "time desc";
        Cursor cursor = db.query("session_sign", null, selections, constantIds, null, null, OrderBy);
        List<SessionSignDataEntity> sessionSignDataEntityList = new ArrayList<>();
        try {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    SessionSignDataEntity sessionSignEntry = new SessionSignDataEntity();
                    sessionSignEntry.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                    sessionSignEntry.setSignDate(cursor.getString(cursor.getColumnIndex("sign_date")));
                    sessionSignEntry.setSessionId(sessionId);
                    sessionSignEntry.setUserId(userId);
                    sessionSignDataEntityList.add(sessionSignEntry);
                } while (cursor.moveToNext());
            }
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return sessionSignDataEntityList;
    }

    /**
     * Returns at once; the single-row insert runs later on the executor.
     */
    public static void insert(SessionSignDataEntity entity) {
        BackgroundExecutor.getInstance()
                .execute(() -> insertSessionSignEntity(entity));
    }

    /**
     * The same list object is handed to the queued task, so changes made to it before the task
     * runs change what gets inserted. An empty list commits an empty transaction.
     */
    public static void insert(List<SessionSignDataEntity> sessionSignDataEntityList){
        BackgroundExecutor.getInstance()
                .execute(() -> insertSessionSignBatchTask(sessionSignDataEntityList));
    }
}

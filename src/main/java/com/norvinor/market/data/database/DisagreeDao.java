/*
 * Records and checks disagree marks for an app id and type through a ContentResolver on the
 * disagree URI. Inserts are queued on BackgroundExecutor, while the check runs on the caller's
 * thread.
 */
package com.norvinor.market.data.database;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.activities.AppSettings;
import app.activities.BackgroundExecutor;

/**
 * 不喜欢记录操作
 */
public class DisagreeDao {
    /**
     * Returns at once; the insert runs later on the executor with the given context.
     */
    public static void addDisagree(Context context, long appid, int ftype) {
        BackgroundExecutor.getInstance()
                .execute(() -> insertDisagreeTask(context, appid, ftype));
    }

    private static synchronized void insertDisagree(Context context, long appid, int ftype) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("id", appid);
        values.put("type", ftype);
        resolver.insert(DisagreeColumns.disagreeUri, values);
    }

    public static boolean hasDisagree(Context context, long appid, int ftype) {
        // With no user id set, this reports no mark without querying the provider.
        if (AppSettings.isUserIdEmpty())
            return false;
        if (context == null) return false;
        ContentResolver resolver = context.getContentResolver();
        String  selection = "id = ? and type = ? ";
        String[] selectionArgs = new String[]{""+appid, ""+ftype};
        String orderBy = null;

        Cursor cursor = resolver.query(DisagreeColumns.disagreeUri, null,
                selection, selectionArgs,
                orderBy);
        // A null cursor, as from an unavailable provider, counts as no mark; otherwise any
        // matching row means true.
        if(cursor == null){
            return false;
        }
        int count = cursor.getCount();
        cursor.close();
        return count > 0;
    }

    private static void insertDisagreeTask(Context context, long appid, int ftype) {
        insertDisagree(context, appid, ftype);
    }
}

/*
 * Saves and checks rating status for an app id and platform through a ContentResolver on the
 * rating URI. The save is queued on BackgroundExecutor, while hasRating queries on the caller's
 * thread.
 */
package com.norvinor.market.data.database;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.activities.BackgroundExecutor;

/**
 * 评价数据库操作类
 *
 */
public class RatingDao {
    /**
     * Returns immediately; the insert happens later on the executor using the given context.
     */
    public static void saveRatingAsync(Context context, long appid, int platform, int status) {
        BackgroundExecutor.getInstance()
                .execute(() -> saveRatingTask(context, appid, platform, status));
    }

    private static synchronized void saveRating(Context context, long appid, int platform, int status) {
        // A null context makes the queued task do nothing.
        if(context == null)
            return;

        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("id", appid);
        values.put("platform", platform);
        values.put("rating_status", status);
        resolver.insert(RatingColumns.ratingUri, values);
    }

    /**
     * fType is bound to the platform column. A null context or a null cursor gives false; any
     * matching row gives true.
     */
    public static boolean hasRating(Context context, long appid, int fType) {
        if (context == null) return false;
        ContentResolver resolver = context.getContentResolver();
        String  selection = "id = ? and platform = ? ";
        String[] selectionArgs = new String[]{""+appid, fType+""};
        String orderBy = null;

        Cursor cursor = resolver.query(RatingColumns.ratingUri, null,
                selection, selectionArgs,
                orderBy);
        if(cursor == null){
            return false;
        }
        int count = cursor.getCount();
        cursor.close();
        return count > 0;
    }

    private static void saveRatingTask(Context context, long appid, int platform, int status) {
        saveRating(context, appid, platform, status);
    }
}

/*
 * Adds, removes and checks favorite records keyed by app id and ftype through the application's
 * ContentResolver on the newfav URI. Add and remove each queue a task on BackgroundExecutor. That
 * task writes to the provider and then, if a callback was given, posts it to the main handler, so
 * the callback runs on the main thread only after the write call returns. isFavorite queries
 * synchronously on the caller's thread.
 */
package com.norvinor.market.data.database;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.norvinor.market.AppApplication;

import app.activities.AppSettings;
import app.activities.BackgroundExecutor;

/**
 * 收藏操作
 *
 */
public class FavoriteDao {
    /**
     * 移除收藏
     * @param appId 收藏的软件id
     * @param fType 收藏的软件类型
     */
    public static void removeFavorite(long appId, int fType) {
        // Passing null skips the completion post.
        removeFavoriteWithCallback(appId, fType, null);
    }

    public static void removeFavoriteWithCallback(long appId, int fType, FavoriteCallback callback) {
        BackgroundExecutor.getInstance()
                .execute(() -> removeFavoriteTask(appId, fType, callback));
    }

    /**
     * Synchronized on the class, so queued add and remove writes run one at a time.
     */
    private static synchronized void deleteFavoriteRecord(long appId, int fType, FavoriteCallback callback) {
        ContentResolver resolver = AppApplication.getmApplicationContext().getContentResolver();
        resolver.delete(NewFavColumns.newFavUri,
                "appid = ? and ftype = ?",
                new String[]{""+appId, ""+fType});
        
        // The callback is posted whether or not a row matched; an exception from the delete skips
        // it.
        if (callback != null) {
            AppApplication.getInstance().getMainHandler().post(() -> callback.onComplete(fType, appId));
        }
    }

    /**
     * 添加收藏
     * @param appId 收藏的软件id
     * @param fType 收藏的软件类型
     */
    public static void addFavorite(long appId, int fType) {
        addFavoriteWithCallback(appId, fType, null);
    }

    public static void addFavoriteWithCallback(long appId, int fType, FavoriteCallback callback) {
        BackgroundExecutor.getInstance()
                .execute(() -> addFavoriteTask(appId, fType, callback));
    }

    private static synchronized void insertFavoriteRecord(long appId, int fType, FavoriteCallback callback) {
        ContentResolver resolver = AppApplication.getmApplicationContext().getContentResolver();
        ContentValues values = new ContentValues();
        values.put("appid", appId);
        values.put("ftype", fType);
        resolver.insert(NewFavColumns.newFavUri, values);
        
        if (callback != null) {
            AppApplication.getInstance().getMainHandler().post(() -> callback.onComplete(fType, appId));
        }
    }

    /**
     * 当前游戏是否被收藏
     * @param appId 收藏的软件id
     * @param fType 收藏的软件类型
     * @return 是否被收藏
     */
    public static boolean isFavorite(long appId, int fType) {
        // With no user id set, nothing counts as a favorite and the provider is not queried.
        if (AppSettings.isUserIdEmpty()) {
            return false;
        }

        ContentResolver resolver = AppApplication.getmApplicationContext().getContentResolver();
        Cursor cursor = resolver.query(NewFavColumns.newFavUri, null,
                "appid = ? and ftype = ?",
                new String[]{""+appId, ""+fType}, null);


        // A null cursor counts as not favorite; any matching row counts as favorite.
        if (cursor == null) {
            return false;
        }

        int c = cursor.getCount();
        cursor.close();
        return c > 0;
    }

    /**
     * Receives the type first and then the id, matching the order both post calls use.
     */
    public interface FavoriteCallback {
        void onComplete(int type, long id);
    }

    private static void removeFavoriteTask(final long appId, final int fType, final FavoriteCallback callback) {
        deleteFavoriteRecord(appId, fType, callback);
    }

    private static void addFavoriteTask(final long appId, final int fType, final FavoriteCallback callback) {
        insertFavoriteRecord(appId, fType, callback);
    }
}

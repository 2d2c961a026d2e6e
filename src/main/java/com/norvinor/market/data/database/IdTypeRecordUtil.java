/*
 * Keeps a set of (id, type) pairs as rows behind SuggestColumns.suggestUri through the
 * ContentResolver, and answers whether a pair is present. Inserts and deletes both end in doInsert
 * or doDelete, which are static synchronized and so share the class lock: one write through this
 * class runs at a time. The async variants hand that work to the shared BackgroundExecutor and
 * return before the row changes, so a hasRecord call made right after may not see the change yet.
 * hasRecord queries on the calling thread and answers false when AppSettings reports an empty user
 * id.
 */
package com.norvinor.market.data.database;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.activities.AppSettings;
import app.activities.BackgroundExecutor;

public class IdTypeRecordUtil {
    /**
     * Runs the insert on the caller's thread, with the same class lock as the async path.
     */
    static void insertRecord(Context context, long id, int type){
        doInsert(context, id, type);
    }

    /**
     * A null context is only caught inside doInsert on the worker thread, whereas
     * deleteRecordAsync rejects it before scheduling.
     */
    public static void insertRecordAsync(final Context context, final long id, final int type){
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                doInsert(context, id, type);
            }
        });
    }


    private synchronized static void doDelete(Context context, long id, int type) {
        if (context == null) {
            return;
        }

        ContentResolver resolver = context.getContentResolver();
        // Both values are bound as strings built with "" + value, for example id 42 and type 3
        // become "42" and "3".
        resolver.delete(SuggestColumns.suggestUri,
                "id = ? and type = ? ",
                new String[]{"" + id,
                "" + type});
    }

    public static void deleteRecordAsync(final Context context, final long id, final int type) {
        if (context == null) {
            return;
        }

        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                doDelete(context, id, type);
            }
        });
    }

    private synchronized static void doInsert(Context context, long id, int type) {
        if (context == null) {
            return;
        }

        ContentResolver resolver = context.getContentResolver();

        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("type", type);

        resolver.insert(SuggestColumns.suggestUri, values);
    }


    public static boolean hasRecord(Context context, long id, int type) {
        if(AppSettings.isUserIdEmpty()){
            return false;
        }

        if (context == null) {
            return false;
        }

        //查询游戏类型为 type ID 为 id 的记录
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(SuggestColumns.suggestUri,
                null,
                "id = ? and type = ? ",
                new String[]{"" + id,
                "" + type},
                null);

        if (cursor == null) {
            return false;
        }
        // Any matching row makes the answer true; the cursor is closed before returning so it is
        // not left open.
        int count = cursor.getCount();
        cursor.close();
        return count > 0;
    }
}

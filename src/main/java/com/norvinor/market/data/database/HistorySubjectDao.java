/*
 * Keeps a browsing history of subjects (id, title, cover, time) in the history_subject table of
 * the shared database. insert queues a write on BackgroundExecutor that records the subject with
 * the current time and then trims the table to its newest 100 rows. Reads and deletes run on the
 * caller's thread. Results come back newest first and can be filtered by title.
 */
package com.norvinor.market.data.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.norvinor.core.kotlin.CursorExt;
import com.norvinor.market.data.entity.SubjectEntity;
import com.norvinor.market.main.entity.ThematicEntity;

import java.util.ArrayList;
import java.util.List;

import app.activities.BackgroundExecutor;

/**
 * 历史记录专题数据库操作类
 *
 */
public class HistorySubjectDao {
    /**
     * Errors from either the write or the trim are dropped without a trace.
     */
    private static synchronized void replaceHistory(ThematicEntity detail){
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
            ContentValues values = new ContentValues();
            values.put("albumId", detail.getThematicId());
            values.put("title", detail.getThematicTitle());
            values.put("cover", detail.getThematicCover());
            values.put("time", System.currentTimeMillis());
            // replace is an insert-or-replace: a row that conflicts on a unique key is overwritten
            // rather than rejected. The trim that follows selects the rows past offset 100 in
            // time-desc order. With 103 rows it takes the 3 oldest and deletes them; at 100 rows
            // or fewer the count check removes nothing.
            db.replace("history_subject", null, values);
            // keep only the newest 100 records
            db.delete("history_subject", "(select count(albumId) from history_subject) > 100 and albumId in (select albumId from history_subject order by time desc limit (select count(albumId) from history_subject) offset 100)", null);
        } catch (Exception ignored){
        }
    }

    private static void saveHistoryTask(ThematicEntity detail) {
        replaceHistory(detail);
    }

    /**
     * Deletes the rows whose albumId equals the given value.
     */
    public static synchronized void delete(String createTime){
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        db.delete("history_subject", "albumId = ?", new String[]{createTime});
    }

    /**
     * Only the queueing is synchronized; the write itself runs later on the executor.
     */
    public static synchronized void insert(ThematicEntity detail){
        BackgroundExecutor.getInstance()
                .execute(() -> saveHistoryTask(detail));
    }

    public static List<SubjectEntity> query(String searchKey){
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String selection = null;
        String[] selectionArgs = null;
        // A null or empty key returns the whole history. Otherwise the key may appear anywhere in
        // the title, so "war" matches any title that contains war.
        if(!TextUtils.isEmpty(searchKey)){
            selection = "title like ?";
            selectionArgs = new String[]{"%"+searchKey+"%"};
        }
        String orderBy = "time desc";
        Cursor cursor = db.query("history_subject", null, selection, selectionArgs, null, null, orderBy);
        List<SubjectEntity> subjectEntityList = new ArrayList<>();
        try {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    SubjectEntity subjectEntity = new SubjectEntity();
                    subjectEntity.setSubjectId(CursorExt.getLong(cursor, "albumId"));
                    subjectEntity.setTitle(CursorExt.getString(cursor, "title"));
                    subjectEntity.setCover(CursorExt.getString(cursor, "cover"));
                    subjectEntity.setHistoryTime(CursorExt.getLong(cursor, "time"));
                    subjectEntityList.add(subjectEntity);
                } while (cursor.moveToNext());
            }
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return subjectEntityList;
    }

    public static List<SubjectEntity> query(){
        return query(null);
    }

    /**
     * ids ["12", "15"] become "albumId in ( 12, 15 )". A null or empty list returns without
     * touching the database.
     */
    public static synchronized void delete(List<String> ids){
        if(ids == null || ids.isEmpty()){
            return;
        }
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String selection = "albumId in ( "+ids.toString().replace("[", "")
                .replace("]", "")+" )";
        db.delete("history_subject", selection, null);
    }
}

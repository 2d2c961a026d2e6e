/*
 * Stores comment drafts in the comment_draft table of the database shared through DatabaseManager,
 * looked up by preference id and comment type. saveDraft first reads the newest matching draft on
 * the caller's thread, then hands either an insert or an _id-keyed replace to BackgroundExecutor,
 * so the write lands later and off the caller's thread. The synchronized writers all lock on the
 * class, so inserts, replaces and deletes from this DAO run one at a time, while the queries take
 * no lock. Reads print mapping failures rather than throw them.
 */
package com.norvinor.market.data.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvinor.market.data.entity.CommentDraftEntity;

import java.util.ArrayList;
import java.util.List;

import app.activities.BackgroundExecutor;

public class CommentDraftDao {
    /**
     * Maps the cursor's current row to an entity by column name. The stored type text must match a
     * CommentType constant name exactly, because valueOf throws otherwise; both queries catch that
     * exception.
     */
    private static CommentDraftEntity readEntity(Cursor cursor) throws Exception {
        CommentDraftEntity entity = new CommentDraftEntity();
        entity.setId(cursor.getInt(cursor.getColumnIndex("_id")));
        entity.setCommentId(cursor.getString(cursor.getColumnIndex("comment_id")));
        entity.setPreferenceId(cursor.getString(cursor.getColumnIndex("preference_id")));
        entity.setType(CommentType.valueOf(cursor.getString(cursor.getColumnIndex("type"))));
        entity.setScore(cursor.getInt(cursor.getColumnIndex("score")));
        entity.setContent(cursor.getString(cursor.getColumnIndex("content")));
        entity.setTime(cursor.getLong(cursor.getColumnIndex("time")));
        return entity;
    }

    /**
     * The row is stamped with the current time, which the time-desc ordering in query uses to pick
     * the newest draft. Failures are printed and swallowed, so the caller gets no signal that
     * nothing was stored.
     */
    private static synchronized void insertDraft(String preferenceId, CommentType commentType, int score, String content) {
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
            ContentValues values = new ContentValues();
            values.put("preference_id", preferenceId);
            values.put("type", commentType.name());
            values.put("score", score);
            values.put("content", content);
            values.put("time", System.currentTimeMillis());
            db.insert("comment_draft", null, values);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds an IN clause from the list's toString, so ids [3, 7] become "_id in ( 3, 7 )". A null
     * or empty list returns before touching the database.
     */
    public static synchronized void delete(List<Integer> ids){
        if(ids == null || ids.isEmpty()){
            return;
        }
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String selection = "_id in ( "+ids.toString().replace("[", "")
                .replace("]", "")+" )";
        db.delete("comment_draft", selection, null);
    }

    private static void insertDraftTask(String preferenceId, CommentType commentType, int score, String content) {
        insertDraft(preferenceId, commentType, score, content);
    }

    private static void updateDraftTask(CommentDraftEntity commentDraftEntity, String preferenceId, CommentType commentType, int score, String content) {
        replaceDraft(commentDraftEntity.getId(), preferenceId, commentType, score, content);
    }

    /**
     * The lookup runs synchronously before the write is queued. With no match a new row is
     * inserted; otherwise the found row's _id is reused, so the replace overwrites that draft
     * instead of adding a second one.
     */
    public static void saveDraft(String preferenceId, CommentType commentType, int score, String content){
        CommentDraftEntity entity = query(preferenceId, commentType);
        if(entity == null){
            BackgroundExecutor.getInstance()
                    .execute(() -> insertDraftTask(preferenceId, commentType, score, content));
        }else {
            BackgroundExecutor.getInstance()
                    .execute(() -> updateDraftTask(entity, preferenceId, commentType, score, content));
        }
    }

    public static void saveDefaultScoreDraft(String preferenceId, CommentType commentType, String content){
        // Same as saveDraft, with the score fixed at 5.
        saveDraft(preferenceId, commentType, 5, content);
    }

    private static synchronized void replaceDraft(int id, String preferenceId, CommentType commentType, int score, String content) {
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
            // replace into rewrites every column of the row with this _id, including a fresh time,
            // so an updated draft sorts first again.
            db.execSQL("replace into comment_draft (_id,preference_id,type,score,content,time)values(?,?,?,?,?,?)",
                    new Object[]{id, preferenceId, commentType.name(), score, content, System.currentTimeMillis()});
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the newest draft for the pair. It returns null when none exists or when reading
     * fails, for example on an unknown type name in the row.
     */
    public static CommentDraftEntity query(String preferenceId, CommentType commentType){
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        CommentDraftEntity entity = null;
        try {
            String selection = "preference_id = ? and type = ? ";
            String[] selectionArgs = new String[]{preferenceId, commentType.name()};
            String orderBy = "time desc";
            try (Cursor cursor = db.query("comment_draft", null, selection, selectionArgs, null, null, orderBy)) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    entity = readEntity(cursor);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return entity;
    }

    /**
     * Removes every draft for the pair directly on the caller's thread, not through the executor.
     */
    public static synchronized void delete(String preferenceId, CommentType commentType){
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String whereClause = "preference_id = ? and type = ? ";
        String[]whereArgs = new String[]{preferenceId, commentType.name()};
        db.delete("comment_draft", whereClause, whereArgs);
    }

    /**
     * Loads all drafts, newest first. If a row fails to map, the loop stops and the drafts read
     * before it are still returned.
     */
    public static List<CommentDraftEntity> query(){
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        List<CommentDraftEntity> entities = new ArrayList<>();
        try {
            String orderBy = "time desc";
            try (Cursor cursor = db.query("comment_draft", null, null, null, null, null, orderBy)) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (true) {
                        CommentDraftEntity entity = readEntity(cursor);
                        if (entity != null) {
                            entities.add(entity);
                        }
                        if (!cursor.moveToNext()) break;
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return entities;
    }
}

/*
 * Stores topic drafts (title, content, voting deadline and options, and optional review data) in
 * the topic_draft table of the shared database. A review_app_id of -1 or null marks a draft with
 * no review app. query and countUnreviewed read those drafts, while queryByReviewAppId and
 * countByReviewAppId read drafts linked to one app id. Inserts and updates are queued on
 * BackgroundExecutor and go through the two synchronized writers, insertTopicDraft and
 * replaceTopicDraft; reads and the list delete run on the caller's thread. Each write stamps the
 * current time, and every list read sorts by it, newest first.
 */
package com.norvinor.market.data.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvinor.market.data.entity.TopicDraftEntity;

import java.util.ArrayList;
import java.util.List;

import app.activities.BackgroundExecutor;

public class TopicDraftDao {
    /**
     * Builds an IN clause from the list's toString, so ids [4, 9] become "_id in ( 4, 9 )". A null
     * or empty list returns without touching the database.
     */
    public static synchronized void delete(List<Integer> ids){
        if(ids == null || ids.isEmpty()){
            return;
        }
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String selection = "_id in ( "+ids.toString().replace("[", "")
                .replace("]", "")+" )";
        db.delete("topic_draft", selection, null);
    }

    /**
     * Counts drafts with review_app_id -1 or null, the same set that query returns, fetching only
     * the _id column. Any error yields 0.
     */
    public static int countUnreviewed() {
        String selection = "review_app_id = ? or review_app_id is null";
        String[] selectionArgs = new String[] {String.valueOf(-1)};
        
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try (Cursor cursor = db.query("topic_draft", new String[] { "_id" }, selection, selectionArgs, null, null, null)) {
            return cursor.getCount();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Failures are swallowed, so a draft that could not be written leaves no trace.
     */
    private static synchronized void insertTopicDraft(String title, String content, long votingDeadlineTime, String votingOptionList, String reviewItemListJson, long appId) {
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
            ContentValues values = new ContentValues();
            values.put("title", title);
            values.put("content", content);
            values.put("voting_deadline_time", votingDeadlineTime);
            values.put("voting_option_list", votingOptionList);
            values.put("time", System.currentTimeMillis());
            values.put("review_item_list", reviewItemListJson);
            values.put("review_app_id", appId);
            db.insert("topic_draft", null, values);
        } catch (Exception ignored){
        }
    }

    /**
     * Fills the review fields with an empty list and app id -1, so the draft counts as unreviewed.
     */
    private static void insertTopicDraftDefault(String title, String content, long votingDeadlineTime, String votingOptionList) {
        insertTopicDraft(title, content, votingDeadlineTime, votingOptionList, "", -1L);
    }

    private static void insertTopicDraftTask(String title, String content, long votingDeadlineTime, String votingOptionList, String reviewItemListJson, long appId) {
        insertTopicDraft(title, content, votingDeadlineTime, votingOptionList, reviewItemListJson, appId);
    }

    /**
     * Replacing through this path resets review_item_list to empty and review_app_id to -1, so a
     * draft that was linked to an app becomes an unreviewed one.
     */
    private static void updateTopicDraft(int id, String title, String content, long votingDeadlineTime, String votingOptionList) {
        replaceTopicDraft(id, title, content, votingDeadlineTime, votingOptionList, "", -1L);
    }

    /**
     * Queues an unreviewed draft insert, with the review fields set to empty and -1.
     */
    public static void insert(String title, String content, long votingDeadlineTime, String votingOptionList){
        BackgroundExecutor.getInstance()
                .execute(() -> insertTopicDraftDefault(title, content, votingDeadlineTime, votingOptionList));
    }

    /**
     * Keeps the given review fields, unlike updateTopicDraft.
     */
    private static void updateTopicDraftWithReview(int id, String title, String content, long votingDeadlineTime, String votingOptionList, String reviewItemListJson, long appId) {
        replaceTopicDraft(id, title, content, votingDeadlineTime, votingOptionList, reviewItemListJson, appId);
    }

    /**
     * Returns drafts linked to appId, newest first; a mapping error keeps the drafts read before
     * it.
     */
    public static List<TopicDraftEntity> queryByReviewAppId(long appId) {
        String selection = "review_app_id = ?";
        String[] selectionArgs = new String[] {String.valueOf(appId)};
        
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = db.query("topic_draft", null, selection, selectionArgs, null, null, "time desc");
        List<TopicDraftEntity> list = new ArrayList<>();
        try {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    TopicDraftEntity entity = new TopicDraftEntity();
                    entity.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                    entity.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                    entity.setContent(cursor.getString(cursor.getColumnIndex("content")));
                    entity.setVotingDeadlineTime(cursor.getLong(cursor.getColumnIndex("voting_deadline_time")));
                    entity.setVotingOptionListJson(cursor.getString(cursor.getColumnIndex("voting_option_list")));
                    entity.setReviewItemListJson(cursor.getString(cursor.getColumnIndex("review_item_list")));
                    // The app id comes from the argument, since the selection guarantees every row
                    // has it.
                    entity.setAppId(appId);
                    entity.setTime(cursor.getLong(cursor.getColumnIndex("time")));
                    list.add(entity);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Counts the same rows that queryByReviewAppId would return, reading only _id; errors give 0.
     */
    public static int countByReviewAppId(long appId) {
        String selection = "review_app_id = ?";
        String[] selectionArgs = new String[] {String.valueOf(appId)};
        
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try (Cursor cursor = db.query("topic_draft", new String[] { "_id" }, selection, selectionArgs, null, null, null)) {
            return cursor.getCount();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * replace into rewrites every column of the row with this _id, including a new time, so an
     * edited draft moves to the front of time-ordered reads. Errors are printed and swallowed.
     */
    private static synchronized void replaceTopicDraft(int id, String title, String content, long votingDeadlineTime, String votingOptionList, String reviewItemListJson, long appId) {
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
            db.execSQL("replace into topic_draft (_id,title,content,voting_deadline_time,voting_option_list,review_item_list,review_app_id,time)values(?,?,?,?,?,?,?,?)",
                    new Object[]{id, title, content, votingDeadlineTime, votingOptionList, reviewItemListJson, appId, System.currentTimeMillis()});
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the unreviewed drafts (review_app_id -1 or null), newest first; a mapping error
     * keeps the drafts read before it.
     */
    public static List<TopicDraftEntity> query(){
        String selection = "review_app_id = ? or review_app_id is null";
        String[] selectionArgs = new String[] {String.valueOf(-1)};
        
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = db.query("topic_draft", null, selection, selectionArgs, null, null, "time desc");
        List<TopicDraftEntity> list = new ArrayList<>();
        try {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    TopicDraftEntity entity = new TopicDraftEntity();
                    entity.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                    entity.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                    entity.setContent(cursor.getString(cursor.getColumnIndex("content")));
                    entity.setVotingDeadlineTime(cursor.getLong(cursor.getColumnIndex("voting_deadline_time")));
                    entity.setVotingOptionListJson(cursor.getString(cursor.getColumnIndex("voting_option_list")));
                    entity.setTime(cursor.getLong(cursor.getColumnIndex("time")));
                    list.add(entity);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Queues an edit that also clears any review link, as updateTopicDraft does.
     */
    public static void update(int id, String title, String content, long votingDeadlineTime, String votingOptionList){
        BackgroundExecutor.getInstance()
                .execute(() -> updateTopicDraft(id, title, content, votingDeadlineTime, votingOptionList));
    }

    /**
     * Queues an insert that keeps the given review fields; passing -1 as appId makes the draft
     * count as unreviewed.
     */
    public static void insert(String title, String content, long votingDeadlineTime, String votingOptionList, String reviewItemListJson, long appId){
        BackgroundExecutor.getInstance()
                .execute(() -> insertTopicDraftTask(title, content, votingDeadlineTime, votingOptionList, reviewItemListJson, appId));
    }

    /**
     * Queues an edit that keeps the given review fields on the row with this id.
     */
    public static void update(int id, String title, String content, long votingDeadlineTime, String votingOptionList, String reviewItemListJson, long appId){
        BackgroundExecutor.getInstance()
                .execute(() -> updateTopicDraftWithReview(id, title, content, votingDeadlineTime, votingOptionList, reviewItemListJson, appId));
    }
}

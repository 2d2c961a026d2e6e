/*
 * Creates and migrates the app's local SQLite schema through SQLiteOpenHelper. onCreate builds
 * every table at the current version in one pass. onUpgrade walks numbered steps in ascending
 * order and runs each step whose threshold exceeds the stored version. Column additions are
 * guarded by isNotExitsColumn, so a step skips columns that an earlier step's CREATE already made.
 * SQLiteOpenHelper runs onCreate or onUpgrade inside one transaction and records the new version
 * only when it completes.
 */
package com.norvinor.market.data.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
  private static final String DATABASE_NAME = "aiwu.db";
  /**
   * Raising this number makes SQLiteOpenHelper call onUpgrade with the stored version as
   * oldVersion. Any schema change must then appear both in onCreate and in a new step there.
   */
  private static final int DATABASE_VERSION = 21;

  public DatabaseHelper(Context context) {
    super(context, "aiwu.db", null, DATABASE_VERSION);
  }

  private boolean isNotExitsColumn(SQLiteDatabase db, String tableName, String columnName) {
    boolean ret = false;
    Cursor c = null;
    try {
      // LIMIT 0 fetches no rows, but the cursor still reports the table's column names.
      // getColumnIndex searches them and gives -1 for an absent column.
      c = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
      if ((c != null) && (c.getColumnIndex(columnName) != -1)) {
        ret = true;
      }
    } catch (Exception e) {
      // A failing query, such as one against a missing table, leaves ret false, so the method
      // reports the column as absent.
      e.printStackTrace();
    } finally {
      if ((c != null) && (!c.isClosed())) {
        c.close();
      }
    }
    // The result is inverted: true means the column is absent and an ALTER is needed.
    return !ret;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE download(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "appid LONG,icon TEXT,title TEXT,totalsize LONG," +
            "filelink TEXT,data_size LONG,filedata TEXT,timestamp LONG,zip_status INTEGER,cn INTEGER," +
            "package_name TEXT,class_id LONG,version_code INTEGER,cancel_zip INTEGER,status INTEGER," +
            "version TEXT,unzipsize LONG,md5 TEXT,threaddownload TEXT,rom_name TEXT,cheat TEXT,unzip_file_name TEXT)");
    db.execSQL("CREATE TABLE suggest(_id INTEGER PRIMARY KEY AUTOINCREMENT,id LONG,type INTEGER)");
    db.execSQL("CREATE TABLE rating(_id INTEGER PRIMARY KEY AUTOINCREMENT,id LONG,platform INTEGER,rating_status INTEGER)");
    db.execSQL("CREATE TABLE newfav(_id INTEGER PRIMARY KEY AUTOINCREMENT,appid LONG,ftype INTEGER)");
    db.execSQL("create table if not exists history_game(appId TEXT PRIMARY KEY, " +
              "icon TEXT , cover TEXT , video TEXT , title TEXT , tag TEXT , categoryName TEXT , " +
              "appsynopsis TEXT , fileLink TEXT , fileSize TEXT , zipSize TEXT , versionName TEXT , " +
              "versionCode TEXT , packageName TEXT , style INTEGER , time TEXT , MD5 TEXT )");
    db.execSQL("create table if not exists history_subject(albumId TEXT PRIMARY KEY, " +
              "cover TEXT , title TEXT , time TEXT ) ");
    db.execSQL("CREATE TABLE disagree(_id INTEGER PRIMARY KEY AUTOINCREMENT,id LONG,type INTEGER)");
    //话题草稿表
    db.execSQL("create table if not exists topic_draft(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
              "title TEXT , content TEXT , voting_deadline_time LONG , voting_option_list TEXT , " +
              "review_item_list TEXT , review_app_id LONG , time LONG ) ");
    //回复评论草稿表
    db.execSQL("create table if not exists comment_draft(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
              "comment_id TEXT, preference_id TEXT, type TEXT, content TEXT, score INTEGER , " +
              "time LONG ) ");

    db.execSQL("create table if not exists session_sign(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
              "sign_date TEXT , user_id LONG , time LONG , session_id LONG ) ");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Each ALTER pairs the version threshold with a column check, so a column that is already
    // present is not added a second time. Adding it again would fail with a duplicate column
    // error.
    if ((oldVersion < 2) && (isNotExitsColumn(db, "download", "class_id"))) {
      db.execSQL("ALTER TABLE download ADD class_id LONG");
    }
    if ((oldVersion < 5) && (isNotExitsColumn(db, "download", "version"))) {
      db.execSQL("ALTER TABLE download ADD version TEXT");
    }
    if ((oldVersion < 7) && (isNotExitsColumn(db, "download", "unzipsize"))) {
      db.execSQL("ALTER TABLE download ADD unzipsize LONG");
    }
    // This plain CREATE TABLE, like the disagree and rating steps, expects the table not to exist
    // yet. If it did, the statement would throw and the whole upgrade transaction would roll back.
    if (oldVersion < 8) {
      db.execSQL("CREATE TABLE newfav(_id INTEGER PRIMARY KEY AUTOINCREMENT,appid LONG,ftype INTEGER)");
    }
    if (oldVersion < 10) {
      db.execSQL("create table if not exists history_game(appId TEXT PRIMARY KEY, " +
              "icon TEXT , cover TEXT , video TEXT , title TEXT , tag TEXT , categoryName TEXT , " +
              "appsynopsis TEXT , fileLink TEXT , fileSize TEXT , zipSize TEXT , versionName TEXT , " +
              "versionCode TEXT , packageName TEXT , style INTEGER , time TEXT , MD5 TEXT )");
      db.execSQL("create table if not exists history_subject(albumId TEXT PRIMARY KEY, " +
              "cover TEXT , title TEXT , time TEXT ) ");
    }
    if ((oldVersion < 11) && (isNotExitsColumn(db, "download", "md5"))) {
      db.execSQL("ALTER TABLE download ADD md5 TEXT");
    }
    if ((oldVersion < 12) && (isNotExitsColumn(db, "download", "threaddownload"))) {
      db.execSQL("ALTER TABLE download ADD threaddownload TEXT");
    }
    if (oldVersion < 13) {
      db.execSQL("CREATE TABLE disagree(_id INTEGER PRIMARY KEY AUTOINCREMENT,id LONG,type INTEGER)");
    }
    if (oldVersion < 14) {
      // Trace for oldVersion 13. The steps for 14, 16, 17, 18, 19, 20 and 21 run, and there is no
      // step for 15. This CREATE already includes the voting and review columns, so the later
      // guards for topic_draft find them and skip their ALTERs.
      db.execSQL("create table if not exists topic_draft(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
              "title TEXT , content TEXT , voting_deadline_time LONG , voting_option_list TEXT , " +
              "review_item_list TEXT , review_app_id LONG , time LONG ) ");
    }
    if (oldVersion < 16) {
      db.execSQL("create table if not exists comment_draft(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
              "comment_id TEXT, preference_id TEXT, type TEXT, content TEXT, score INTEGER , " +
              "time LONG ) ");
    }
    if (oldVersion < 17) {
      if (isNotExitsColumn(db, "download", "rom_name")) {
        db.execSQL("ALTER TABLE download ADD rom_name TEXT");
      }
      if (isNotExitsColumn(db, "download", "cheat")) {
        db.execSQL("ALTER TABLE download ADD cheat TEXT");
      }
    }
    if (oldVersion < 18) {
      if (isNotExitsColumn(db, "download", "unzip_file_name")) {
        db.execSQL("ALTER TABLE download ADD unzip_file_name TEXT");
      }
    }
    if (oldVersion < 19) {
      if (isNotExitsColumn(db, "topic_draft", "voting_deadline_time")) {
        db.execSQL("ALTER TABLE topic_draft ADD voting_deadline_time LONG");
      }
      if (isNotExitsColumn(db, "topic_draft", "voting_option_list")) {
        db.execSQL("ALTER TABLE topic_draft ADD voting_option_list TEXT");
      }
    }
    if (oldVersion < 20) {
      db.execSQL("CREATE TABLE rating(_id INTEGER PRIMARY KEY AUTOINCREMENT,id LONG,platform INTEGER,rating_status INTEGER)");
    }
    if (oldVersion < 21) {
      if (isNotExitsColumn(db, "topic_draft", "review_item_list")) {
        db.execSQL("ALTER TABLE topic_draft ADD review_item_list TEXT");
      }
      if (isNotExitsColumn(db, "topic_draft", "review_app_id")) {
        db.execSQL("ALTER TABLE topic_draft ADD review_app_id LONG");
      }
      // IF NOT EXISTS makes this statement do nothing when session_sign is already present.
      db.execSQL("create table if not exists session_sign(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
              "sign_date TEXT , user_id LONG , time LONG , session_id LONG ) ");
    }
  }
}

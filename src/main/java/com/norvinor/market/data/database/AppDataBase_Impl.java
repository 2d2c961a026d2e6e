/*
 * Implements the app's Room database: it creates, validates and clears seven tables and three
 * joined views, and hands out one lazily built DAO per DAO type. When Room opens the database,
 * createOpenHelper's callback either runs createAllTables for a fresh file or checks the stored
 * identity hash and runs onValidateSchema against the live schema. onOpen then turns on foreign
 * keys and starts the invalidation tracker. createInvalidationTracker maps each view to its base
 * tables, so observers of a view hear about writes to those tables. The DAO getters share this
 * instance as their lock and cache each DAO in a volatile field.
 */
package com.norvinor.market.data.database;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.norvinor.market.data.database.dao.AppDao;
import com.norvinor.market.data.database.dao.AppDaoImpl;
import com.norvinor.market.data.database.dao.AppHistoryDao;
import com.norvinor.market.data.database.dao.AppHistoryDaoImpl;
import com.norvinor.market.data.database.dao.AppLaunchDao;
import com.norvinor.market.data.database.dao.AppLaunchDao_Impl;
import com.norvinor.market.data.database.dao.GameDao;
import com.norvinor.market.data.database.dao.GameDaoImpl;
import com.norvinor.market.data.database.dao.OperationDao;
import com.norvinor.market.data.database.dao.OperationDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class; every DAO built here receives this instance, so all DAOs share one open
 * helper, one transaction state and one invalidation tracker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Holds the GameDao returned by getAppDownloadDao; volatile so the unlocked null check in the
  // getter sees a fully built object published by another thread.
  private volatile GameDao downloadDao;

  // Cached result of getAppDao; null until the first call, then never replaced.
  private volatile AppDao appDao;

  // Cached result of getAppHistoryDao, set once under the instance lock.
  private volatile AppHistoryDao appHistoryDao;

  // Cached result of getAppLaunchDao, set once under the instance lock.
  private volatile AppLaunchDao appLaunchDao;

  // Holds the OperationDao returned by getAppVersionDao, built on first call.
  private volatile OperationDao operationDao;

  // Empties every table in one transaction, then checkpoints and compacts the file; the views need
  // no clearing because they read only from these tables.
  @Override
  public void clearAllTables() {
    // Fails fast on the main thread, because the deletes, checkpoint and VACUUM below are blocking
    // disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Deferred foreign keys are used only from API 21 (LOLLIPOP) on; older devices turn foreign
    // key checks off entirely for the duration instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Postpones foreign key checks until commit, so no row is rejected partway through even
        // though parents and children are deleted in separate statements.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Children are deleted before their parents: downloads reference versions, and versions,
      // history and launch rows reference t_app. all_game and t_operation have no foreign keys, so
      // their place in the order does not matter.
      _db.execSQL("DELETE FROM `t_app_download`");
      _db.execSQL("DELETE FROM `t_app_version`");
      _db.execSQL("DELETE FROM `t_app_history`");
      _db.execSQL("DELETE FROM `t_app_launch`");
      _db.execSQL("DELETE FROM `t_app`");
      _db.execSQL("DELETE FROM `all_game`");
      _db.execSQL("DELETE FROM `t_operation`");
      // Without this call, endTransaction rolls back and every table keeps its rows.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the connection never stays stuck inside an open
      // transaction.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores the enforcement that onOpen turns on for each connection; skipping this would
        // leave later writes on this connection unchecked on old devices.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Forces a full write-ahead-log checkpoint so the deleted pages reach the main file before
      // VACUUM; the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped if the caller had wrapped this call in
      // an outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Builds the tracker that turns table writes into change notifications for observable queries,
  // using the table and view lists below.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no table here is a full-text-search table with shadow tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Maps each view to the base tables it reads, so an observer of a view is notified when any of
    // its joined tables changes. For example, a write to t_app_launch invalidates v_app_download,
    // v_app_launch and t_app_launch observers.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(3);
    HashSet<String> _tables_1 = new HashSet<String>(4);
    _tables_1.add("t_app_download");
    _tables_1.add("t_app_version");
    _tables_1.add("t_app");
    _tables_1.add("t_app_launch");
    // Includes t_app_launch because v_app_download left-joins launch rows, so launch changes alter
    // the view's contents.
    _viewTables.put("v_app_download", _tables_1);
    HashSet<String> _tables_2 = new HashSet<String>(3);
    _tables_2.add("t_app_history");
    _tables_2.add("t_app");
    _tables_2.add("t_app_version");
    _viewTables.put("v_app_history", _tables_2);
    HashSet<String> _tables_3 = new HashSet<String>(3);
    _tables_3.add("t_app_launch");
    _tables_3.add("t_app");
    _tables_3.add("t_app_version");
    _viewTables.put("v_app_launch", _tables_3);
    // Lists every real table name; a table left out here would change without any observer being
    // notified.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_app","t_app_version","t_app_download","t_app_history","t_app_launch","all_game","t_operation");
  }

  // Builds the SQLite open helper whose callback creates, migrates and validates the schema
  // described in this class.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 13 is the schema version; opening an older file runs the migrations registered on the
    // builder or, if allowed, the destructive path through dropAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(13) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Apps are keyed internally by an autoincrement pk_app_id, while the unique index on the
        // next line allows only one row per (uk_app_id, uk_platform) pair.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_app` (`pk_app_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uk_app_id` INTEGER NOT NULL, `idx_union_game_id` INTEGER NOT NULL, `uk_platform` INTEGER NOT NULL, `idx_class_type` INTEGER NOT NULL, `idx_app_name` TEXT, `idx_app_icon` TEXT, `idx_edition` TEXT, `idx_category_id` INTEGER NOT NULL, `idx_category_name` TEXT, `idx_tag` TEXT, `idx_rating` INTEGER NOT NULL, `idx_language` TEXT, `idx_has_cheat` INTEGER NOT NULL, `idx_newest_version_code` INTEGER NOT NULL, `idx_newest_version_name` TEXT, `idx_status` INTEGER NOT NULL, `idx_cover` TEXT, `idx_video` TEXT, `idx_summary` TEXT, `idx_default_package_name` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_t_app_uk_app_id_uk_platform` ON `t_app` (`uk_app_id`, `uk_platform`)");
        // Each version row points to its app through fk_app_id_of_version. The NO ACTION rules
        // mean that deleting an app which still has versions fails when foreign keys are checked.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_app_version` (`pk_app_version_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fk_app_id_of_version` INTEGER NOT NULL, `uk_version_code` INTEGER NOT NULL, `idx_version_name` TEXT, `idx_file_link` TEXT, `idx_outside_file_link` TEXT, `idx_file_size` INTEGER NOT NULL, `idx_unzip_file_size` INTEGER NOT NULL, `idx_md5` TEXT, `idx_package_name` TEXT, `idx_support_min_sdk_version` INTEGER NOT NULL, `idx_support_max_sdk_version` INTEGER NOT NULL, `idx_support_one_key_install` INTEGER NOT NULL, `idx_need_real_name` INTEGER NOT NULL, `idx_need_real_name_new` INTEGER NOT NULL, FOREIGN KEY(`fk_app_id_of_version`) REFERENCES `t_app`(`pk_app_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Allows only one row per version code for a given app, which the views rely on when they
        // join on idx_newest_version_code.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_t_app_version_fk_app_id_of_version_uk_version_code` ON `t_app_version` (`fk_app_id_of_version`, `uk_version_code`)");
        // Download state for one version, including byte counts, status codes, paths and a REAL
        // speed column; it is linked to t_app_version, not directly to t_app.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_app_download` (`pk_app_download_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fk_app_version_id_of_download` INTEGER NOT NULL, `idx_download_url` TEXT, `idx_download_real_path` TEXT, `idx_download_total_size` INTEGER NOT NULL, `idx_download_status` INTEGER NOT NULL, `idx_download_complete_size` INTEGER NOT NULL, `idx_download_part_complete_size` TEXT, `idx_download_speed` REAL NOT NULL, `idx_download_path` TEXT, `idx_download_md5` TEXT, `idx_unzip_status` INTEGER NOT NULL, `idx_unzip_total_size` INTEGER NOT NULL, `idx_unzip_complete_size` INTEGER NOT NULL, `idx_unzip_path` TEXT, `idx_exception_message` TEXT, `idx_last_modified_time` INTEGER NOT NULL, `idx_is_imported` INTEGER NOT NULL, `idx_is_visible` INTEGER NOT NULL, FOREIGN KEY(`fk_app_version_id_of_download`) REFERENCES `t_app_version`(`pk_app_version_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Unique on the version foreign key, so each version has at most one download row.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_t_app_download_fk_app_version_id_of_download` ON `t_app_download` (`fk_app_version_id_of_download`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_app_history` (`pk_app_history_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fk_app_id_of_history` INTEGER NOT NULL, `idx_last_history_time` INTEGER NOT NULL, FOREIGN KEY(`fk_app_id_of_history`) REFERENCES `t_app`(`pk_app_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Unique on the app foreign key, so each app has at most one history row, holding its last
        // history time.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_t_app_history_fk_app_id_of_history` ON `t_app_history` (`fk_app_id_of_history`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_app_launch` (`pk_app_launch_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fk_app_id_of_launch` INTEGER NOT NULL, `idx_first_launch_time` INTEGER NOT NULL, `idx_last_launch_time` INTEGER NOT NULL, FOREIGN KEY(`fk_app_id_of_launch`) REFERENCES `t_app`(`pk_app_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Unique on the app foreign key, so each app has at most one launch row, holding its first
        // and last launch times.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_t_app_launch_fk_app_id_of_launch` ON `t_app_launch` (`fk_app_id_of_launch`)");
        // GameId is a plain primary key without AUTOINCREMENT, so callers supply it; Pinyin is the
        // only NOT NULL text column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `all_game` (`GameId` INTEGER NOT NULL, `Title` TEXT, `Icon` TEXT, `Pinyin` TEXT NOT NULL, PRIMARY KEY(`GameId`))");
        // Standalone log-style table with no foreign keys; all of its text columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_operation` (`operation_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type_id` INTEGER NOT NULL, `operation_name` TEXT NOT NULL, `operation_data_name` TEXT NOT NULL, `operation_data_value` TEXT NOT NULL, `operation_time` INTEGER NOT NULL)");
        // Each download row is joined to its version and app. The LEFT OUTER JOIN keeps downloads
        // for apps with no launch row, with the launch columns returned as NULL. The same SQL text
        // is checked again in onValidateSchema.
        _db.execSQL("CREATE VIEW `v_app_download` AS SELECT * FROM t_app_download INNER JOIN t_app_version ON t_app_download.fk_app_version_id_of_download = t_app_version.pk_app_version_id INNER JOIN t_app ON t_app.pk_app_id = t_app_version.fk_app_id_of_version LEFT OUTER JOIN t_app_launch ON t_app.pk_app_id = t_app_launch.fk_app_id_of_launch");
        // Joins history to the app and only to the version whose code equals
        // t_app.idx_newest_version_code. An app whose newest code has no matching version row
        // therefore drops out of this view.
        _db.execSQL("CREATE VIEW `v_app_history` AS SELECT * FROM t_app_history INNER JOIN t_app ON t_app_history.fk_app_id_of_history = t_app.pk_app_id INNER JOIN t_app_version ON t_app.pk_app_id = t_app_version.fk_app_id_of_version AND t_app.idx_newest_version_code = t_app_version.uk_version_code");
        // Same shape as v_app_history but driven by launch rows, so only launched apps whose
        // newest version row exists appear.
        _db.execSQL("CREATE VIEW `v_app_launch` AS SELECT * FROM t_app_launch INNER JOIN t_app ON t_app_launch.fk_app_id_of_launch = t_app.pk_app_id INNER JOIN t_app_version ON t_app.pk_app_id = t_app_version.fk_app_id_of_version AND t_app.idx_newest_version_code = t_app_version.uk_version_code");
        // Room's bookkeeping table; it holds a single row keyed 42.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity; this string must equal the first hash passed to
        // RoomOpenHelper below, or opening an existing file is treated as a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd5a90d93fc85351ce71f0f0ca101be42')");
      }

      // Used on the destructive migration path: tables and views are dropped, then createAllTables
      // rebuilds them empty.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `t_app`");
        _db.execSQL("DROP TABLE IF EXISTS `t_app_version`");
        _db.execSQL("DROP TABLE IF EXISTS `t_app_download`");
        _db.execSQL("DROP TABLE IF EXISTS `t_app_history`");
        _db.execSQL("DROP TABLE IF EXISTS `t_app_launch`");
        _db.execSQL("DROP TABLE IF EXISTS `all_game`");
        _db.execSQL("DROP TABLE IF EXISTS `t_operation`");
        _db.execSQL("DROP VIEW IF EXISTS `v_app_download`");
        _db.execSQL("DROP VIEW IF EXISTS `v_app_history`");
        _db.execSQL("DROP VIEW IF EXISTS `v_app_launch`");
        // Registered callbacks are told after the drops, so they see an empty schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file; it only forwards the event to the
      // registered callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, including after migration or creation.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before tracker setup because the tracker and the DAOs work through this
        // reference.
        mDatabase = _db;
        // SQLite starts each connection with foreign key enforcement off, so the REFERENCES
        // clauses above are checked only because of this line.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Creates the tracker's triggers and state on this connection; change notifications depend
        // on it.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes full-text-search sync triggers before migrations run; no such tables are declared
      // here, so this has nothing to remove unless an older schema left some.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after migration, because no full-text-search triggers are recreated.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Rebuilds the expected description of each table and view, reads the actual one from the
      // file, and returns a failure for the first difference it finds. For example, an old file
      // that lacks idx_need_real_name_new fails at t_app_version, and the message prints both
      // Expected and Found.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsT_App = new HashMap<String, TableInfo.Column>(21);
        // The arguments are name, affinity, not-null flag, position in the primary key (1 for the
        // single key column, 0 otherwise) and default value, here always null.
        _columnsT_App.put("pk_app_id", new TableInfo.Column("pk_app_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App.put("uk_app_id", new TableInfo.Column("uk_app_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App.put("idx_union_game_id", new TableInfo.Column("idx_union_game_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App.put("uk_platform", new TableInfo.Column("uk_platform", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App.put("idx_class_type", new TableInfo.Column("idx_class_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App.put("idx_app_name", new TableInfo.Column("idx_app_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App.put("idx_app_icon", new TableInfo.Column("idx_app_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App.put("idx_edition", new TableInfo.Column("idx_edition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App.put("idx_category_id", new TableInfo.Column("idx_category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App.put("idx_category_name", new TableInfo.Column("idx_category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App.put("idx_tag", new TableInfo.Column("idx_tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App.put("idx_rating", new TableInfo.Column("idx_rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App.put("idx_language", new TableInfo.Column("idx_language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App.put("idx_has_cheat", new TableInfo.Column("idx_has_cheat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App.put("idx_newest_version_code", new TableInfo.Column("idx_newest_version_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App.put("idx_newest_version_name", new TableInfo.Column("idx_newest_version_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App.put("idx_status", new TableInfo.Column("idx_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App.put("idx_cover", new TableInfo.Column("idx_cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App.put("idx_video", new TableInfo.Column("idx_video", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App.put("idx_summary", new TableInfo.Column("idx_summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App.put("idx_default_package_name", new TableInfo.Column("idx_default_package_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // t_app references no other table, so the expected foreign key set is empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_App = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT_App = new HashSet<TableInfo.Index>(1);
        _indicesT_App.add(new TableInfo.Index("index_t_app_uk_app_id_uk_platform", true, Arrays.asList("uk_app_id","uk_platform"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoT_App = new TableInfo("t_app", _columnsT_App, _foreignKeysT_App, _indicesT_App);
        // Reads the live columns, foreign keys and indices from SQLite, so any difference from the
        // CREATE statement above shows up as a mismatch.
        final TableInfo _existingT_App = TableInfo.read(_db, "t_app");
        if (! _infoT_App.equals(_existingT_App)) {
          // The message names the table and its entity class and prints both descriptions so the
          // difference can be compared.
          return new RoomOpenHelper.ValidationResult(false, "t_app(com.norvinor.market.data.database.entity.AppEntity).\n"
                  + " Expected:\n" + _infoT_App + "\n"
                  + " Found:\n" + _existingT_App);
        }
        final HashMap<String, TableInfo.Column> _columnsT_App_version = new HashMap<String, TableInfo.Column>(15);
        _columnsT_App_version.put("pk_app_version_id", new TableInfo.Column("pk_app_version_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_version.put("fk_app_id_of_version", new TableInfo.Column("fk_app_id_of_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_version.put("uk_version_code", new TableInfo.Column("uk_version_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_version.put("idx_version_name", new TableInfo.Column("idx_version_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_version.put("idx_file_link", new TableInfo.Column("idx_file_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_version.put("idx_outside_file_link", new TableInfo.Column("idx_outside_file_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_version.put("idx_file_size", new TableInfo.Column("idx_file_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_version.put("idx_unzip_file_size", new TableInfo.Column("idx_unzip_file_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_version.put("idx_md5", new TableInfo.Column("idx_md5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_version.put("idx_package_name", new TableInfo.Column("idx_package_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_version.put("idx_support_min_sdk_version", new TableInfo.Column("idx_support_min_sdk_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_version.put("idx_support_max_sdk_version", new TableInfo.Column("idx_support_max_sdk_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_version.put("idx_support_one_key_install", new TableInfo.Column("idx_support_one_key_install", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_version.put("idx_need_real_name", new TableInfo.Column("idx_need_real_name", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_version.put("idx_need_real_name_new", new TableInfo.Column("idx_need_real_name_new", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_App_version = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysT_App_version.add(new TableInfo.ForeignKey("t_app", "NO ACTION", "NO ACTION", Arrays.asList("fk_app_id_of_version"), Arrays.asList("pk_app_id")));
        final HashSet<TableInfo.Index> _indicesT_App_version = new HashSet<TableInfo.Index>(1);
        _indicesT_App_version.add(new TableInfo.Index("index_t_app_version_fk_app_id_of_version_uk_version_code", true, Arrays.asList("fk_app_id_of_version","uk_version_code"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoT_App_version = new TableInfo("t_app_version", _columnsT_App_version, _foreignKeysT_App_version, _indicesT_App_version);
        final TableInfo _existingT_App_version = TableInfo.read(_db, "t_app_version");
        if (! _infoT_App_version.equals(_existingT_App_version)) {
          return new RoomOpenHelper.ValidationResult(false, "t_app_version(com.norvinor.market.data.database.entity.AppVersionEntity).\n"
                  + " Expected:\n" + _infoT_App_version + "\n"
                  + " Found:\n" + _existingT_App_version);
        }
        // Expected shape of t_app_download; idx_download_speed is the only REAL column in the
        // schema.
        final HashMap<String, TableInfo.Column> _columnsT_App_download = new HashMap<String, TableInfo.Column>(19);
        _columnsT_App_download.put("pk_app_download_id", new TableInfo.Column("pk_app_download_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_download.put("fk_app_version_id_of_download", new TableInfo.Column("fk_app_version_id_of_download", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_download.put("idx_download_url", new TableInfo.Column("idx_download_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_download.put("idx_download_real_path", new TableInfo.Column("idx_download_real_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_download.put("idx_download_total_size", new TableInfo.Column("idx_download_total_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_download.put("idx_download_status", new TableInfo.Column("idx_download_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_download.put("idx_download_complete_size", new TableInfo.Column("idx_download_complete_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_download.put("idx_download_part_complete_size", new TableInfo.Column("idx_download_part_complete_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_download.put("idx_download_speed", new TableInfo.Column("idx_download_speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_download.put("idx_download_path", new TableInfo.Column("idx_download_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_download.put("idx_download_md5", new TableInfo.Column("idx_download_md5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_download.put("idx_unzip_status", new TableInfo.Column("idx_unzip_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_download.put("idx_unzip_total_size", new TableInfo.Column("idx_unzip_total_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_download.put("idx_unzip_complete_size", new TableInfo.Column("idx_unzip_complete_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_download.put("idx_unzip_path", new TableInfo.Column("idx_unzip_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_download.put("idx_exception_message", new TableInfo.Column("idx_exception_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_download.put("idx_last_modified_time", new TableInfo.Column("idx_last_modified_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_download.put("idx_is_imported", new TableInfo.Column("idx_is_imported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_download.put("idx_is_visible", new TableInfo.Column("idx_is_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_App_download = new HashSet<TableInfo.ForeignKey>(1);
        // Download rows reference versions, not apps, which matches the join path in
        // v_app_download.
        _foreignKeysT_App_download.add(new TableInfo.ForeignKey("t_app_version", "NO ACTION", "NO ACTION", Arrays.asList("fk_app_version_id_of_download"), Arrays.asList("pk_app_version_id")));
        final HashSet<TableInfo.Index> _indicesT_App_download = new HashSet<TableInfo.Index>(1);
        // A single-column unique index, so any second download row for the same version is
        // rejected.
        _indicesT_App_download.add(new TableInfo.Index("index_t_app_download_fk_app_version_id_of_download", true, Arrays.asList("fk_app_version_id_of_download"), Arrays.asList("ASC")));
        final TableInfo _infoT_App_download = new TableInfo("t_app_download", _columnsT_App_download, _foreignKeysT_App_download, _indicesT_App_download);
        final TableInfo _existingT_App_download = TableInfo.read(_db, "t_app_download");
        if (! _infoT_App_download.equals(_existingT_App_download)) {
          return new RoomOpenHelper.ValidationResult(false, "t_app_download(com.norvinor.market.data.database.entity.AppDownloadEntity).\n"
                  + " Expected:\n" + _infoT_App_download + "\n"
                  + " Found:\n" + _existingT_App_download);
        }
        final HashMap<String, TableInfo.Column> _columnsT_App_history = new HashMap<String, TableInfo.Column>(3);
        _columnsT_App_history.put("pk_app_history_id", new TableInfo.Column("pk_app_history_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_history.put("fk_app_id_of_history", new TableInfo.Column("fk_app_id_of_history", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_history.put("idx_last_history_time", new TableInfo.Column("idx_last_history_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_App_history = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysT_App_history.add(new TableInfo.ForeignKey("t_app", "NO ACTION", "NO ACTION", Arrays.asList("fk_app_id_of_history"), Arrays.asList("pk_app_id")));
        final HashSet<TableInfo.Index> _indicesT_App_history = new HashSet<TableInfo.Index>(1);
        // Checks the one-row-per-app unique index for history.
        _indicesT_App_history.add(new TableInfo.Index("index_t_app_history_fk_app_id_of_history", true, Arrays.asList("fk_app_id_of_history"), Arrays.asList("ASC")));
        final TableInfo _infoT_App_history = new TableInfo("t_app_history", _columnsT_App_history, _foreignKeysT_App_history, _indicesT_App_history);
        final TableInfo _existingT_App_history = TableInfo.read(_db, "t_app_history");
        if (! _infoT_App_history.equals(_existingT_App_history)) {
          return new RoomOpenHelper.ValidationResult(false, "t_app_history(com.norvinor.market.data.database.entity.AppHistoryEntity).\n"
                  + " Expected:\n" + _infoT_App_history + "\n"
                  + " Found:\n" + _existingT_App_history);
        }
        final HashMap<String, TableInfo.Column> _columnsT_App_launch = new HashMap<String, TableInfo.Column>(4);
        _columnsT_App_launch.put("pk_app_launch_id", new TableInfo.Column("pk_app_launch_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_launch.put("fk_app_id_of_launch", new TableInfo.Column("fk_app_id_of_launch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_launch.put("idx_first_launch_time", new TableInfo.Column("idx_first_launch_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_App_launch.put("idx_last_launch_time", new TableInfo.Column("idx_last_launch_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_App_launch = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysT_App_launch.add(new TableInfo.ForeignKey("t_app", "NO ACTION", "NO ACTION", Arrays.asList("fk_app_id_of_launch"), Arrays.asList("pk_app_id")));
        final HashSet<TableInfo.Index> _indicesT_App_launch = new HashSet<TableInfo.Index>(1);
        // Checks the one-row-per-app unique index for launch records.
        _indicesT_App_launch.add(new TableInfo.Index("index_t_app_launch_fk_app_id_of_launch", true, Arrays.asList("fk_app_id_of_launch"), Arrays.asList("ASC")));
        final TableInfo _infoT_App_launch = new TableInfo("t_app_launch", _columnsT_App_launch, _foreignKeysT_App_launch, _indicesT_App_launch);
        final TableInfo _existingT_App_launch = TableInfo.read(_db, "t_app_launch");
        if (! _infoT_App_launch.equals(_existingT_App_launch)) {
          return new RoomOpenHelper.ValidationResult(false, "t_app_launch(com.norvinor.market.data.database.entity.AppLaunchEntity).\n"
                  + " Expected:\n" + _infoT_App_launch + "\n"
                  + " Found:\n" + _existingT_App_launch);
        }
        // all_game has no indices or foreign keys; GameId is the primary key at position 1.
        final HashMap<String, TableInfo.Column> _columnsAll_game = new HashMap<String, TableInfo.Column>(4);
        _columnsAll_game.put("GameId", new TableInfo.Column("GameId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAll_game.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAll_game.put("Icon", new TableInfo.Column("Icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAll_game.put("Pinyin", new TableInfo.Column("Pinyin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAll_game = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAll_game = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAll_game = new TableInfo("all_game", _columnsAll_game, _foreignKeysAll_game, _indicesAll_game);
        final TableInfo _existingAll_game = TableInfo.read(_db, "all_game");
        if (! _infoAll_game.equals(_existingAll_game)) {
          return new RoomOpenHelper.ValidationResult(false, "all_game(com.norvinor.market.bt.db.entity.GameEntity).\n"
                  + " Expected:\n" + _infoAll_game + "\n"
                  + " Found:\n" + _existingAll_game);
        }
        // Expected shape of t_operation; every column is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsT_operation = new HashMap<String, TableInfo.Column>(6);
        _columnsT_operation.put("operation_id", new TableInfo.Column("operation_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_operation.put("type_id", new TableInfo.Column("type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_operation.put("operation_name", new TableInfo.Column("operation_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_operation.put("operation_data_name", new TableInfo.Column("operation_data_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_operation.put("operation_data_value", new TableInfo.Column("operation_data_value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_operation.put("operation_time", new TableInfo.Column("operation_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_operation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT_operation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT_operation = new TableInfo("t_operation", _columnsT_operation, _foreignKeysT_operation, _indicesT_operation);
        final TableInfo _existingT_operation = TableInfo.read(_db, "t_operation");
        if (! _infoT_operation.equals(_existingT_operation)) {
          return new RoomOpenHelper.ValidationResult(false, "t_operation(com.norvinor.market.data.database.entity.OperationEntity).\n"
                  + " Expected:\n" + _infoT_operation + "\n"
                  + " Found:\n" + _existingT_operation);
        }
        final ViewInfo _infoV_app_download = new ViewInfo("v_app_download", "CREATE VIEW `v_app_download` AS SELECT * FROM t_app_download INNER JOIN t_app_version ON t_app_download.fk_app_version_id_of_download = t_app_version.pk_app_version_id INNER JOIN t_app ON t_app.pk_app_id = t_app_version.fk_app_id_of_version LEFT OUTER JOIN t_app_launch ON t_app.pk_app_id = t_app_launch.fk_app_id_of_launch");
        final ViewInfo _existingV_app_download = ViewInfo.read(_db, "v_app_download");
        if (! _infoV_app_download.equals(_existingV_app_download)) {
          return new RoomOpenHelper.ValidationResult(false, "v_app_download(com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion).\n"
                  + " Expected:\n" + _infoV_app_download + "\n"
                  + " Found:\n" + _existingV_app_download);
        }
        final ViewInfo _infoV_app_history = new ViewInfo("v_app_history", "CREATE VIEW `v_app_history` AS SELECT * FROM t_app_history INNER JOIN t_app ON t_app_history.fk_app_id_of_history = t_app.pk_app_id INNER JOIN t_app_version ON t_app.pk_app_id = t_app_version.fk_app_id_of_version AND t_app.idx_newest_version_code = t_app_version.uk_version_code");
        final ViewInfo _existingV_app_history = ViewInfo.read(_db, "v_app_history");
        if (! _infoV_app_history.equals(_existingV_app_history)) {
          return new RoomOpenHelper.ValidationResult(false, "v_app_history(com.norvinor.market.data.database.entity.view.HistoryWithAppAndVersion).\n"
                  + " Expected:\n" + _infoV_app_history + "\n"
                  + " Found:\n" + _existingV_app_history);
        }
        final ViewInfo _infoV_app_launch = new ViewInfo("v_app_launch", "CREATE VIEW `v_app_launch` AS SELECT * FROM t_app_launch INNER JOIN t_app ON t_app_launch.fk_app_id_of_launch = t_app.pk_app_id INNER JOIN t_app_version ON t_app.pk_app_id = t_app_version.fk_app_id_of_version AND t_app.idx_newest_version_code = t_app_version.uk_version_code");
        final ViewInfo _existingV_app_launch = ViewInfo.read(_db, "v_app_launch");
        if (! _infoV_app_launch.equals(_existingV_app_launch)) {
          return new RoomOpenHelper.ValidationResult(false, "v_app_launch(com.norvinor.market.data.database.entity.view.LaunchWithAppAndVersion).\n"
                  + " Expected:\n" + _infoV_app_launch + "\n"
                  + " Found:\n" + _existingV_app_launch);
        }
        // Reached only when all seven tables and three views match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d5a90d93fc85351ce71f0f0ca101be42", "f18378fe0b89531ef3e92336df853059");
    // The database name and the callback come from Room's configuration; the factory held in that
    // configuration decides which SQLite implementation backs the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // No automatic migrations are declared, so every version change depends on migrations added at
  // build time or on destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Empty because no automatic migration needs a spec class.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>>  _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the converter classes its implementation reports, so Room can check
  // that the required type converters are supplied.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AppDao.class, AppDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AppHistoryDao.class, AppHistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AppLaunchDao.class, AppLaunchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GameDao.class, GameDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OperationDao.class, OperationDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked locking: the first unlocked read avoids synchronizing after creation, and the
  // second check inside the lock makes sure only one AppDaoImpl is ever built even when threads
  // race.
  @Override
  public AppDao getAppDao() {
    if (appDao != null) {
      return appDao;
    } else {
      synchronized(this) {
        if(appDao == null) {
          appDao = new AppDaoImpl(this);
        }
        return appDao;
      }
    }
  }

  // Same lazy, single-instance pattern, guarded by this database object.
  @Override
  public AppHistoryDao getAppHistoryDao() {
    if (appHistoryDao != null) {
      return appHistoryDao;
    } else {
      synchronized(this) {
        if(appHistoryDao == null) {
          appHistoryDao = new AppHistoryDaoImpl(this);
        }
        return appHistoryDao;
      }
    }
  }

  // Same pattern; the lock is the database instance shared with the other getters, so building one
  // DAO briefly blocks the others.
  @Override
  public AppLaunchDao getAppLaunchDao() {
    if (appLaunchDao != null) {
      return appLaunchDao;
    } else {
      synchronized(this) {
        if(appLaunchDao == null) {
          appLaunchDao = new AppLaunchDao_Impl(this);
        }
        return appLaunchDao;
      }
    }
  }

  // Returns a GameDao backed by all_game data and cached in downloadDao, built once on first use.
  @Override
  public GameDao getAppDownloadDao() {
    if (downloadDao != null) {
      return downloadDao;
    } else {
      synchronized(this) {
        if(downloadDao == null) {
          downloadDao = new GameDaoImpl(this);
        }
        return downloadDao;
      }
    }
  }

  // Returns the single OperationDao instance, cached in operationDao and built on first call.
  @Override
  public OperationDao getAppVersionDao() {
    if (operationDao != null) {
      return operationDao;
    } else {
      synchronized(this) {
        if(operationDao == null) {
          operationDao = new OperationDaoImpl(this);
        }
        return operationDao;
      }
    }
  }
}

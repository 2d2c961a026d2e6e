/*
 * Stores and reads app history rows in the `t_app_history` table through Room, and joins each row
 * with its app and version data through the `v_app_history` view. The constructor builds three
 * reusable SQL helpers: an insert adapter, an update adapter and a shared delete statement. The
 * write methods use these helpers, and each runs inside its own transaction on Room's coroutine
 * executor. The read methods bind their arguments first, then run a query against the view with a
 * cancellation signal. Each one maps every cursor row into a `HistoryWithAppAndVersion` by column
 * name, so the view's column names must match the names looked up here.
 */
package com.norvinor.market.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvinor.market.data.database.entity.AppHistoryEntity;
import com.norvinor.market.data.database.entity.view.HistoryWithAppAndVersion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every public data method returns `Object` and takes a `Continuation`, which is how a Kotlin
 * suspend function looks from Java: `CoroutinesRoom.execute` either gives back the result directly
 * or suspends and finishes the continuation later. All state is the four final fields set once in
 * the constructor, so one instance can serve calls from several coroutines; the shared delete
 * statement is guarded by its own acquire and release.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppHistoryDaoImpl extends AppHistoryDao {
  // Database that owns every statement, cursor and transaction below; transactions are begun and
  // ended on it directly rather than through a wrapper.
  private final RoomDatabase database;

  // Compiles the insert-or-replace statement once and binds an entity's three columns into it for
  // each insert; used only by `insertHistoryEntity`.
  private final EntityInsertionAdapter<AppHistoryEntity> insertionAdapter;

  // Compiles the update statement once and binds an entity into it; used only by
  // `updateHistoryEntity`.
  private final EntityDeletionOrUpdateAdapter<AppHistoryEntity> updateAdapter;

  // One compiled delete statement that is reused across calls; a caller must `acquire` it before
  // binding and `release` it afterwards, or other callers will have to compile their own copy.
  private final SharedSQLiteStatement deleteStatement;

  // Only sets up the helpers and runs no SQL here; each helper's `createQuery` text is compiled
  // lazily by Room the first time that helper is used.
  public AppHistoryDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<AppHistoryEntity>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // `nullif(?, 0)` turns a row id of 0 into NULL, so SQLite picks a new row id: an entity
        // with id 0 is always inserted as a new row, while an entity with id 7 replaces any
        // existing row 7. `OR REPLACE` also replaces any other row that would break a unique
        // constraint, not only a clash on the primary key.
        return "INSERT OR REPLACE INTO `t_app_history` (`pk_app_history_id`,`fk_app_id_of_history`,`idx_last_history_time`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AppHistoryEntity entity) {
        // Binding positions 1 to 3 follow the column list in the query text above; reordering
        // either one without the other would write values into the wrong columns.
        statement.bindLong(1, entity.getHistoryRowId());
        statement.bindLong(2, entity.getHistoryForeignKeyFromApp());
        statement.bindLong(3, entity.getLastHistoryTime());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<AppHistoryEntity>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // `OR ABORT` makes a constraint failure throw and undo this statement; the surrounding
        // transaction in `updateHistoryEntity` is then left unmarked and rolls back.
        return "UPDATE OR ABORT `t_app_history` SET `pk_app_history_id` = ?,`fk_app_id_of_history` = ?,`idx_last_history_time` = ? WHERE `pk_app_history_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AppHistoryEntity entity) {
        // The primary key is written back to its own value and also bound as the WHERE key, so an
        // update can change the app link and time but never moves a row to a new id.
        statement.bindLong(1, entity.getHistoryRowId());
        statement.bindLong(2, entity.getHistoryForeignKeyFromApp());
        statement.bindLong(3, entity.getLastHistoryTime());
        // Position 4 feeds the WHERE clause; if no row has this id the update matches zero rows
        // and does not throw.
        statement.bindLong(4, entity.getHistoryRowId());
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        // The single placeholder is bound by `deleteHistory` with the row id; there is no filter
        // on app or platform, so only the primary key decides which row goes.
        final String _query = "delete from t_app_history where pk_app_history_id=?";
        return _query;
      }
    };
  }

  // Suspends until the row is written, then resumes with the new or replaced row id that SQLite
  // reports. The `true` argument asks Room to run the callable on its transaction executor, and
  // the explicit begin and end below make the insert atomic.
  @Override
  public Object insertHistoryEntity(final AppHistoryEntity app,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Writes run between `beginTransaction` and `endTransaction`; the work is committed only
        // if `setTransactionSuccessful` is reached first.
        database.beginTransaction();
        try {
          // For an entity with id 0 this returns the id SQLite assigned, for example 15 when the
          // highest existing row id is 14 and the table uses plain rowid allocation.
          final Long _result = insertionAdapter.insertAndReturnId(app);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs even when the insert throws; because the success flag was never set on that path,
          // the transaction rolls back and the exception reaches the caller's coroutine.
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes at most one row, the one whose primary key equals `historyId`; an id that is not
  // present deletes nothing and still completes normally with `Unit`.
  @Override
  public Object deleteHistory(final long historyId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction opens; the matching release
        // is in the finally block, so it runs even if the delete throws.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        _stmt.bindLong(1, historyId);
        // Same commit-or-roll-back pattern as the insert: only a delete that finishes without
        // throwing is marked successful.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          // Release comes after `endTransaction`, so the shared statement goes back for reuse only
          // once this transaction has closed.
          deleteStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Matches the target row by the entity's own id. An entity that was never inserted, or one that
  // still has id 0, updates nothing and raises no error; the affected-row count from `handle` is
  // dropped.
  @Override
  public Object updateHistoryEntity(final AppHistoryEntity appHistory,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // `handle` binds the entity through the update adapter and executes it once.
          updateAdapter.handle(appHistory);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Looks up the history entry for one app on one platform and resumes with it, or with null when
  // the view has no matching row.
  @Override
  public Object getHistoryByApp(final long appUniqueId, final int platform,
      final Continuation<? super HistoryWithAppAndVersion> $completion) {
    // Selecting `*` from the view returns history, app and version columns in one row; columns are
    // then found by name, so their order in the view does not matter.
    final String _sql = "SELECT * FROM v_app_history WHERE uk_app_id = ? AND uk_platform = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, appUniqueId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, platform);
    // The signal lets Room cancel the running query when the calling coroutine is cancelled;
    // `false` means this read opens no transaction of its own.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<HistoryWithAppAndVersion>() {
      @Override
      public HistoryWithAppAndVersion call() throws Exception {
        // `DBUtil.query` runs the bound statement on the database; the `false` argument asks for
        // no result copying, so the cursor stays open until the finally block closes it.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Each lookup throws if the view lacks a column of that name, so a renamed view column
          // fails here at once instead of quietly reading zeros or nulls.
          final int _cursorIndexOfHistoryRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_history_id");
          final int _cursorIndexOfHistoryForeignKeyFromApp = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_app_id_of_history");
          final int _cursorIndexOfLastHistoryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_last_history_time");
          final int _cursorIndexOfAppRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_id");
          final int _cursorIndexOfAppUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uk_app_id");
          final int _cursorIndexOfUnionGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_union_game_id");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "uk_platform");
          final int _cursorIndexOfClassType = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_class_type");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_app_name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_app_icon");
          final int _cursorIndexOfEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_edition");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_category_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_category_name");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_tag");
          final int _cursorIndexOfRatingScore = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_rating");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_language");
          final int _cursorIndexOfHasCheat = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_has_cheat");
          final int _cursorIndexOfLatestVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_newest_version_code");
          final int _cursorIndexOfLatestVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_newest_version_name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_status");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_cover");
          final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_video");
          final int _cursorIndexOfAppSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_summary");
          final int _cursorIndexOfDefaultPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_default_package_name");
          final int _cursorIndexOfVersionRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_version_id");
          final int _cursorIndexOfVersionAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_app_id_of_version");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "uk_version_code");
          final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_version_name");
          final int _cursorIndexOfFileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_file_link");
          final int _cursorIndexOfOutsideFileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_outside_file_link");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_file_size");
          final int _cursorIndexOfUnzipFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_file_size");
          final int _cursorIndexOfFileMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_md5");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_package_name");
          final int _cursorIndexOfMinSupportSystemSdk = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_support_min_sdk_version");
          final int _cursorIndexOfMaxSupportSystemSdk = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_support_max_sdk_version");
          final int _cursorIndexOfSupportOneKeyInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_support_one_key_install");
          final int _cursorIndexOfRevealRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_need_real_name");
          final int _cursorIndexOfRevealRealNameNewExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_need_real_name_new");
          // Only the first row is mapped; if two history rows share the same app id and platform,
          // any extra rows are ignored.
          final HistoryWithAppAndVersion _result;
          // `moveToFirst` returns false on an empty result, which leads to the null branch below.
          if(_cursor.moveToFirst()) {
            final long _tmpHistoryRowId;
            _tmpHistoryRowId = _cursor.getLong(_cursorIndexOfHistoryRowId);
            final long _tmpHistoryForeignKeyFromApp;
            _tmpHistoryForeignKeyFromApp = _cursor.getLong(_cursorIndexOfHistoryForeignKeyFromApp);
            final long _tmpLastHistoryTime;
            _tmpLastHistoryTime = _cursor.getLong(_cursorIndexOfLastHistoryTime);
            final long _tmpAppRowId;
            _tmpAppRowId = _cursor.getLong(_cursorIndexOfAppRowId);
            final long _tmpAppUniqueId;
            _tmpAppUniqueId = _cursor.getLong(_cursorIndexOfAppUniqueId);
            final long _tmpUnionGameId;
            _tmpUnionGameId = _cursor.getLong(_cursorIndexOfUnionGameId);
            final int _tmpPlatform;
            _tmpPlatform = _cursor.getInt(_cursorIndexOfPlatform);
            final int _tmpClassType;
            _tmpClassType = _cursor.getInt(_cursorIndexOfClassType);
            final String _tmpAppName;
            // Text columns are checked with `isNull` so that SQL NULL becomes a Java null. Numeric
            // columns are read straight into primitives with no such check.
            if(_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            }
            final String _tmpIcon;
            if(_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpEdition;
            if(_cursor.isNull(_cursorIndexOfEdition)) {
              _tmpEdition = null;
            } else {
              _tmpEdition = _cursor.getString(_cursorIndexOfEdition);
            }
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final String _tmpCategory;
            if(_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpTag;
            if(_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final int _tmpRatingScore;
            _tmpRatingScore = _cursor.getInt(_cursorIndexOfRatingScore);
            final String _tmpLanguage;
            if(_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            // Flags are stored as integers: 0 reads as false and any other value, such as 1 or 2,
            // reads as true.
            final boolean _tmpHasCheat;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasCheat);
            _tmpHasCheat = _tmp != 0;
            final long _tmpLatestVersionCode;
            _tmpLatestVersionCode = _cursor.getLong(_cursorIndexOfLatestVersionCode);
            final String _tmpLatestVersionName;
            if(_cursor.isNull(_cursorIndexOfLatestVersionName)) {
              _tmpLatestVersionName = null;
            } else {
              _tmpLatestVersionName = _cursor.getString(_cursorIndexOfLatestVersionName);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpCover;
            if(_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            final String _tmpVideo;
            if(_cursor.isNull(_cursorIndexOfVideo)) {
              _tmpVideo = null;
            } else {
              _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
            }
            final String _tmpAppSummary;
            if(_cursor.isNull(_cursorIndexOfAppSummary)) {
              _tmpAppSummary = null;
            } else {
              _tmpAppSummary = _cursor.getString(_cursorIndexOfAppSummary);
            }
            final String _tmpDefaultPackageName;
            if(_cursor.isNull(_cursorIndexOfDefaultPackageName)) {
              _tmpDefaultPackageName = null;
            } else {
              _tmpDefaultPackageName = _cursor.getString(_cursorIndexOfDefaultPackageName);
            }
            final long _tmpVersionRowId;
            _tmpVersionRowId = _cursor.getLong(_cursorIndexOfVersionRowId);
            final long _tmpVersionAppId;
            _tmpVersionAppId = _cursor.getLong(_cursorIndexOfVersionAppId);
            final long _tmpVersionCode;
            _tmpVersionCode = _cursor.getLong(_cursorIndexOfVersionCode);
            final String _tmpVersionName;
            if(_cursor.isNull(_cursorIndexOfVersionName)) {
              _tmpVersionName = null;
            } else {
              _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
            }
            final String _tmpFileLink;
            if(_cursor.isNull(_cursorIndexOfFileLink)) {
              _tmpFileLink = null;
            } else {
              _tmpFileLink = _cursor.getString(_cursorIndexOfFileLink);
            }
            final String _tmpOutsideFileLink;
            if(_cursor.isNull(_cursorIndexOfOutsideFileLink)) {
              _tmpOutsideFileLink = null;
            } else {
              _tmpOutsideFileLink = _cursor.getString(_cursorIndexOfOutsideFileLink);
            }
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final long _tmpUnzipFileSize;
            _tmpUnzipFileSize = _cursor.getLong(_cursorIndexOfUnzipFileSize);
            final String _tmpFileMd5;
            if(_cursor.isNull(_cursorIndexOfFileMd5)) {
              _tmpFileMd5 = null;
            } else {
              _tmpFileMd5 = _cursor.getString(_cursorIndexOfFileMd5);
            }
            final String _tmpPackageName;
            if(_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final int _tmpMinSupportSystemSdk;
            _tmpMinSupportSystemSdk = _cursor.getInt(_cursorIndexOfMinSupportSystemSdk);
            final int _tmpMaxSupportSystemSdk;
            _tmpMaxSupportSystemSdk = _cursor.getInt(_cursorIndexOfMaxSupportSystemSdk);
            final boolean _tmpSupportOneKeyInstall;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSupportOneKeyInstall);
            _tmpSupportOneKeyInstall = _tmp_1 != 0;
            final boolean _tmpRevealRealName;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRevealRealName);
            _tmpRevealRealName = _tmp_2 != 0;
            final int _tmpRevealRealNameNewExtend;
            _tmpRevealRealNameNewExtend = _cursor.getInt(_cursorIndexOfRevealRealNameNewExtend);
            // Arguments are passed by position, and their order differs from the read order above:
            // the union game id is read right after the unique app id but passed after the class
            // type. Any change to the constructor's parameter list must be matched here and in the
            // two list queries below.
            _result = new HistoryWithAppAndVersion(_tmpHistoryRowId,_tmpHistoryForeignKeyFromApp,_tmpLastHistoryTime,_tmpAppRowId,_tmpAppUniqueId,_tmpPlatform,_tmpClassType,_tmpUnionGameId,_tmpAppName,_tmpIcon,_tmpEdition,_tmpCategoryId,_tmpCategory,_tmpTag,_tmpRatingScore,_tmpLanguage,_tmpHasCheat,_tmpLatestVersionCode,_tmpLatestVersionName,_tmpStatus,_tmpCover,_tmpVideo,_tmpAppSummary,_tmpDefaultPackageName,_tmpVersionRowId,_tmpVersionAppId,_tmpVersionCode,_tmpVersionName,_tmpFileLink,_tmpOutsideFileLink,_tmpFileSize,_tmpUnzipFileSize,_tmpFileMd5,_tmpPackageName,_tmpMinSupportSystemSdk,_tmpMaxSupportSystemSdk,_tmpSupportOneKeyInstall,_tmpRevealRealName,_tmpRevealRealNameNewExtend);
          } else {
            // An empty cursor yields null rather than an exception, so callers must handle a
            // missing entry.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released on every path, including a failed
          // column lookup, which returns the statement to `RoomSQLiteQuery`'s shared pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns one page of history for a platform, newest first. `page` is counted from 1, and the
  // parameter named `offset` is used as the page size.
  @Override
  public Object getHistoryPage(final int platform, final int page, final int offset,
      final Continuation<? super List<HistoryWithAppAndVersion>> $completion) {
    // The page size is bound twice, once as LIMIT and once inside the OFFSET expression. For
    // example, page 3 with a size of 20 gives LIMIT 20 OFFSET (3 - 1) * 20 = 40, which is rows 41
    // to 60 of the sorted list; page 1 gives OFFSET 0.
    final String _sql = "SELECT * FROM v_app_history WHERE uk_platform = ? ORDER BY idx_last_history_time DESC LIMIT ? OFFSET ((? - 1)*?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, platform);
    _argIndex = 2;
    // Position 2 is the LIMIT; a size of 0 returns an empty list.
    _statement.bindLong(_argIndex, offset);
    _argIndex = 3;
    // Position 3 is the page number inside `(? - 1)`, so page 0 or a negative page gives a
    // negative offset.
    _statement.bindLong(_argIndex, page);
    _argIndex = 4;
    // Position 4 multiplies the page index by the page size; both factors are bound as 64-bit
    // integers, so the product is computed by SQLite, not in Java `int`.
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<HistoryWithAppAndVersion>>() {
      @Override
      public List<HistoryWithAppAndVersion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfHistoryRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_history_id");
          final int _cursorIndexOfHistoryForeignKeyFromApp = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_app_id_of_history");
          final int _cursorIndexOfLastHistoryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_last_history_time");
          final int _cursorIndexOfAppRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_id");
          final int _cursorIndexOfAppUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uk_app_id");
          final int _cursorIndexOfUnionGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_union_game_id");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "uk_platform");
          final int _cursorIndexOfClassType = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_class_type");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_app_name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_app_icon");
          final int _cursorIndexOfEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_edition");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_category_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_category_name");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_tag");
          final int _cursorIndexOfRatingScore = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_rating");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_language");
          final int _cursorIndexOfHasCheat = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_has_cheat");
          final int _cursorIndexOfLatestVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_newest_version_code");
          final int _cursorIndexOfLatestVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_newest_version_name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_status");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_cover");
          final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_video");
          final int _cursorIndexOfAppSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_summary");
          final int _cursorIndexOfDefaultPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_default_package_name");
          final int _cursorIndexOfVersionRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_version_id");
          final int _cursorIndexOfVersionAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_app_id_of_version");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "uk_version_code");
          final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_version_name");
          final int _cursorIndexOfFileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_file_link");
          final int _cursorIndexOfOutsideFileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_outside_file_link");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_file_size");
          final int _cursorIndexOfUnzipFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_file_size");
          final int _cursorIndexOfFileMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_md5");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_package_name");
          final int _cursorIndexOfMinSupportSystemSdk = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_support_min_sdk_version");
          final int _cursorIndexOfMaxSupportSystemSdk = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_support_max_sdk_version");
          final int _cursorIndexOfSupportOneKeyInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_support_one_key_install");
          final int _cursorIndexOfRevealRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_need_real_name");
          final int _cursorIndexOfRevealRealNameNewExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_need_real_name_new");
          // The list is sized from the cursor's row count up front; an empty page gives an empty
          // list, never null.
          final List<HistoryWithAppAndVersion> _result = new ArrayList<HistoryWithAppAndVersion>(_cursor.getCount());
          // `moveToNext` starts before the first row, so this loop visits every returned row
          // exactly once, in the order set by `ORDER BY`.
          while(_cursor.moveToNext()) {
            final HistoryWithAppAndVersion _item;
            final long _tmpHistoryRowId;
            _tmpHistoryRowId = _cursor.getLong(_cursorIndexOfHistoryRowId);
            final long _tmpHistoryForeignKeyFromApp;
            _tmpHistoryForeignKeyFromApp = _cursor.getLong(_cursorIndexOfHistoryForeignKeyFromApp);
            final long _tmpLastHistoryTime;
            _tmpLastHistoryTime = _cursor.getLong(_cursorIndexOfLastHistoryTime);
            final long _tmpAppRowId;
            _tmpAppRowId = _cursor.getLong(_cursorIndexOfAppRowId);
            final long _tmpAppUniqueId;
            _tmpAppUniqueId = _cursor.getLong(_cursorIndexOfAppUniqueId);
            final long _tmpUnionGameId;
            _tmpUnionGameId = _cursor.getLong(_cursorIndexOfUnionGameId);
            final int _tmpPlatform;
            _tmpPlatform = _cursor.getInt(_cursorIndexOfPlatform);
            final int _tmpClassType;
            _tmpClassType = _cursor.getInt(_cursorIndexOfClassType);
            final String _tmpAppName;
            if(_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            }
            final String _tmpIcon;
            if(_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpEdition;
            if(_cursor.isNull(_cursorIndexOfEdition)) {
              _tmpEdition = null;
            } else {
              _tmpEdition = _cursor.getString(_cursorIndexOfEdition);
            }
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final String _tmpCategory;
            if(_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpTag;
            if(_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final int _tmpRatingScore;
            _tmpRatingScore = _cursor.getInt(_cursorIndexOfRatingScore);
            final String _tmpLanguage;
            if(_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final boolean _tmpHasCheat;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasCheat);
            _tmpHasCheat = _tmp != 0;
            final long _tmpLatestVersionCode;
            _tmpLatestVersionCode = _cursor.getLong(_cursorIndexOfLatestVersionCode);
            final String _tmpLatestVersionName;
            if(_cursor.isNull(_cursorIndexOfLatestVersionName)) {
              _tmpLatestVersionName = null;
            } else {
              _tmpLatestVersionName = _cursor.getString(_cursorIndexOfLatestVersionName);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpCover;
            if(_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            final String _tmpVideo;
            if(_cursor.isNull(_cursorIndexOfVideo)) {
              _tmpVideo = null;
            } else {
              _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
            }
            final String _tmpAppSummary;
            if(_cursor.isNull(_cursorIndexOfAppSummary)) {
              _tmpAppSummary = null;
            } else {
              _tmpAppSummary = _cursor.getString(_cursorIndexOfAppSummary);
            }
            final String _tmpDefaultPackageName;
            if(_cursor.isNull(_cursorIndexOfDefaultPackageName)) {
              _tmpDefaultPackageName = null;
            } else {
              _tmpDefaultPackageName = _cursor.getString(_cursorIndexOfDefaultPackageName);
            }
            final long _tmpVersionRowId;
            _tmpVersionRowId = _cursor.getLong(_cursorIndexOfVersionRowId);
            final long _tmpVersionAppId;
            _tmpVersionAppId = _cursor.getLong(_cursorIndexOfVersionAppId);
            final long _tmpVersionCode;
            _tmpVersionCode = _cursor.getLong(_cursorIndexOfVersionCode);
            final String _tmpVersionName;
            if(_cursor.isNull(_cursorIndexOfVersionName)) {
              _tmpVersionName = null;
            } else {
              _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
            }
            final String _tmpFileLink;
            if(_cursor.isNull(_cursorIndexOfFileLink)) {
              _tmpFileLink = null;
            } else {
              _tmpFileLink = _cursor.getString(_cursorIndexOfFileLink);
            }
            final String _tmpOutsideFileLink;
            if(_cursor.isNull(_cursorIndexOfOutsideFileLink)) {
              _tmpOutsideFileLink = null;
            } else {
              _tmpOutsideFileLink = _cursor.getString(_cursorIndexOfOutsideFileLink);
            }
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final long _tmpUnzipFileSize;
            _tmpUnzipFileSize = _cursor.getLong(_cursorIndexOfUnzipFileSize);
            final String _tmpFileMd5;
            if(_cursor.isNull(_cursorIndexOfFileMd5)) {
              _tmpFileMd5 = null;
            } else {
              _tmpFileMd5 = _cursor.getString(_cursorIndexOfFileMd5);
            }
            final String _tmpPackageName;
            if(_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final int _tmpMinSupportSystemSdk;
            _tmpMinSupportSystemSdk = _cursor.getInt(_cursorIndexOfMinSupportSystemSdk);
            final int _tmpMaxSupportSystemSdk;
            _tmpMaxSupportSystemSdk = _cursor.getInt(_cursorIndexOfMaxSupportSystemSdk);
            final boolean _tmpSupportOneKeyInstall;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSupportOneKeyInstall);
            _tmpSupportOneKeyInstall = _tmp_1 != 0;
            final boolean _tmpRevealRealName;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRevealRealName);
            _tmpRevealRealName = _tmp_2 != 0;
            final int _tmpRevealRealNameNewExtend;
            _tmpRevealRealNameNewExtend = _cursor.getInt(_cursorIndexOfRevealRealNameNewExtend);
            // Same positional argument order as in `getHistoryByApp`: the union game id goes after
            // the class type, not where it was read.
            _item = new HistoryWithAppAndVersion(_tmpHistoryRowId,_tmpHistoryForeignKeyFromApp,_tmpLastHistoryTime,_tmpAppRowId,_tmpAppUniqueId,_tmpPlatform,_tmpClassType,_tmpUnionGameId,_tmpAppName,_tmpIcon,_tmpEdition,_tmpCategoryId,_tmpCategory,_tmpTag,_tmpRatingScore,_tmpLanguage,_tmpHasCheat,_tmpLatestVersionCode,_tmpLatestVersionName,_tmpStatus,_tmpCover,_tmpVideo,_tmpAppSummary,_tmpDefaultPackageName,_tmpVersionRowId,_tmpVersionAppId,_tmpVersionCode,_tmpVersionName,_tmpFileLink,_tmpOutsideFileLink,_tmpFileSize,_tmpUnzipFileSize,_tmpFileMd5,_tmpPackageName,_tmpMinSupportSystemSdk,_tmpMaxSupportSystemSdk,_tmpSupportOneKeyInstall,_tmpRevealRealName,_tmpRevealRealNameNewExtend);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Finds history entries on a platform whose app name matches a LIKE pattern, newest first, with
  // no paging, so every match is loaded into memory at once.
  @Override
  public Object queryHistoryByName(final int platform, final String name,
      final Continuation<? super List<HistoryWithAppAndVersion>> $completion) {
    // `name` is used as the LIKE pattern exactly as given and no wildcards are added, so a
    // substring search needs the caller to pass something like `%chess%`; a plain `chess` matches
    // only that whole name. In SQLite, LIKE ignores ASCII letter case by default.
    final String _sql = "SELECT * FROM v_app_history WHERE uk_platform = ? AND idx_app_name LIKE ? ORDER BY idx_last_history_time DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, platform);
    _argIndex = 2;
    // A null name is bound as SQL NULL; `LIKE NULL` is never true, so the result is an empty list.
    // Rows whose app name is NULL are likewise never matched.
    if(name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs outside a transaction with its own cancellation signal, just like the other two reads;
    // the cursor is mapped row by row exactly as in `getHistoryPage`.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<HistoryWithAppAndVersion>>() {
      @Override
      public List<HistoryWithAppAndVersion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfHistoryRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_history_id");
          final int _cursorIndexOfHistoryForeignKeyFromApp = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_app_id_of_history");
          final int _cursorIndexOfLastHistoryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_last_history_time");
          final int _cursorIndexOfAppRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_id");
          final int _cursorIndexOfAppUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uk_app_id");
          final int _cursorIndexOfUnionGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_union_game_id");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "uk_platform");
          final int _cursorIndexOfClassType = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_class_type");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_app_name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_app_icon");
          final int _cursorIndexOfEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_edition");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_category_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_category_name");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_tag");
          final int _cursorIndexOfRatingScore = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_rating");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_language");
          final int _cursorIndexOfHasCheat = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_has_cheat");
          final int _cursorIndexOfLatestVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_newest_version_code");
          final int _cursorIndexOfLatestVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_newest_version_name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_status");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_cover");
          final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_video");
          final int _cursorIndexOfAppSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_summary");
          final int _cursorIndexOfDefaultPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_default_package_name");
          final int _cursorIndexOfVersionRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_version_id");
          final int _cursorIndexOfVersionAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_app_id_of_version");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "uk_version_code");
          final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_version_name");
          final int _cursorIndexOfFileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_file_link");
          final int _cursorIndexOfOutsideFileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_outside_file_link");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_file_size");
          final int _cursorIndexOfUnzipFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_file_size");
          final int _cursorIndexOfFileMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_md5");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_package_name");
          final int _cursorIndexOfMinSupportSystemSdk = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_support_min_sdk_version");
          final int _cursorIndexOfMaxSupportSystemSdk = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_support_max_sdk_version");
          final int _cursorIndexOfSupportOneKeyInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_support_one_key_install");
          final int _cursorIndexOfRevealRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_need_real_name");
          final int _cursorIndexOfRevealRealNameNewExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_need_real_name_new");
          // Sized from the row count like the paged query, so an empty match still returns an
          // empty, non-null list.
          final List<HistoryWithAppAndVersion> _result = new ArrayList<HistoryWithAppAndVersion>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryWithAppAndVersion _item;
            final long _tmpHistoryRowId;
            _tmpHistoryRowId = _cursor.getLong(_cursorIndexOfHistoryRowId);
            final long _tmpHistoryForeignKeyFromApp;
            _tmpHistoryForeignKeyFromApp = _cursor.getLong(_cursorIndexOfHistoryForeignKeyFromApp);
            final long _tmpLastHistoryTime;
            _tmpLastHistoryTime = _cursor.getLong(_cursorIndexOfLastHistoryTime);
            final long _tmpAppRowId;
            _tmpAppRowId = _cursor.getLong(_cursorIndexOfAppRowId);
            final long _tmpAppUniqueId;
            _tmpAppUniqueId = _cursor.getLong(_cursorIndexOfAppUniqueId);
            final long _tmpUnionGameId;
            _tmpUnionGameId = _cursor.getLong(_cursorIndexOfUnionGameId);
            final int _tmpPlatform;
            _tmpPlatform = _cursor.getInt(_cursorIndexOfPlatform);
            final int _tmpClassType;
            _tmpClassType = _cursor.getInt(_cursorIndexOfClassType);
            final String _tmpAppName;
            if(_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            }
            final String _tmpIcon;
            if(_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpEdition;
            if(_cursor.isNull(_cursorIndexOfEdition)) {
              _tmpEdition = null;
            } else {
              _tmpEdition = _cursor.getString(_cursorIndexOfEdition);
            }
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final String _tmpCategory;
            if(_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpTag;
            if(_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final int _tmpRatingScore;
            _tmpRatingScore = _cursor.getInt(_cursorIndexOfRatingScore);
            final String _tmpLanguage;
            if(_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final boolean _tmpHasCheat;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasCheat);
            _tmpHasCheat = _tmp != 0;
            final long _tmpLatestVersionCode;
            _tmpLatestVersionCode = _cursor.getLong(_cursorIndexOfLatestVersionCode);
            final String _tmpLatestVersionName;
            if(_cursor.isNull(_cursorIndexOfLatestVersionName)) {
              _tmpLatestVersionName = null;
            } else {
              _tmpLatestVersionName = _cursor.getString(_cursorIndexOfLatestVersionName);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpCover;
            if(_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            final String _tmpVideo;
            if(_cursor.isNull(_cursorIndexOfVideo)) {
              _tmpVideo = null;
            } else {
              _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
            }
            final String _tmpAppSummary;
            if(_cursor.isNull(_cursorIndexOfAppSummary)) {
              _tmpAppSummary = null;
            } else {
              _tmpAppSummary = _cursor.getString(_cursorIndexOfAppSummary);
            }
            final String _tmpDefaultPackageName;
            if(_cursor.isNull(_cursorIndexOfDefaultPackageName)) {
              _tmpDefaultPackageName = null;
            } else {
              _tmpDefaultPackageName = _cursor.getString(_cursorIndexOfDefaultPackageName);
            }
            final long _tmpVersionRowId;
            _tmpVersionRowId = _cursor.getLong(_cursorIndexOfVersionRowId);
            final long _tmpVersionAppId;
            _tmpVersionAppId = _cursor.getLong(_cursorIndexOfVersionAppId);
            final long _tmpVersionCode;
            _tmpVersionCode = _cursor.getLong(_cursorIndexOfVersionCode);
            final String _tmpVersionName;
            if(_cursor.isNull(_cursorIndexOfVersionName)) {
              _tmpVersionName = null;
            } else {
              _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
            }
            final String _tmpFileLink;
            if(_cursor.isNull(_cursorIndexOfFileLink)) {
              _tmpFileLink = null;
            } else {
              _tmpFileLink = _cursor.getString(_cursorIndexOfFileLink);
            }
            final String _tmpOutsideFileLink;
            if(_cursor.isNull(_cursorIndexOfOutsideFileLink)) {
              _tmpOutsideFileLink = null;
            } else {
              _tmpOutsideFileLink = _cursor.getString(_cursorIndexOfOutsideFileLink);
            }
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final long _tmpUnzipFileSize;
            _tmpUnzipFileSize = _cursor.getLong(_cursorIndexOfUnzipFileSize);
            final String _tmpFileMd5;
            if(_cursor.isNull(_cursorIndexOfFileMd5)) {
              _tmpFileMd5 = null;
            } else {
              _tmpFileMd5 = _cursor.getString(_cursorIndexOfFileMd5);
            }
            final String _tmpPackageName;
            if(_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final int _tmpMinSupportSystemSdk;
            _tmpMinSupportSystemSdk = _cursor.getInt(_cursorIndexOfMinSupportSystemSdk);
            final int _tmpMaxSupportSystemSdk;
            _tmpMaxSupportSystemSdk = _cursor.getInt(_cursorIndexOfMaxSupportSystemSdk);
            final boolean _tmpSupportOneKeyInstall;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSupportOneKeyInstall);
            _tmpSupportOneKeyInstall = _tmp_1 != 0;
            final boolean _tmpRevealRealName;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRevealRealName);
            _tmpRevealRealName = _tmp_2 != 0;
            final int _tmpRevealRealNameNewExtend;
            _tmpRevealRealNameNewExtend = _cursor.getInt(_cursorIndexOfRevealRealNameNewExtend);
            // Built with the same 39 positional arguments as the other two queries; all three
            // mappings must change together if the view gains or loses a column.
            _item = new HistoryWithAppAndVersion(_tmpHistoryRowId,_tmpHistoryForeignKeyFromApp,_tmpLastHistoryTime,_tmpAppRowId,_tmpAppUniqueId,_tmpPlatform,_tmpClassType,_tmpUnionGameId,_tmpAppName,_tmpIcon,_tmpEdition,_tmpCategoryId,_tmpCategory,_tmpTag,_tmpRatingScore,_tmpLanguage,_tmpHasCheat,_tmpLatestVersionCode,_tmpLatestVersionName,_tmpStatus,_tmpCover,_tmpVideo,_tmpAppSummary,_tmpDefaultPackageName,_tmpVersionRowId,_tmpVersionAppId,_tmpVersionCode,_tmpVersionName,_tmpFileLink,_tmpOutsideFileLink,_tmpFileSize,_tmpUnzipFileSize,_tmpFileMd5,_tmpPackageName,_tmpMinSupportSystemSdk,_tmpMaxSupportSystemSdk,_tmpSupportOneKeyInstall,_tmpRevealRealName,_tmpRevealRealNameNewExtend);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every column is mapped directly to `long`, `int`, `boolean` or
  // `String`, so this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

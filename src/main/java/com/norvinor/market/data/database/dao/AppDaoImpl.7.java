package com.norvinor.market.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.norvinor.market.data.database.entity.AppEntity;
import com.norvinor.market.data.database.entity.AppVersionEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

/**
 * Room-backed AppDao. The id-list queries block the calling thread, while the single-row lookups
 * suspend through coroutines.
 */
public final class AppDaoImpl extends AppDao {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<AppVersionEntity> __updateAdapterOfAppVersionEntity;

  private final SharedSQLiteStatement __preparedStmtOfHideDownloadStatus;

  private final SharedSQLiteStatement __preparedStmtOfClearPackageName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOrphanVersions;

  @Override
  public List<Long> getAppIds() {
    final String _sql = "SELECT pk_app_id FROM t_app";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs a blocking query on the caller's thread, so it must not be called from inside a
    // suspending Room transaction. Room fails this call in that case rather than risking a
    // deadlock.
    __db.assertNotSuspendingTransaction();
    // The false flag returns the live cursor without copying it, and the null means no
    // cancellation signal. The main-thread check inside Room still applies.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the row count so the loop adds without regrowing the list.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        // A NULL id is kept as a null element instead of being skipped. The list size therefore
        // always equals the row count, and callers unboxing elements must handle null.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getOrphanVersionIds() {
    // Selects versions whose app id appears in neither t_app_history nor t_app_launch. Under SQL
    // rules, a NULL in either subquery makes NOT IN yield NULL rather than true, so then no row
    // passes.
    final String _sql = "SELECT pk_app_version_id FROM t_app_version WHERE fk_app_id_of_version NOT IN (SELECT fk_app_id_of_history FROM t_app_history) AND fk_app_id_of_version NOT IN (SELECT fk_app_id_of_launch FROM t_app_launch)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object findApp(final long appId, final int platform,
      final Continuation<? super AppEntity> $completion) {
    final String _sql = "SELECT * FROM t_app WHERE uk_app_id = ? AND uk_platform = ?";
    // Two placeholders, bound by 1-based position in the order they appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, appId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, platform);
    // Ties the query to coroutine cancellation, so cancelling the caller can abort the SQLite read
    // mid-way.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The query runs off the caller's thread and the caller suspends until it ends. The returned
    // Object is either the result or the coroutine-suspended marker. The false flag means it does
    // not open a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AppEntity>() {
      @Override
      public AppEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, not fixed order. If a column is renamed or
          // dropped, the call throws instead of misreading another column.
          final int _cursorIndexOfPkAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_id");
          final int _cursorIndexOfUkAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "uk_app_id");
          final int _cursorIndexOfIdxUnionGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_union_game_id");
          final int _cursorIndexOfUkPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "uk_platform");
          final int _cursorIndexOfIdxClassType = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_class_type");
          final int _cursorIndexOfIdxAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_app_name");
          final int _cursorIndexOfIdxAppIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_app_icon");
          final int _cursorIndexOfIdxEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_edition");
          final int _cursorIndexOfIdxCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_category_id");
          final int _cursorIndexOfIdxCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_category_name");
          final int _cursorIndexOfIdxTag = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_tag");
          final int _cursorIndexOfIdxRating = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_rating");
          final int _cursorIndexOfIdxLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_language");
          final int _cursorIndexOfIdxHasCheat = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_has_cheat");
          final int _cursorIndexOfIdxNewestVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_newest_version_code");
          final int _cursorIndexOfIdxNewestVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_newest_version_name");
          final int _cursorIndexOfIdxStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_status");
          final int _cursorIndexOfIdxCover = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_cover");
          final int _cursorIndexOfIdxVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_video");
          final int _cursorIndexOfIdxSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_summary");
          final int _cursorIndexOfIdxDefaultPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_default_package_name");
          final AppEntity _result;
          // Only the first matching row is read and any further matches are ignored. No match
          // gives a null result rather than an exception.
          if (_cursor.moveToFirst()) {
            // Non-string columns are read without a null check, so a NULL stored there comes back
            // as a primitive value, not as null.
            final long _tmpPkAppId;
            _tmpPkAppId = _cursor.getLong(_cursorIndexOfPkAppId);
            final long _tmpUkAppId;
            _tmpUkAppId = _cursor.getLong(_cursorIndexOfUkAppId);
            final long _tmpIdxUnionGameId;
            _tmpIdxUnionGameId = _cursor.getLong(_cursorIndexOfIdxUnionGameId);
            final int _tmpUkPlatform;
            _tmpUkPlatform = _cursor.getInt(_cursorIndexOfUkPlatform);
            final int _tmpIdxClassType;
            _tmpIdxClassType = _cursor.getInt(_cursorIndexOfIdxClassType);
            final String _tmpIdxAppName;
            if (_cursor.isNull(_cursorIndexOfIdxAppName)) {
              _tmpIdxAppName = null;
            } else {
              _tmpIdxAppName = _cursor.getString(_cursorIndexOfIdxAppName);
            }
            final String _tmpIdxAppIcon;
            if (_cursor.isNull(_cursorIndexOfIdxAppIcon)) {
              _tmpIdxAppIcon = null;
            } else {
              _tmpIdxAppIcon = _cursor.getString(_cursorIndexOfIdxAppIcon);
            }
            final String _tmpIdxEdition;
            if (_cursor.isNull(_cursorIndexOfIdxEdition)) {
              _tmpIdxEdition = null;
            } else {
              _tmpIdxEdition = _cursor.getString(_cursorIndexOfIdxEdition);
            }
            final int _tmpIdxCategoryId;
            _tmpIdxCategoryId = _cursor.getInt(_cursorIndexOfIdxCategoryId);
            final String _tmpIdxCategoryName;
            if (_cursor.isNull(_cursorIndexOfIdxCategoryName)) {
              _tmpIdxCategoryName = null;
            } else {
              _tmpIdxCategoryName = _cursor.getString(_cursorIndexOfIdxCategoryName);
            }
            final String _tmpIdxTag;
            if (_cursor.isNull(_cursorIndexOfIdxTag)) {
              _tmpIdxTag = null;
            } else {
              _tmpIdxTag = _cursor.getString(_cursorIndexOfIdxTag);
            }
            final int _tmpIdxRating;
            _tmpIdxRating = _cursor.getInt(_cursorIndexOfIdxRating);
            final String _tmpIdxLanguage;
            if (_cursor.isNull(_cursorIndexOfIdxLanguage)) {
              _tmpIdxLanguage = null;
            } else {
              _tmpIdxLanguage = _cursor.getString(_cursorIndexOfIdxLanguage);
            }
            final boolean _tmpIdxHasCheat;
            final int _tmp;
            // The flag is stored as an integer and any nonzero value counts as true. For example,
            // 0 gives false, while 1 and 2 both give true.
            _tmp = _cursor.getInt(_cursorIndexOfIdxHasCheat);
            _tmpIdxHasCheat = _tmp != 0;
            final long _tmpIdxNewestVersionCode;
            _tmpIdxNewestVersionCode = _cursor.getLong(_cursorIndexOfIdxNewestVersionCode);
            final String _tmpIdxNewestVersionName;
            if (_cursor.isNull(_cursorIndexOfIdxNewestVersionName)) {
              _tmpIdxNewestVersionName = null;
            } else {
              _tmpIdxNewestVersionName = _cursor.getString(_cursorIndexOfIdxNewestVersionName);
            }
            final int _tmpIdxStatus;
            _tmpIdxStatus = _cursor.getInt(_cursorIndexOfIdxStatus);
            final String _tmpIdxCover;
            if (_cursor.isNull(_cursorIndexOfIdxCover)) {
              _tmpIdxCover = null;
            } else {
              _tmpIdxCover = _cursor.getString(_cursorIndexOfIdxCover);
            }
            final String _tmpIdxVideo;
            if (_cursor.isNull(_cursorIndexOfIdxVideo)) {
              _tmpIdxVideo = null;
            } else {
              _tmpIdxVideo = _cursor.getString(_cursorIndexOfIdxVideo);
            }
            final String _tmpIdxSummary;
            if (_cursor.isNull(_cursorIndexOfIdxSummary)) {
              _tmpIdxSummary = null;
            } else {
              _tmpIdxSummary = _cursor.getString(_cursorIndexOfIdxSummary);
            }
            final String _tmpIdxDefaultPackageName;
            if (_cursor.isNull(_cursorIndexOfIdxDefaultPackageName)) {
              _tmpIdxDefaultPackageName = null;
            } else {
              _tmpIdxDefaultPackageName = _cursor.getString(_cursorIndexOfIdxDefaultPackageName);
            }
            // The constructor argument order must match AppEntity's parameter order exactly.
            // Several neighbours share a type, so a swap would compile without error.
            _result = new AppEntity(_tmpPkAppId,_tmpUkAppId,_tmpIdxUnionGameId,_tmpUkPlatform,_tmpIdxClassType,_tmpIdxAppName,_tmpIdxAppIcon,_tmpIdxEdition,_tmpIdxCategoryId,_tmpIdxCategoryName,_tmpIdxTag,_tmpIdxRating,_tmpIdxLanguage,_tmpIdxHasCheat,_tmpIdxNewestVersionCode,_tmpIdxNewestVersionName,_tmpIdxStatus,_tmpIdxCover,_tmpIdxVideo,_tmpIdxSummary,_tmpIdxDefaultPackageName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object findAppVersion(final long appId, final long versionCode,
      final Continuation<? super AppVersionEntity> $completion) {
    final String _sql = "SELECT * FROM t_app_version WHERE fk_app_id_of_version = ? AND uk_version_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, appId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, versionCode);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AppVersionEntity>() {
      @Override
      public AppVersionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPkAppVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_version_id");
          final int _cursorIndexOfFkAppIdOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_app_id_of_version");
          final int _cursorIndexOfUkVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "uk_version_code");
          final int _cursorIndexOfIdxVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_version_name");
          final int _cursorIndexOfIdxFileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_file_link");
          final int _cursorIndexOfIdxOutsideFileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_outside_file_link");
          final int _cursorIndexOfIdxFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_file_size");
          final int _cursorIndexOfIdxUnzipFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_file_size");
          final int _cursorIndexOfIdxMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_md5");
          final int _cursorIndexOfIdxPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_package_name");
          final int _cursorIndexOfIdxSupportMinSdkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_support_min_sdk_version");
          final int _cursorIndexOfIdxSupportMaxSdkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_support_max_sdk_version");
          final int _cursorIndexOfIdxSupportOneKeyInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_support_one_key_install");
          final int _cursorIndexOfIdxNeedRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_need_real_name");
          final int _cursorIndexOfIdxNeedRealNameNew = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_need_real_name_new");
          final AppVersionEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpPkAppVersionId;
            _tmpPkAppVersionId = _cursor.getLong(_cursorIndexOfPkAppVersionId);
            final long _tmpFkAppIdOfVersion;
            _tmpFkAppIdOfVersion = _cursor.getLong(_cursorIndexOfFkAppIdOfVersion);
            final long _tmpUkVersionCode;
            _tmpUkVersionCode = _cursor.getLong(_cursorIndexOfUkVersionCode);
            final String _tmpIdxVersionName;
            if (_cursor.isNull(_cursorIndexOfIdxVersionName)) {
              _tmpIdxVersionName = null;
            } else {
              _tmpIdxVersionName = _cursor.getString(_cursorIndexOfIdxVersionName);
            }
            final String _tmpIdxFileLink;
            if (_cursor.isNull(_cursorIndexOfIdxFileLink)) {
              _tmpIdxFileLink = null;
            } else {
              _tmpIdxFileLink = _cursor.getString(_cursorIndexOfIdxFileLink);
            }
            final String _tmpIdxOutsideFileLink;
            if (_cursor.isNull(_cursorIndexOfIdxOutsideFileLink)) {
              _tmpIdxOutsideFileLink = null;
            } else {
              _tmpIdxOutsideFileLink = _cursor.getString(_cursorIndexOfIdxOutsideFileLink);
            }
            final long _tmpIdxFileSize;
            // Sizes are read as long, so values beyond the int range survive intact.
            _tmpIdxFileSize = _cursor.getLong(_cursorIndexOfIdxFileSize);
            final long _tmpIdxUnzipFileSize;
            _tmpIdxUnzipFileSize = _cursor.getLong(_cursorIndexOfIdxUnzipFileSize);
            final String _tmpIdxMd5;
            if (_cursor.isNull(_cursorIndexOfIdxMd5)) {
              _tmpIdxMd5 = null;
            } else {
              _tmpIdxMd5 = _cursor.getString(_cursorIndexOfIdxMd5);
            }
            final String _tmpIdxPackageName;
            if (_cursor.isNull(_cursorIndexOfIdxPackageName)) {
              _tmpIdxPackageName = null;
            } else {
              _tmpIdxPackageName = _cursor.getString(_cursorIndexOfIdxPackageName);
            }
            final int _tmpIdxSupportMinSdkVersion;
            _tmpIdxSupportMinSdkVersion = _cursor.getInt(_cursorIndexOfIdxSupportMinSdkVersion);
            final int _tmpIdxSupportMaxSdkVersion;
            _tmpIdxSupportMaxSdkVersion = _cursor.getInt(_cursorIndexOfIdxSupportMaxSdkVersion);
            final boolean _tmpIdxSupportOneKeyInstall;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIdxSupportOneKeyInstall);
            // Both flags follow the same nonzero-is-true rule as idx_has_cheat.
            _tmpIdxSupportOneKeyInstall = _tmp != 0;
            final boolean _tmpIdxNeedRealName;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIdxNeedRealName);
            _tmpIdxNeedRealName = _tmp_1 != 0;
            final int _tmpIdxNeedRealNameNew;
            // Unlike idx_need_real_name, this column stays a raw int and is not narrowed to a
            // boolean.
            _tmpIdxNeedRealNameNew = _cursor.getInt(_cursorIndexOfIdxNeedRealNameNew);
            // The argument order must match AppVersionEntity's constructor. The two sdk ints and
            // the two long sizes are easy to swap unnoticed.
            _result = new AppVersionEntity(_tmpPkAppVersionId,_tmpFkAppIdOfVersion,_tmpUkVersionCode,_tmpIdxVersionName,_tmpIdxFileLink,_tmpIdxOutsideFileLink,_tmpIdxFileSize,_tmpIdxUnzipFileSize,_tmpIdxMd5,_tmpIdxPackageName,_tmpIdxSupportMinSdkVersion,_tmpIdxSupportMaxSdkVersion,_tmpIdxSupportOneKeyInstall,_tmpIdxNeedRealName,_tmpIdxNeedRealNameNew);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

}

package com.norvinor.market.data.database.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion;

// Room implementation of the AppDao queries.
public final class AppDaoImpl extends AppDao {
  private final RoomDatabase __db;

  // Finds the download record for an app, platform and version code, or null if there is none.
  @Override
  public DownloadWithAppAndVersion findDownloadNow(final long appId, final int platform,
      final long versionCode) {
    // The appId parameter is matched against uk_app_id, which is read into the app key field
    // below, not against pk_app_id. There is no ORDER BY, so if several rows match, which one
    // LIMIT 1 returns is up to SQLite.
    final String _sql = "SELECT * FROM v_app_download WHERE uk_app_id=? AND uk_platform = ? AND uk_version_code = ? LIMIT 1";
    // The 3 must equal the number of placeholders in the SQL. The statement comes from a shared
    // pool and must be released exactly once, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, appId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, platform);
    _argIndex = 3;
    _statement.bindLong(_argIndex, versionCode);
    // This blocking query throws IllegalStateException if called while a coroutine-based
    // transaction is open, because that transaction is not bound to the calling thread.
    __db.assertNotSuspendingTransaction();
    // Passing false reads rows straight from the database cursor without an in-memory copy, and
    // null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All column indexes are resolved once, before any row is read. A column renamed or dropped
      // in v_app_download makes the matching lookup throw IllegalArgumentException, so these names
      // must follow the view's definition.
      final int _cursorIndexOfPkAppDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_download_id");
      final int _cursorIndexOfFkAppVersionIdOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_app_version_id_of_download");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_url");
      final int _cursorIndexOfDownloadRealPath = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_real_path");
      final int _cursorIndexOfDownloadTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_total_size");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_status");
      final int _cursorIndexOfDownloadCompleteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_complete_size");
      final int _cursorIndexOfDownloadPartCompleteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_part_complete_size");
      final int _cursorIndexOfDownloadSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_speed");
      final int _cursorIndexOfDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_path");
      final int _cursorIndexOfDownloadMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_md5");
      final int _cursorIndexOfUnzipStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_status");
      final int _cursorIndexOfUnzipTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_total_size");
      final int _cursorIndexOfUnzipCompleteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_complete_size");
      final int _cursorIndexOfUnzipPath = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_path");
      final int _cursorIndexOfExceptionMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_exception_message");
      final int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_last_modified_time");
      final int _cursorIndexOfIsImported = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_is_imported");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_is_visible");
      final int _cursorIndexOfPkAppVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_version_id");
      final int _cursorIndexOfFkAppIdOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_app_id_of_version");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "uk_version_code");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_version_name");
      final int _cursorIndexOfFileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_file_link");
      final int _cursorIndexOfOutsideFileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_outside_file_link");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_file_size");
      final int _cursorIndexOfUnzipFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_file_size");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_md5");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_package_name");
      final int _cursorIndexOfSupportMinSdkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_support_min_sdk_version");
      final int _cursorIndexOfSupportMaxSdkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_support_max_sdk_version");
      final int _cursorIndexOfSupportOneKeyInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_support_one_key_install");
      final int _cursorIndexOfNeedRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_need_real_name");
      final int _cursorIndexOfNeedRealNameNew = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_need_real_name_new");
      final int _cursorIndexOfPkAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_id");
      // uk_app_id is the column the query filters on, so on a hit the app key always equals the
      // appId argument.
      final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "uk_app_id");
      final int _cursorIndexOfUnionGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_union_game_id");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "uk_platform");
      final int _cursorIndexOfClassType = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_class_type");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_app_name");
      final int _cursorIndexOfAppIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_app_icon");
      final int _cursorIndexOfEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_edition");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_category_name");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_tag");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_rating");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_language");
      final int _cursorIndexOfHasCheat = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_has_cheat");
      final int _cursorIndexOfNewestVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_newest_version_code");
      final int _cursorIndexOfNewestVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_newest_version_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_status");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_cover");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_video");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_summary");
      final int _cursorIndexOfDefaultPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_default_package_name");
      final int _cursorIndexOfPkAppLaunchId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_launch_id");
      final int _cursorIndexOfFkAppIdOfLaunch = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_app_id_of_launch");
      final int _cursorIndexOfFirstLaunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_first_launch_time");
      final int _cursorIndexOfLastLaunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_last_launch_time");
      final DownloadWithAppAndVersion _result;
      // An empty result gives null rather than an exception, so callers must handle a missing
      // download.
      if(_cursor.moveToFirst()) {
        // Primitive columns have no null check. A SQL NULL here, for example in launch columns
        // with no matching launch row, comes back as 0, or as false for the flag columns.
        final long _tmpPkAppDownloadId;
        _tmpPkAppDownloadId = _cursor.getLong(_cursorIndexOfPkAppDownloadId);
        final long _tmpFkAppVersionIdOfDownload;
        _tmpFkAppVersionIdOfDownload = _cursor.getLong(_cursorIndexOfFkAppVersionIdOfDownload);
        final String _tmpDownloadUrl;
        // Text columns keep SQL NULL as Java null, so a missing URL or path is null, never an
        // empty string.
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        final String _tmpDownloadRealPath;
        if (_cursor.isNull(_cursorIndexOfDownloadRealPath)) {
          _tmpDownloadRealPath = null;
        } else {
          _tmpDownloadRealPath = _cursor.getString(_cursorIndexOfDownloadRealPath);
        }
        final long _tmpDownloadTotalSize;
        _tmpDownloadTotalSize = _cursor.getLong(_cursorIndexOfDownloadTotalSize);
        final int _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        final long _tmpDownloadCompleteSize;
        _tmpDownloadCompleteSize = _cursor.getLong(_cursorIndexOfDownloadCompleteSize);
        // Part progress is stored as text, not a number, so any parsing is left to the caller.
        final String _tmpDownloadPartCompleteSize;
        if (_cursor.isNull(_cursorIndexOfDownloadPartCompleteSize)) {
          _tmpDownloadPartCompleteSize = null;
        } else {
          _tmpDownloadPartCompleteSize = _cursor.getString(_cursorIndexOfDownloadPartCompleteSize);
        }
        final float _tmpDownloadSpeed;
        // Speed is read as a float, so fractional rates survive but long-range precision does not.
        _tmpDownloadSpeed = _cursor.getFloat(_cursorIndexOfDownloadSpeed);
        final String _tmpDownloadPath;
        if (_cursor.isNull(_cursorIndexOfDownloadPath)) {
          _tmpDownloadPath = null;
        } else {
          _tmpDownloadPath = _cursor.getString(_cursorIndexOfDownloadPath);
        }
        final String _tmpDownloadMd5;
        if (_cursor.isNull(_cursorIndexOfDownloadMd5)) {
          _tmpDownloadMd5 = null;
        } else {
          _tmpDownloadMd5 = _cursor.getString(_cursorIndexOfDownloadMd5);
        }
        final int _tmpUnzipStatus;
        _tmpUnzipStatus = _cursor.getInt(_cursorIndexOfUnzipStatus);
        final long _tmpUnzipTotalSize;
        _tmpUnzipTotalSize = _cursor.getLong(_cursorIndexOfUnzipTotalSize);
        final long _tmpUnzipCompleteSize;
        _tmpUnzipCompleteSize = _cursor.getLong(_cursorIndexOfUnzipCompleteSize);
        final String _tmpUnzipPath;
        if (_cursor.isNull(_cursorIndexOfUnzipPath)) {
          _tmpUnzipPath = null;
        } else {
          _tmpUnzipPath = _cursor.getString(_cursorIndexOfUnzipPath);
        }
        final String _tmpExceptionMessage;
        if (_cursor.isNull(_cursorIndexOfExceptionMessage)) {
          _tmpExceptionMessage = null;
        } else {
          _tmpExceptionMessage = _cursor.getString(_cursorIndexOfExceptionMessage);
        }
        final long _tmpLastModifiedTime;
        _tmpLastModifiedTime = _cursor.getLong(_cursorIndexOfLastModifiedTime);
        final boolean _tmpIsImported;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsImported);
        // Flags are stored as integers. Any nonzero value, for example 2, reads as true, and only
        // 0 reads as false.
        _tmpIsImported = _tmp != 0;
        final boolean _tmpIsVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp_1 != 0;
        final long _tmpPkAppVersionId;
        _tmpPkAppVersionId = _cursor.getLong(_cursorIndexOfPkAppVersionId);
        final long _tmpFkAppIdOfVersion;
        _tmpFkAppIdOfVersion = _cursor.getLong(_cursorIndexOfFkAppIdOfVersion);
        final long _tmpVersionCode;
        _tmpVersionCode = _cursor.getLong(_cursorIndexOfVersionCode);
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        final String _tmpFileLink;
        if (_cursor.isNull(_cursorIndexOfFileLink)) {
          _tmpFileLink = null;
        } else {
          _tmpFileLink = _cursor.getString(_cursorIndexOfFileLink);
        }
        final String _tmpOutsideFileLink;
        if (_cursor.isNull(_cursorIndexOfOutsideFileLink)) {
          _tmpOutsideFileLink = null;
        } else {
          _tmpOutsideFileLink = _cursor.getString(_cursorIndexOfOutsideFileLink);
        }
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final long _tmpUnzipFileSize;
        _tmpUnzipFileSize = _cursor.getLong(_cursorIndexOfUnzipFileSize);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final int _tmpSupportMinSdkVersion;
        _tmpSupportMinSdkVersion = _cursor.getInt(_cursorIndexOfSupportMinSdkVersion);
        final int _tmpSupportMaxSdkVersion;
        _tmpSupportMaxSdkVersion = _cursor.getInt(_cursorIndexOfSupportMaxSdkVersion);
        final boolean _tmpSupportOneKeyInstall;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSupportOneKeyInstall);
        _tmpSupportOneKeyInstall = _tmp_2 != 0;
        final boolean _tmpNeedRealName;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfNeedRealName);
        _tmpNeedRealName = _tmp_3 != 0;
        // Unlike idx_need_real_name, this column stays an int, so values other than 0 and 1 reach
        // the caller unchanged.
        final int _tmpNeedRealNameNew;
        _tmpNeedRealNameNew = _cursor.getInt(_cursorIndexOfNeedRealNameNew);
        final long _tmpPkAppId;
        _tmpPkAppId = _cursor.getLong(_cursorIndexOfPkAppId);
        final long _tmpAppKey;
        // Read from uk_app_id, the same column the WHERE clause binds appId to.
        _tmpAppKey = _cursor.getLong(_cursorIndexOfAppKey);
        final long _tmpUnionGameId;
        // Read as a long, although it sits among int-valued app fields. Narrowing it to int would
        // truncate large ids.
        _tmpUnionGameId = _cursor.getLong(_cursorIndexOfUnionGameId);
        final int _tmpPlatform;
        // Read with getInt, while the query bound the platform as a long. Both compare equal in
        // SQLite as long as the value fits in an int.
        _tmpPlatform = _cursor.getInt(_cursorIndexOfPlatform);
        final int _tmpClassType;
        _tmpClassType = _cursor.getInt(_cursorIndexOfClassType);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        final String _tmpAppIcon;
        if (_cursor.isNull(_cursorIndexOfAppIcon)) {
          _tmpAppIcon = null;
        } else {
          _tmpAppIcon = _cursor.getString(_cursorIndexOfAppIcon);
        }
        final String _tmpEdition;
        if (_cursor.isNull(_cursorIndexOfEdition)) {
          _tmpEdition = null;
        } else {
          _tmpEdition = _cursor.getString(_cursorIndexOfEdition);
        }
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        final boolean _tmpHasCheat;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHasCheat);
        _tmpHasCheat = _tmp_4 != 0;
        final long _tmpNewestVersionCode;
        _tmpNewestVersionCode = _cursor.getLong(_cursorIndexOfNewestVersionCode);
        final String _tmpNewestVersionName;
        if (_cursor.isNull(_cursorIndexOfNewestVersionName)) {
          _tmpNewestVersionName = null;
        } else {
          _tmpNewestVersionName = _cursor.getString(_cursorIndexOfNewestVersionName);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpVideo;
        if (_cursor.isNull(_cursorIndexOfVideo)) {
          _tmpVideo = null;
        } else {
          _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
        }
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        final String _tmpDefaultPackageName;
        if (_cursor.isNull(_cursorIndexOfDefaultPackageName)) {
          _tmpDefaultPackageName = null;
        } else {
          _tmpDefaultPackageName = _cursor.getString(_cursorIndexOfDefaultPackageName);
        }
        final long _tmpPkAppLaunchId;
        _tmpPkAppLaunchId = _cursor.getLong(_cursorIndexOfPkAppLaunchId);
        final long _tmpFkAppIdOfLaunch;
        _tmpFkAppIdOfLaunch = _cursor.getLong(_cursorIndexOfFkAppIdOfLaunch);
        final long _tmpFirstLaunchTime;
        _tmpFirstLaunchTime = _cursor.getLong(_cursorIndexOfFirstLaunchTime);
        final long _tmpLastLaunchTime;
        _tmpLastLaunchTime = _cursor.getLong(_cursorIndexOfLastLaunchTime);
        // Argument order differs from read order: app fields come before version fields, union
        // game id follows class type, and need_real_name_new is last. Many arguments are
        // same-typed longs or Strings, so a swapped pair still compiles and silently fills the
        // wrong fields. Match the constructor's parameter list, not the column order.
        _result = new DownloadWithAppAndVersion(_tmpPkAppDownloadId,_tmpFkAppVersionIdOfDownload,_tmpDownloadUrl,_tmpDownloadRealPath,_tmpDownloadTotalSize,_tmpDownloadStatus,_tmpDownloadCompleteSize,_tmpDownloadPartCompleteSize,_tmpDownloadSpeed,_tmpDownloadPath,_tmpDownloadMd5,_tmpUnzipStatus,_tmpUnzipTotalSize,_tmpUnzipCompleteSize,_tmpUnzipPath,_tmpExceptionMessage,_tmpLastModifiedTime,_tmpIsImported,_tmpIsVisible,_tmpPkAppId,_tmpAppKey,_tmpPlatform,_tmpClassType,_tmpUnionGameId,_tmpAppName,_tmpAppIcon,_tmpEdition,_tmpCategoryId,_tmpCategoryName,_tmpTag,_tmpRating,_tmpLanguage,_tmpHasCheat,_tmpNewestVersionCode,_tmpNewestVersionName,_tmpStatus,_tmpCover,_tmpVideo,_tmpSummary,_tmpDefaultPackageName,_tmpPkAppVersionId,_tmpFkAppIdOfVersion,_tmpVersionCode,_tmpVersionName,_tmpFileLink,_tmpOutsideFileLink,_tmpFileSize,_tmpUnzipFileSize,_tmpMd5,_tmpPackageName,_tmpSupportMinSdkVersion,_tmpSupportMaxSdkVersion,_tmpSupportOneKeyInstall,_tmpNeedRealName,_tmpPkAppLaunchId,_tmpFkAppIdOfLaunch,_tmpFirstLaunchTime,_tmpLastLaunchTime,_tmpNeedRealNameNew);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is returned to the pool. Being in finally, this
      // runs even when a column lookup throws. Neither object may be used after this point.
      _cursor.close();
      _statement.release();
    }
  }
}

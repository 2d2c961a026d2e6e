package com.norvinor.market.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of AppDao; every query runs against __db.
 */
public final class AppDaoImpl extends AppDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement sharedStatement;

  /**
   * Looks up the download view row for the given app id, platform and version code,
   * or returns null when there is none.
   */
  @Override
  public Object findDownload(long appId, int platform, long versionCode,
      Continuation<? super DownloadWithAppAndVersion> $completion) {
    // The appId parameter is compared with uk_app_id, the column read below into _tmpUid, while
    // pk_app_id is read into _tmpAppId. LIMIT 1 keeps only the first row if the three keys ever
    // match more than one.
    final String _sql = "SELECT * FROM v_app_download WHERE uk_app_id=? AND uk_platform = ? AND uk_version_code = ? LIMIT 1";
    // The argument count 3 must equal the number of placeholders in _sql. Adding a filter means
    // changing both, plus the bind indexes below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Bind indexes start at 1, not 0, and follow placeholder order: 1 is the app id, 2 the
    // platform, 3 the version code.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, appId);
    _argIndex = 2;
    // platform is an int widened to long. SQLite compares both as INTEGER, so the match is
    // unaffected.
    _statement.bindLong(_argIndex, platform);
    _argIndex = 3;
    _statement.bindLong(_argIndex, versionCode);
    // The signal lets cancellation of the calling coroutine abort a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no wrapping transaction. The result is handed to $completion, which is why the
    // declared return type is Object.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DownloadWithAppAndVersion>() {
      @Override
      public DownloadWithAppAndVersion call() throws Exception {
        // The statement is bound outside the Callable but only executed inside it, so every bind
        // must be done before execute is called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final DownloadWithAppAndVersion _result;
        try {
          // Each lookup throws IllegalArgumentException when the view lacks the column. Renaming
          // or dropping a column of v_app_download therefore fails here at run time. All indexes
          // are resolved once, before any row is read.
          final int _cursorIndexOfDownloadDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_download_id");
          final int _cursorIndexOfDownloadAppVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_app_version_id_of_download");
          final int _cursorIndexOfDownloadDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_url");
          final int _cursorIndexOfDownloadRealDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_real_path");
          final int _cursorIndexOfDownloadTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_total_size");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_status");
          final int _cursorIndexOfDownloadCompleteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_complete_size");
          final int _cursorIndexOfDownloadPartCompleteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_part_complete_size");
          final int _cursorIndexOfDownloadSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_speed");
          final int _cursorIndexOfDownloadDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_path");
          final int _cursorIndexOfDownloadDownloadMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_md5");
          final int _cursorIndexOfDownloadUnzipStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_status");
          final int _cursorIndexOfDownloadUnzipTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_total_size");
          final int _cursorIndexOfDownloadUnzipCompleteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_complete_size");
          final int _cursorIndexOfDownloadUnzipFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_path");
          final int _cursorIndexOfDownloadExceptionMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_exception_message");
          final int _cursorIndexOfDownloadLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_last_modified_time");
          final int _cursorIndexOfDownloadIsImportDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_is_imported");
          final int _cursorIndexOfDownloadIsCloudVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_is_visible");
          final int _cursorIndexOfVersionVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_version_id");
          final int _cursorIndexOfVersionAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_app_id_of_version");
          final int _cursorIndexOfVersionVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "uk_version_code");
          final int _cursorIndexOfVersionVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_version_name");
          final int _cursorIndexOfVersionDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_file_link");
          final int _cursorIndexOfVersionRealDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_outside_file_link");
          final int _cursorIndexOfVersionFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_file_size");
          final int _cursorIndexOfVersionUnzipFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_file_size");
          final int _cursorIndexOfVersionMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_md5");
          final int _cursorIndexOfVersionPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_package_name");
          final int _cursorIndexOfVersionMinSdkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_support_min_sdk_version");
          final int _cursorIndexOfVersionMaxSdkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_support_max_sdk_version");
          final int _cursorIndexOfVersionSupportOneKeyInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_support_one_key_install");
          final int _cursorIndexOfVersionNeedRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_need_real_name");
          final int _cursorIndexOfVersionNeedRealNameNew = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_need_real_name_new");
          final int _cursorIndexOfAppAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_id");
          final int _cursorIndexOfAppUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uk_app_id");
          final int _cursorIndexOfAppUnionGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_union_game_id");
          final int _cursorIndexOfAppPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "uk_platform");
          final int _cursorIndexOfAppClassType = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_class_type");
          final int _cursorIndexOfAppAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_app_name");
          final int _cursorIndexOfAppIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_app_icon");
          final int _cursorIndexOfAppEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_edition");
          final int _cursorIndexOfAppCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_category_id");
          final int _cursorIndexOfAppCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_category_name");
          final int _cursorIndexOfAppTag = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_tag");
          final int _cursorIndexOfAppRatingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_rating");
          final int _cursorIndexOfAppLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_language");
          final int _cursorIndexOfAppHasCheat = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_has_cheat");
          final int _cursorIndexOfAppCurrVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_newest_version_code");
          final int _cursorIndexOfAppCurrVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_newest_version_name");
          final int _cursorIndexOfAppAppStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_status");
          final int _cursorIndexOfAppAppCover = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_cover");
          final int _cursorIndexOfAppAppVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_video");
          final int _cursorIndexOfAppAppSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_summary");
          final int _cursorIndexOfAppPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_default_package_name");
          final int _cursorIndexOfLaunchRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_launch_id");
          final int _cursorIndexOfLaunchAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_app_id_of_launch");
          final int _cursorIndexOfLaunchFirstLaunch = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_first_launch_time");
          final int _cursorIndexOfLaunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_last_launch_time");
          // If nothing matches, moveToFirst returns false and the method yields null rather than
          // throwing.
          if (_cursor.moveToFirst()) {
            final long _tmpDownloadId;
            // Numeric columns are read without an isNull check, unlike the text columns, so they
            // never come back as a Java null.
            _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadDownloadId);
            final long _tmpAppVersionId;
            _tmpAppVersionId = _cursor.getLong(_cursorIndexOfDownloadAppVersionId);
            final String _tmpDownloadUrl;
            // Text columns are checked with isNull first so that a SQL NULL becomes a Java null.
            if (_cursor.isNull(_cursorIndexOfDownloadDownloadUrl)) {
              _tmpDownloadUrl = null;
            } else {
              _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadDownloadUrl);
            }
            final String _tmpRealDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfDownloadRealDownloadUrl)) {
              _tmpRealDownloadUrl = null;
            } else {
              _tmpRealDownloadUrl = _cursor.getString(_cursorIndexOfDownloadRealDownloadUrl);
            }
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfDownloadTotalSize);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
            final long _tmpCompleteSize;
            _tmpCompleteSize = _cursor.getLong(_cursorIndexOfDownloadCompleteSize);
            // The per-part progress is kept as text, not as a number like the other sizes.
            final String _tmpPartCompleteSize;
            if (_cursor.isNull(_cursorIndexOfDownloadPartCompleteSize)) {
              _tmpPartCompleteSize = null;
            } else {
              _tmpPartCompleteSize = _cursor.getString(_cursorIndexOfDownloadPartCompleteSize);
            }
            final float _tmpSpeed;
            _tmpSpeed = _cursor.getFloat(_cursorIndexOfDownloadSpeed);
            final String _tmpDownloadPath;
            if (_cursor.isNull(_cursorIndexOfDownloadDownloadPath)) {
              _tmpDownloadPath = null;
            } else {
              _tmpDownloadPath = _cursor.getString(_cursorIndexOfDownloadDownloadPath);
            }
            final String _tmpDownloadMd5;
            if (_cursor.isNull(_cursorIndexOfDownloadDownloadMd5)) {
              _tmpDownloadMd5 = null;
            } else {
              _tmpDownloadMd5 = _cursor.getString(_cursorIndexOfDownloadDownloadMd5);
            }
            final int _tmpUnzipStatus;
            _tmpUnzipStatus = _cursor.getInt(_cursorIndexOfDownloadUnzipStatus);
            final long _tmpUnzipTotalSize;
            _tmpUnzipTotalSize = _cursor.getLong(_cursorIndexOfDownloadUnzipTotalSize);
            final long _tmpUnzipCompleteSize;
            _tmpUnzipCompleteSize = _cursor.getLong(_cursorIndexOfDownloadUnzipCompleteSize);
            final String _tmpUnzipFilePath;
            if (_cursor.isNull(_cursorIndexOfDownloadUnzipFilePath)) {
              _tmpUnzipFilePath = null;
            } else {
              _tmpUnzipFilePath = _cursor.getString(_cursorIndexOfDownloadUnzipFilePath);
            }
            final String _tmpExceptionMsg;
            if (_cursor.isNull(_cursorIndexOfDownloadExceptionMsg)) {
              _tmpExceptionMsg = null;
            } else {
              _tmpExceptionMsg = _cursor.getString(_cursorIndexOfDownloadExceptionMsg);
            }
            final long _tmpLastModifiedTime;
            _tmpLastModifiedTime = _cursor.getLong(_cursorIndexOfDownloadLastModifiedTime);
            // Flags are stored as integers and any non-zero value reads as true, so 1 and 2 both
            // give true and only 0 gives false.
            final boolean _tmpIsImportDownload;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDownloadIsImportDownload);
            _tmpIsImportDownload = _tmp != 0;
            // The idx_is_visible column is read into _tmpCloudDownload.
            final boolean _tmpCloudDownload;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDownloadIsCloudVisible);
            _tmpCloudDownload = _tmp_1 != 0;
            final long _tmpVersionId;
            _tmpVersionId = _cursor.getLong(_cursorIndexOfVersionVersionId);
            final long _tmpVAppId;
            _tmpVAppId = _cursor.getLong(_cursorIndexOfVersionAppId);
            final long _tmpVersionCode;
            _tmpVersionCode = _cursor.getLong(_cursorIndexOfVersionVersionCode);
            final String _tmpVersionName;
            if (_cursor.isNull(_cursorIndexOfVersionVersionName)) {
              _tmpVersionName = null;
            } else {
              _tmpVersionName = _cursor.getString(_cursorIndexOfVersionVersionName);
            }
            final String _tmpVDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfVersionDownloadUrl)) {
              _tmpVDownloadUrl = null;
            } else {
              _tmpVDownloadUrl = _cursor.getString(_cursorIndexOfVersionDownloadUrl);
            }
            final String _tmpVRealDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfVersionRealDownloadUrl)) {
              _tmpVRealDownloadUrl = null;
            } else {
              _tmpVRealDownloadUrl = _cursor.getString(_cursorIndexOfVersionRealDownloadUrl);
            }
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfVersionFileSize);
            final long _tmpUnzipFileSize;
            _tmpUnzipFileSize = _cursor.getLong(_cursorIndexOfVersionUnzipFileSize);
            final String _tmpMd5;
            if (_cursor.isNull(_cursorIndexOfVersionMd5)) {
              _tmpMd5 = null;
            } else {
              _tmpMd5 = _cursor.getString(_cursorIndexOfVersionMd5);
            }
            final String _tmpVPackageName;
            if (_cursor.isNull(_cursorIndexOfVersionPackageName)) {
              _tmpVPackageName = null;
            } else {
              _tmpVPackageName = _cursor.getString(_cursorIndexOfVersionPackageName);
            }
            final int _tmpMinSdkVersion;
            _tmpMinSdkVersion = _cursor.getInt(_cursorIndexOfVersionMinSdkVersion);
            final int _tmpMaxSdkVersion;
            _tmpMaxSdkVersion = _cursor.getInt(_cursorIndexOfVersionMaxSdkVersion);
            final boolean _tmpSupportOneKeyInstall;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfVersionSupportOneKeyInstall);
            _tmpSupportOneKeyInstall = _tmp_3 != 0;
            final boolean _tmpNeedRealName;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfVersionNeedRealName);
            _tmpNeedRealName = _tmp_4 != 0;
            // Unlike idx_need_real_name, this column is kept as an int rather than collapsed to a
            // boolean, so values other than 0 and 1 are passed through unchanged.
            final int _tmpNeedRealNameNew;
            _tmpNeedRealNameNew = _cursor.getInt(_cursorIndexOfVersionNeedRealNameNew);
            final long _tmpAppId;
            _tmpAppId = _cursor.getLong(_cursorIndexOfAppAppId);
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfAppUid);
            final long _tmpUnionGameId;
            _tmpUnionGameId = _cursor.getLong(_cursorIndexOfAppUnionGameId);
            final int _tmpPlatform;
            _tmpPlatform = _cursor.getInt(_cursorIndexOfAppPlatform);
            final int _tmpClassType;
            _tmpClassType = _cursor.getInt(_cursorIndexOfAppClassType);
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppAppName);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfAppIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfAppIcon);
            }
            final String _tmpEdition;
            if (_cursor.isNull(_cursorIndexOfAppEdition)) {
              _tmpEdition = null;
            } else {
              _tmpEdition = _cursor.getString(_cursorIndexOfAppEdition);
            }
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfAppCategoryId);
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfAppCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfAppCategoryName);
            }
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfAppTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfAppTag);
            }
            final int _tmpRatingCount;
            _tmpRatingCount = _cursor.getInt(_cursorIndexOfAppRatingCount);
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfAppLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfAppLanguage);
            }
            final boolean _tmpHasCheat;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAppHasCheat);
            _tmpHasCheat = _tmp_2 != 0;
            final long _tmpCurrVersionCode;
            _tmpCurrVersionCode = _cursor.getLong(_cursorIndexOfAppCurrVersionCode);
            final String _tmpCurrVersionName;
            if (_cursor.isNull(_cursorIndexOfAppCurrVersionName)) {
              _tmpCurrVersionName = null;
            } else {
              _tmpCurrVersionName = _cursor.getString(_cursorIndexOfAppCurrVersionName);
            }
            final int _tmpAppStatus;
            _tmpAppStatus = _cursor.getInt(_cursorIndexOfAppAppStatus);
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfAppAppCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfAppAppCover);
            }
            final String _tmpVideo;
            if (_cursor.isNull(_cursorIndexOfAppAppVideo)) {
              _tmpVideo = null;
            } else {
              _tmpVideo = _cursor.getString(_cursorIndexOfAppAppVideo);
            }
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfAppAppSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfAppAppSummary);
            }
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfAppPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfAppPackageName);
            }
            final long _tmpRecordId;
            _tmpRecordId = _cursor.getLong(_cursorIndexOfLaunchRecordId);
            final long _tmpLAppId;
            _tmpLAppId = _cursor.getLong(_cursorIndexOfLaunchAppId);
            final long _tmpFirstLaunch;
            _tmpFirstLaunch = _cursor.getLong(_cursorIndexOfLaunchFirstLaunch);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfLaunchTime);
            // Arguments are passed by position, and many of them are longs, so a swap still
            // compiles and silently fills the wrong fields. The order here is download, app,
            // version, launch, with _tmpNeedRealNameNew last. This differs from the order the
            // columns are read above: for example, _tmpUnionGameId goes after _tmpClassType here
            // but is read before _tmpPlatform.
            _result = new DownloadWithAppAndVersion(_tmpDownloadId,_tmpAppVersionId,_tmpDownloadUrl,_tmpRealDownloadUrl,_tmpTotalSize,_tmpStatus,_tmpCompleteSize,_tmpPartCompleteSize,_tmpSpeed,_tmpDownloadPath,_tmpDownloadMd5,_tmpUnzipStatus,_tmpUnzipTotalSize,_tmpUnzipCompleteSize,_tmpUnzipFilePath,_tmpExceptionMsg,_tmpLastModifiedTime,_tmpIsImportDownload,_tmpCloudDownload,
                _tmpAppId,_tmpUid,_tmpPlatform,_tmpClassType,_tmpUnionGameId,_tmpAppName,_tmpIcon,_tmpEdition,_tmpCategoryId,_tmpCategoryName,_tmpTag,_tmpRatingCount,_tmpLanguage,_tmpHasCheat,_tmpCurrVersionCode,_tmpCurrVersionName,_tmpAppStatus,_tmpCover,_tmpVideo,_tmpSummary,_tmpPackageName,
                _tmpVersionId,_tmpVAppId,_tmpVersionCode,_tmpVersionName,_tmpVDownloadUrl,_tmpVRealDownloadUrl,_tmpFileSize,_tmpUnzipFileSize,_tmpMd5,_tmpVPackageName,_tmpMinSdkVersion,_tmpMaxSdkVersion,_tmpSupportOneKeyInstall,_tmpNeedRealName,
                _tmpRecordId,_tmpLAppId,_tmpFirstLaunch,_tmpTime,_tmpNeedRealNameNew);
          } else {
            _result = null;
          }
        } finally {
          // The cursor is closed before the statement is released. Both happen in finally, so a
          // missing column or a failed read still frees them. Once released, _statement must not
          // be used again.
          _cursor.close();
          _statement.release();
        }
        return _result;
      }
    }, $completion);
  }

}

package com.norvinor.market.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation that maps one row of the v_app_download view into a
 * DownloadWithAppAndVersion. All reads go through the single RoomDatabase held in __db.
 */
public final class AppDaoImpl extends AppDao {
  private final RoomDatabase __db;

  // Loads one download together with its app, version and launch data, or null when no row matches.
  @Override
  public Object findDownloadById(final long id,
      final Continuation<? super DownloadWithAppAndVersion> $completion) {
    // LIMIT 1 matches the single-row read below. The one placeholder is the only bound argument.
    final String _sql = "SELECT * FROM v_app_download WHERE pk_app_download_id = ? LIMIT 1";
    // The argument count of 1 must equal the number of ? placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs the query off the caller's thread without a transaction (false). The cancellation
    // signal ties the read to the calling coroutine's cancellation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DownloadWithAppAndVersion>() {
      @Override
      public DownloadWithAppAndVersion call() throws Exception {
        // Passing false for maybeCopy reads the cursor directly instead of copying it into memory
        // first. The cursor is therefore only valid until it is closed in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the view has no such column. Renaming or dropping a view column
          // fails here at run time, not at compile time.
          final int _cursorIndexOfPkAppDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_download_id");
          // The version foreign key is read as a plain long with no null check, so a NULL
          // reference reads as 0.
          final int _cursorIndexOfFkAppVersionIdOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_app_version_id_of_download");
          final int _cursorIndexOfIdxDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_url");
          final int _cursorIndexOfIdxDownloadRealPath = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_real_path");
          final int _cursorIndexOfIdxDownloadTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_total_size");
          final int _cursorIndexOfIdxDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_status");
          final int _cursorIndexOfIdxDownloadCompleteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_complete_size");
          final int _cursorIndexOfIdxDownloadPartCompleteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_part_complete_size");
          final int _cursorIndexOfIdxDownloadSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_speed");
          final int _cursorIndexOfIdxDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_path");
          final int _cursorIndexOfIdxDownloadMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_md5");
          final int _cursorIndexOfIdxUnzipStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_status");
          final int _cursorIndexOfIdxUnzipTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_total_size");
          final int _cursorIndexOfIdxUnzipCompleteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_complete_size");
          final int _cursorIndexOfIdxUnzipPath = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_path");
          final int _cursorIndexOfIdxExceptionMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_exception_message");
          final int _cursorIndexOfIdxLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_last_modified_time");
          final int _cursorIndexOfIdxIsImported = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_is_imported");
          final int _cursorIndexOfIdxIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_is_visible");
          // Version columns come from the same view row, so they belong to the version the
          // download points to only as far as the view's join guarantees.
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
          // Both pk_app_id and uk_app_id are read separately and passed separately to the
          // constructor.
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
          // Launch fields are primitives, so a download whose app has never been launched in this
          // row reads 0 for the launch id and both times.
          final int _cursorIndexOfPkAppLaunchId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_launch_id");
          final int _cursorIndexOfFkAppIdOfLaunch = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_app_id_of_launch");
          final int _cursorIndexOfIdxFirstLaunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_first_launch_time");
          final int _cursorIndexOfIdxLastLaunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_last_launch_time");
          final DownloadWithAppAndVersion _result;
          // Only the first row is used. With no matching id the result is null, never an
          // exception, so callers must handle null.
          if (_cursor.moveToFirst()) {
            final long _tmpPkAppDownloadId;
            _tmpPkAppDownloadId = _cursor.getLong(_cursorIndexOfPkAppDownloadId);
            final long _tmpFkAppVersionIdOfDownload;
            _tmpFkAppVersionIdOfDownload = _cursor.getLong(_cursorIndexOfFkAppVersionIdOfDownload);
            final String _tmpIdxDownloadUrl;
            // Text columns keep SQL NULL as Java null. Primitive columns read with getLong, getInt
            // or getFloat have no null check, so a NULL there comes back as 0 and cannot be told
            // apart from a stored 0.
            if (_cursor.isNull(_cursorIndexOfIdxDownloadUrl)) {
              _tmpIdxDownloadUrl = null;
            } else {
              _tmpIdxDownloadUrl = _cursor.getString(_cursorIndexOfIdxDownloadUrl);
            }
            final String _tmpIdxDownloadRealPath;
            if (_cursor.isNull(_cursorIndexOfIdxDownloadRealPath)) {
              _tmpIdxDownloadRealPath = null;
            } else {
              _tmpIdxDownloadRealPath = _cursor.getString(_cursorIndexOfIdxDownloadRealPath);
            }
            final long _tmpIdxDownloadTotalSize;
            _tmpIdxDownloadTotalSize = _cursor.getLong(_cursorIndexOfIdxDownloadTotalSize);
            final int _tmpIdxDownloadStatus;
            _tmpIdxDownloadStatus = _cursor.getInt(_cursorIndexOfIdxDownloadStatus);
            final long _tmpIdxDownloadCompleteSize;
            _tmpIdxDownloadCompleteSize = _cursor.getLong(_cursorIndexOfIdxDownloadCompleteSize);
            // The partial progress is stored as text, not as a number, and may be null.
            final String _tmpIdxDownloadPartCompleteSize;
            if (_cursor.isNull(_cursorIndexOfIdxDownloadPartCompleteSize)) {
              _tmpIdxDownloadPartCompleteSize = null;
            } else {
              _tmpIdxDownloadPartCompleteSize = _cursor.getString(_cursorIndexOfIdxDownloadPartCompleteSize);
            }
            final float _tmpIdxDownloadSpeed;
            // Speed is read as a float, so it carries no integer rounding from the database.
            _tmpIdxDownloadSpeed = _cursor.getFloat(_cursorIndexOfIdxDownloadSpeed);
            final String _tmpIdxDownloadPath;
            if (_cursor.isNull(_cursorIndexOfIdxDownloadPath)) {
              _tmpIdxDownloadPath = null;
            } else {
              _tmpIdxDownloadPath = _cursor.getString(_cursorIndexOfIdxDownloadPath);
            }
            final String _tmpIdxDownloadMd5;
            if (_cursor.isNull(_cursorIndexOfIdxDownloadMd5)) {
              _tmpIdxDownloadMd5 = null;
            } else {
              _tmpIdxDownloadMd5 = _cursor.getString(_cursorIndexOfIdxDownloadMd5);
            }
            final int _tmpIdxUnzipStatus;
            _tmpIdxUnzipStatus = _cursor.getInt(_cursorIndexOfIdxUnzipStatus);
            final long _tmpIdxUnzipTotalSize;
            _tmpIdxUnzipTotalSize = _cursor.getLong(_cursorIndexOfIdxUnzipTotalSize);
            final long _tmpIdxUnzipCompleteSize;
            _tmpIdxUnzipCompleteSize = _cursor.getLong(_cursorIndexOfIdxUnzipCompleteSize);
            final String _tmpIdxUnzipPath;
            if (_cursor.isNull(_cursorIndexOfIdxUnzipPath)) {
              _tmpIdxUnzipPath = null;
            } else {
              _tmpIdxUnzipPath = _cursor.getString(_cursorIndexOfIdxUnzipPath);
            }
            final String _tmpIdxExceptionMessage;
            if (_cursor.isNull(_cursorIndexOfIdxExceptionMessage)) {
              _tmpIdxExceptionMessage = null;
            } else {
              _tmpIdxExceptionMessage = _cursor.getString(_cursorIndexOfIdxExceptionMessage);
            }
            // The last-modified time is a raw long with no unit conversion here.
            final long _tmpIdxLastModifiedTime;
            _tmpIdxLastModifiedTime = _cursor.getLong(_cursorIndexOfIdxLastModifiedTime);
            final boolean _tmpIdxIsImported;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIdxIsImported);
            // Booleans are stored as integers and any nonzero value counts as true. For example, 0
            // gives false, while 1 or 2 both give true.
            _tmpIdxIsImported = _tmp != 0;
            final boolean _tmpIdxIsVisible;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIdxIsVisible);
            _tmpIdxIsVisible = _tmp_1 != 0;
            final long _tmpPkAppVersionId;
            _tmpPkAppVersionId = _cursor.getLong(_cursorIndexOfPkAppVersionId);
            final long _tmpFkAppIdOfVersion;
            _tmpFkAppIdOfVersion = _cursor.getLong(_cursorIndexOfFkAppIdOfVersion);
            // The version code is read as a long, so codes above the int range are kept intact.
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
            // The minimum and maximum SDK versions are plain ints. NULL reads as 0 for either
            // bound.
            final int _tmpIdxSupportMinSdkVersion;
            _tmpIdxSupportMinSdkVersion = _cursor.getInt(_cursorIndexOfIdxSupportMinSdkVersion);
            final int _tmpIdxSupportMaxSdkVersion;
            _tmpIdxSupportMaxSdkVersion = _cursor.getInt(_cursorIndexOfIdxSupportMaxSdkVersion);
            final boolean _tmpIdxSupportOneKeyInstall;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIdxSupportOneKeyInstall);
            _tmpIdxSupportOneKeyInstall = _tmp_2 != 0;
            final boolean _tmpIdxNeedRealName;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIdxNeedRealName);
            _tmpIdxNeedRealName = _tmp_3 != 0;
            final int _tmpIdxNeedRealNameNew;
            // Unlike need_real_name, this column is kept as a raw int rather than collapsed to a
            // boolean, so values other than 0 and 1 survive.
            _tmpIdxNeedRealNameNew = _cursor.getInt(_cursorIndexOfIdxNeedRealNameNew);
            final long _tmpPkAppId;
            _tmpPkAppId = _cursor.getLong(_cursorIndexOfPkAppId);
            final long _tmpUkAppId;
            _tmpUkAppId = _cursor.getLong(_cursorIndexOfUkAppId);
            final long _tmpIdxUnionGameId;
            _tmpIdxUnionGameId = _cursor.getLong(_cursorIndexOfIdxUnionGameId);
            // Platform and class type are raw ints with no mapping applied at read time.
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
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIdxHasCheat);
            _tmpIdxHasCheat = _tmp_4 != 0;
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
            final long _tmpPkAppLaunchId;
            _tmpPkAppLaunchId = _cursor.getLong(_cursorIndexOfPkAppLaunchId);
            final long _tmpFkAppIdOfLaunch;
            _tmpFkAppIdOfLaunch = _cursor.getLong(_cursorIndexOfFkAppIdOfLaunch);
            final long _tmpIdxFirstLaunchTime;
            _tmpIdxFirstLaunchTime = _cursor.getLong(_cursorIndexOfIdxFirstLaunchTime);
            final long _tmpIdxLastLaunchTime;
            _tmpIdxLastLaunchTime = _cursor.getLong(_cursorIndexOfIdxLastLaunchTime);
            // The argument order follows the DownloadWithAppAndVersion constructor, not the order
            // the columns are read. App fields come before version fields, union game id comes
            // after class type, and need_real_name_new is last. Many neighbouring arguments share
            // a type, so swapping two of them still compiles and silently fills the wrong fields.
            _result = new DownloadWithAppAndVersion(_tmpPkAppDownloadId,_tmpFkAppVersionIdOfDownload,_tmpIdxDownloadUrl,_tmpIdxDownloadRealPath,_tmpIdxDownloadTotalSize,_tmpIdxDownloadStatus,_tmpIdxDownloadCompleteSize,_tmpIdxDownloadPartCompleteSize,_tmpIdxDownloadSpeed,_tmpIdxDownloadPath,_tmpIdxDownloadMd5,_tmpIdxUnzipStatus,_tmpIdxUnzipTotalSize,_tmpIdxUnzipCompleteSize,_tmpIdxUnzipPath,_tmpIdxExceptionMessage,_tmpIdxLastModifiedTime,_tmpIdxIsImported,_tmpIdxIsVisible,_tmpPkAppId,_tmpUkAppId,_tmpUkPlatform,_tmpIdxClassType,_tmpIdxUnionGameId,_tmpIdxAppName,_tmpIdxAppIcon,_tmpIdxEdition,_tmpIdxCategoryId,_tmpIdxCategoryName,_tmpIdxTag,_tmpIdxRating,_tmpIdxLanguage,_tmpIdxHasCheat,_tmpIdxNewestVersionCode,_tmpIdxNewestVersionName,_tmpIdxStatus,_tmpIdxCover,_tmpIdxVideo,_tmpIdxSummary,_tmpIdxDefaultPackageName,_tmpPkAppVersionId,_tmpFkAppIdOfVersion,_tmpUkVersionCode,_tmpIdxVersionName,_tmpIdxFileLink,_tmpIdxOutsideFileLink,_tmpIdxFileSize,_tmpIdxUnzipFileSize,_tmpIdxMd5,_tmpIdxPackageName,_tmpIdxSupportMinSdkVersion,_tmpIdxSupportMaxSdkVersion,_tmpIdxSupportOneKeyInstall,_tmpIdxNeedRealName,_tmpPkAppLaunchId,_tmpFkAppIdOfLaunch,_tmpIdxFirstLaunchTime,_tmpIdxLastLaunchTime,_tmpIdxNeedRealNameNew);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released, on both the success path and
          // the throwing path.
          _cursor.close();
          // Returns the statement to Room's shared query pool. This must come after the cursor is
          // fully read, because the pooled statement may be reused by another query once released.
          _statement.release();
        }
      }
    }, $completion);
  }
}

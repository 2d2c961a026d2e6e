package com.norvinor.market.data.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Suppresses unchecked and deprecation warnings for the whole class. Each query method here maps
 * cursor rows by hand onto the entity constructors.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDaoImpl extends AppDao {
  // Database that runs every query. Its invalidation tracker decides when the observed results are
  // queried again.
  private final RoomDatabase __db;

  @Override
  public LiveData<List<DownloadWithAppAndVersion>> observeCompletedDownloads(final int platform) {
    // Keeps only rows for the given platform whose idx_download_status is exactly 200. A NULL last
    // launch time sorts as 0, so never-launched rows fall after launched ones under DESC. Ties are
    // broken by newest download id. Example: (id 1, 500), (id 2, NULL), (id 3, 300), (id 4, NULL)
    // come out as 1, 3, 4, 2.
    final String _sql = "SELECT * FROM v_app_download WHERE uk_platform = ? AND idx_download_status = 200 ORDER BY (CASE WHEN idx_last_launch_time IS NULL THEN 0 ELSE idx_last_launch_time END) DESC,pk_app_download_id DESC";
    // Takes a pooled statement sized for one bind argument. It is bound once here and reused by
    // every re-query, so it must stay bound until the Callable below is released.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes start at 1 and match the single "?" in the SQL.
    _statement.bindLong(_argIndex, platform);
    // Re-runs call() whenever the tracker reports "v_app_download" as changed. Adding a table or
    // view to the SQL without listing it here would leave the LiveData stale for changes to that
    // source. The false flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"v_app_download"}, false, new Callable<List<DownloadWithAppAndVersion>>() {
      // The statement is returned to the pool only when this Callable is garbage-collected.
      // Releasing it earlier would break later re-queries, which reuse the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<DownloadWithAppAndVersion> call() throws Exception {
        // Passing false means the cursor is not copied into memory first. No cancellation signal
        // is supplied, so a running query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws IllegalArgumentException if the view lacks the column. Renaming a
          // column in the view therefore fails on the first query instead of reading the wrong
          // data. Indexes are resolved once per query, not per row.
          final int _cursorIndexOfPkAppDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_download_id");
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
          final int _cursorIndexOfPkAppLaunchId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_launch_id");
          final int _cursorIndexOfFkAppIdOfLaunch = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_app_id_of_launch");
          final int _cursorIndexOfIdxFirstLaunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_first_launch_time");
          final int _cursorIndexOfIdxLastLaunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_last_launch_time");
          // Pre-sized to the row count. With no matching rows the result is an empty list, never
          // null.
          final List<DownloadWithAppAndVersion> _result = new ArrayList<DownloadWithAppAndVersion>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DownloadWithAppAndVersion _item;
            final long _tmpPkAppDownloadId;
            // A NULL in any numeric column is read as 0 by Cursor.getLong and getInt, so numeric
            // fields cannot tell NULL from zero.
            _tmpPkAppDownloadId = _cursor.getLong(_cursorIndexOfPkAppDownloadId);
            final long _tmpFkAppVersionIdOfDownload;
            _tmpFkAppVersionIdOfDownload = _cursor.getLong(_cursorIndexOfFkAppVersionIdOfDownload);
            final String _tmpIdxDownloadUrl;
            // Text columns are checked for NULL first so that absent values reach the entity as
            // null rather than a placeholder.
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
            // The partial completion sizes are kept as one nullable text value, not a number.
            final String _tmpIdxDownloadPartCompleteSize;
            if (_cursor.isNull(_cursorIndexOfIdxDownloadPartCompleteSize)) {
              _tmpIdxDownloadPartCompleteSize = null;
            } else {
              _tmpIdxDownloadPartCompleteSize = _cursor.getString(_cursorIndexOfIdxDownloadPartCompleteSize);
            }
            final float _tmpIdxDownloadSpeed;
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
            final long _tmpIdxLastModifiedTime;
            _tmpIdxLastModifiedTime = _cursor.getLong(_cursorIndexOfIdxLastModifiedTime);
            final boolean _tmpIdxIsImported;
            // Flags are stored as integers, and any nonzero value counts as true. For example,
            // both 1 and 2 become true, and only 0 becomes false.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIdxIsImported);
            _tmpIdxIsImported = _tmp != 0;
            final boolean _tmpIdxIsVisible;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIdxIsVisible);
            _tmpIdxIsVisible = _tmp_1 != 0;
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
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIdxSupportOneKeyInstall);
            _tmpIdxSupportOneKeyInstall = _tmp_2 != 0;
            final boolean _tmpIdxNeedRealName;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIdxNeedRealName);
            _tmpIdxNeedRealName = _tmp_3 != 0;
            // Unlike idx_need_real_name just above, this column stays an int, so values other than
            // 0 and 1 are preserved.
            final int _tmpIdxNeedRealNameNew;
            _tmpIdxNeedRealNameNew = _cursor.getInt(_cursorIndexOfIdxNeedRealNameNew);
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
            // Launch columns can be NULL for downloads with no launch data. This is why the ORDER
            // BY treats a NULL last launch time as 0. Here they all read as 0, matching that sort
            // order.
            final long _tmpPkAppLaunchId;
            _tmpPkAppLaunchId = _cursor.getLong(_cursorIndexOfPkAppLaunchId);
            final long _tmpFkAppIdOfLaunch;
            _tmpFkAppIdOfLaunch = _cursor.getLong(_cursorIndexOfFkAppIdOfLaunch);
            final long _tmpIdxFirstLaunchTime;
            _tmpIdxFirstLaunchTime = _cursor.getLong(_cursorIndexOfIdxFirstLaunchTime);
            final long _tmpIdxLastLaunchTime;
            _tmpIdxLastLaunchTime = _cursor.getLong(_cursorIndexOfIdxLastLaunchTime);
            // Arguments follow the DownloadWithAppAndVersion constructor's parameter order, not
            // the order columns were read. App fields come before version fields, and union game
            // id comes after class type. Adding a column means updating the index lookup, the
            // read, and this argument list in constructor order.
            _item = new DownloadWithAppAndVersion(_tmpPkAppDownloadId,
                _tmpFkAppVersionIdOfDownload,
                _tmpIdxDownloadUrl,
                _tmpIdxDownloadRealPath,
                _tmpIdxDownloadTotalSize,
                _tmpIdxDownloadStatus,
                _tmpIdxDownloadCompleteSize,
                _tmpIdxDownloadPartCompleteSize,
                _tmpIdxDownloadSpeed,
                _tmpIdxDownloadPath,
                _tmpIdxDownloadMd5,
                _tmpIdxUnzipStatus,
                _tmpIdxUnzipTotalSize,
                _tmpIdxUnzipCompleteSize,
                _tmpIdxUnzipPath,
                _tmpIdxExceptionMessage,
                _tmpIdxLastModifiedTime,
                _tmpIdxIsImported,
                _tmpIdxIsVisible,
                _tmpPkAppId,
                _tmpUkAppId,
                _tmpUkPlatform,
                _tmpIdxClassType,
                _tmpIdxUnionGameId,
                _tmpIdxAppName,
                _tmpIdxAppIcon,
                _tmpIdxEdition,
                _tmpIdxCategoryId,
                _tmpIdxCategoryName,
                _tmpIdxTag,
                _tmpIdxRating,
                _tmpIdxLanguage,
                _tmpIdxHasCheat,
                _tmpIdxNewestVersionCode,
                _tmpIdxNewestVersionName,
                _tmpIdxStatus,
                _tmpIdxCover,
                _tmpIdxVideo,
                _tmpIdxSummary,
                _tmpIdxDefaultPackageName,
                _tmpPkAppVersionId,
                _tmpFkAppIdOfVersion,
                _tmpUkVersionCode,
                _tmpIdxVersionName,
                _tmpIdxFileLink,
                _tmpIdxOutsideFileLink,
                _tmpIdxFileSize,
                _tmpIdxUnzipFileSize,
                _tmpIdxMd5,
                _tmpIdxPackageName,
                _tmpIdxSupportMinSdkVersion,
                _tmpIdxSupportMaxSdkVersion,
                _tmpIdxSupportOneKeyInstall,
                _tmpIdxNeedRealName,
                _tmpPkAppLaunchId,
                _tmpFkAppIdOfLaunch,
                _tmpIdxFirstLaunchTime,
                _tmpIdxLastLaunchTime,
                _tmpIdxNeedRealNameNew);
            _result.add(_item);
          }
          // Each run returns a new list, which the LiveData publishes as a fresh value.
          return _result;
        } finally {
          // Closed in finally so a failed column lookup or read does not leak the cursor. The
          // statement is not released here because later re-queries still use it.
          _cursor.close();
        }
      }
    });
  }
}

package com.norvinor.market.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

// Room implementation of the AppDao queries that read downloads from the v_app_download view.
public final class AppDaoImpl extends AppDao {
  /**
   * Database every query here runs on; observeDownload also registers with its invalidation
   * tracker so the LiveData can re-query.
   */
  private final RoomDatabase __db;

  /**
   * Emits the single v_app_download row matching (uk_app_id, uk_platform, uk_version_code), or
   * null while no such row exists. The LiveData re-runs the query each time the tracker reports
   * the view as changed, so the value follows inserts, updates and deletes without polling.
   */
  @Override
  public LiveData<DownloadWithAppAndVersion> observeDownload(long appId, int platform,
      long versionCode) {
    // LIMIT 1 keeps only the first matching row. If the three columns ever match several rows,
    // which one is returned is not fixed, because there is no ORDER BY.
    final String _sql = "SELECT * FROM v_app_download WHERE uk_app_id=? AND uk_platform = ? AND uk_version_code = ? LIMIT 1";
    // The argument count, 3, must equal the number of '?' placeholders in the SQL. This one
    // statement is reused for every re-run of the query, so it is released only in finalize below,
    // not after the first run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // SQLite bind indices are 1-based and follow the order of the placeholders: 1 is uk_app_id, 2
    // is uk_platform, 3 is uk_version_code. Reordering the WHERE clause means renumbering these.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, appId);
    _argIndex = 2;
    // platform is an int but is bound with bindLong. SQLite stores both as INTEGER, so the
    // comparison with uk_platform is unaffected.
    _statement.bindLong(_argIndex, platform);
    _argIndex = 3;
    _statement.bindLong(_argIndex, versionCode);
    // Naming v_app_download is what ties invalidation to this query. false means each run is not
    // wrapped in a transaction. The Callable may run many times over the LiveData's life, once per
    // invalidation while it is observed.
    return __db.getInvalidationTracker().createLiveData(new String[] {"v_app_download"}, false, new Callable<DownloadWithAppAndVersion>() {
      @Override
      public DownloadWithAppAndVersion call() throws Exception {
        // false asks DBUtil not to copy the cursor, so the rows are read straight from it and it
        // must be closed in the finally below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because the query is SELECT *, so the view's column
          // order does not matter here. A renamed or dropped view column makes
          // getColumnIndexOrThrow throw IllegalArgumentException instead of reading the wrong
          // column.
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
          // Both pk_app_id and uk_app_id are read. The WHERE clause filters on uk_app_id, so the
          // appId argument is compared with uk_app_id, not pk_app_id.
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
          final DownloadWithAppAndVersion _result;
          // moveToFirst is false when no row matches, and the result is then null. Observers must
          // handle a null value, for example before the download row is inserted or after it is
          // deleted.
          if(_cursor.moveToFirst()) {
            final long _tmpPkAppDownloadId;
            // Numeric columns are read with no isNull check. What a NULL yields there depends on
            // the Cursor implementation, so these view columns are expected to hold values.
            _tmpPkAppDownloadId = _cursor.getLong(_cursorIndexOfPkAppDownloadId);
            final long _tmpFkAppVersionIdOfDownload;
            _tmpFkAppVersionIdOfDownload = _cursor.getLong(_cursorIndexOfFkAppVersionIdOfDownload);
            final String _tmpIdxDownloadUrl;
            // Text columns are checked for NULL first, so a NULL column arrives as a null String
            // rather than going through getString.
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
            final String _tmpIdxDownloadPartCompleteSize;
            if (_cursor.isNull(_cursorIndexOfIdxDownloadPartCompleteSize)) {
              _tmpIdxDownloadPartCompleteSize = null;
            } else {
              _tmpIdxDownloadPartCompleteSize = _cursor.getString(_cursorIndexOfIdxDownloadPartCompleteSize);
            }
            // idx_download_speed is read as a float. A REAL stored with more precision is narrowed
            // to float range and precision.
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
            // Booleans are stored as integers. Any non-zero value reads as true, so 1 and 2 both
            // give true and only 0 gives false.
            final boolean _tmpIdxIsImported;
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
            // idx_need_real_name_new is kept as an int, not converted to a boolean like
            // idx_need_real_name. Values other than 0 and 1 reach the entity unchanged.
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
            final long _tmpPkAppLaunchId;
            _tmpPkAppLaunchId = _cursor.getLong(_cursorIndexOfPkAppLaunchId);
            final long _tmpFkAppIdOfLaunch;
            _tmpFkAppIdOfLaunch = _cursor.getLong(_cursorIndexOfFkAppIdOfLaunch);
            final long _tmpIdxFirstLaunchTime;
            _tmpIdxFirstLaunchTime = _cursor.getLong(_cursorIndexOfIdxFirstLaunchTime);
            final long _tmpIdxLastLaunchTime;
            _tmpIdxLastLaunchTime = _cursor.getLong(_cursorIndexOfIdxLastLaunchTime);
            // Arguments follow the DownloadWithAppAndVersion constructor order, not the order the
            // columns were read in. For example, the app columns are read after the version
            // columns but are passed before them, and idx_need_real_name_new is passed last. A
            // change to the constructor's parameter list must be mirrored here and in
            // queryAllDownloads.
            _result = new DownloadWithAppAndVersion(_tmpPkAppDownloadId,_tmpFkAppVersionIdOfDownload,_tmpIdxDownloadUrl,_tmpIdxDownloadRealPath,_tmpIdxDownloadTotalSize,_tmpIdxDownloadStatus,_tmpIdxDownloadCompleteSize,_tmpIdxDownloadPartCompleteSize,_tmpIdxDownloadSpeed,_tmpIdxDownloadPath,_tmpIdxDownloadMd5,_tmpIdxUnzipStatus,_tmpIdxUnzipTotalSize,_tmpIdxUnzipCompleteSize,_tmpIdxUnzipPath,_tmpIdxExceptionMessage,_tmpIdxLastModifiedTime,_tmpIdxIsImported,_tmpIdxIsVisible,_tmpPkAppId,_tmpUkAppId,_tmpUkPlatform,_tmpIdxClassType,_tmpIdxUnionGameId,_tmpIdxAppName,_tmpIdxAppIcon,_tmpIdxEdition,_tmpIdxCategoryId,_tmpIdxCategoryName,_tmpIdxTag,_tmpIdxRating,_tmpIdxLanguage,_tmpIdxHasCheat,_tmpIdxNewestVersionCode,_tmpIdxNewestVersionName,_tmpIdxStatus,_tmpIdxCover,_tmpIdxVideo,_tmpIdxSummary,_tmpIdxDefaultPackageName,_tmpPkAppVersionId,_tmpFkAppIdOfVersion,_tmpUkVersionCode,_tmpIdxVersionName,_tmpIdxFileLink,_tmpIdxOutsideFileLink,_tmpIdxFileSize,_tmpIdxUnzipFileSize,_tmpIdxMd5,_tmpIdxPackageName,_tmpIdxSupportMinSdkVersion,_tmpIdxSupportMaxSdkVersion,_tmpIdxSupportOneKeyInstall,_tmpIdxNeedRealName,_tmpPkAppLaunchId,_tmpFkAppIdOfLaunch,_tmpIdxFirstLaunchTime,_tmpIdxLastLaunchTime,_tmpIdxNeedRealNameNew);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor window even when a column lookup throws. The
          // statement stays acquired for the next invalidation.
          _cursor.close();
        }
      }

      // The statement is released only when this Callable is finalized, since the LiveData can run
      // it again at any time before that. When this happens depends on garbage collection.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspend function returning every row of v_app_download in ascending pk_app_download_id order.
   * Seen from Java it returns Object: either the list or the coroutine suspension marker, with the
   * list then delivered through $completion. No rows gives an empty list, never null.
   */
  @Override
  public Object queryAllDownloads(Continuation<? super List<DownloadWithAppAndVersion>> $completion) {
    // The column list is explicit, and the cursor reads below use fixed positions 0 to 58 in
    // exactly this order. Inserting, removing or reordering a name here shifts every later index.
    // For example, idx_need_real_name_new is position 58 only because it is listed last.
    final String _sql = "SELECT `pk_app_download_id`, `fk_app_version_id_of_download`, `idx_download_url`, `idx_download_real_path`, `idx_download_total_size`, `idx_download_status`, `idx_download_complete_size`, `idx_download_part_complete_size`, `idx_download_speed`, `idx_download_path`, `idx_download_md5`, `idx_unzip_status`, `idx_unzip_total_size`, `idx_unzip_complete_size`, `idx_unzip_path`, `idx_exception_message`, `idx_last_modified_time`, `idx_is_imported`, `idx_is_visible`, `pk_app_id`, `uk_app_id`, `uk_platform`, `idx_class_type`, `idx_union_game_id`, `idx_app_name`, `idx_app_icon`, `idx_edition`, `idx_category_id`, `idx_category_name`, `idx_tag`, `idx_rating`, `idx_language`, `idx_has_cheat`, `idx_newest_version_code`, `idx_newest_version_name`, `idx_status`, `idx_cover`, `idx_video`, `idx_summary`, `idx_default_package_name`, `pk_app_version_id`, `fk_app_id_of_version`, `uk_version_code`, `idx_version_name`, `idx_file_link`, `idx_outside_file_link`, `idx_file_size`, `idx_unzip_file_size`, `idx_md5`, `idx_package_name`, `idx_support_min_sdk_version`, `idx_support_max_sdk_version`, `idx_support_one_key_install`, `idx_need_real_name`, `pk_app_launch_id`, `fk_app_id_of_launch`, `idx_first_launch_time`, `idx_last_launch_time`, `idx_need_real_name_new` FROM v_app_download ORDER BY pk_app_download_id";
    // 0 arguments, since the query has no placeholders. This statement is used once and is
    // released in the inner finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to CoroutinesRoom.execute along with the query so it is tied to the
    // calling coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true asks CoroutinesRoom to run the Callable in its transaction context. The Callable also
    // opens its own transaction, so the whole read sees one consistent state of the tables behind
    // the view.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<DownloadWithAppAndVersion>>() {
      @Override
      public List<DownloadWithAppAndVersion> call() throws Exception {
        // The transaction spans the full cursor walk. Writes from other connections cannot
        // interleave between rows of this one read.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // The list is presized from getCount. A count of 0 gives an empty list, which is still
            // returned as a normal result.
            final List<DownloadWithAppAndVersion> _result = new ArrayList<DownloadWithAppAndVersion>(_cursor.getCount());
            // moveToNext starts before the first row, so every row, including the first, is
            // visited exactly once. The loop ends with no error when the cursor is empty.
            while(_cursor.moveToNext()) {
              final DownloadWithAppAndVersion _item;
              final long _tmpPkAppDownloadId;
              // Positions are fixed, unlike observeDownload's name lookups. They are valid only
              // while they match the select list above.
              _tmpPkAppDownloadId = _cursor.getLong(0);
              final long _tmpFkAppVersionIdOfDownload;
              _tmpFkAppVersionIdOfDownload = _cursor.getLong(1);
              final String _tmpIdxDownloadUrl;
              if (_cursor.isNull(2)) {
                _tmpIdxDownloadUrl = null;
              } else {
                _tmpIdxDownloadUrl = _cursor.getString(2);
              }
              final String _tmpIdxDownloadRealPath;
              if (_cursor.isNull(3)) {
                _tmpIdxDownloadRealPath = null;
              } else {
                _tmpIdxDownloadRealPath = _cursor.getString(3);
              }
              final long _tmpIdxDownloadTotalSize;
              _tmpIdxDownloadTotalSize = _cursor.getLong(4);
              final int _tmpIdxDownloadStatus;
              _tmpIdxDownloadStatus = _cursor.getInt(5);
              final long _tmpIdxDownloadCompleteSize;
              _tmpIdxDownloadCompleteSize = _cursor.getLong(6);
              final String _tmpIdxDownloadPartCompleteSize;
              if (_cursor.isNull(7)) {
                _tmpIdxDownloadPartCompleteSize = null;
              } else {
                _tmpIdxDownloadPartCompleteSize = _cursor.getString(7);
              }
              final float _tmpIdxDownloadSpeed;
              _tmpIdxDownloadSpeed = _cursor.getFloat(8);
              final String _tmpIdxDownloadPath;
              if (_cursor.isNull(9)) {
                _tmpIdxDownloadPath = null;
              } else {
                _tmpIdxDownloadPath = _cursor.getString(9);
              }
              final String _tmpIdxDownloadMd5;
              if (_cursor.isNull(10)) {
                _tmpIdxDownloadMd5 = null;
              } else {
                _tmpIdxDownloadMd5 = _cursor.getString(10);
              }
              final int _tmpIdxUnzipStatus;
              _tmpIdxUnzipStatus = _cursor.getInt(11);
              final long _tmpIdxUnzipTotalSize;
              _tmpIdxUnzipTotalSize = _cursor.getLong(12);
              final long _tmpIdxUnzipCompleteSize;
              _tmpIdxUnzipCompleteSize = _cursor.getLong(13);
              final String _tmpIdxUnzipPath;
              if (_cursor.isNull(14)) {
                _tmpIdxUnzipPath = null;
              } else {
                _tmpIdxUnzipPath = _cursor.getString(14);
              }
              final String _tmpIdxExceptionMessage;
              if (_cursor.isNull(15)) {
                _tmpIdxExceptionMessage = null;
              } else {
                _tmpIdxExceptionMessage = _cursor.getString(15);
              }
              final long _tmpIdxLastModifiedTime;
              _tmpIdxLastModifiedTime = _cursor.getLong(16);
              // Same integer-to-boolean rule as in observeDownload: non-zero is true, 0 is false.
              final boolean _tmpIdxIsImported;
              final int _tmp;
              _tmp = _cursor.getInt(17);
              _tmpIdxIsImported = _tmp != 0;
              final boolean _tmpIdxIsVisible;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(18);
              _tmpIdxIsVisible = _tmp_1 != 0;
              final long _tmpPkAppId;
              _tmpPkAppId = _cursor.getLong(19);
              final long _tmpUkAppId;
              _tmpUkAppId = _cursor.getLong(20);
              final int _tmpUkPlatform;
              _tmpUkPlatform = _cursor.getInt(21);
              final int _tmpIdxClassType;
              _tmpIdxClassType = _cursor.getInt(22);
              final long _tmpIdxUnionGameId;
              _tmpIdxUnionGameId = _cursor.getLong(23);
              final String _tmpIdxAppName;
              if (_cursor.isNull(24)) {
                _tmpIdxAppName = null;
              } else {
                _tmpIdxAppName = _cursor.getString(24);
              }
              final String _tmpIdxAppIcon;
              if (_cursor.isNull(25)) {
                _tmpIdxAppIcon = null;
              } else {
                _tmpIdxAppIcon = _cursor.getString(25);
              }
              final String _tmpIdxEdition;
              if (_cursor.isNull(26)) {
                _tmpIdxEdition = null;
              } else {
                _tmpIdxEdition = _cursor.getString(26);
              }
              final int _tmpIdxCategoryId;
              _tmpIdxCategoryId = _cursor.getInt(27);
              final String _tmpIdxCategoryName;
              if (_cursor.isNull(28)) {
                _tmpIdxCategoryName = null;
              } else {
                _tmpIdxCategoryName = _cursor.getString(28);
              }
              final String _tmpIdxTag;
              if (_cursor.isNull(29)) {
                _tmpIdxTag = null;
              } else {
                _tmpIdxTag = _cursor.getString(29);
              }
              final int _tmpIdxRating;
              _tmpIdxRating = _cursor.getInt(30);
              final String _tmpIdxLanguage;
              if (_cursor.isNull(31)) {
                _tmpIdxLanguage = null;
              } else {
                _tmpIdxLanguage = _cursor.getString(31);
              }
              final boolean _tmpIdxHasCheat;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(32);
              _tmpIdxHasCheat = _tmp_2 != 0;
              final long _tmpIdxNewestVersionCode;
              _tmpIdxNewestVersionCode = _cursor.getLong(33);
              final String _tmpIdxNewestVersionName;
              if (_cursor.isNull(34)) {
                _tmpIdxNewestVersionName = null;
              } else {
                _tmpIdxNewestVersionName = _cursor.getString(34);
              }
              final int _tmpIdxStatus;
              _tmpIdxStatus = _cursor.getInt(35);
              final String _tmpIdxCover;
              if (_cursor.isNull(36)) {
                _tmpIdxCover = null;
              } else {
                _tmpIdxCover = _cursor.getString(36);
              }
              final String _tmpIdxVideo;
              if (_cursor.isNull(37)) {
                _tmpIdxVideo = null;
              } else {
                _tmpIdxVideo = _cursor.getString(37);
              }
              final String _tmpIdxSummary;
              if (_cursor.isNull(38)) {
                _tmpIdxSummary = null;
              } else {
                _tmpIdxSummary = _cursor.getString(38);
              }
              final String _tmpIdxDefaultPackageName;
              if (_cursor.isNull(39)) {
                _tmpIdxDefaultPackageName = null;
              } else {
                _tmpIdxDefaultPackageName = _cursor.getString(39);
              }
              final long _tmpPkAppVersionId;
              _tmpPkAppVersionId = _cursor.getLong(40);
              final long _tmpFkAppIdOfVersion;
              _tmpFkAppIdOfVersion = _cursor.getLong(41);
              final long _tmpUkVersionCode;
              _tmpUkVersionCode = _cursor.getLong(42);
              final String _tmpIdxVersionName;
              if (_cursor.isNull(43)) {
                _tmpIdxVersionName = null;
              } else {
                _tmpIdxVersionName = _cursor.getString(43);
              }
              final String _tmpIdxFileLink;
              if (_cursor.isNull(44)) {
                _tmpIdxFileLink = null;
              } else {
                _tmpIdxFileLink = _cursor.getString(44);
              }
              final String _tmpIdxOutsideFileLink;
              if (_cursor.isNull(45)) {
                _tmpIdxOutsideFileLink = null;
              } else {
                _tmpIdxOutsideFileLink = _cursor.getString(45);
              }
              final long _tmpIdxFileSize;
              _tmpIdxFileSize = _cursor.getLong(46);
              final long _tmpIdxUnzipFileSize;
              _tmpIdxUnzipFileSize = _cursor.getLong(47);
              final String _tmpIdxMd5;
              if (_cursor.isNull(48)) {
                _tmpIdxMd5 = null;
              } else {
                _tmpIdxMd5 = _cursor.getString(48);
              }
              final String _tmpIdxPackageName;
              if (_cursor.isNull(49)) {
                _tmpIdxPackageName = null;
              } else {
                _tmpIdxPackageName = _cursor.getString(49);
              }
              final int _tmpIdxSupportMinSdkVersion;
              _tmpIdxSupportMinSdkVersion = _cursor.getInt(50);
              final int _tmpIdxSupportMaxSdkVersion;
              _tmpIdxSupportMaxSdkVersion = _cursor.getInt(51);
              final boolean _tmpIdxSupportOneKeyInstall;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(52);
              _tmpIdxSupportOneKeyInstall = _tmp_3 != 0;
              final boolean _tmpIdxNeedRealName;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(53);
              _tmpIdxNeedRealName = _tmp_4 != 0;
              final long _tmpPkAppLaunchId;
              _tmpPkAppLaunchId = _cursor.getLong(54);
              final long _tmpFkAppIdOfLaunch;
              _tmpFkAppIdOfLaunch = _cursor.getLong(55);
              final long _tmpIdxFirstLaunchTime;
              _tmpIdxFirstLaunchTime = _cursor.getLong(56);
              final long _tmpIdxLastLaunchTime;
              _tmpIdxLastLaunchTime = _cursor.getLong(57);
              // Read last because it is the last selected column. It stays an int, not a boolean.
              final int _tmpIdxNeedRealNameNew;
              _tmpIdxNeedRealNameNew = _cursor.getInt(58);
              // Same constructor argument order as in observeDownload, which differs from the read
              // order. Both call sites must change together.
              _item = new DownloadWithAppAndVersion(_tmpPkAppDownloadId,_tmpFkAppVersionIdOfDownload,_tmpIdxDownloadUrl,_tmpIdxDownloadRealPath,_tmpIdxDownloadTotalSize,_tmpIdxDownloadStatus,_tmpIdxDownloadCompleteSize,_tmpIdxDownloadPartCompleteSize,_tmpIdxDownloadSpeed,_tmpIdxDownloadPath,_tmpIdxDownloadMd5,_tmpIdxUnzipStatus,_tmpIdxUnzipTotalSize,_tmpIdxUnzipCompleteSize,_tmpIdxUnzipPath,_tmpIdxExceptionMessage,_tmpIdxLastModifiedTime,_tmpIdxIsImported,_tmpIdxIsVisible,_tmpPkAppId,_tmpUkAppId,_tmpUkPlatform,_tmpIdxClassType,_tmpIdxUnionGameId,_tmpIdxAppName,_tmpIdxAppIcon,_tmpIdxEdition,_tmpIdxCategoryId,_tmpIdxCategoryName,_tmpIdxTag,_tmpIdxRating,_tmpIdxLanguage,_tmpIdxHasCheat,_tmpIdxNewestVersionCode,_tmpIdxNewestVersionName,_tmpIdxStatus,_tmpIdxCover,_tmpIdxVideo,_tmpIdxSummary,_tmpIdxDefaultPackageName,_tmpPkAppVersionId,_tmpFkAppIdOfVersion,_tmpUkVersionCode,_tmpIdxVersionName,_tmpIdxFileLink,_tmpIdxOutsideFileLink,_tmpIdxFileSize,_tmpIdxUnzipFileSize,_tmpIdxMd5,_tmpIdxPackageName,_tmpIdxSupportMinSdkVersion,_tmpIdxSupportMaxSdkVersion,_tmpIdxSupportOneKeyInstall,_tmpIdxNeedRealName,_tmpPkAppLaunchId,_tmpFkAppIdOfLaunch,_tmpIdxFirstLaunchTime,_tmpIdxLastLaunchTime,_tmpIdxNeedRealNameNew);
              _result.add(_item);
            }
            // The transaction is marked successful only after every row has been built. If any
            // read throws, endTransaction runs without it and the transaction is rolled back; for
            // this read-only query that changes no data.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the one-shot statement released before the transaction
            // ends. This happens on both the normal and the exception path.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // The outer finally always ends the transaction, even when opening the cursor fails, so
          // the connection is never left inside an open transaction.
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}

package com.norvinor.market.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvinor.market.data.database.entity.AppDownloadEntity;
import com.norvinor.market.data.database.entity.AppEntity;
import com.norvinor.market.data.database.entity.AppVersionEntity;
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Room implementation of AppDao: queries, inserts, updates and deletes for apps,
// app versions and downloads.
public final class AppDaoImpl extends AppDao {
  /**
   * Every query, update and transaction in this class goes through this one database instance.
   */
  private final RoomDatabase __db;

  /**
   * The insertion adapters back the insert methods and return the new row id.
   */
  private final EntityInsertionAdapter<AppEntity> __insertionAdapterOfAppEntity;

  private final EntityInsertionAdapter<AppVersionEntity> __insertionAdapterOfAppVersionEntity;

  private final EntityInsertionAdapter<AppDownloadEntity> __insertionAdapterOfAppDownloadEntity;

  /**
   * Update adapters locate the row to change by the entity's primary key.
   */
  private final EntityDeletionOrUpdateAdapter<AppVersionEntity> __updateAdapterOfAppVersionEntity;

  private final EntityDeletionOrUpdateAdapter<AppDownloadEntity> __updateAdapterOfAppDownloadEntity;

  private final EntityDeletionOrUpdateAdapter<AppEntity> __updateAdapterOfAppEntity;

  /**
   * Each shared statement is compiled once and reused by one method: this one by
   * updateDefaultPackageName, _1 by updateVersionPackageName, _2 by deleteApp, _3 by
   * updateUnzipProgress, _4 by deleteDownload and _5 by deleteAppVersion.
   */
  private final SharedSQLiteStatement __preparedStmtOfAppDaoImpl;

  private final SharedSQLiteStatement __preparedStmtOfAppDaoImpl_1;

  private final SharedSQLiteStatement __preparedStmtOfAppDaoImpl_2;

  private final SharedSQLiteStatement __preparedStmtOfAppDaoImpl_3;

  private final SharedSQLiteStatement __preparedStmtOfAppDaoImpl_4;

  private final SharedSQLiteStatement __preparedStmtOfAppDaoImpl_5;

  @Override
  public Object queryRomDownloads(
      final String packageName, final Continuation<? super List<DownloadWithAppAndVersion>> continuation) {
    final String _sql = "SELECT * FROM v_app_download WHERE uk_platform = 2 AND (idx_class_type = 7 OR idx_class_type = 8 OR idx_class_type = 5) AND idx_package_name = ?";
    // The slot count of 1 must equal the number of "?" placeholders in _sql. The pooled query is
    // released only inside the callable, after its cursor has closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQL treats a comparison with NULL as unknown, so binding null makes "idx_package_name = ?"
    // match no row, and the call returns an empty list rather than failing.
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    // The signal ties the read to coroutine cancellation, so cancelling the caller can interrupt a
    // running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs without a transaction. Rows are mapped inside the callable, off
    // the caller's thread, and the list resumes the continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DownloadWithAppAndVersion>>() {
      @Override
      public List<DownloadWithAppAndVersion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop. If the view lacks any of
          // these columns, the call throws here, before any row is read.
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
          // The list is presized to the row count and is empty, never null, when nothing matches.
          final List<DownloadWithAppAndVersion> _result = new ArrayList<DownloadWithAppAndVersion>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DownloadWithAppAndVersion _item;
            // Numeric columns are read without a null check, so a NULL there arrives as a plain
            // number. Only String columns carry NULL through as null.
            final long _tmpPkAppDownloadId;
            _tmpPkAppDownloadId = _cursor.getLong(_cursorIndexOfPkAppDownloadId);
            final long _tmpFkAppVersionIdOfDownload;
            _tmpFkAppVersionIdOfDownload = _cursor.getLong(_cursorIndexOfFkAppVersionIdOfDownload);
            final String _tmpIdxDownloadUrl;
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
            // Booleans are stored as integers, and any nonzero value reads as true, so 2 or -1
            // also become true.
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
            // Arguments go in the constructor's parameter order, not the order of the reads above.
            // App columns come before version columns, idx_union_game_id follows idx_class_type,
            // and idx_need_real_name_new is last. When a column is added or moved, follow the
            // constructor's parameter list: most neighbouring arguments share a type, so a swap
            // would still compile and silently fill the wrong field.
            _item = new DownloadWithAppAndVersion(_tmpPkAppDownloadId,_tmpFkAppVersionIdOfDownload,_tmpIdxDownloadUrl,_tmpIdxDownloadRealPath,_tmpIdxDownloadTotalSize,_tmpIdxDownloadStatus,_tmpIdxDownloadCompleteSize,_tmpIdxDownloadPartCompleteSize,_tmpIdxDownloadSpeed,_tmpIdxDownloadPath,_tmpIdxDownloadMd5,_tmpIdxUnzipStatus,_tmpIdxUnzipTotalSize,_tmpIdxUnzipCompleteSize,_tmpIdxUnzipPath,_tmpIdxExceptionMessage,_tmpIdxLastModifiedTime,_tmpIdxIsImported,_tmpIdxIsVisible,_tmpPkAppId,_tmpUkAppId,_tmpUkPlatform,_tmpIdxClassType,_tmpIdxUnionGameId,_tmpIdxAppName,_tmpIdxAppIcon,_tmpIdxEdition,_tmpIdxCategoryId,_tmpIdxCategoryName,_tmpIdxTag,_tmpIdxRating,_tmpIdxLanguage,_tmpIdxHasCheat,_tmpIdxNewestVersionCode,_tmpIdxNewestVersionName,_tmpIdxStatus,_tmpIdxCover,_tmpIdxVideo,_tmpIdxSummary,_tmpIdxDefaultPackageName,_tmpPkAppVersionId,_tmpFkAppIdOfVersion,_tmpUkVersionCode,_tmpIdxVersionName,_tmpIdxFileLink,_tmpIdxOutsideFileLink,_tmpIdxFileSize,_tmpIdxUnzipFileSize,_tmpIdxMd5,_tmpIdxPackageName,_tmpIdxSupportMinSdkVersion,_tmpIdxSupportMaxSdkVersion,_tmpIdxSupportOneKeyInstall,_tmpIdxNeedRealName,_tmpPkAppLaunchId,_tmpFkAppIdOfLaunch,_tmpIdxFirstLaunchTime,_tmpIdxLastLaunchTime,_tmpIdxNeedRealNameNew);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAppEntity(final AppEntity app,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // On its own transaction the insert commits as a unit. If insertAndReturnId throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfAppEntity.insertAndReturnId(app);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAppVersionEntity(final AppVersionEntity appVersion,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Same commit-or-rollback pattern as insertAppEntity, applied to a version row.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfAppVersionEntity.insertAndReturnId(appVersion);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertDownloadEntity(final AppDownloadEntity download,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Same commit-or-rollback pattern as insertAppEntity, applied to a download row.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfAppDownloadEntity.insertAndReturnId(download);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateAppEntity(final AppEntity app, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected-row count is discarded, so an entity whose key has no stored row changes
          // nothing and raises no error.
          __updateAdapterOfAppEntity.handle(app);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateAppVersionEntity(final AppVersionEntity appVersion,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // As with updateAppEntity, a version with no stored row is a silent no-op.
          __updateAdapterOfAppVersionEntity.handle(appVersion);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void updateDownloadEntity(final AppDownloadEntity download) {
    // This is a blocking variant that runs on the calling thread, unlike the suspend methods
    // above. The assertion stops it being called from a coroutine that belongs to a suspending
    // transaction but is not on that transaction's thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row is matched by primary key. A download that was never inserted is left unchanged
      // without an error.
      __updateAdapterOfAppDownloadEntity.handle(download);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDefaultPackageName(final long appId, final String packageName) {
    // This blocking call uses the same suspending-transaction guard as updateDownloadEntity.
    __db.assertNotSuspendingTransaction();
    // The method takes appId first, but packageName is bound to slot 1 and appId to slot 2.
    // Binding order follows the placeholders in this shared statement's SQL, not the parameter
    // list, so it must not be reordered to match the signature.
    final SupportSQLiteStatement _stmt = __preparedStmtOfAppDaoImpl.acquire();
    int _argIndex = 1;
    // A null name is stored as SQL NULL and clears the column.
    if (packageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageName);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, appId);
    __db.beginTransaction();
    try {
      // The count of changed rows is ignored, so an appId with no row completes silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally, after the transaction ends, hands the shared statement back even
      // when the update throws, so the next call can reuse the cached statement.
      __preparedStmtOfAppDaoImpl.release(_stmt);
    }
  }

  @Override
  public void updateVersionPackageName(final String packageName, final long appVerId) {
    __db.assertNotSuspendingTransaction();
    // packageName is bound to slot 1 and appVerId to slot 2, in the placeholder order of this
    // shared statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfAppDaoImpl_1.acquire();
    int _argIndex = 1;
    // A null name is stored as SQL NULL.
    if (packageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageName);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, appVerId);
    __db.beginTransaction();
    try {
      // An appVerId with no row changes nothing and reports nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release runs even on failure so _1 can be reused by the next call.
      __preparedStmtOfAppDaoImpl_1.release(_stmt);
    }
  }

  @Override
  public void deleteApp(final long appId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfAppDaoImpl_2.acquire();
    int _argIndex = 1;
    // The id is the only binding. A missing app id deletes nothing and raises no error.
    _stmt.bindLong(_argIndex, appId);
    __db.beginTransaction();
    try {
      // Only the statement's own SQL decides what is removed. Rows in other tables are affected
      // only if the schema says so.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release runs after endTransaction on every path.
      __preparedStmtOfAppDaoImpl_2.release(_stmt);
    }
  }

  @Override
  public void updateUnzipProgress(final long downloadId, final long unzipCompleteSize,
      final long unzipTotalSize) {
    __db.assertNotSuspendingTransaction();
    // Values go to slots 1 to 3 as complete size, total size, then download id, which is not the
    // parameter order. Swapping the two sizes would still compile and store them reversed, for
    // example 40 complete of 100 total saved as 100 of 40.
    final SupportSQLiteStatement _stmt = __preparedStmtOfAppDaoImpl_3.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, unzipCompleteSize);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, unzipTotalSize);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, downloadId);
    __db.beginTransaction();
    try {
      // A downloadId with no row leaves the table untouched and reports nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release runs after endTransaction on every path.
      __preparedStmtOfAppDaoImpl_3.release(_stmt);
    }
  }

  @Override
  public void deleteDownload(final long downloadId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfAppDaoImpl_4.acquire();
    int _argIndex = 1;
    // A missing downloadId deletes nothing and raises no error.
    _stmt.bindLong(_argIndex, downloadId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release runs after endTransaction on every path.
      __preparedStmtOfAppDaoImpl_4.release(_stmt);
    }
  }

  @Override
  public void deleteAppVersion(final long appVersionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfAppDaoImpl_5.acquire();
    int _argIndex = 1;
    // A missing appVersionId deletes nothing and raises no error.
    _stmt.bindLong(_argIndex, appVersionId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release runs after endTransaction on every path.
      __preparedStmtOfAppDaoImpl_5.release(_stmt);
    }
  }
}

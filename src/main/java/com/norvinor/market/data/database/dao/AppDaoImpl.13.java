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
 * Room-backed implementation of AppDao; every query runs against __db and maps rows of the
 * v_app_download view by column name.
 */
public final class AppDaoImpl extends AppDao {
  private final RoomDatabase __db;

  /**
   * Suspending lookup of the download row for one app version. It resumes the continuation with
   * the mapped row, or with null when the view holds no row for versionId.
   */
  @Override
  public Object findDownloadByVersion(final long versionId,
      final Continuation<? super DownloadWithAppAndVersion> continuation) {
    // LIMIT 1 with no ORDER BY means that if the view ever holds several rows for one version,
    // which row comes back is not defined.
    final String _sql = "SELECT * FROM v_app_download WHERE pk_app_version_id = ? LIMIT 1";
    // The argument count of 1 must match the number of ? placeholders in _sql; adding a parameter
    // means raising it and binding the new value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind indices start at 1, not 0.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, versionId);
    // CoroutinesRoom.execute cancels this signal when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read is not wrapped in a transaction, so it does not wait on one.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DownloadWithAppAndVersion>() {
      @Override
      public DownloadWithAppAndVersion call() throws Exception {
        // The cursor is read in place rather than copied. The null argument means the signal from
        // above is not passed into the query itself.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every column is resolved by name before the row is read, so a renamed or dropped view
          // column throws IllegalArgumentException even when no row matches. The view must keep
          // similar pairs distinct, such as idx_download_md5 and idx_md5, idx_download_status and
          // idx_status, and pk_app_id, uk_app_id and fk_app_id_of_launch. A lookup by name finds
          // only one of each.
          final int _cursorIndexOfPkAppDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_download_id");
          final int _cursorIndexOfFkAppVersionIdOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_app_version_id_of_download");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_url");
          final int _cursorIndexOfRealPath = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_real_path");
          final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_total_size");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_status");
          final int _cursorIndexOfCompleteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_complete_size");
          final int _cursorIndexOfPartCompleteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_part_complete_size");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_speed");
          final int _cursorIndexOfDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_path");
          final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_md5");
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
          final int _cursorIndexOfMd5_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_md5");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_package_name");
          final int _cursorIndexOfSupportMinSdkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_support_min_sdk_version");
          final int _cursorIndexOfSupportMaxSdkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_support_max_sdk_version");
          final int _cursorIndexOfSupportOneKeyInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_support_one_key_install");
          final int _cursorIndexOfNeedRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_need_real_name");
          final int _cursorIndexOfNeedRealNameNew = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_need_real_name_new");
          final int _cursorIndexOfPkAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_id");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "uk_app_id");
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
          final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_status");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_cover");
          final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_video");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_summary");
          final int _cursorIndexOfDefaultPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_default_package_name");
          final int _cursorIndexOfPkAppLaunchId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_launch_id");
          final int _cursorIndexOfAppId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_app_id_of_launch");
          final int _cursorIndexOfFirstLaunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_first_launch_time");
          final int _cursorIndexOfLastLaunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_last_launch_time");
          final DownloadWithAppAndVersion _result;
          // No matching row leaves _result null instead of throwing, so callers must handle null.
          if(_cursor.moveToFirst()) {
            final long _tmpAppDownloadId;
            _tmpAppDownloadId = _cursor.getLong(_cursorIndexOfPkAppDownloadId);
            final long _tmpFkAppVersionIdOfDownload;
            _tmpFkAppVersionIdOfDownload = _cursor.getLong(_cursorIndexOfFkAppVersionIdOfDownload);
            final String _tmpUrl;
            // Text columns are checked for NULL so that null reaches the entity. Numeric columns
            // below are read without that check, and the cursor turns SQL NULL into 0 for them.
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpRealPath;
            if (_cursor.isNull(_cursorIndexOfRealPath)) {
              _tmpRealPath = null;
            } else {
              _tmpRealPath = _cursor.getString(_cursorIndexOfRealPath);
            }
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final long _tmpCompleteSize;
            _tmpCompleteSize = _cursor.getLong(_cursorIndexOfCompleteSize);
            // This progress value is stored as text, not as a number, and may be null.
            final String _tmpPartCompleteSize;
            if (_cursor.isNull(_cursorIndexOfPartCompleteSize)) {
              _tmpPartCompleteSize = null;
            } else {
              _tmpPartCompleteSize = _cursor.getString(_cursorIndexOfPartCompleteSize);
            }
            final float _tmpSpeed;
            // Speed is read as a float; any fraction stored in the column is kept.
            _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
            final String _tmpDownloadPath;
            if (_cursor.isNull(_cursorIndexOfDownloadPath)) {
              _tmpDownloadPath = null;
            } else {
              _tmpDownloadPath = _cursor.getString(_cursorIndexOfDownloadPath);
            }
            final String _tmpMd5;
            if (_cursor.isNull(_cursorIndexOfMd5)) {
              _tmpMd5 = null;
            } else {
              _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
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
            // Flags are stored as integers, and any non-zero value counts as true. For example, 2
            // maps to true and only 0 maps to false.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsImported);
            _tmpIsImported = _tmp != 0;
            final boolean _tmpIsVisible;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp_1 != 0;
            final long _tmpAppVersionId;
            _tmpAppVersionId = _cursor.getLong(_cursorIndexOfPkAppVersionId);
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
            final String _tmpMd52;
            if (_cursor.isNull(_cursorIndexOfMd5_1)) {
              _tmpMd52 = null;
            } else {
              _tmpMd52 = _cursor.getString(_cursorIndexOfMd5_1);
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
            // Unlike idx_need_real_name above, this column is kept as an int and not folded to a
            // boolean, so values other than 0 and 1 survive.
            final int _tmpNeedRealNameNew;
            _tmpNeedRealNameNew = _cursor.getInt(_cursorIndexOfNeedRealNameNew);
            // Two distinct app ids: _tmpAppId comes from pk_app_id and _tmpAppId_1 from uk_app_id.
            // They are passed to the constructor in that order and must not be swapped.
            final long _tmpAppId;
            _tmpAppId = _cursor.getLong(_cursorIndexOfPkAppId);
            final long _tmpAppId_1;
            _tmpAppId_1 = _cursor.getLong(_cursorIndexOfAppId);
            // Read here but passed after _tmpClassType in the constructor call. The read order
            // does not have to match the argument order.
            final long _tmpUnionGameId;
            _tmpUnionGameId = _cursor.getLong(_cursorIndexOfUnionGameId);
            final int _tmpPlatform;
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
            final int _tmpStatus_1;
            _tmpStatus_1 = _cursor.getInt(_cursorIndexOfStatus_1);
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
            // The launch columns are read as plain longs. A NULL in any of them, the launch id
            // included, reaches the entity as 0.
            final long _tmpLaunchId;
            _tmpLaunchId = _cursor.getLong(_cursorIndexOfPkAppLaunchId);
            // This app id comes from fk_app_id_of_launch, a third id column separate from
            // pk_app_id and uk_app_id.
            final long _tmpAppId_2;
            _tmpAppId_2 = _cursor.getLong(_cursorIndexOfAppId_1);
            final long _tmpFirstLaunchTime;
            _tmpFirstLaunchTime = _cursor.getLong(_cursorIndexOfFirstLaunchTime);
            final long _tmpLastLaunchTime;
            _tmpLastLaunchTime = _cursor.getLong(_cursorIndexOfLastLaunchTime);
            // Arguments follow the constructor's parameter order, not the order in which the
            // columns were read. App fields come before version fields, launch fields come next,
            // and _tmpNeedRealNameNew comes last. Many neighbours share a type (long, String,
            // int), so a wrong order would still compile but fill the wrong fields.
            _result = new DownloadWithAppAndVersion(_tmpAppDownloadId,_tmpFkAppVersionIdOfDownload,_tmpUrl,_tmpRealPath,_tmpTotalSize,_tmpStatus,_tmpCompleteSize,_tmpPartCompleteSize,_tmpSpeed,_tmpDownloadPath,_tmpMd5,_tmpUnzipStatus,_tmpUnzipTotalSize,_tmpUnzipCompleteSize,_tmpUnzipPath,_tmpExceptionMessage,_tmpLastModifiedTime,_tmpIsImported,_tmpIsVisible,_tmpAppId,_tmpAppId_1,_tmpPlatform,_tmpClassType,_tmpUnionGameId,_tmpAppName,_tmpAppIcon,_tmpEdition,_tmpCategoryId,_tmpCategoryName,_tmpTag,_tmpRating,_tmpLanguage,_tmpHasCheat,_tmpNewestVersionCode,_tmpNewestVersionName,_tmpStatus_1,_tmpCover,_tmpVideo,_tmpSummary,_tmpDefaultPackageName,_tmpAppVersionId,_tmpFkAppIdOfVersion,_tmpVersionCode,_tmpVersionName,_tmpFileLink,_tmpOutsideFileLink,_tmpFileSize,_tmpUnzipFileSize,_tmpMd52,_tmpPackageName,_tmpSupportMinSdkVersion,_tmpSupportMaxSdkVersion,_tmpSupportOneKeyInstall,_tmpNeedRealName,_tmpLaunchId,_tmpAppId_2,_tmpFirstLaunchTime,_tmpLastLaunchTime,_tmpNeedRealNameNew);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs whether mapping succeeds or a column lookup throws, so the cursor is always
          // closed once the query has returned it.
          _cursor.close();
          // Hands the statement back to Room's pool after the cursor is closed; _statement must
          // not be used after this.
          _statement.release();
        }
      }
    }, continuation);
  }
}

package com.norvinor.market.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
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

/**
 * Room DAO implementation that maps rows of the v_app_download view into DownloadWithAppAndVersion
 * objects.
 */
public final class AppDaoImpl extends AppDao {
  /**
   * Database that every query in this class runs against and that CoroutinesRoom uses to pick its
   * executor.
   */
  private final RoomDatabase __db;

  // Loads the download records, with their app, version and launch data, for one package name.
  @Override
  public Object queryDownloadsByPackage(final String packageName,
      final Continuation<? super List<DownloadWithAppAndVersion>> $completion) {
    // Each row of the view merges one download with its version, its app and its launch data. So
    // every row becomes one DownloadWithAppAndVersion, and no separate lookups are needed.
    final String _sql = "SELECT * FROM v_app_download WHERE idx_package_name=?";
    // The statement comes from Room's shared pool and is sized for exactly one bind argument. It
    // must be handed back with release(), which happens in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind indexes are 1-based, matching the single "?" in the query.
    int _argIndex = 1;
    // In SQL, "idx_package_name = NULL" is never true, so a null packageName binds NULL and always
    // yields an empty list rather than matching rows with a null package name.
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // With false as the second argument, the block runs outside a transaction. The cancellation
    // signal is cancelled when the calling coroutine is, which lets Room stop the query early. The
    // return type is Object because the suspend form may return COROUTINE_SUSPENDED instead of the
    // list.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DownloadWithAppAndVersion>>() {
      @Override
      public List<DownloadWithAppAndVersion> call() throws Exception {
        // The list is assigned only inside the try. If reading throws, the exception reaches the
        // caller and nothing partial is returned.
        final List<DownloadWithAppAndVersion> _result;
        // Passing false leaves the cursor as SQLite returns it, with no copy into memory first. It
        // stays open until the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every index is resolved once, before any row is read. If the view loses or renames a
          // column, the first query throws IllegalArgumentException instead of handing back rows
          // with a field left unfilled.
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
          // getCount() makes the cursor step through the whole result, so the list starts at its
          // final capacity. An empty result gives an empty list, never null.
          _result = new ArrayList<DownloadWithAppAndVersion>(_cursor.getCount());
          // A fresh cursor sits before the first row, so moveToNext() both moves to and checks
          // each row. The loop ends cleanly when there are none.
          while (_cursor.moveToNext()) {
            // Primitive columns skip the isNull check. Any NULL in them reads as 0 (or 0.0 or
            // false), so callers see no null for these fields.
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfPkAppDownloadId);
            final long _tmpAppVersionId;
            _tmpAppVersionId = _cursor.getLong(_cursorIndexOfFkAppVersionIdOfDownload);
            final String _tmpDownloadUrl;
            // Text columns keep NULL distinct from text by checking isNull first. This matters
            // where an empty string and "not set" mean different things.
            if (_cursor.isNull(_cursorIndexOfIdxDownloadUrl)) {
              _tmpDownloadUrl = null;
            } else {
              _tmpDownloadUrl = _cursor.getString(_cursorIndexOfIdxDownloadUrl);
            }
            final String _tmpDownloadRealPath;
            if (_cursor.isNull(_cursorIndexOfIdxDownloadRealPath)) {
              _tmpDownloadRealPath = null;
            } else {
              _tmpDownloadRealPath = _cursor.getString(_cursorIndexOfIdxDownloadRealPath);
            }
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfIdxDownloadTotalSize);
            final int _tmpDownloadStatus;
            _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfIdxDownloadStatus);
            final long _tmpCompleteSize;
            _tmpCompleteSize = _cursor.getLong(_cursorIndexOfIdxDownloadCompleteSize);
            // The partial completion size is stored and returned as text, not as a number. It is
            // passed on exactly as read.
            final String _tmpPartCompleteSize;
            if (_cursor.isNull(_cursorIndexOfIdxDownloadPartCompleteSize)) {
              _tmpPartCompleteSize = null;
            } else {
              _tmpPartCompleteSize = _cursor.getString(_cursorIndexOfIdxDownloadPartCompleteSize);
            }
            final float _tmpDownloadSpeed;
            // Speed is the only float column and is read with getFloat, so it keeps its fractional
            // part.
            _tmpDownloadSpeed = _cursor.getFloat(_cursorIndexOfIdxDownloadSpeed);
            final String _tmpDownloadPath;
            if (_cursor.isNull(_cursorIndexOfIdxDownloadPath)) {
              _tmpDownloadPath = null;
            } else {
              _tmpDownloadPath = _cursor.getString(_cursorIndexOfIdxDownloadPath);
            }
            final String _tmpDownloadMd5;
            if (_cursor.isNull(_cursorIndexOfIdxDownloadMd5)) {
              _tmpDownloadMd5 = null;
            } else {
              _tmpDownloadMd5 = _cursor.getString(_cursorIndexOfIdxDownloadMd5);
            }
            final int _tmpUnzipStatus;
            _tmpUnzipStatus = _cursor.getInt(_cursorIndexOfIdxUnzipStatus);
            final long _tmpTotalUnzipSize;
            _tmpTotalUnzipSize = _cursor.getLong(_cursorIndexOfIdxUnzipTotalSize);
            final long _tmpCompleteUnzipSize;
            _tmpCompleteUnzipSize = _cursor.getLong(_cursorIndexOfIdxUnzipCompleteSize);
            final String _tmpUnzipPath;
            if (_cursor.isNull(_cursorIndexOfIdxUnzipPath)) {
              _tmpUnzipPath = null;
            } else {
              _tmpUnzipPath = _cursor.getString(_cursorIndexOfIdxUnzipPath);
            }
            final String _tmpExceptionMessage;
            if (_cursor.isNull(_cursorIndexOfIdxExceptionMessage)) {
              _tmpExceptionMessage = null;
            } else {
              _tmpExceptionMessage = _cursor.getString(_cursorIndexOfIdxExceptionMessage);
            }
            final long _tmpLastModifiedTime;
            _tmpLastModifiedTime = _cursor.getLong(_cursorIndexOfIdxLastModifiedTime);
            // SQLite has no boolean type, so the flag is stored as an integer and any nonzero
            // value counts as true. For example, 1 and 2 both give true and 0 gives false.
            final boolean _tmpIsImported;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIdxIsImported);
            _tmpIsImported = _tmp != 0;
            final boolean _tmpIsVisible;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIdxIsVisible);
            _tmpIsVisible = _tmp_1 != 0;
            // Four id columns come from different parts of the view: the download, the version,
            // the app and the launch record. The numeric suffixes keep them apart, and their order
            // matters in the constructor call.
            final long _tmpId_1;
            _tmpId_1 = _cursor.getLong(_cursorIndexOfPkAppVersionId);
            final long _tmpApkId;
            _tmpApkId = _cursor.getLong(_cursorIndexOfFkAppIdOfVersion);
            final long _tmpVersionCode;
            _tmpVersionCode = _cursor.getLong(_cursorIndexOfUkVersionCode);
            final String _tmpVersionName;
            if (_cursor.isNull(_cursorIndexOfIdxVersionName)) {
              _tmpVersionName = null;
            } else {
              _tmpVersionName = _cursor.getString(_cursorIndexOfIdxVersionName);
            }
            final String _tmpFileLink;
            if (_cursor.isNull(_cursorIndexOfIdxFileLink)) {
              _tmpFileLink = null;
            } else {
              _tmpFileLink = _cursor.getString(_cursorIndexOfIdxFileLink);
            }
            final String _tmpOutsideFileLink;
            if (_cursor.isNull(_cursorIndexOfIdxOutsideFileLink)) {
              _tmpOutsideFileLink = null;
            } else {
              _tmpOutsideFileLink = _cursor.getString(_cursorIndexOfIdxOutsideFileLink);
            }
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfIdxFileSize);
            final long _tmpUnzipFileSize;
            _tmpUnzipFileSize = _cursor.getLong(_cursorIndexOfIdxUnzipFileSize);
            final String _tmpMd5;
            if (_cursor.isNull(_cursorIndexOfIdxMd5)) {
              _tmpMd5 = null;
            } else {
              _tmpMd5 = _cursor.getString(_cursorIndexOfIdxMd5);
            }
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfIdxPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfIdxPackageName);
            }
            final int _tmpSupportMinSdkVersion;
            _tmpSupportMinSdkVersion = _cursor.getInt(_cursorIndexOfIdxSupportMinSdkVersion);
            final int _tmpSupportMaxSdkVersion;
            _tmpSupportMaxSdkVersion = _cursor.getInt(_cursorIndexOfIdxSupportMaxSdkVersion);
            final boolean _tmpSupportOneKeyInstall;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIdxSupportOneKeyInstall);
            _tmpSupportOneKeyInstall = _tmp_2 != 0;
            final boolean _tmpNeedRealName;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIdxNeedRealName);
            _tmpNeedRealName = _tmp_3 != 0;
            final int _tmpNeedRealNameNew;
            // Unlike idx_need_real_name above, this column is kept as a raw int rather than
            // collapsed to a boolean. A value such as 2 therefore survives unchanged.
            _tmpNeedRealNameNew = _cursor.getInt(_cursorIndexOfIdxNeedRealNameNew);
            final long _tmpId_2;
            _tmpId_2 = _cursor.getLong(_cursorIndexOfPkAppId);
            final long _tmpUniqueId;
            _tmpUniqueId = _cursor.getLong(_cursorIndexOfUkAppId);
            final long _tmpUnionGameId;
            _tmpUnionGameId = _cursor.getLong(_cursorIndexOfIdxUnionGameId);
            final int _tmpPlatform;
            _tmpPlatform = _cursor.getInt(_cursorIndexOfUkPlatform);
            final int _tmpClassType;
            _tmpClassType = _cursor.getInt(_cursorIndexOfIdxClassType);
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfIdxAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfIdxAppName);
            }
            final String _tmpAppIcon;
            if (_cursor.isNull(_cursorIndexOfIdxAppIcon)) {
              _tmpAppIcon = null;
            } else {
              _tmpAppIcon = _cursor.getString(_cursorIndexOfIdxAppIcon);
            }
            final String _tmpEdition;
            if (_cursor.isNull(_cursorIndexOfIdxEdition)) {
              _tmpEdition = null;
            } else {
              _tmpEdition = _cursor.getString(_cursorIndexOfIdxEdition);
            }
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfIdxCategoryId);
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfIdxCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfIdxCategoryName);
            }
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfIdxTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfIdxTag);
            }
            final int _tmpRating;
            _tmpRating = _cursor.getInt(_cursorIndexOfIdxRating);
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfIdxLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfIdxLanguage);
            }
            final boolean _tmpHasCheat;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIdxHasCheat);
            _tmpHasCheat = _tmp_4 != 0;
            final long _tmpNewestVersionCode;
            _tmpNewestVersionCode = _cursor.getLong(_cursorIndexOfIdxNewestVersionCode);
            final String _tmpNewestVersionName;
            if (_cursor.isNull(_cursorIndexOfIdxNewestVersionName)) {
              _tmpNewestVersionName = null;
            } else {
              _tmpNewestVersionName = _cursor.getString(_cursorIndexOfIdxNewestVersionName);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfIdxStatus);
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfIdxCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfIdxCover);
            }
            final String _tmpVideo;
            if (_cursor.isNull(_cursorIndexOfIdxVideo)) {
              _tmpVideo = null;
            } else {
              _tmpVideo = _cursor.getString(_cursorIndexOfIdxVideo);
            }
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfIdxSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfIdxSummary);
            }
            final String _tmpDefaultPackageName;
            if (_cursor.isNull(_cursorIndexOfIdxDefaultPackageName)) {
              _tmpDefaultPackageName = null;
            } else {
              _tmpDefaultPackageName = _cursor.getString(_cursorIndexOfIdxDefaultPackageName);
            }
            // The launch columns are read as plain longs with no isNull check. A NULL in the view
            // comes back as 0 from the cursor and cannot be told apart from a stored 0.
            final long _tmpId_3;
            _tmpId_3 = _cursor.getLong(_cursorIndexOfPkAppLaunchId);
            final long _tmpAppId;
            _tmpAppId = _cursor.getLong(_cursorIndexOfFkAppIdOfLaunch);
            final long _tmpFirstLaunchTime;
            _tmpFirstLaunchTime = _cursor.getLong(_cursorIndexOfIdxFirstLaunchTime);
            final long _tmpLastLaunchTime;
            _tmpLastLaunchTime = _cursor.getLong(_cursorIndexOfIdxLastLaunchTime);
            // Arguments are positional and do not follow the order the columns were read. App
            // fields (_tmpId_2 onward) come before version fields (_tmpId_1 onward),
            // _tmpUnionGameId follows _tmpClassType, and _tmpNeedRealNameNew comes last. Many
            // neighbours share a type, such as the four long ids, so a swap still compiles and
            // only shows up as wrong data.
            _result.add(new DownloadWithAppAndVersion(_tmpId,_tmpAppVersionId,_tmpDownloadUrl,_tmpDownloadRealPath,_tmpTotalSize,_tmpDownloadStatus,_tmpCompleteSize,_tmpPartCompleteSize,_tmpDownloadSpeed,_tmpDownloadPath,_tmpDownloadMd5,_tmpUnzipStatus,_tmpTotalUnzipSize,_tmpCompleteUnzipSize,_tmpUnzipPath,_tmpExceptionMessage,_tmpLastModifiedTime,_tmpIsImported,_tmpIsVisible,_tmpId_2,_tmpUniqueId,_tmpPlatform,_tmpClassType,_tmpUnionGameId,_tmpAppName,_tmpAppIcon,_tmpEdition,_tmpCategoryId,_tmpCategoryName,_tmpTag,_tmpRating,_tmpLanguage,_tmpHasCheat,_tmpNewestVersionCode,_tmpNewestVersionName,_tmpStatus,_tmpCover,_tmpVideo,_tmpSummary,_tmpDefaultPackageName,_tmpId_1,_tmpApkId,_tmpVersionCode,_tmpVersionName,_tmpFileLink,_tmpOutsideFileLink,_tmpFileSize,_tmpUnzipFileSize,_tmpMd5,_tmpPackageName,_tmpSupportMinSdkVersion,_tmpSupportMaxSdkVersion,_tmpSupportOneKeyInstall,_tmpNeedRealName,_tmpId_3,_tmpAppId,_tmpFirstLaunchTime,_tmpLastLaunchTime,_tmpNeedRealNameNew));
          }
        } finally {
          // The cursor is closed before the statement goes back to the pool. Both steps sit in
          // finally, so a throw from a column lookup or a row read still frees them. Once
          // released, the statement must not be touched again.
          _cursor.close();
          _statement.release();
        }
        return _result;
      }
    }, $completion);
  }

}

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
 * Maps rows of the v_app_download view to DownloadWithAppAndVersion for AppDao's paged download
 * query.
 */
public final class AppDaoImpl extends AppDao {
  private final RoomDatabase __db;

  // Queries the download list for a platform and class type, one page at a time,
  // most recently launched first, and maps each row to a DownloadWithAppAndVersion.
  @Override
  public Object queryDownloadsByClassType(final int platform, final int classTypeId,
      final int offset, final int limit,
      final Continuation<? super List<DownloadWithAppAndVersion>> $completion) {
    // A NULL last launch time sorts as 0, so downloads that were never launched come after
    // launched ones. Ties, including all never-launched rows, fall back to the newest download id,
    // which makes the order deterministic so consecutive pages neither repeat nor skip rows while
    // the data is unchanged. In SQLite "LIMIT a,b" skips a rows and returns b, so the first ? is
    // the offset and the second is the count. For example, offset 20 and limit 10 return rows 21
    // to 30 of this order.
    final String _sql = "SELECT * FROM v_app_download WHERE uk_platform = ? AND idx_class_type = ? ORDER BY (CASE WHEN idx_last_launch_time IS NULL THEN 0 ELSE idx_last_launch_time END) DESC,pk_app_download_id DESC LIMIT ?,?";
    // The argument count must equal the number of ? placeholders, here 4. The statement comes from
    // a shared pool and is handed back in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Bind order must match the placeholder order in the SQL: platform and class type filter
    // first, then offset, then limit. Swapping offset and limit still runs but returns the wrong
    // page.
    _statement.bindLong(_argIndex, platform);
    _argIndex = 2;
    _statement.bindLong(_argIndex, classTypeId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    // Lets cancelling the calling coroutine abort the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means the read runs outside a transaction. The callable runs off the
    // caller's thread, and its result resumes $completion.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DownloadWithAppAndVersion>>() {
      @Override
      public List<DownloadWithAppAndVersion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every index is resolved once, before the loop. Each name must exist in v_app_download
          // or this throws, so renaming a view column breaks this query at run time, not at
          // compile time.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_download_id");
          final int _cursorIndexOfAppVersionIdOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_app_version_id_of_download");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_url");
          final int _cursorIndexOfRealPath = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_real_path");
          final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_total_size");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_status");
          final int _cursorIndexOfCompleteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_complete_size");
          final int _cursorIndexOfPartCompleteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_part_complete_size");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_speed");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_path");
          final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_md5");
          final int _cursorIndexOfUnzipStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_status");
          final int _cursorIndexOfUnzipTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_total_size");
          final int _cursorIndexOfUnzipCompleteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_complete_size");
          final int _cursorIndexOfUnzipPath = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_path");
          final int _cursorIndexOfExceptionMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_exception_message");
          final int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_last_modified_time");
          final int _cursorIndexOfImported = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_is_imported");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_is_visible");
          // Version and app columns share field names with download ones (id, md5, status), hence
          // the _1, _2 and _3 suffixes. The view must expose them under distinct column names like
          // these.
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_version_id");
          final int _cursorIndexOfAppIdOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_app_id_of_version");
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
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_id");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "uk_app_id");
          final int _cursorIndexOfUnionGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_union_game_id");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "uk_platform");
          final int _cursorIndexOfClassType = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_class_type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_app_name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_app_icon");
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
          final int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_launch_id");
          final int _cursorIndexOfAppIdOfLaunch = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_app_id_of_launch");
          final int _cursorIndexOfFirstLaunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_first_launch_time");
          final int _cursorIndexOfLastLaunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_last_launch_time");
          // An empty page yields an empty list, never null.
          final List<DownloadWithAppAndVersion> _result = new ArrayList<DownloadWithAppAndVersion>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DownloadWithAppAndVersion _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpAppVersionIdOfDownload;
            _tmpAppVersionIdOfDownload = _cursor.getLong(_cursorIndexOfAppVersionIdOfDownload);
            final String _tmpUrl;
            // Text columns keep SQL NULL as null. Numeric columns below are read without a NULL
            // check, so a NULL there becomes 0, or 0.0 for speed.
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
            // Stored and returned as text, not as a number.
            final String _tmpPartCompleteSize;
            if (_cursor.isNull(_cursorIndexOfPartCompleteSize)) {
              _tmpPartCompleteSize = null;
            } else {
              _tmpPartCompleteSize = _cursor.getString(_cursorIndexOfPartCompleteSize);
            }
            final float _tmpSpeed;
            _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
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
            final int _tmp;
            // Flags are stored as integers, and any nonzero value counts as true.
            _tmp = _cursor.getInt(_cursorIndexOfImported);
            _tmpIsImported = _tmp != 0;
            final boolean _tmpIsVisible;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
            _tmpIsVisible = _tmp_1 != 0;
            final long _tmpId_1;
            _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
            final long _tmpAppIdOfVersion;
            _tmpAppIdOfVersion = _cursor.getLong(_cursorIndexOfAppIdOfVersion);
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
            final String _tmpMd5_1;
            if (_cursor.isNull(_cursorIndexOfMd5_1)) {
              _tmpMd5_1 = null;
            } else {
              _tmpMd5_1 = _cursor.getString(_cursorIndexOfMd5_1);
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
            // Kept as a raw int rather than narrowed to a boolean like idx_need_real_name, so
            // values other than 0 and 1 survive.
            final int _tmpNeedRealNameNew;
            _tmpNeedRealNameNew = _cursor.getInt(_cursorIndexOfNeedRealNameNew);
            final long _tmpId_2;
            _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
            final long _tmpAppId;
            _tmpAppId = _cursor.getLong(_cursorIndexOfAppId);
            final long _tmpUnionGameId;
            _tmpUnionGameId = _cursor.getLong(_cursorIndexOfUnionGameId);
            final int _tmpPlatform;
            _tmpPlatform = _cursor.getInt(_cursorIndexOfPlatform);
            final int _tmpClassType;
            _tmpClassType = _cursor.getInt(_cursorIndexOfClassType);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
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
            final long _tmpId_3;
            _tmpId_3 = _cursor.getLong(_cursorIndexOfId_3);
            final long _tmpAppIdOfLaunch;
            _tmpAppIdOfLaunch = _cursor.getLong(_cursorIndexOfAppIdOfLaunch);
            final long _tmpFirstLaunchTime;
            _tmpFirstLaunchTime = _cursor.getLong(_cursorIndexOfFirstLaunchTime);
            final long _tmpLastLaunchTime;
            // On an SQLite cursor getLong returns 0 for NULL, so a row with no launch data gets 0
            // here, the same value the ORDER BY uses for it. The launch id and first launch time
            // likewise read as 0.
            _tmpLastLaunchTime = _cursor.getLong(_cursorIndexOfLastLaunchTime);
            // Arguments are positional and follow the constructor, not the read order above. The
            // app fields (_tmpId_2 onward) come before the version fields (_tmpId_1 onward), union
            // game id follows class type, and need-real-name-new is last. Many neighbours are
            // same-typed longs or Strings, so a swap still compiles and silently mislabels data.
            _item = new DownloadWithAppAndVersion(_tmpId,_tmpAppVersionIdOfDownload,_tmpUrl,_tmpRealPath,_tmpTotalSize,_tmpStatus,_tmpCompleteSize,_tmpPartCompleteSize,_tmpSpeed,_tmpPath,_tmpMd5,_tmpUnzipStatus,_tmpUnzipTotalSize,_tmpUnzipCompleteSize,_tmpUnzipPath,_tmpExceptionMessage,_tmpLastModifiedTime,_tmpIsImported,_tmpIsVisible,_tmpId_2,_tmpAppId,_tmpPlatform,_tmpClassType,_tmpUnionGameId,_tmpName,_tmpIcon,_tmpEdition,_tmpCategoryId,_tmpCategoryName,_tmpTag,_tmpRating,_tmpLanguage,_tmpHasCheat,_tmpNewestVersionCode,_tmpNewestVersionName,_tmpStatus_1,_tmpCover,_tmpVideo,_tmpSummary,_tmpDefaultPackageName,_tmpId_1,_tmpAppIdOfVersion,_tmpVersionCode,_tmpVersionName,_tmpFileLink,_tmpOutsideFileLink,_tmpFileSize,_tmpUnzipFileSize,_tmpMd5_1,_tmpPackageName,_tmpSupportMinSdkVersion,_tmpSupportMaxSdkVersion,_tmpSupportOneKeyInstall,_tmpNeedRealName,_tmpId_3,_tmpAppIdOfLaunch,_tmpFirstLaunchTime,_tmpLastLaunchTime,_tmpNeedRealNameNew);
            _result.add(_item);
          }
          return _result;
        } finally {
          // This runs on both the normal return and any exception, so the cursor is closed and the
          // pooled statement is released on every path. After release the statement must not be
          // bound or run again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}

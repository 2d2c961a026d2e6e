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
 * Room implementation of AppDao. Every query runs against __db and maps rows of the v_app_download
 * view into DownloadWithAppAndVersion objects.
 */
public final class AppDaoImpl extends AppDao {
  private final RoomDatabase __db;

  // Pages the downloads of one platform, most recently launched apps first.
  @Override
  public Object queryDownloadsPage(final int platform, final int position, final int size,
      Continuation<? super List<DownloadWithAppAndVersion>> $completion) {
    // A NULL last launch time is sorted as 0, so downloads that have never been launched come
    // after launched ones instead of depending on where SQLite places NULLs. The download id,
    // descending, breaks ties so the order stays fixed between pages and no row is repeated or
    // skipped. In SQLite, "LIMIT a,b" means offset a and count b: position is a row offset, not a
    // page number. For example, position 40 and size 20 return rows 41 to 60. A negative size
    // removes the upper bound.
    final String _sql = "SELECT * FROM v_app_download WHERE uk_platform = ? ORDER BY (CASE WHEN idx_last_launch_time IS NULL THEN 0 ELSE idx_last_launch_time END) DESC,pk_app_download_id DESC LIMIT ?,?";
    // The argument count of 3 must match the three placeholders in _sql. The statement comes from
    // a shared pool and is handed back in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Bind indexes start at 1 and follow the order of the placeholders: platform first, then the
    // LIMIT offset, then the count. Swapping position and size would return a page of the wrong
    // length from the wrong row.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, platform);
    _argIndex = 2;
    _statement.bindLong(_argIndex, position);
    _argIndex = 3;
    _statement.bindLong(_argIndex, size);
    // Cancelling the calling coroutine triggers this signal, so Room can abandon the read without
    // waiting for it to finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read is not wrapped in a transaction. A single SELECT on one view
    // does not need one.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DownloadWithAppAndVersion>>() {
      @Override
      public List<DownloadWithAppAndVersion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All column indexes are resolved by name once, before the loop. If the view drops or
          // renames a column, this fails immediately instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_download_id");
          final int _cursorIndexOfAppVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_app_version_id_of_download");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_url");
          final int _cursorIndexOfRealPath = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_real_path");
          final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_total_size");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_status");
          final int _cursorIndexOfCompleteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_complete_size");
          final int _cursorIndexOfPartCompleteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_part_complete_size");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_speed");
          final int _cursorIndexOfDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_path");
          final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_md5");
          final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_status");
          final int _cursorIndexOfTotalSize_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_total_size");
          final int _cursorIndexOfCompleteSize_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_complete_size");
          final int _cursorIndexOfUnzipPath = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_path");
          final int _cursorIndexOfExceptionMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_exception_message");
          final int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_last_modified_time");
          final int _cursorIndexOfIsImported = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_is_imported");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_is_visible");
          // The view joins several tables with distinct column names. The _1, _2 and _3 suffixes
          // only keep apart Java variables that would otherwise share a name, such as the
          // download, version, app and launch ids.
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_version_id");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_app_id_of_version");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "uk_version_code");
          final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_version_name");
          final int _cursorIndexOfFileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_file_link");
          final int _cursorIndexOfOutsideFileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_outside_file_link");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_file_size");
          final int _cursorIndexOfUnzipFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_file_size");
          final int _cursorIndexOfMd5_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_md5");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_package_name");
          final int _cursorIndexOfSupportSdkStart = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_support_min_sdk_version");
          final int _cursorIndexOfSupportSdkEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_support_max_sdk_version");
          final int _cursorIndexOfSupportSilenceInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_support_one_key_install");
          final int _cursorIndexOfRealNameVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_need_real_name");
          final int _cursorIndexOfRealNameVerificationNew = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_need_real_name_new");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_id");
          final int _cursorIndexOfAppId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "uk_app_id");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_union_game_id");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "uk_platform");
          final int _cursorIndexOfClassType = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_class_type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_app_name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_app_icon");
          final int _cursorIndexOfEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_edition");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_category_id");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_category_name");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_tag");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_rating");
          final int _cursorIndexOfLanguageSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_language");
          final int _cursorIndexOfHasCheat = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_has_cheat");
          final int _cursorIndexOfNewestVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_newest_version_code");
          final int _cursorIndexOfNewestVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_newest_version_name");
          final int _cursorIndexOfStatus_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_status");
          final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_cover");
          final int _cursorIndexOfVideoCover = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_video");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_summary");
          final int _cursorIndexOfDefaultPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_default_package_name");
          final int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_launch_id");
          final int _cursorIndexOfAppId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_app_id_of_launch");
          final int _cursorIndexOfFirstLaunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_first_launch_time");
          final int _cursorIndexOfLastLaunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_last_launch_time");
          // The list is sized to the row count up front. An empty page gives an empty list, never
          // null.
          final List<DownloadWithAppAndVersion> _result = new ArrayList<DownloadWithAppAndVersion>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DownloadWithAppAndVersion _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpAppVersionId;
            _tmpAppVersionId = _cursor.getLong(_cursorIndexOfAppVersionId);
            final String _tmpUrl;
            // Text columns are checked with isNull so a NULL stays null. Numeric columns are read
            // directly, so a NULL in any of them becomes 0.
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
            final String _tmpPartCompleteSize;
            if (_cursor.isNull(_cursorIndexOfPartCompleteSize)) {
              _tmpPartCompleteSize = null;
            } else {
              _tmpPartCompleteSize = _cursor.getString(_cursorIndexOfPartCompleteSize);
            }
            final float _tmpSpeed;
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
            final int _tmpStatus_1;
            _tmpStatus_1 = _cursor.getInt(_cursorIndexOfStatus_1);
            final long _tmpTotalSize_1;
            _tmpTotalSize_1 = _cursor.getLong(_cursorIndexOfTotalSize_1);
            final long _tmpCompleteSize_1;
            _tmpCompleteSize_1 = _cursor.getLong(_cursorIndexOfCompleteSize_1);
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
            // Flags are stored as integers. Any nonzero value reads as true, and NULL reads as
            // false.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsImported);
            _tmpIsImported = _tmp != 0;
            final boolean _tmpIsVisible;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp_1 != 0;
            final long _tmpId_1;
            _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
            final long _tmpAppId;
            _tmpAppId = _cursor.getLong(_cursorIndexOfAppId);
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
            final int _tmpSupportSdkStart;
            _tmpSupportSdkStart = _cursor.getInt(_cursorIndexOfSupportSdkStart);
            final int _tmpSupportSdkEnd;
            _tmpSupportSdkEnd = _cursor.getInt(_cursorIndexOfSupportSdkEnd);
            final boolean _tmpSupportSilenceInstall;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSupportSilenceInstall);
            _tmpSupportSilenceInstall = _tmp_2 != 0;
            final boolean _tmpRealNameVerification;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfRealNameVerification);
            _tmpRealNameVerification = _tmp_3 != 0;
            final int _tmpRealNameVerificationNew;
            // Unlike the older flag above, this column keeps its integer value and is not turned
            // into a boolean.
            _tmpRealNameVerificationNew = _cursor.getInt(_cursorIndexOfRealNameVerificationNew);
            final long _tmpId_2;
            _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
            final long _tmpAppId_1;
            _tmpAppId_1 = _cursor.getLong(_cursorIndexOfAppId_1);
            final long _tmpGameId;
            _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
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
            final String _tmpLanguageSupport;
            if (_cursor.isNull(_cursorIndexOfLanguageSupport)) {
              _tmpLanguageSupport = null;
            } else {
              _tmpLanguageSupport = _cursor.getString(_cursorIndexOfLanguageSupport);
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
            final int _tmpStatus_2;
            _tmpStatus_2 = _cursor.getInt(_cursorIndexOfStatus_2);
            final String _tmpCoverImage;
            if (_cursor.isNull(_cursorIndexOfCoverImage)) {
              _tmpCoverImage = null;
            } else {
              _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
            }
            final String _tmpVideoCover;
            if (_cursor.isNull(_cursorIndexOfVideoCover)) {
              _tmpVideoCover = null;
            } else {
              _tmpVideoCover = _cursor.getString(_cursorIndexOfVideoCover);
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
            final long _tmpAppId_2;
            _tmpAppId_2 = _cursor.getLong(_cursorIndexOfAppId_2);
            final long _tmpFirstLaunchTime;
            _tmpFirstLaunchTime = _cursor.getLong(_cursorIndexOfFirstLaunchTime);
            final long _tmpLastLaunchTime;
            // When a download has no launch data, this reads as 0. That matches the 0 the ORDER BY
            // uses, so the sort key and the loaded value agree.
            _tmpLastLaunchTime = _cursor.getLong(_cursorIndexOfLastLaunchTime);
            // The arguments follow the constructor's parameter order, not the order the columns
            // were read. The app fields (_tmpId_2 onward, with _tmpGameId after _tmpClassType)
            // come before the version fields (_tmpId_1 onward), and _tmpRealNameVerificationNew
            // comes last. Many neighbouring arguments share a type, so a wrong order still
            // compiles and silently fills the wrong fields.
            _item = new DownloadWithAppAndVersion(_tmpId,_tmpAppVersionId,_tmpUrl,_tmpRealPath,_tmpTotalSize,_tmpStatus,_tmpCompleteSize,_tmpPartCompleteSize,_tmpSpeed,_tmpDownloadPath,_tmpMd5,_tmpStatus_1,_tmpTotalSize_1,_tmpCompleteSize_1,_tmpUnzipPath,_tmpExceptionMessage,_tmpLastModifiedTime,_tmpIsImported,_tmpIsVisible,_tmpId_2,_tmpAppId_1,_tmpPlatform,_tmpClassType,_tmpGameId,_tmpName,_tmpIcon,_tmpEdition,_tmpCategoryId,_tmpCategoryName,_tmpTag,_tmpRating,_tmpLanguageSupport,_tmpHasCheat,_tmpNewestVersionCode,_tmpNewestVersionName,_tmpStatus_2,_tmpCoverImage,_tmpVideoCover,_tmpSummary,_tmpDefaultPackageName,_tmpId_1,_tmpAppId,_tmpVersionCode,_tmpVersionName,_tmpFileLink,_tmpOutsideFileLink,_tmpFileSize,_tmpUnzipFileSize,_tmpMd5_1,_tmpPackageName,_tmpSupportSdkStart,_tmpSupportSdkEnd,_tmpSupportSilenceInstall,_tmpRealNameVerification,_tmpId_3,_tmpAppId_2,_tmpFirstLaunchTime,_tmpLastLaunchTime,_tmpRealNameVerificationNew);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor and the pooled statement are released even if a column lookup or row read
          // throws. After release the statement must not be used again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}

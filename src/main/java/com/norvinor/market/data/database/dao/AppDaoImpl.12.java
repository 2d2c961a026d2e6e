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

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDaoImpl extends AppDao {
  private final RoomDatabase __db;

  // Loads download rows joined with their app and version records, matching the given value
  // against either the download URL or the real file path.
  @Override
  public Object queryByUrl(final String url, final Continuation<? super List<DownloadWithAppAndVersion>> $completion) {
    // The value is used as a LIKE pattern as given, with no wildcards added, so it only matches
    // whole values unless the caller includes % or _ itself. Any % or _ already in a URL or path
    // also acts as a wildcard. SQLite's LIKE ignores case for ASCII letters, so two paths that
    // differ only in letter case both match.
    final String _sql = "SELECT * FROM v_app_download WHERE idx_download_url LIKE ? OR idx_download_real_path LIKE ?";
    // The statement comes from a shared pool sized for two arguments. It must be handed back with
    // release() once the cursor is done, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The same value is bound to both placeholders, so one argument is checked against the URL and
    // the real path columns.
    int _argIndex = 1;
    // A null argument is bound as SQL NULL. Since "x LIKE NULL" is never true, a null url always
    // gives an empty list rather than an error.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    _argIndex = 2;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    // This signal lets Room abort the query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the query runs outside a transaction. The list is delivered through the
    // continuation, so the caller suspends instead of blocking.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DownloadWithAppAndVersion>>() {
      @Override
      public List<DownloadWithAppAndVersion> call() throws Exception {
        // The cursor is not copied into memory first (false), and no cancellation signal is passed
        // to the query call itself.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up once, before the loop. If the view lacks any named
          // column, an IllegalArgumentException is thrown before any row is read, so renaming a
          // view column breaks this query.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_download_id");
          final int _cursorIndexOfUniqueVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_app_version_id_of_download");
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
          final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_exception_message");
          final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_last_modified_time");
          final int _cursorIndexOfIsImported = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_is_imported");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_is_visible");
          // The version, app and launch rows each have their own id columns. The _1, _2 and _3
          // suffixes keep them apart: _1 is the version id, _2 the app id and _3 the launch id.
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_version_id");
          final int _cursorIndexOfAppUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_app_id_of_version");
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
          final int _cursorIndexOfAppClassType = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_class_type");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_app_name");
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
          final int _cursorIndexOfAppUniqueId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_app_id_of_launch");
          final int _cursorIndexOfFirstTime = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_first_launch_time");
          final int _cursorIndexOfLastTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_last_launch_time");
          // The capacity is preset to the row count. When nothing matches, the result is an empty
          // list, never null.
          final List<DownloadWithAppAndVersion> _result = new ArrayList<DownloadWithAppAndVersion>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext() moves onto row one.
          while (_cursor.moveToNext()) {
            final DownloadWithAppAndVersion _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpUniqueVersionId;
            _tmpUniqueVersionId = _cursor.getLong(_cursorIndexOfUniqueVersionId);
            final String _tmpUrl;
            // Text columns are checked for NULL so that a missing value becomes a Java null.
            // Numeric columns are read directly, so a NULL there comes back as 0 from Android's
            // SQLite cursor.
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
            // The partial-completion value is stored and read as text, not as a number.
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
            final String _tmpErrorMessage;
            if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
              _tmpErrorMessage = null;
            } else {
              _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            }
            final long _tmpLastTime;
            _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
            final boolean _tmpIsImported;
            final int _tmp;
            // Flags are stored as integers. Any non-zero value reads as true, for example 2
            // becomes true and 0 becomes false.
            _tmp = _cursor.getInt(_cursorIndexOfIsImported);
            _tmpIsImported = _tmp != 0;
            final boolean _tmpIsVisible;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp_1 != 0;
            final long _tmpId_1;
            _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
            final long _tmpAppUniqueId;
            _tmpAppUniqueId = _cursor.getLong(_cursorIndexOfAppUniqueId);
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
            // Unlike the older real-name flag just above, this column is kept as an int, so values
            // other than 0 and 1 pass through unchanged.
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
            final int _tmpAppClassType;
            _tmpAppClassType = _cursor.getInt(_cursorIndexOfAppClassType);
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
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
            final long _tmpAppUniqueId_1;
            _tmpAppUniqueId_1 = _cursor.getLong(_cursorIndexOfAppUniqueId_1);
            final long _tmpFirstTime;
            _tmpFirstTime = _cursor.getLong(_cursorIndexOfFirstTime);
            final long _tmpLastTime_1;
            _tmpLastTime_1 = _cursor.getLong(_cursorIndexOfLastTime_1);
            // The arguments follow the constructor's parameter order, not the order the columns
            // were read in. App fields (starting at _tmpId_2) come before version fields (starting
            // at _tmpId_1). The union game id sits after the class type, and _tmpNeedRealNameNew
            // comes last. Any added or reordered column must be placed to match the constructor.
            _item = new DownloadWithAppAndVersion(_tmpId,_tmpUniqueVersionId,_tmpUrl,_tmpRealPath,_tmpTotalSize,_tmpStatus,_tmpCompleteSize,_tmpPartCompleteSize,_tmpSpeed,_tmpPath,_tmpMd5,_tmpUnzipStatus,_tmpUnzipTotalSize,_tmpUnzipCompleteSize,_tmpUnzipPath,_tmpErrorMessage,_tmpLastTime,_tmpIsImported,_tmpIsVisible,_tmpId_2,_tmpAppId,_tmpPlatform,_tmpAppClassType,_tmpUnionGameId,_tmpAppName,_tmpIcon,_tmpEdition,_tmpCategoryId,_tmpCategoryName,_tmpTag,_tmpRating,_tmpLanguage,_tmpHasCheat,_tmpNewestVersionCode,_tmpNewestVersionName,_tmpStatus_1,_tmpCover,_tmpVideo,_tmpSummary,_tmpDefaultPackageName,_tmpId_1,_tmpAppUniqueId,_tmpVersionCode,_tmpVersionName,_tmpFileLink,_tmpOutsideFileLink,_tmpFileSize,_tmpUnzipFileSize,_tmpMd5_1,_tmpPackageName,_tmpSupportMinSdkVersion,_tmpSupportMaxSdkVersion,_tmpSupportOneKeyInstall,_tmpNeedRealName,_tmpId_3,_tmpAppUniqueId_1,_tmpFirstTime,_tmpLastTime_1,_tmpNeedRealNameNew);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement happen even when reading a row throws.
          // After release() the statement may be reused by another query, so it must not be
          // touched again here.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

}

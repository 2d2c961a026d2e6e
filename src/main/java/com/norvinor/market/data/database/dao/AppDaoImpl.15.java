package com.norvinor.market.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

// Room implementation of AppDao. The queries below read download rows together with their app,
// version and launch data from the v_app_download view.
public final class AppDaoImpl extends AppDao {

    /**
     * All three queries run against this database, and each Callable begins and ends its
     * transaction on it.
     */
    private final RoomDatabase __db;

    /**
     * This is a suspend function seen from Java. It returns either the finished list or the
     * coroutine suspension marker, and the list itself is delivered through $completion. It
     * returns visible download rows whose status is not 200, largest pk_app_download_id first.
     */
    @Override
    public Object queryIncompleteDownloads(
            final Continuation<? super List<DownloadWithAppAndVersion>> $completion) {
        // The row set is every row of v_app_download with idx_is_visible = 1 and an
        // idx_download_status other than 200. A row whose status is NULL matches neither this
        // filter nor the = 200 filter in queryVisibleCompletedDownloads, because a comparison with
        // NULL is never true in SQL. Visibility must be exactly 1, so a row storing 2 is left out,
        // even though the boolean read below would treat 2 as true. Descending pk_app_download_id
        // puts the largest id first.
        final String _sql = "SELECT `pk_app_download_id`, `fk_app_version_id_of_download`, `idx_download_url`, `idx_download_real_path`, `idx_download_total_size`, `idx_download_status`, `idx_download_complete_size`, `idx_download_part_complete_size`, `idx_download_speed`, `idx_download_path`, `idx_download_md5`, `idx_unzip_status`, `idx_unzip_total_size`, `idx_unzip_complete_size`, `idx_unzip_path`, `idx_exception_message`, `idx_last_modified_time`, `idx_is_imported`, `idx_is_visible`, `pk_app_id`, `uk_app_id`, `uk_platform`, `idx_class_type`, `idx_union_game_id`, `idx_app_name`, `idx_app_icon`, `idx_edition`, `idx_category_id`, `idx_category_name`, `idx_tag`, `idx_rating`, `idx_language`, `idx_has_cheat`, `idx_newest_version_code`, `idx_newest_version_name`, `idx_status`, `idx_cover`, `idx_video`, `idx_summary`, `idx_default_package_name`, `pk_app_version_id`, `fk_app_id_of_version`, `uk_version_code`, `idx_version_name`, `idx_file_link`, `idx_outside_file_link`, `idx_file_size`, `idx_unzip_file_size`, `idx_md5`, `idx_package_name`, `idx_support_min_sdk_version`, `idx_support_max_sdk_version`, `idx_support_one_key_install`, `idx_need_real_name`, `pk_app_launch_id`, `fk_app_id_of_launch`, `idx_first_launch_time`, `idx_last_launch_time`, `idx_need_real_name_new` FROM v_app_download WHERE idx_download_status != 200 AND idx_is_visible = 1 ORDER BY pk_app_download_id DESC";
        // The SQL has no ? placeholders, so the statement is acquired with zero bind arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // This signal goes to CoroutinesRoom.execute. The cursor query itself is given null.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The true flag makes Room run the Callable in its transaction context, which the explicit
        // begin and end inside call() rely on. The Callable runs off the caller's thread, and its
        // result resumes $completion.
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<DownloadWithAppAndVersion>>() {
            @Override
            public List<DownloadWithAppAndVersion> call() throws Exception {
                // The view joins several tables, and the whole read runs in one transaction so
                // every row comes from the same database state. This matches the true passed to
                // CoroutinesRoom.execute.
                __db.beginTransaction();
                try {
                    // false means the cursor is used as returned rather than copied into memory
                    // first, and null means no cancellation signal is attached to this query call.
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        // getCount sizes the list up front. With no matching rows the result is an
                        // empty list, never null.
                        final List<DownloadWithAppAndVersion> _result = new ArrayList<DownloadWithAppAndVersion>(_cursor.getCount());
                        // The cursor starts before the first row, so moveToNext visits each row
                        // once, in the order set by the SQL ORDER BY.
                        while (_cursor.moveToNext()) {
                            final DownloadWithAppAndVersion _item;
                            final long _tmpDownloadId;
                            // Columns are read by position, not by name. Index 0 is the first name
                            // in the SELECT list and index 58 is the last. Adding, removing or
                            // reordering a name in the query string shifts every later index, so
                            // the query and these reads must change together.
                            _tmpDownloadId = _cursor.getLong(0);
                            final long _tmpVersionId;
                            _tmpVersionId = _cursor.getLong(1);
                            final String _tmpDownloadUrl;
                            // Text columns are tested with isNull, so a SQL NULL reaches the
                            // constructor as Java null. The long, int and float columns have no
                            // such test. For them a NULL arrives as whatever the cursor yields for
                            // a null value (0 for the platform SQLite cursor), and a zero cannot
                            // then be told apart from a NULL.
                            if (_cursor.isNull(2)) {
                                _tmpDownloadUrl = null;
                            } else {
                                _tmpDownloadUrl = _cursor.getString(2);
                            }
                            final String _tmpDownloadRealPath;
                            if (_cursor.isNull(3)) {
                                _tmpDownloadRealPath = null;
                            } else {
                                _tmpDownloadRealPath = _cursor.getString(3);
                            }
                            final long _tmpDownloadTotalSize;
                            _tmpDownloadTotalSize = _cursor.getLong(4);
                            final int _tmpDownloadStatus;
                            _tmpDownloadStatus = _cursor.getInt(5);
                            final long _tmpDownloadCompleteSize;
                            _tmpDownloadCompleteSize = _cursor.getLong(6);
                            final String _tmpDownloadPartCompleteSize;
                            // idx_download_part_complete_size is read as text, not as a number,
                            // and passed on unparsed.
                            if (_cursor.isNull(7)) {
                                _tmpDownloadPartCompleteSize = null;
                            } else {
                                _tmpDownloadPartCompleteSize = _cursor.getString(7);
                            }
                            final float _tmpDownloadSpeed;
                            // Speed is the only float column. getFloat narrows the stored value to
                            // 32 bits, so a stored 1234567.89 comes back as 1234567.875.
                            _tmpDownloadSpeed = _cursor.getFloat(8);
                            final String _tmpDownloadPath;
                            if (_cursor.isNull(9)) {
                                _tmpDownloadPath = null;
                            } else {
                                _tmpDownloadPath = _cursor.getString(9);
                            }
                            final String _tmpDownloadMd5;
                            if (_cursor.isNull(10)) {
                                _tmpDownloadMd5 = null;
                            } else {
                                _tmpDownloadMd5 = _cursor.getString(10);
                            }
                            final int _tmpUnzipStatus;
                            _tmpUnzipStatus = _cursor.getInt(11);
                            final long _tmpUnzipTotalSize;
                            _tmpUnzipTotalSize = _cursor.getLong(12);
                            final long _tmpUnzipCompleteSize;
                            _tmpUnzipCompleteSize = _cursor.getLong(13);
                            final String _tmpUnzipPath;
                            if (_cursor.isNull(14)) {
                                _tmpUnzipPath = null;
                            } else {
                                _tmpUnzipPath = _cursor.getString(14);
                            }
                            final String _tmpExceptionMessage;
                            if (_cursor.isNull(15)) {
                                _tmpExceptionMessage = null;
                            } else {
                                _tmpExceptionMessage = _cursor.getString(15);
                            }
                            final long _tmpLastModifiedTime;
                            _tmpLastModifiedTime = _cursor.getLong(16);
                            final boolean _tmpIsImported;
                            final int _tmp;
                            _tmp = _cursor.getInt(17);
                            // SQLite has no boolean type, so any nonzero integer becomes true. For
                            // example 1, 2 and -1 all read as true, and only 0 reads as false.
                            _tmpIsImported = _tmp != 0;
                            final boolean _tmpIsVisible;
                            final int _tmp_1;
                            // The WHERE clause keeps only rows with idx_is_visible = 1, so this
                            // value is always true in the rows these queries return.
                            _tmp_1 = _cursor.getInt(18);
                            _tmpIsVisible = _tmp_1 != 0;
                            final long _tmpAppId;
                            _tmpAppId = _cursor.getLong(19);
                            final long _tmpUniqueAppId;
                            _tmpUniqueAppId = _cursor.getLong(20);
                            final int _tmpPlatform;
                            _tmpPlatform = _cursor.getInt(21);
                            final int _tmpClassType;
                            _tmpClassType = _cursor.getInt(22);
                            final long _tmpUnionGameId;
                            _tmpUnionGameId = _cursor.getLong(23);
                            final String _tmpAppName;
                            if (_cursor.isNull(24)) {
                                _tmpAppName = null;
                            } else {
                                _tmpAppName = _cursor.getString(24);
                            }
                            final String _tmpAppIcon;
                            if (_cursor.isNull(25)) {
                                _tmpAppIcon = null;
                            } else {
                                _tmpAppIcon = _cursor.getString(25);
                            }
                            final String _tmpEdition;
                            if (_cursor.isNull(26)) {
                                _tmpEdition = null;
                            } else {
                                _tmpEdition = _cursor.getString(26);
                            }
                            final int _tmpCategoryId;
                            _tmpCategoryId = _cursor.getInt(27);
                            final String _tmpCategoryName;
                            if (_cursor.isNull(28)) {
                                _tmpCategoryName = null;
                            } else {
                                _tmpCategoryName = _cursor.getString(28);
                            }
                            final String _tmpTag;
                            if (_cursor.isNull(29)) {
                                _tmpTag = null;
                            } else {
                                _tmpTag = _cursor.getString(29);
                            }
                            final int _tmpRating;
                            _tmpRating = _cursor.getInt(30);
                            final String _tmpLanguage;
                            if (_cursor.isNull(31)) {
                                _tmpLanguage = null;
                            } else {
                                _tmpLanguage = _cursor.getString(31);
                            }
                            final boolean _tmpHasCheat;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(32);
                            _tmpHasCheat = _tmp_2 != 0;
                            final long _tmpNewestVersionCode;
                            _tmpNewestVersionCode = _cursor.getLong(33);
                            final String _tmpNewestVersionName;
                            if (_cursor.isNull(34)) {
                                _tmpNewestVersionName = null;
                            } else {
                                _tmpNewestVersionName = _cursor.getString(34);
                            }
                            final int _tmpStatus;
                            _tmpStatus = _cursor.getInt(35);
                            final String _tmpCover;
                            if (_cursor.isNull(36)) {
                                _tmpCover = null;
                            } else {
                                _tmpCover = _cursor.getString(36);
                            }
                            final String _tmpVideo;
                            if (_cursor.isNull(37)) {
                                _tmpVideo = null;
                            } else {
                                _tmpVideo = _cursor.getString(37);
                            }
                            final String _tmpSummary;
                            if (_cursor.isNull(38)) {
                                _tmpSummary = null;
                            } else {
                                _tmpSummary = _cursor.getString(38);
                            }
                            final String _tmpDefaultPackageName;
                            if (_cursor.isNull(39)) {
                                _tmpDefaultPackageName = null;
                            } else {
                                _tmpDefaultPackageName = _cursor.getString(39);
                            }
                            final long _tmpAppVersionId;
                            _tmpAppVersionId = _cursor.getLong(40);
                            final long _tmpAppIdOfVersion;
                            _tmpAppIdOfVersion = _cursor.getLong(41);
                            final long _tmpVersionCode;
                            _tmpVersionCode = _cursor.getLong(42);
                            final String _tmpVersionName;
                            if (_cursor.isNull(43)) {
                                _tmpVersionName = null;
                            } else {
                                _tmpVersionName = _cursor.getString(43);
                            }
                            final String _tmpFileLink;
                            if (_cursor.isNull(44)) {
                                _tmpFileLink = null;
                            } else {
                                _tmpFileLink = _cursor.getString(44);
                            }
                            final String _tmpOutsideFileLink;
                            if (_cursor.isNull(45)) {
                                _tmpOutsideFileLink = null;
                            } else {
                                _tmpOutsideFileLink = _cursor.getString(45);
                            }
                            final long _tmpFileSize;
                            _tmpFileSize = _cursor.getLong(46);
                            final long _tmpUnzipFileSize;
                            _tmpUnzipFileSize = _cursor.getLong(47);
                            final String _tmpMd5;
                            if (_cursor.isNull(48)) {
                                _tmpMd5 = null;
                            } else {
                                _tmpMd5 = _cursor.getString(48);
                            }
                            final String _tmpPackageName;
                            if (_cursor.isNull(49)) {
                                _tmpPackageName = null;
                            } else {
                                _tmpPackageName = _cursor.getString(49);
                            }
                            final int _tmpSupportMinSdkVersion;
                            // The minimum and maximum SDK values are passed on as stored, and
                            // nothing here checks that the minimum is not above the maximum.
                            _tmpSupportMinSdkVersion = _cursor.getInt(50);
                            final int _tmpSupportMaxSdkVersion;
                            _tmpSupportMaxSdkVersion = _cursor.getInt(51);
                            final boolean _tmpSupportOneKeyInstall;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(52);
                            _tmpSupportOneKeyInstall = _tmp_3 != 0;
                            final boolean _tmpNeedRealName;
                            final int _tmp_4;
                            _tmp_4 = _cursor.getInt(53);
                            _tmpNeedRealName = _tmp_4 != 0;
                            final long _tmpAppLaunchId;
                            // Columns 54 to 57 are the launch columns of the view. Like every long
                            // column here, they are read with no null check.
                            _tmpAppLaunchId = _cursor.getLong(54);
                            final long _tmpAppIdOfLaunch;
                            _tmpAppIdOfLaunch = _cursor.getLong(55);
                            final long _tmpFirstLaunchTime;
                            _tmpFirstLaunchTime = _cursor.getLong(56);
                            final long _tmpLastLaunchTime;
                            _tmpLastLaunchTime = _cursor.getLong(57);
                            final int _tmpNeedRealNameNew;
                            // idx_need_real_name at column 53 becomes a boolean, but
                            // idx_need_real_name_new stays a plain int. Any stored value, not just
                            // 0 or 1, reaches the constructor unchanged.
                            _tmpNeedRealNameNew = _cursor.getInt(58);
                            // The 59 constructor arguments are positional, and many neighbours
                            // share a type (long, String). Swapping two of them still compiles but
                            // quietly puts values into the wrong fields. This order must match
                            // both the SELECT list and the DownloadWithAppAndVersion constructor.
                            _item = new DownloadWithAppAndVersion(_tmpDownloadId,_tmpVersionId,_tmpDownloadUrl,_tmpDownloadRealPath,_tmpDownloadTotalSize,_tmpDownloadStatus,_tmpDownloadCompleteSize,_tmpDownloadPartCompleteSize,_tmpDownloadSpeed,_tmpDownloadPath,_tmpDownloadMd5,_tmpUnzipStatus,_tmpUnzipTotalSize,_tmpUnzipCompleteSize,_tmpUnzipPath,_tmpExceptionMessage,_tmpLastModifiedTime,_tmpIsImported,_tmpIsVisible,_tmpAppId,_tmpUniqueAppId,_tmpPlatform,_tmpClassType,_tmpUnionGameId,_tmpAppName,_tmpAppIcon,_tmpEdition,_tmpCategoryId,_tmpCategoryName,_tmpTag,_tmpRating,_tmpLanguage,_tmpHasCheat,_tmpNewestVersionCode,_tmpNewestVersionName,_tmpStatus,_tmpCover,_tmpVideo,_tmpSummary,_tmpDefaultPackageName,_tmpAppVersionId,_tmpAppIdOfVersion,_tmpVersionCode,_tmpVersionName,_tmpFileLink,_tmpOutsideFileLink,_tmpFileSize,_tmpUnzipFileSize,_tmpMd5,_tmpPackageName,_tmpSupportMinSdkVersion,_tmpSupportMaxSdkVersion,_tmpSupportOneKeyInstall,_tmpNeedRealName,_tmpAppLaunchId,_tmpAppIdOfLaunch,_tmpFirstLaunchTime,_tmpLastLaunchTime,_tmpNeedRealNameNew);
                            // List order follows the cursor, which is descending
                            // pk_app_download_id.
                            _result.add(_item);
                        }
                        // The transaction is marked successful only after every row has been
                        // mapped. If a read or the constructor throws first, endTransaction rolls
                        // back instead. Nothing is written here, so the rollback only ends the
                        // transaction.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor is closed and the statement released inside the outer try.
                        // Both therefore happen before endTransaction runs, however the inner
                        // block exits.
                        _cursor.close();
                        // release hands the RoomSQLiteQuery back to Room's shared pool, so
                        // _statement must not be used after this line.
                        _statement.release();
                    }
                } finally {
                    // endTransaction sits in a finally block so the transaction is always ended,
                    // even when the query or the mapping throws. Leaving it open would keep the
                    // connection inside a transaction.
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * This returns the single visible row with the largest pk_app_download_id whose status is not
     * 200, or null when no row qualifies.
     */
    @Override
    public Object queryLatestIncompleteDownload(
            final Continuation<? super DownloadWithAppAndVersion> $completion) {
        // This is the query from queryIncompleteDownloads plus LIMIT 1. The row returned here is
        // the first element that method would return, as long as no write happens between the two
        // calls.
        final String _sql = "SELECT `pk_app_download_id`, `fk_app_version_id_of_download`, `idx_download_url`, `idx_download_real_path`, `idx_download_total_size`, `idx_download_status`, `idx_download_complete_size`, `idx_download_part_complete_size`, `idx_download_speed`, `idx_download_path`, `idx_download_md5`, `idx_unzip_status`, `idx_unzip_total_size`, `idx_unzip_complete_size`, `idx_unzip_path`, `idx_exception_message`, `idx_last_modified_time`, `idx_is_imported`, `idx_is_visible`, `pk_app_id`, `uk_app_id`, `uk_platform`, `idx_class_type`, `idx_union_game_id`, `idx_app_name`, `idx_app_icon`, `idx_edition`, `idx_category_id`, `idx_category_name`, `idx_tag`, `idx_rating`, `idx_language`, `idx_has_cheat`, `idx_newest_version_code`, `idx_newest_version_name`, `idx_status`, `idx_cover`, `idx_video`, `idx_summary`, `idx_default_package_name`, `pk_app_version_id`, `fk_app_id_of_version`, `uk_version_code`, `idx_version_name`, `idx_file_link`, `idx_outside_file_link`, `idx_file_size`, `idx_unzip_file_size`, `idx_md5`, `idx_package_name`, `idx_support_min_sdk_version`, `idx_support_max_sdk_version`, `idx_support_one_key_install`, `idx_need_real_name`, `pk_app_launch_id`, `fk_app_id_of_launch`, `idx_first_launch_time`, `idx_last_launch_time`, `idx_need_real_name_new` FROM v_app_download WHERE idx_download_status != 200 AND idx_is_visible = 1 ORDER BY pk_app_download_id DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<DownloadWithAppAndVersion>() {
            @Override
            public DownloadWithAppAndVersion call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        final DownloadWithAppAndVersion _result;
                        // moveToFirst returns false when the cursor has no rows, which leads to
                        // the null result below rather than an exception.
                        if (_cursor.moveToFirst()) {
                            final long _tmpDownloadId;
                            _tmpDownloadId = _cursor.getLong(0);
                            final long _tmpVersionId;
                            _tmpVersionId = _cursor.getLong(1);
                            final String _tmpDownloadUrl;
                            if (_cursor.isNull(2)) {
                                _tmpDownloadUrl = null;
                            } else {
                                _tmpDownloadUrl = _cursor.getString(2);
                            }
                            final String _tmpDownloadRealPath;
                            if (_cursor.isNull(3)) {
                                _tmpDownloadRealPath = null;
                            } else {
                                _tmpDownloadRealPath = _cursor.getString(3);
                            }
                            final long _tmpDownloadTotalSize;
                            _tmpDownloadTotalSize = _cursor.getLong(4);
                            final int _tmpDownloadStatus;
                            _tmpDownloadStatus = _cursor.getInt(5);
                            final long _tmpDownloadCompleteSize;
                            _tmpDownloadCompleteSize = _cursor.getLong(6);
                            final String _tmpDownloadPartCompleteSize;
                            if (_cursor.isNull(7)) {
                                _tmpDownloadPartCompleteSize = null;
                            } else {
                                _tmpDownloadPartCompleteSize = _cursor.getString(7);
                            }
                            final float _tmpDownloadSpeed;
                            _tmpDownloadSpeed = _cursor.getFloat(8);
                            final String _tmpDownloadPath;
                            if (_cursor.isNull(9)) {
                                _tmpDownloadPath = null;
                            } else {
                                _tmpDownloadPath = _cursor.getString(9);
                            }
                            final String _tmpDownloadMd5;
                            if (_cursor.isNull(10)) {
                                _tmpDownloadMd5 = null;
                            } else {
                                _tmpDownloadMd5 = _cursor.getString(10);
                            }
                            final int _tmpUnzipStatus;
                            _tmpUnzipStatus = _cursor.getInt(11);
                            final long _tmpUnzipTotalSize;
                            _tmpUnzipTotalSize = _cursor.getLong(12);
                            final long _tmpUnzipCompleteSize;
                            _tmpUnzipCompleteSize = _cursor.getLong(13);
                            final String _tmpUnzipPath;
                            if (_cursor.isNull(14)) {
                                _tmpUnzipPath = null;
                            } else {
                                _tmpUnzipPath = _cursor.getString(14);
                            }
                            final String _tmpExceptionMessage;
                            if (_cursor.isNull(15)) {
                                _tmpExceptionMessage = null;
                            } else {
                                _tmpExceptionMessage = _cursor.getString(15);
                            }
                            final long _tmpLastModifiedTime;
                            _tmpLastModifiedTime = _cursor.getLong(16);
                            final boolean _tmpIsImported;
                            final int _tmp;
                            _tmp = _cursor.getInt(17);
                            _tmpIsImported = _tmp != 0;
                            final boolean _tmpIsVisible;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(18);
                            _tmpIsVisible = _tmp_1 != 0;
                            final long _tmpAppId;
                            _tmpAppId = _cursor.getLong(19);
                            final long _tmpUniqueAppId;
                            _tmpUniqueAppId = _cursor.getLong(20);
                            final int _tmpPlatform;
                            _tmpPlatform = _cursor.getInt(21);
                            final int _tmpClassType;
                            _tmpClassType = _cursor.getInt(22);
                            final long _tmpUnionGameId;
                            _tmpUnionGameId = _cursor.getLong(23);
                            final String _tmpAppName;
                            if (_cursor.isNull(24)) {
                                _tmpAppName = null;
                            } else {
                                _tmpAppName = _cursor.getString(24);
                            }
                            final String _tmpAppIcon;
                            if (_cursor.isNull(25)) {
                                _tmpAppIcon = null;
                            } else {
                                _tmpAppIcon = _cursor.getString(25);
                            }
                            final String _tmpEdition;
                            if (_cursor.isNull(26)) {
                                _tmpEdition = null;
                            } else {
                                _tmpEdition = _cursor.getString(26);
                            }
                            final int _tmpCategoryId;
                            _tmpCategoryId = _cursor.getInt(27);
                            final String _tmpCategoryName;
                            if (_cursor.isNull(28)) {
                                _tmpCategoryName = null;
                            } else {
                                _tmpCategoryName = _cursor.getString(28);
                            }
                            final String _tmpTag;
                            if (_cursor.isNull(29)) {
                                _tmpTag = null;
                            } else {
                                _tmpTag = _cursor.getString(29);
                            }
                            final int _tmpRating;
                            _tmpRating = _cursor.getInt(30);
                            final String _tmpLanguage;
                            if (_cursor.isNull(31)) {
                                _tmpLanguage = null;
                            } else {
                                _tmpLanguage = _cursor.getString(31);
                            }
                            final boolean _tmpHasCheat;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(32);
                            _tmpHasCheat = _tmp_2 != 0;
                            final long _tmpNewestVersionCode;
                            _tmpNewestVersionCode = _cursor.getLong(33);
                            final String _tmpNewestVersionName;
                            if (_cursor.isNull(34)) {
                                _tmpNewestVersionName = null;
                            } else {
                                _tmpNewestVersionName = _cursor.getString(34);
                            }
                            final int _tmpStatus;
                            _tmpStatus = _cursor.getInt(35);
                            final String _tmpCover;
                            if (_cursor.isNull(36)) {
                                _tmpCover = null;
                            } else {
                                _tmpCover = _cursor.getString(36);
                            }
                            final String _tmpVideo;
                            if (_cursor.isNull(37)) {
                                _tmpVideo = null;
                            } else {
                                _tmpVideo = _cursor.getString(37);
                            }
                            final String _tmpSummary;
                            if (_cursor.isNull(38)) {
                                _tmpSummary = null;
                            } else {
                                _tmpSummary = _cursor.getString(38);
                            }
                            final String _tmpDefaultPackageName;
                            if (_cursor.isNull(39)) {
                                _tmpDefaultPackageName = null;
                            } else {
                                _tmpDefaultPackageName = _cursor.getString(39);
                            }
                            final long _tmpAppVersionId;
                            _tmpAppVersionId = _cursor.getLong(40);
                            final long _tmpAppIdOfVersion;
                            _tmpAppIdOfVersion = _cursor.getLong(41);
                            final long _tmpVersionCode;
                            _tmpVersionCode = _cursor.getLong(42);
                            final String _tmpVersionName;
                            if (_cursor.isNull(43)) {
                                _tmpVersionName = null;
                            } else {
                                _tmpVersionName = _cursor.getString(43);
                            }
                            final String _tmpFileLink;
                            if (_cursor.isNull(44)) {
                                _tmpFileLink = null;
                            } else {
                                _tmpFileLink = _cursor.getString(44);
                            }
                            final String _tmpOutsideFileLink;
                            if (_cursor.isNull(45)) {
                                _tmpOutsideFileLink = null;
                            } else {
                                _tmpOutsideFileLink = _cursor.getString(45);
                            }
                            final long _tmpFileSize;
                            _tmpFileSize = _cursor.getLong(46);
                            final long _tmpUnzipFileSize;
                            _tmpUnzipFileSize = _cursor.getLong(47);
                            final String _tmpMd5;
                            if (_cursor.isNull(48)) {
                                _tmpMd5 = null;
                            } else {
                                _tmpMd5 = _cursor.getString(48);
                            }
                            final String _tmpPackageName;
                            if (_cursor.isNull(49)) {
                                _tmpPackageName = null;
                            } else {
                                _tmpPackageName = _cursor.getString(49);
                            }
                            final int _tmpSupportMinSdkVersion;
                            _tmpSupportMinSdkVersion = _cursor.getInt(50);
                            final int _tmpSupportMaxSdkVersion;
                            _tmpSupportMaxSdkVersion = _cursor.getInt(51);
                            final boolean _tmpSupportOneKeyInstall;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(52);
                            _tmpSupportOneKeyInstall = _tmp_3 != 0;
                            final boolean _tmpNeedRealName;
                            final int _tmp_4;
                            _tmp_4 = _cursor.getInt(53);
                            _tmpNeedRealName = _tmp_4 != 0;
                            final long _tmpAppLaunchId;
                            _tmpAppLaunchId = _cursor.getLong(54);
                            final long _tmpAppIdOfLaunch;
                            _tmpAppIdOfLaunch = _cursor.getLong(55);
                            final long _tmpFirstLaunchTime;
                            _tmpFirstLaunchTime = _cursor.getLong(56);
                            final long _tmpLastLaunchTime;
                            _tmpLastLaunchTime = _cursor.getLong(57);
                            final int _tmpNeedRealNameNew;
                            _tmpNeedRealNameNew = _cursor.getInt(58);
                            _result = new DownloadWithAppAndVersion(_tmpDownloadId,_tmpVersionId,_tmpDownloadUrl,_tmpDownloadRealPath,_tmpDownloadTotalSize,_tmpDownloadStatus,_tmpDownloadCompleteSize,_tmpDownloadPartCompleteSize,_tmpDownloadSpeed,_tmpDownloadPath,_tmpDownloadMd5,_tmpUnzipStatus,_tmpUnzipTotalSize,_tmpUnzipCompleteSize,_tmpUnzipPath,_tmpExceptionMessage,_tmpLastModifiedTime,_tmpIsImported,_tmpIsVisible,_tmpAppId,_tmpUniqueAppId,_tmpPlatform,_tmpClassType,_tmpUnionGameId,_tmpAppName,_tmpAppIcon,_tmpEdition,_tmpCategoryId,_tmpCategoryName,_tmpTag,_tmpRating,_tmpLanguage,_tmpHasCheat,_tmpNewestVersionCode,_tmpNewestVersionName,_tmpStatus,_tmpCover,_tmpVideo,_tmpSummary,_tmpDefaultPackageName,_tmpAppVersionId,_tmpAppIdOfVersion,_tmpVersionCode,_tmpVersionName,_tmpFileLink,_tmpOutsideFileLink,_tmpFileSize,_tmpUnzipFileSize,_tmpMd5,_tmpPackageName,_tmpSupportMinSdkVersion,_tmpSupportMaxSdkVersion,_tmpSupportOneKeyInstall,_tmpNeedRealName,_tmpAppLaunchId,_tmpAppIdOfLaunch,_tmpFirstLaunchTime,_tmpLastLaunchTime,_tmpNeedRealNameNew);
                        } else {
                            // When no row qualifies, callers get null rather than an object with
                            // default fields.
                            _result = null;
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * This returns visible rows whose status is exactly 200, largest pk_app_download_id first, or
     * an empty list when none match.
     */
    @Override
    public Object queryVisibleCompletedDownloads(
            final Continuation<? super List<DownloadWithAppAndVersion>> $completion) {
        // This uses the same column list and order as the other two queries, so the mapping loop
        // below is identical. Only the status test differs: = 200 here, != 200 there. Between
        // them, the two list queries return every visible row with a non-NULL status exactly once.
        final String _sql = "SELECT `pk_app_download_id`, `fk_app_version_id_of_download`, `idx_download_url`, `idx_download_real_path`, `idx_download_total_size`, `idx_download_status`, `idx_download_complete_size`, `idx_download_part_complete_size`, `idx_download_speed`, `idx_download_path`, `idx_download_md5`, `idx_unzip_status`, `idx_unzip_total_size`, `idx_unzip_complete_size`, `idx_unzip_path`, `idx_exception_message`, `idx_last_modified_time`, `idx_is_imported`, `idx_is_visible`, `pk_app_id`, `uk_app_id`, `uk_platform`, `idx_class_type`, `idx_union_game_id`, `idx_app_name`, `idx_app_icon`, `idx_edition`, `idx_category_id`, `idx_category_name`, `idx_tag`, `idx_rating`, `idx_language`, `idx_has_cheat`, `idx_newest_version_code`, `idx_newest_version_name`, `idx_status`, `idx_cover`, `idx_video`, `idx_summary`, `idx_default_package_name`, `pk_app_version_id`, `fk_app_id_of_version`, `uk_version_code`, `idx_version_name`, `idx_file_link`, `idx_outside_file_link`, `idx_file_size`, `idx_unzip_file_size`, `idx_md5`, `idx_package_name`, `idx_support_min_sdk_version`, `idx_support_max_sdk_version`, `idx_support_one_key_install`, `idx_need_real_name`, `pk_app_launch_id`, `fk_app_id_of_launch`, `idx_first_launch_time`, `idx_last_launch_time`, `idx_need_real_name_new` FROM v_app_download WHERE idx_download_status = 200 AND idx_is_visible = 1 ORDER BY pk_app_download_id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<DownloadWithAppAndVersion>>() {
            @Override
            public List<DownloadWithAppAndVersion> call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        final List<DownloadWithAppAndVersion> _result = new ArrayList<DownloadWithAppAndVersion>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final DownloadWithAppAndVersion _item;
                            final long _tmpDownloadId;
                            _tmpDownloadId = _cursor.getLong(0);
                            final long _tmpVersionId;
                            _tmpVersionId = _cursor.getLong(1);
                            final String _tmpDownloadUrl;
                            if (_cursor.isNull(2)) {
                                _tmpDownloadUrl = null;
                            } else {
                                _tmpDownloadUrl = _cursor.getString(2);
                            }
                            final String _tmpDownloadRealPath;
                            if (_cursor.isNull(3)) {
                                _tmpDownloadRealPath = null;
                            } else {
                                _tmpDownloadRealPath = _cursor.getString(3);
                            }
                            final long _tmpDownloadTotalSize;
                            _tmpDownloadTotalSize = _cursor.getLong(4);
                            final int _tmpDownloadStatus;
                            _tmpDownloadStatus = _cursor.getInt(5);
                            final long _tmpDownloadCompleteSize;
                            _tmpDownloadCompleteSize = _cursor.getLong(6);
                            final String _tmpDownloadPartCompleteSize;
                            if (_cursor.isNull(7)) {
                                _tmpDownloadPartCompleteSize = null;
                            } else {
                                _tmpDownloadPartCompleteSize = _cursor.getString(7);
                            }
                            final float _tmpDownloadSpeed;
                            _tmpDownloadSpeed = _cursor.getFloat(8);
                            final String _tmpDownloadPath;
                            if (_cursor.isNull(9)) {
                                _tmpDownloadPath = null;
                            } else {
                                _tmpDownloadPath = _cursor.getString(9);
                            }
                            final String _tmpDownloadMd5;
                            if (_cursor.isNull(10)) {
                                _tmpDownloadMd5 = null;
                            } else {
                                _tmpDownloadMd5 = _cursor.getString(10);
                            }
                            final int _tmpUnzipStatus;
                            _tmpUnzipStatus = _cursor.getInt(11);
                            final long _tmpUnzipTotalSize;
                            _tmpUnzipTotalSize = _cursor.getLong(12);
                            final long _tmpUnzipCompleteSize;
                            _tmpUnzipCompleteSize = _cursor.getLong(13);
                            final String _tmpUnzipPath;
                            if (_cursor.isNull(14)) {
                                _tmpUnzipPath = null;
                            } else {
                                _tmpUnzipPath = _cursor.getString(14);
                            }
                            final String _tmpExceptionMessage;
                            if (_cursor.isNull(15)) {
                                _tmpExceptionMessage = null;
                            } else {
                                _tmpExceptionMessage = _cursor.getString(15);
                            }
                            final long _tmpLastModifiedTime;
                            _tmpLastModifiedTime = _cursor.getLong(16);
                            final boolean _tmpIsImported;
                            final int _tmp;
                            _tmp = _cursor.getInt(17);
                            _tmpIsImported = _tmp != 0;
                            final boolean _tmpIsVisible;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(18);
                            _tmpIsVisible = _tmp_1 != 0;
                            final long _tmpAppId;
                            _tmpAppId = _cursor.getLong(19);
                            final long _tmpUniqueAppId;
                            _tmpUniqueAppId = _cursor.getLong(20);
                            final int _tmpPlatform;
                            _tmpPlatform = _cursor.getInt(21);
                            final int _tmpClassType;
                            _tmpClassType = _cursor.getInt(22);
                            final long _tmpUnionGameId;
                            _tmpUnionGameId = _cursor.getLong(23);
                            final String _tmpAppName;
                            if (_cursor.isNull(24)) {
                                _tmpAppName = null;
                            } else {
                                _tmpAppName = _cursor.getString(24);
                            }
                            final String _tmpAppIcon;
                            if (_cursor.isNull(25)) {
                                _tmpAppIcon = null;
                            } else {
                                _tmpAppIcon = _cursor.getString(25);
                            }
                            final String _tmpEdition;
                            if (_cursor.isNull(26)) {
                                _tmpEdition = null;
                            } else {
                                _tmpEdition = _cursor.getString(26);
                            }
                            final int _tmpCategoryId;
                            _tmpCategoryId = _cursor.getInt(27);
                            final String _tmpCategoryName;
                            if (_cursor.isNull(28)) {
                                _tmpCategoryName = null;
                            } else {
                                _tmpCategoryName = _cursor.getString(28);
                            }
                            final String _tmpTag;
                            if (_cursor.isNull(29)) {
                                _tmpTag = null;
                            } else {
                                _tmpTag = _cursor.getString(29);
                            }
                            final int _tmpRating;
                            _tmpRating = _cursor.getInt(30);
                            final String _tmpLanguage;
                            if (_cursor.isNull(31)) {
                                _tmpLanguage = null;
                            } else {
                                _tmpLanguage = _cursor.getString(31);
                            }
                            final boolean _tmpHasCheat;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(32);
                            _tmpHasCheat = _tmp_2 != 0;
                            final long _tmpNewestVersionCode;
                            _tmpNewestVersionCode = _cursor.getLong(33);
                            final String _tmpNewestVersionName;
                            if (_cursor.isNull(34)) {
                                _tmpNewestVersionName = null;
                            } else {
                                _tmpNewestVersionName = _cursor.getString(34);
                            }
                            final int _tmpStatus;
                            _tmpStatus = _cursor.getInt(35);
                            final String _tmpCover;
                            if (_cursor.isNull(36)) {
                                _tmpCover = null;
                            } else {
                                _tmpCover = _cursor.getString(36);
                            }
                            final String _tmpVideo;
                            if (_cursor.isNull(37)) {
                                _tmpVideo = null;
                            } else {
                                _tmpVideo = _cursor.getString(37);
                            }
                            final String _tmpSummary;
                            if (_cursor.isNull(38)) {
                                _tmpSummary = null;
                            } else {
                                _tmpSummary = _cursor.getString(38);
                            }
                            final String _tmpDefaultPackageName;
                            if (_cursor.isNull(39)) {
                                _tmpDefaultPackageName = null;
                            } else {
                                _tmpDefaultPackageName = _cursor.getString(39);
                            }
                            final long _tmpAppVersionId;
                            _tmpAppVersionId = _cursor.getLong(40);
                            final long _tmpAppIdOfVersion;
                            _tmpAppIdOfVersion = _cursor.getLong(41);
                            final long _tmpVersionCode;
                            _tmpVersionCode = _cursor.getLong(42);
                            final String _tmpVersionName;
                            if (_cursor.isNull(43)) {
                                _tmpVersionName = null;
                            } else {
                                _tmpVersionName = _cursor.getString(43);
                            }
                            final String _tmpFileLink;
                            if (_cursor.isNull(44)) {
                                _tmpFileLink = null;
                            } else {
                                _tmpFileLink = _cursor.getString(44);
                            }
                            final String _tmpOutsideFileLink;
                            if (_cursor.isNull(45)) {
                                _tmpOutsideFileLink = null;
                            } else {
                                _tmpOutsideFileLink = _cursor.getString(45);
                            }
                            final long _tmpFileSize;
                            _tmpFileSize = _cursor.getLong(46);
                            final long _tmpUnzipFileSize;
                            _tmpUnzipFileSize = _cursor.getLong(47);
                            final String _tmpMd5;
                            if (_cursor.isNull(48)) {
                                _tmpMd5 = null;
                            } else {
                                _tmpMd5 = _cursor.getString(48);
                            }
                            final String _tmpPackageName;
                            if (_cursor.isNull(49)) {
                                _tmpPackageName = null;
                            } else {
                                _tmpPackageName = _cursor.getString(49);
                            }
                            final int _tmpSupportMinSdkVersion;
                            _tmpSupportMinSdkVersion = _cursor.getInt(50);
                            final int _tmpSupportMaxSdkVersion;
                            _tmpSupportMaxSdkVersion = _cursor.getInt(51);
                            final boolean _tmpSupportOneKeyInstall;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(52);
                            _tmpSupportOneKeyInstall = _tmp_3 != 0;
                            final boolean _tmpNeedRealName;
                            final int _tmp_4;
                            _tmp_4 = _cursor.getInt(53);
                            _tmpNeedRealName = _tmp_4 != 0;
                            final long _tmpAppLaunchId;
                            _tmpAppLaunchId = _cursor.getLong(54);
                            final long _tmpAppIdOfLaunch;
                            _tmpAppIdOfLaunch = _cursor.getLong(55);
                            final long _tmpFirstLaunchTime;
                            _tmpFirstLaunchTime = _cursor.getLong(56);
                            final long _tmpLastLaunchTime;
                            _tmpLastLaunchTime = _cursor.getLong(57);
                            final int _tmpNeedRealNameNew;
                            _tmpNeedRealNameNew = _cursor.getInt(58);
                            _item = new DownloadWithAppAndVersion(_tmpDownloadId,_tmpVersionId,_tmpDownloadUrl,_tmpDownloadRealPath,_tmpDownloadTotalSize,_tmpDownloadStatus,_tmpDownloadCompleteSize,_tmpDownloadPartCompleteSize,_tmpDownloadSpeed,_tmpDownloadPath,_tmpDownloadMd5,_tmpUnzipStatus,_tmpUnzipTotalSize,_tmpUnzipCompleteSize,_tmpUnzipPath,_tmpExceptionMessage,_tmpLastModifiedTime,_tmpIsImported,_tmpIsVisible,_tmpAppId,_tmpUniqueAppId,_tmpPlatform,_tmpClassType,_tmpUnionGameId,_tmpAppName,_tmpAppIcon,_tmpEdition,_tmpCategoryId,_tmpCategoryName,_tmpTag,_tmpRating,_tmpLanguage,_tmpHasCheat,_tmpNewestVersionCode,_tmpNewestVersionName,_tmpStatus,_tmpCover,_tmpVideo,_tmpSummary,_tmpDefaultPackageName,_tmpAppVersionId,_tmpAppIdOfVersion,_tmpVersionCode,_tmpVersionName,_tmpFileLink,_tmpOutsideFileLink,_tmpFileSize,_tmpUnzipFileSize,_tmpMd5,_tmpPackageName,_tmpSupportMinSdkVersion,_tmpSupportMaxSdkVersion,_tmpSupportOneKeyInstall,_tmpNeedRealName,_tmpAppLaunchId,_tmpAppIdOfLaunch,_tmpFirstLaunchTime,_tmpLastLaunchTime,_tmpNeedRealNameNew);
                            _result.add(_item);
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }
}

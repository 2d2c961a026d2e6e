package com.norvinor.market.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvinor.market.data.database.entity.AppDownloadEntity;
import com.norvinor.market.data.database.entity.AppEntity;
import com.norvinor.market.data.database.entity.AppVersionEntity;
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Room implementation of AppDao: the constructor builds the insert, update and delete
// adapters and the raw SQL statements; the methods below run the queries and writes.
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDaoImpl extends AppDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppEntity> __insertionAdapterOfAppEntity;

  private final EntityInsertionAdapter<AppDownloadEntity> __insertionAdapterOfAppDownloadEntity;

  private final EntityInsertionAdapter<AppVersionEntity> __insertionAdapterOfAppVersionEntity;

  private final EntityDeletionOrUpdateAdapter<AppDownloadEntity> __updateAdapterOfAppDownloadEntity;

  private final EntityDeletionOrUpdateAdapter<AppEntity> __updateAdapterOfAppEntity;

  private final EntityDeletionOrUpdateAdapter<AppVersionEntity> __updateAdapterOfAppVersionEntity;

  // Shared statements are compiled once and reused across calls. A caller acquires one, binds it,
  // executes it and then releases it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfHideDownload;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAppDefaultPackage;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadProgress;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfDeleteVersion;

  private final SharedSQLiteStatement __preparedStmtOfClear_1;

  public AppDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppEntity = new EntityInsertionAdapter<AppEntity>(__db) {
      @Override
      public String createQuery() {
        // A row id of 0 becomes NULL through nullif, so SQLite assigns a fresh key; any other id
        // is stored as given. For example, an entity with id 0 gets the next free key, while one
        // with id 7 is written as 7. OR ABORT makes a clash on a key or unique column throw
        // instead of overwriting.
        return "INSERT OR ABORT INTO `t_app` (`pk_app_id`,`uk_app_id`,`idx_union_game_id`,`uk_platform`,`idx_class_type`,`idx_app_name`,`idx_app_icon`,`idx_edition`,`idx_category_id`,`idx_category_name`,`idx_tag`,`idx_rating`,`idx_language`,`idx_has_cheat`,`idx_newest_version_code`,`idx_newest_version_name`,`idx_status`,`idx_cover`,`idx_video`,`idx_summary`,`idx_default_package_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppEntity value) {
        stmt.bindLong(1, value.getAppRowId());
        stmt.bindLong(2, value.getAppId());
        stmt.bindLong(3, value.getUnionGameId());
        stmt.bindLong(4, value.getPlatform());
        stmt.bindLong(5, value.getClassType());
        if (value.getAppName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAppName());
        }
        if (value.getAppIcon() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppIcon());
        }
        if (value.getEdition() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEdition());
        }
        stmt.bindLong(9, value.getCategoryId());
        if (value.getCategoryName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCategoryName());
        }
        if (value.getTag() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTag());
        }
        stmt.bindLong(12, value.getRating());
        if (value.getLanguage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLanguage());
        }
        // Booleans are stored as 1 or 0. Nullable strings are bound as SQL NULL rather than as an
        // empty string.
        final int _tmp = value.getHasCheat() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        stmt.bindLong(15, value.getNewestVersionCode());
        if (value.getNewestVersionName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNewestVersionName());
        }
        stmt.bindLong(17, value.getStatus());
        if (value.getCover() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCover());
        }
        if (value.getVideo() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getVideo());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSummary());
        }
        if (value.getDefaultPackageName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDefaultPackageName());
        }
      }
    };
    this.__insertionAdapterOfAppDownloadEntity = new EntityInsertionAdapter<AppDownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // Unlike the app and version inserts, this one uses OR REPLACE: a row whose key or unique
        // column clashes is deleted and the new one takes its place. An id of 0 still becomes NULL
        // and gets a new key.
        return "INSERT OR REPLACE INTO `t_app_download` (`pk_app_download_id`,`fk_app_version_id_of_download`,`idx_download_url`,`idx_download_real_path`,`idx_download_total_size`,`idx_download_status`,`idx_download_complete_size`,`idx_download_part_complete_size`,`idx_download_speed`,`idx_download_path`,`idx_download_md5`,`idx_unzip_status`,`idx_unzip_total_size`,`idx_unzip_complete_size`,`idx_unzip_path`,`idx_exception_message`,`idx_last_modified_time`,`idx_is_imported`,`idx_is_visible`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppDownloadEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAppVersionColumnId());
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDownloadUrl());
        }
        if (value.getDownloadRealUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDownloadRealUrl());
        }
        stmt.bindLong(5, value.getDownloadTotalSize());
        stmt.bindLong(6, value.getDownloadStatus());
        stmt.bindLong(7, value.getDownloadCompleteSize());
        if (value.getDownloadPartCompleteSize() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDownloadPartCompleteSize());
        }
        stmt.bindDouble(9, value.getDownloadSpeed());
        if (value.getDownloadPath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDownloadPath());
        }
        if (value.getDownloadMD5() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDownloadMD5());
        }
        stmt.bindLong(12, value.getUnzipStatus());
        stmt.bindLong(13, value.getUnzipTotalSize());
        stmt.bindLong(14, value.getUnzipCompleteSize());
        if (value.getUnzipPath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUnzipPath());
        }
        if (value.getExceptionMessage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExceptionMessage());
        }
        stmt.bindLong(17, value.getLastModifiedTime());
        final int _tmp = value.isImported() ? 1 : 0;
        stmt.bindLong(18, _tmp);
        final int _tmp_1 = value.isVisible() ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
      }
    };
    this.__insertionAdapterOfAppVersionEntity = new EntityInsertionAdapter<AppVersionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `t_app_version` (`pk_app_version_id`,`fk_app_id_of_version`,`uk_version_code`,`idx_version_name`,`idx_file_link`,`idx_outside_file_link`,`idx_file_size`,`idx_unzip_file_size`,`idx_md5`,`idx_package_name`,`idx_support_min_sdk_version`,`idx_support_max_sdk_version`,`idx_support_one_key_install`,`idx_need_real_name`,`idx_need_real_name_new`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppVersionEntity value) {
        stmt.bindLong(1, value.getAppVersionRowId());
        stmt.bindLong(2, value.getVersionForeignKeyFromApp());
        stmt.bindLong(3, value.getVersionCode());
        if (value.getVersionName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVersionName());
        }
        if (value.getFileLink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileLink());
        }
        if (value.getOutsideLink() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOutsideLink());
        }
        stmt.bindLong(7, value.getFileSize());
        stmt.bindLong(8, value.getUnzipSize());
        if (value.getMd5() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMd5());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPackageName());
        }
        stmt.bindLong(11, value.getMinSdkVersion());
        stmt.bindLong(12, value.getMaxSdkVersion());
        final int _tmp = value.getSupportOneKeyInstall() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1 = value.getNeedRealName() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        stmt.bindLong(15, value.getNeedRealNameNew());
      }
    };
    this.__updateAdapterOfAppDownloadEntity = new EntityDeletionOrUpdateAdapter<AppDownloadEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `t_app_download` SET `pk_app_download_id` = ?,`fk_app_version_id_of_download` = ?,`idx_download_url` = ?,`idx_download_real_path` = ?,`idx_download_total_size` = ?,`idx_download_status` = ?,`idx_download_complete_size` = ?,`idx_download_part_complete_size` = ?,`idx_download_speed` = ?,`idx_download_path` = ?,`idx_download_md5` = ?,`idx_unzip_status` = ?,`idx_unzip_total_size` = ?,`idx_unzip_complete_size` = ?,`idx_unzip_path` = ?,`idx_exception_message` = ?,`idx_last_modified_time` = ?,`idx_is_imported` = ?,`idx_is_visible` = ? WHERE `pk_app_download_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppDownloadEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAppVersionColumnId());
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDownloadUrl());
        }
        if (value.getDownloadRealUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDownloadRealUrl());
        }
        stmt.bindLong(5, value.getDownloadTotalSize());
        stmt.bindLong(6, value.getDownloadStatus());
        stmt.bindLong(7, value.getDownloadCompleteSize());
        if (value.getDownloadPartCompleteSize() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDownloadPartCompleteSize());
        }
        stmt.bindDouble(9, value.getDownloadSpeed());
        if (value.getDownloadPath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDownloadPath());
        }
        if (value.getDownloadMD5() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDownloadMD5());
        }
        stmt.bindLong(12, value.getUnzipStatus());
        stmt.bindLong(13, value.getUnzipTotalSize());
        stmt.bindLong(14, value.getUnzipCompleteSize());
        if (value.getUnzipPath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUnzipPath());
        }
        if (value.getExceptionMessage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExceptionMessage());
        }
        stmt.bindLong(17, value.getLastModifiedTime());
        final int _tmp = value.isImported() ? 1 : 0;
        stmt.bindLong(18, _tmp);
        final int _tmp_1 = value.isVisible() ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        // The last parameter is the WHERE key, bound to the same id as parameter 1. The primary
        // key is therefore written back unchanged and only the matching row is touched.
        stmt.bindLong(20, value.getId());
      }
    };
    this.__updateAdapterOfAppEntity = new EntityDeletionOrUpdateAdapter<AppEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `t_app` SET `pk_app_id` = ?,`uk_app_id` = ?,`idx_union_game_id` = ?,`uk_platform` = ?,`idx_class_type` = ?,`idx_app_name` = ?,`idx_app_icon` = ?,`idx_edition` = ?,`idx_category_id` = ?,`idx_category_name` = ?,`idx_tag` = ?,`idx_rating` = ?,`idx_language` = ?,`idx_has_cheat` = ?,`idx_newest_version_code` = ?,`idx_newest_version_name` = ?,`idx_status` = ?,`idx_cover` = ?,`idx_video` = ?,`idx_summary` = ?,`idx_default_package_name` = ? WHERE `pk_app_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppEntity value) {
        stmt.bindLong(1, value.getAppRowId());
        stmt.bindLong(2, value.getAppId());
        stmt.bindLong(3, value.getUnionGameId());
        stmt.bindLong(4, value.getPlatform());
        stmt.bindLong(5, value.getClassType());
        if (value.getAppName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAppName());
        }
        if (value.getAppIcon() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppIcon());
        }
        if (value.getEdition() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEdition());
        }
        stmt.bindLong(9, value.getCategoryId());
        if (value.getCategoryName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCategoryName());
        }
        if (value.getTag() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTag());
        }
        stmt.bindLong(12, value.getRating());
        if (value.getLanguage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLanguage());
        }
        final int _tmp = value.getHasCheat() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        stmt.bindLong(15, value.getNewestVersionCode());
        if (value.getNewestVersionName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNewestVersionName());
        }
        stmt.bindLong(17, value.getStatus());
        if (value.getCover() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCover());
        }
        if (value.getVideo() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getVideo());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSummary());
        }
        if (value.getDefaultPackageName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDefaultPackageName());
        }
        // The WHERE key repeats the row id from parameter 1. An entity whose row id matches no row
        // updates nothing.
        stmt.bindLong(22, value.getAppRowId());
      }
    };
    this.__updateAdapterOfAppVersionEntity = new EntityDeletionOrUpdateAdapter<AppVersionEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `t_app_version` SET `pk_app_version_id` = ?,`fk_app_id_of_version` = ?,`uk_version_code` = ?,`idx_version_name` = ?,`idx_file_link` = ?,`idx_outside_file_link` = ?,`idx_file_size` = ?,`idx_unzip_file_size` = ?,`idx_md5` = ?,`idx_package_name` = ?,`idx_support_min_sdk_version` = ?,`idx_support_max_sdk_version` = ?,`idx_support_one_key_install` = ?,`idx_need_real_name` = ?,`idx_need_real_name_new` = ? WHERE `pk_app_version_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppVersionEntity value) {
        stmt.bindLong(1, value.getAppVersionRowId());
        stmt.bindLong(2, value.getVersionForeignKeyFromApp());
        stmt.bindLong(3, value.getVersionCode());
        if (value.getVersionName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVersionName());
        }
        if (value.getFileLink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileLink());
        }
        if (value.getOutsideLink() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOutsideLink());
        }
        stmt.bindLong(7, value.getFileSize());
        stmt.bindLong(8, value.getUnzipSize());
        if (value.getMd5() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMd5());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPackageName());
        }
        stmt.bindLong(11, value.getMinSdkVersion());
        stmt.bindLong(12, value.getMaxSdkVersion());
        final int _tmp = value.getSupportOneKeyInstall() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1 = value.getNeedRealName() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        stmt.bindLong(15, value.getNeedRealNameNew());
        // The WHERE key repeats the version row id bound first. The position must stay last to
        // line up with the trailing "?" in the query.
        stmt.bindLong(16, value.getAppVersionRowId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement removes no row. It only overwrites idx_package_name on the version rows
        // of the app row with the given key.
        final String _query = "UPDATE t_app_version SET idx_package_name = ?  WHERE fk_app_id_of_version=?";
        return _query;
      }
    };
    this.__preparedStmtOfHideDownload = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Hides a download by clearing its visible flag and keeps the row. Use the delete
        // statement below to remove it.
        final String _query = "UPDATE t_app_download SET idx_is_visible = 0 WHERE pk_app_download_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAppDefaultPackage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches by uk_app_id rather than by row key, and only rows whose platform is 2 are
        // changed. Apps on other platforms keep their default package name.
        final String _query = "UPDATE t_app SET idx_default_package_name = ? WHERE uk_app_id=? AND uk_platform=2";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the unzip progress and the modification time change. The download sizes and status
        // are left as they are.
        final String _query = "UPDATE t_app_download SET idx_unzip_complete_size = ? ,idx_last_modified_time = ? WHERE pk_app_download_id=? ";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes one download row by key. An unknown key deletes nothing and raises no error.
        final String _query = "delete from t_app_download where pk_app_download_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteVersion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes one version row by key. An unknown key deletes nothing.
        final String _query = "delete from t_app_version where pk_app_version_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfClear_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes one app row by its row key, not by uk_app_id.
        final String _query = "delete from t_app where pk_app_id=?";
        return _query;
      }
    };
  }

  // No type converters are needed. Every column maps straight to a long, double, string or 0/1
  // flag.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public LiveData<Long> getLastUpdateTimeLiveData() {
    final String _sql = "SELECT ifnull(max(idx_last_modified_time), 0) FROM t_app_download";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_app_download"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? _cursor.getLong(0) : 0L;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Long> countAppsInPlatform(String... platform) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder per platform, for example two platforms give "IN (?,?)". With no platforms
    // the list is empty, which SQLite accepts and which matches no row, so the count is 0.
    _stringBuilder.append("SELECT count(pk_app_download_id) FROM v_app_download WHERE uk_platform IN (");
    final int _inputSize = platform.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Every status except 200 counts as pending. A row whose status is NULL is not counted, since
    // NULL != 200 is not true.
    _stringBuilder.append(") AND idx_download_status != 200");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes start at 1, and they follow the order of the placeholders.
    int _argIndex = 1;
    for (String _item : platform) {
      // A null platform is bound as NULL, and NULL matches nothing in an IN list.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The live data observes the view name, so the query re-runs whenever data it reads changes.
    // Each run reuses the same bound statement.
    return __db.getInvalidationTracker().createLiveData(new String[]{"v_app_download"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // An aggregate count without GROUP BY always returns exactly one non-NULL row. The empty
          // and NULL branches only matter if the query changes.
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement stays acquired for as long as the callable lives, because the live data may
      // call it again at any time. It goes back to Room's pool only when the callable is garbage
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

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

  @Override
  public Object queryDownloads(final int platform,
      Continuation<? super List<DownloadWithAppAndVersion>> continuation) {
    // Null last launch times sort as 0, so rows never launched fall after launched ones, and ties
    // go to the higher download id. Example: rows (id 1, time 500), (id 2, null), (id 3, 0) come
    // back as ids 1, 3, 2.
    final String _sql = "SELECT * FROM v_app_download WHERE uk_platform = ? ORDER BY (CASE WHEN idx_last_launch_time IS NULL THEN 0 ELSE idx_last_launch_time END) DESC,pk_app_download_id DESC";
    // The argument count 1 must match the number of '?' placeholders in the SQL; adding a filter
    // means raising it and binding the new value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind indexes start at 1, not 0.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, platform);
    // The signal lets cancelling the calling coroutine abort the running query instead of waiting
    // for the cursor to fill.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DownloadWithAppAndVersion>>() {
      @Override
      public List<DownloadWithAppAndVersion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop, and not per row. A column
          // renamed or dropped from v_app_download throws here on the first call, not at build
          // time.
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
          final int _cursorIndexOfAppVersionPkAppVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_version_id");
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
          // The list is presized to the row count. A platform with no downloads yields an empty
          // list, never null.
          final List<DownloadWithAppAndVersion> _result = new ArrayList<DownloadWithAppAndVersion>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DownloadWithAppAndVersion _item;
            final long _tmpPkAppDownloadId;
            _tmpPkAppDownloadId = _cursor.getLong(_cursorIndexOfPkAppDownloadId);
            final long _tmpFkAppVersionIdOfDownload;
            _tmpFkAppVersionIdOfDownload = _cursor.getLong(_cursorIndexOfFkAppVersionIdOfDownload);
            final String _tmpIdxDownloadUrl;
            // Text columns are checked for null before reading, so a missing value stays null and
            // never becomes an empty string. Numeric columns below are read directly without this
            // check.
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
            // Booleans are stored as integers: 0 is false and any other value is true, so a stored
            // 2 also reads as true.
            final boolean _tmpIdxIsImported;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIdxIsImported);
            _tmpIdxIsImported = _tmp != 0;
            final boolean _tmpIdxIsVisible;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIdxIsVisible);
            _tmpIdxIsVisible = _tmp_1 != 0;
            final long _tmpAppVersionPkAppVersionId;
            _tmpAppVersionPkAppVersionId = _cursor.getLong(_cursorIndexOfAppVersionPkAppVersionId);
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
            // Unlike idx_need_real_name just above, this column is kept as an int, not folded into
            // a boolean. Values other than 0 and 1 survive, so it must not be converted the same
            // way.
            final int _tmpIdxNeedRealNameNew;
            _tmpIdxNeedRealNameNew = _cursor.getInt(_cursorIndexOfIdxNeedRealNameNew);
            final long _tmpAppPkAppId;
            _tmpAppPkAppId = _cursor.getLong(_cursorIndexOfPkAppId);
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
            // The launch columns are read as primitives with no null check. The sort in the query
            // treats a null last launch time as 0.
            final long _tmpAppLaunchPkAppLaunchId;
            _tmpAppLaunchPkAppLaunchId = _cursor.getLong(_cursorIndexOfPkAppLaunchId);
            final long _tmpFkAppIdOfLaunch;
            _tmpFkAppIdOfLaunch = _cursor.getLong(_cursorIndexOfFkAppIdOfLaunch);
            final long _tmpIdxFirstLaunchTime;
            _tmpIdxFirstLaunchTime = _cursor.getLong(_cursorIndexOfIdxFirstLaunchTime);
            final long _tmpIdxLastLaunchTime;
            _tmpIdxLastLaunchTime = _cursor.getLong(_cursorIndexOfIdxLastLaunchTime);
            // The arguments follow the constructor's parameter order, not the order the columns
            // were read. App fields come before version fields, and idx_need_real_name_new is
            // last. Any new column must go into the matching constructor position.
            _item = new DownloadWithAppAndVersion(_tmpPkAppDownloadId,_tmpFkAppVersionIdOfDownload,_tmpIdxDownloadUrl,_tmpIdxDownloadRealPath,_tmpIdxDownloadTotalSize,_tmpIdxDownloadStatus,_tmpIdxDownloadCompleteSize,_tmpIdxDownloadPartCompleteSize,_tmpIdxDownloadSpeed,_tmpIdxDownloadPath,_tmpIdxDownloadMd5,_tmpIdxUnzipStatus,_tmpIdxUnzipTotalSize,_tmpIdxUnzipCompleteSize,_tmpIdxUnzipPath,_tmpIdxExceptionMessage,_tmpIdxLastModifiedTime,_tmpIdxIsImported,_tmpIdxIsVisible,_tmpAppPkAppId,_tmpUkAppId,_tmpUkPlatform,_tmpIdxClassType,_tmpIdxUnionGameId,_tmpIdxAppName,_tmpIdxAppIcon,_tmpIdxEdition,_tmpIdxCategoryId,_tmpIdxCategoryName,_tmpIdxTag,_tmpIdxRating,_tmpIdxLanguage,_tmpIdxHasCheat,_tmpIdxNewestVersionCode,_tmpIdxNewestVersionName,_tmpIdxStatus,_tmpIdxCover,_tmpIdxVideo,_tmpIdxSummary,_tmpIdxDefaultPackageName,_tmpAppVersionPkAppVersionId,_tmpFkAppIdOfVersion,_tmpUkVersionCode,_tmpIdxVersionName,_tmpIdxFileLink,_tmpIdxOutsideFileLink,_tmpIdxFileSize,_tmpIdxUnzipFileSize,_tmpIdxMd5,_tmpIdxPackageName,_tmpIdxSupportMinSdkVersion,_tmpIdxSupportMaxSdkVersion,_tmpIdxSupportOneKeyInstall,_tmpIdxNeedRealName,_tmpAppLaunchPkAppLaunchId,_tmpFkAppIdOfLaunch,_tmpIdxFirstLaunchTime,_tmpIdxLastLaunchTime,_tmpIdxNeedRealNameNew);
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
  public Object queryClassTypes(final int platform, Continuation<? super List<Integer>> continuation) {
    // Filter and ordering are identical to queryDownloads, so position i here holds the class type
    // of element i there, as long as the data does not change between the two calls. Change both
    // ORDER BY clauses together.
    final String _sql = "SELECT idx_class_type FROM v_app_download WHERE uk_platform = ? ORDER BY (CASE WHEN idx_last_launch_time IS NULL THEN 0 ELSE idx_last_launch_time END) DESC,pk_app_download_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, platform);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // One entry per download row, duplicates included, and in the same order as the query
          // returns them.
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            // Only one column is selected, so it is read by position 0 and not by name. A null
            // class type is kept as a null element, so callers must allow nulls in the list.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // The same cleanup as in queryDownloads applies. Both the cursor and the pooled
          // statement are released on every exit path.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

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
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAppDefaultPackage.acquire();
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
      __preparedStmtOfUpdateAppDefaultPackage.release(_stmt);
    }
  }

  @Override
  public void updateVersionPackageName(final String packageName, final long appVerId) {
    __db.assertNotSuspendingTransaction();
    // packageName is bound to slot 1 and appVerId to slot 2, in the placeholder order of this
    // shared statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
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
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteApp(final long appId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear_1.acquire();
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
      __preparedStmtOfClear_1.release(_stmt);
    }
  }

  @Override
  public void updateUnzipProgress(final long downloadId, final long unzipCompleteSize,
      final long time) {
    __db.assertNotSuspendingTransaction();
    // Values go to slots 1 to 3 as complete size, modified time, then download id, which is not
    // the parameter order.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadProgress.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, unzipCompleteSize);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, time);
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
      __preparedStmtOfUpdateDownloadProgress.release(_stmt);
    }
  }

  @Override
  public void deleteDownload(final long downloadId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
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
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void deleteAppVersion(final long appVersionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVersion.acquire();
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
      __preparedStmtOfDeleteVersion.release(_stmt);
    }
  }

  @Override
  public List<Long> getAppIds() {
    final String _sql = "SELECT pk_app_id FROM t_app";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs a blocking query on the caller's thread, so it must not be called from inside a
    // suspending Room transaction. Room fails this call in that case rather than risking a
    // deadlock.
    __db.assertNotSuspendingTransaction();
    // The false flag returns the live cursor without copying it, and the null means no
    // cancellation signal. The main-thread check inside Room still applies.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the row count so the loop adds without regrowing the list.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        // A NULL id is kept as a null element instead of being skipped. The list size therefore
        // always equals the row count, and callers unboxing elements must handle null.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getOrphanVersionIds() {
    // Selects versions whose app id appears in neither t_app_history nor t_app_launch. Under SQL
    // rules, a NULL in either subquery makes NOT IN yield NULL rather than true, so then no row
    // passes.
    final String _sql = "SELECT pk_app_version_id FROM t_app_version WHERE fk_app_id_of_version NOT IN (SELECT fk_app_id_of_history FROM t_app_history) AND fk_app_id_of_version NOT IN (SELECT fk_app_id_of_launch FROM t_app_launch)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object findApp(final long appId, final int platform,
      final Continuation<? super AppEntity> $completion) {
    final String _sql = "SELECT * FROM t_app WHERE uk_app_id = ? AND uk_platform = ?";
    // Two placeholders, bound by 1-based position in the order they appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, appId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, platform);
    // Ties the query to coroutine cancellation, so cancelling the caller can abort the SQLite read
    // mid-way.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The query runs off the caller's thread and the caller suspends until it ends. The returned
    // Object is either the result or the coroutine-suspended marker. The false flag means it does
    // not open a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AppEntity>() {
      @Override
      public AppEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, not fixed order. If a column is renamed or
          // dropped, the call throws instead of misreading another column.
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
          final AppEntity _result;
          // Only the first matching row is read and any further matches are ignored. No match
          // gives a null result rather than an exception.
          if (_cursor.moveToFirst()) {
            // Non-string columns are read without a null check, so a NULL stored there comes back
            // as a primitive value, not as null.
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
            final int _tmp;
            // The flag is stored as an integer and any nonzero value counts as true. For example,
            // 0 gives false, while 1 and 2 both give true.
            _tmp = _cursor.getInt(_cursorIndexOfIdxHasCheat);
            _tmpIdxHasCheat = _tmp != 0;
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
            // The constructor argument order must match AppEntity's parameter order exactly.
            // Several neighbours share a type, so a swap would compile without error.
            _result = new AppEntity(_tmpPkAppId,_tmpUkAppId,_tmpIdxUnionGameId,_tmpUkPlatform,_tmpIdxClassType,_tmpIdxAppName,_tmpIdxAppIcon,_tmpIdxEdition,_tmpIdxCategoryId,_tmpIdxCategoryName,_tmpIdxTag,_tmpIdxRating,_tmpIdxLanguage,_tmpIdxHasCheat,_tmpIdxNewestVersionCode,_tmpIdxNewestVersionName,_tmpIdxStatus,_tmpIdxCover,_tmpIdxVideo,_tmpIdxSummary,_tmpIdxDefaultPackageName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object findAppVersion(final long appId, final long versionCode,
      final Continuation<? super AppVersionEntity> $completion) {
    final String _sql = "SELECT * FROM t_app_version WHERE fk_app_id_of_version = ? AND uk_version_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, appId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, versionCode);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AppVersionEntity>() {
      @Override
      public AppVersionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final AppVersionEntity _result;
          if (_cursor.moveToFirst()) {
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
            // Sizes are read as long, so values beyond the int range survive intact.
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
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIdxSupportOneKeyInstall);
            // Both flags follow the same nonzero-is-true rule as idx_has_cheat.
            _tmpIdxSupportOneKeyInstall = _tmp != 0;
            final boolean _tmpIdxNeedRealName;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIdxNeedRealName);
            _tmpIdxNeedRealName = _tmp_1 != 0;
            final int _tmpIdxNeedRealNameNew;
            // Unlike idx_need_real_name, this column stays a raw int and is not narrowed to a
            // boolean.
            _tmpIdxNeedRealNameNew = _cursor.getInt(_cursorIndexOfIdxNeedRealNameNew);
            // The argument order must match AppVersionEntity's constructor. The two sdk ints and
            // the two long sizes are easy to swap unnoticed.
            _result = new AppVersionEntity(_tmpPkAppVersionId,_tmpFkAppIdOfVersion,_tmpUkVersionCode,_tmpIdxVersionName,_tmpIdxFileLink,_tmpIdxOutsideFileLink,_tmpIdxFileSize,_tmpIdxUnzipFileSize,_tmpIdxMd5,_tmpIdxPackageName,_tmpIdxSupportMinSdkVersion,_tmpIdxSupportMaxSdkVersion,_tmpIdxSupportOneKeyInstall,_tmpIdxNeedRealName,_tmpIdxNeedRealNameNew);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Looks up the download view row for the given app id, platform and version code,
   * or returns null when there is none.
   */
  @Override
  public Object findDownload(long appId, int platform, long versionCode,
      Continuation<? super DownloadWithAppAndVersion> $completion) {
    // The appId parameter is compared with uk_app_id, the column read below into _tmpUid, while
    // pk_app_id is read into _tmpAppId. LIMIT 1 keeps only the first row if the three keys ever
    // match more than one.
    final String _sql = "SELECT * FROM v_app_download WHERE uk_app_id=? AND uk_platform = ? AND uk_version_code = ? LIMIT 1";
    // The argument count 3 must equal the number of placeholders in _sql. Adding a filter means
    // changing both, plus the bind indexes below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Bind indexes start at 1, not 0, and follow placeholder order: 1 is the app id, 2 the
    // platform, 3 the version code.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, appId);
    _argIndex = 2;
    // platform is an int widened to long. SQLite compares both as INTEGER, so the match is
    // unaffected.
    _statement.bindLong(_argIndex, platform);
    _argIndex = 3;
    _statement.bindLong(_argIndex, versionCode);
    // The signal lets cancellation of the calling coroutine abort a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no wrapping transaction. The result is handed to $completion, which is why the
    // declared return type is Object.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DownloadWithAppAndVersion>() {
      @Override
      public DownloadWithAppAndVersion call() throws Exception {
        // The statement is bound outside the Callable but only executed inside it, so every bind
        // must be done before execute is called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final DownloadWithAppAndVersion _result;
        try {
          // Each lookup throws IllegalArgumentException when the view lacks the column. Renaming
          // or dropping a column of v_app_download therefore fails here at run time. All indexes
          // are resolved once, before any row is read.
          final int _cursorIndexOfDownloadDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_download_id");
          final int _cursorIndexOfDownloadAppVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_app_version_id_of_download");
          final int _cursorIndexOfDownloadDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_url");
          final int _cursorIndexOfDownloadRealDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_real_path");
          final int _cursorIndexOfDownloadTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_total_size");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_status");
          final int _cursorIndexOfDownloadCompleteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_complete_size");
          final int _cursorIndexOfDownloadPartCompleteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_part_complete_size");
          final int _cursorIndexOfDownloadSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_speed");
          final int _cursorIndexOfDownloadDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_path");
          final int _cursorIndexOfDownloadDownloadMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_md5");
          final int _cursorIndexOfDownloadUnzipStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_status");
          final int _cursorIndexOfDownloadUnzipTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_total_size");
          final int _cursorIndexOfDownloadUnzipCompleteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_complete_size");
          final int _cursorIndexOfDownloadUnzipFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_path");
          final int _cursorIndexOfDownloadExceptionMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_exception_message");
          final int _cursorIndexOfDownloadLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_last_modified_time");
          final int _cursorIndexOfDownloadIsImportDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_is_imported");
          final int _cursorIndexOfDownloadIsCloudVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_is_visible");
          final int _cursorIndexOfVersionVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_version_id");
          final int _cursorIndexOfVersionAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_app_id_of_version");
          final int _cursorIndexOfVersionVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "uk_version_code");
          final int _cursorIndexOfVersionVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_version_name");
          final int _cursorIndexOfVersionDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_file_link");
          final int _cursorIndexOfVersionRealDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_outside_file_link");
          final int _cursorIndexOfVersionFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_file_size");
          final int _cursorIndexOfVersionUnzipFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_file_size");
          final int _cursorIndexOfVersionMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_md5");
          final int _cursorIndexOfVersionPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_package_name");
          final int _cursorIndexOfVersionMinSdkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_support_min_sdk_version");
          final int _cursorIndexOfVersionMaxSdkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_support_max_sdk_version");
          final int _cursorIndexOfVersionSupportOneKeyInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_support_one_key_install");
          final int _cursorIndexOfVersionNeedRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_need_real_name");
          final int _cursorIndexOfVersionNeedRealNameNew = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_need_real_name_new");
          final int _cursorIndexOfAppAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_id");
          final int _cursorIndexOfAppUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uk_app_id");
          final int _cursorIndexOfAppUnionGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_union_game_id");
          final int _cursorIndexOfAppPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "uk_platform");
          final int _cursorIndexOfAppClassType = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_class_type");
          final int _cursorIndexOfAppAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_app_name");
          final int _cursorIndexOfAppIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_app_icon");
          final int _cursorIndexOfAppEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_edition");
          final int _cursorIndexOfAppCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_category_id");
          final int _cursorIndexOfAppCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_category_name");
          final int _cursorIndexOfAppTag = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_tag");
          final int _cursorIndexOfAppRatingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_rating");
          final int _cursorIndexOfAppLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_language");
          final int _cursorIndexOfAppHasCheat = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_has_cheat");
          final int _cursorIndexOfAppCurrVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_newest_version_code");
          final int _cursorIndexOfAppCurrVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_newest_version_name");
          final int _cursorIndexOfAppAppStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_status");
          final int _cursorIndexOfAppAppCover = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_cover");
          final int _cursorIndexOfAppAppVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_video");
          final int _cursorIndexOfAppAppSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_summary");
          final int _cursorIndexOfAppPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_default_package_name");
          final int _cursorIndexOfLaunchRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_launch_id");
          final int _cursorIndexOfLaunchAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_app_id_of_launch");
          final int _cursorIndexOfLaunchFirstLaunch = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_first_launch_time");
          final int _cursorIndexOfLaunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_last_launch_time");
          // If nothing matches, moveToFirst returns false and the method yields null rather than
          // throwing.
          if (_cursor.moveToFirst()) {
            final long _tmpDownloadId;
            // Numeric columns are read without an isNull check, unlike the text columns, so they
            // never come back as a Java null.
            _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadDownloadId);
            final long _tmpAppVersionId;
            _tmpAppVersionId = _cursor.getLong(_cursorIndexOfDownloadAppVersionId);
            final String _tmpDownloadUrl;
            // Text columns are checked with isNull first so that a SQL NULL becomes a Java null.
            if (_cursor.isNull(_cursorIndexOfDownloadDownloadUrl)) {
              _tmpDownloadUrl = null;
            } else {
              _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadDownloadUrl);
            }
            final String _tmpRealDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfDownloadRealDownloadUrl)) {
              _tmpRealDownloadUrl = null;
            } else {
              _tmpRealDownloadUrl = _cursor.getString(_cursorIndexOfDownloadRealDownloadUrl);
            }
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfDownloadTotalSize);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
            final long _tmpCompleteSize;
            _tmpCompleteSize = _cursor.getLong(_cursorIndexOfDownloadCompleteSize);
            // The per-part progress is kept as text, not as a number like the other sizes.
            final String _tmpPartCompleteSize;
            if (_cursor.isNull(_cursorIndexOfDownloadPartCompleteSize)) {
              _tmpPartCompleteSize = null;
            } else {
              _tmpPartCompleteSize = _cursor.getString(_cursorIndexOfDownloadPartCompleteSize);
            }
            final float _tmpSpeed;
            _tmpSpeed = _cursor.getFloat(_cursorIndexOfDownloadSpeed);
            final String _tmpDownloadPath;
            if (_cursor.isNull(_cursorIndexOfDownloadDownloadPath)) {
              _tmpDownloadPath = null;
            } else {
              _tmpDownloadPath = _cursor.getString(_cursorIndexOfDownloadDownloadPath);
            }
            final String _tmpDownloadMd5;
            if (_cursor.isNull(_cursorIndexOfDownloadDownloadMd5)) {
              _tmpDownloadMd5 = null;
            } else {
              _tmpDownloadMd5 = _cursor.getString(_cursorIndexOfDownloadDownloadMd5);
            }
            final int _tmpUnzipStatus;
            _tmpUnzipStatus = _cursor.getInt(_cursorIndexOfDownloadUnzipStatus);
            final long _tmpUnzipTotalSize;
            _tmpUnzipTotalSize = _cursor.getLong(_cursorIndexOfDownloadUnzipTotalSize);
            final long _tmpUnzipCompleteSize;
            _tmpUnzipCompleteSize = _cursor.getLong(_cursorIndexOfDownloadUnzipCompleteSize);
            final String _tmpUnzipFilePath;
            if (_cursor.isNull(_cursorIndexOfDownloadUnzipFilePath)) {
              _tmpUnzipFilePath = null;
            } else {
              _tmpUnzipFilePath = _cursor.getString(_cursorIndexOfDownloadUnzipFilePath);
            }
            final String _tmpExceptionMsg;
            if (_cursor.isNull(_cursorIndexOfDownloadExceptionMsg)) {
              _tmpExceptionMsg = null;
            } else {
              _tmpExceptionMsg = _cursor.getString(_cursorIndexOfDownloadExceptionMsg);
            }
            final long _tmpLastModifiedTime;
            _tmpLastModifiedTime = _cursor.getLong(_cursorIndexOfDownloadLastModifiedTime);
            // Flags are stored as integers and any non-zero value reads as true, so 1 and 2 both
            // give true and only 0 gives false.
            final boolean _tmpIsImportDownload;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDownloadIsImportDownload);
            _tmpIsImportDownload = _tmp != 0;
            // The idx_is_visible column is read into _tmpCloudDownload.
            final boolean _tmpCloudDownload;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDownloadIsCloudVisible);
            _tmpCloudDownload = _tmp_1 != 0;
            final long _tmpVersionId;
            _tmpVersionId = _cursor.getLong(_cursorIndexOfVersionVersionId);
            final long _tmpVAppId;
            _tmpVAppId = _cursor.getLong(_cursorIndexOfVersionAppId);
            final long _tmpVersionCode;
            _tmpVersionCode = _cursor.getLong(_cursorIndexOfVersionVersionCode);
            final String _tmpVersionName;
            if (_cursor.isNull(_cursorIndexOfVersionVersionName)) {
              _tmpVersionName = null;
            } else {
              _tmpVersionName = _cursor.getString(_cursorIndexOfVersionVersionName);
            }
            final String _tmpVDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfVersionDownloadUrl)) {
              _tmpVDownloadUrl = null;
            } else {
              _tmpVDownloadUrl = _cursor.getString(_cursorIndexOfVersionDownloadUrl);
            }
            final String _tmpVRealDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfVersionRealDownloadUrl)) {
              _tmpVRealDownloadUrl = null;
            } else {
              _tmpVRealDownloadUrl = _cursor.getString(_cursorIndexOfVersionRealDownloadUrl);
            }
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfVersionFileSize);
            final long _tmpUnzipFileSize;
            _tmpUnzipFileSize = _cursor.getLong(_cursorIndexOfVersionUnzipFileSize);
            final String _tmpMd5;
            if (_cursor.isNull(_cursorIndexOfVersionMd5)) {
              _tmpMd5 = null;
            } else {
              _tmpMd5 = _cursor.getString(_cursorIndexOfVersionMd5);
            }
            final String _tmpVPackageName;
            if (_cursor.isNull(_cursorIndexOfVersionPackageName)) {
              _tmpVPackageName = null;
            } else {
              _tmpVPackageName = _cursor.getString(_cursorIndexOfVersionPackageName);
            }
            final int _tmpMinSdkVersion;
            _tmpMinSdkVersion = _cursor.getInt(_cursorIndexOfVersionMinSdkVersion);
            final int _tmpMaxSdkVersion;
            _tmpMaxSdkVersion = _cursor.getInt(_cursorIndexOfVersionMaxSdkVersion);
            final boolean _tmpSupportOneKeyInstall;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfVersionSupportOneKeyInstall);
            _tmpSupportOneKeyInstall = _tmp_3 != 0;
            final boolean _tmpNeedRealName;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfVersionNeedRealName);
            _tmpNeedRealName = _tmp_4 != 0;
            // Unlike idx_need_real_name, this column is kept as an int rather than collapsed to a
            // boolean, so values other than 0 and 1 are passed through unchanged.
            final int _tmpNeedRealNameNew;
            _tmpNeedRealNameNew = _cursor.getInt(_cursorIndexOfVersionNeedRealNameNew);
            final long _tmpAppId;
            _tmpAppId = _cursor.getLong(_cursorIndexOfAppAppId);
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfAppUid);
            final long _tmpUnionGameId;
            _tmpUnionGameId = _cursor.getLong(_cursorIndexOfAppUnionGameId);
            final int _tmpPlatform;
            _tmpPlatform = _cursor.getInt(_cursorIndexOfAppPlatform);
            final int _tmpClassType;
            _tmpClassType = _cursor.getInt(_cursorIndexOfAppClassType);
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppAppName);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfAppIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfAppIcon);
            }
            final String _tmpEdition;
            if (_cursor.isNull(_cursorIndexOfAppEdition)) {
              _tmpEdition = null;
            } else {
              _tmpEdition = _cursor.getString(_cursorIndexOfAppEdition);
            }
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfAppCategoryId);
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfAppCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfAppCategoryName);
            }
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfAppTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfAppTag);
            }
            final int _tmpRatingCount;
            _tmpRatingCount = _cursor.getInt(_cursorIndexOfAppRatingCount);
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfAppLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfAppLanguage);
            }
            final boolean _tmpHasCheat;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAppHasCheat);
            _tmpHasCheat = _tmp_2 != 0;
            final long _tmpCurrVersionCode;
            _tmpCurrVersionCode = _cursor.getLong(_cursorIndexOfAppCurrVersionCode);
            final String _tmpCurrVersionName;
            if (_cursor.isNull(_cursorIndexOfAppCurrVersionName)) {
              _tmpCurrVersionName = null;
            } else {
              _tmpCurrVersionName = _cursor.getString(_cursorIndexOfAppCurrVersionName);
            }
            final int _tmpAppStatus;
            _tmpAppStatus = _cursor.getInt(_cursorIndexOfAppAppStatus);
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfAppAppCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfAppAppCover);
            }
            final String _tmpVideo;
            if (_cursor.isNull(_cursorIndexOfAppAppVideo)) {
              _tmpVideo = null;
            } else {
              _tmpVideo = _cursor.getString(_cursorIndexOfAppAppVideo);
            }
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfAppAppSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfAppAppSummary);
            }
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfAppPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfAppPackageName);
            }
            final long _tmpRecordId;
            _tmpRecordId = _cursor.getLong(_cursorIndexOfLaunchRecordId);
            final long _tmpLAppId;
            _tmpLAppId = _cursor.getLong(_cursorIndexOfLaunchAppId);
            final long _tmpFirstLaunch;
            _tmpFirstLaunch = _cursor.getLong(_cursorIndexOfLaunchFirstLaunch);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfLaunchTime);
            // Arguments are passed by position, and many of them are longs, so a swap still
            // compiles and silently fills the wrong fields. The order here is download, app,
            // version, launch, with _tmpNeedRealNameNew last. This differs from the order the
            // columns are read above: for example, _tmpUnionGameId goes after _tmpClassType here
            // but is read before _tmpPlatform.
            _result = new DownloadWithAppAndVersion(_tmpDownloadId,_tmpAppVersionId,_tmpDownloadUrl,_tmpRealDownloadUrl,_tmpTotalSize,_tmpStatus,_tmpCompleteSize,_tmpPartCompleteSize,_tmpSpeed,_tmpDownloadPath,_tmpDownloadMd5,_tmpUnzipStatus,_tmpUnzipTotalSize,_tmpUnzipCompleteSize,_tmpUnzipFilePath,_tmpExceptionMsg,_tmpLastModifiedTime,_tmpIsImportDownload,_tmpCloudDownload,
                _tmpAppId,_tmpUid,_tmpPlatform,_tmpClassType,_tmpUnionGameId,_tmpAppName,_tmpIcon,_tmpEdition,_tmpCategoryId,_tmpCategoryName,_tmpTag,_tmpRatingCount,_tmpLanguage,_tmpHasCheat,_tmpCurrVersionCode,_tmpCurrVersionName,_tmpAppStatus,_tmpCover,_tmpVideo,_tmpSummary,_tmpPackageName,
                _tmpVersionId,_tmpVAppId,_tmpVersionCode,_tmpVersionName,_tmpVDownloadUrl,_tmpVRealDownloadUrl,_tmpFileSize,_tmpUnzipFileSize,_tmpMd5,_tmpVPackageName,_tmpMinSdkVersion,_tmpMaxSdkVersion,_tmpSupportOneKeyInstall,_tmpNeedRealName,
                _tmpRecordId,_tmpLAppId,_tmpFirstLaunch,_tmpTime,_tmpNeedRealNameNew);
          } else {
            _result = null;
          }
        } finally {
          // The cursor is closed before the statement is released. Both happen in finally, so a
          // missing column or a failed read still frees them. Once released, _statement must not
          // be used again.
          _cursor.close();
          _statement.release();
        }
        return _result;
      }
    }, $completion);
  }

  /** The newest download row (highest pk_app_download_id) of the app on the platform, or null. */
  public Object findDownloadByApp(long appId, int platform,
      Continuation<? super DownloadWithAppAndVersion> $completion) {
    final String _sql = "SELECT * FROM v_app_download WHERE uk_app_id=? AND uk_platform = ? ORDER BY pk_app_download_id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, appId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, platform);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DownloadWithAppAndVersion>() {
      @Override
      public DownloadWithAppAndVersion call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final DownloadWithAppAndVersion _result;
        try {
          final int _cursorIndexOfDownloadDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_download_id");
          final int _cursorIndexOfDownloadAppVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_app_version_id_of_download");
          final int _cursorIndexOfDownloadDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_url");
          final int _cursorIndexOfDownloadRealDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_real_path");
          final int _cursorIndexOfDownloadTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_total_size");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_status");
          final int _cursorIndexOfDownloadCompleteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_complete_size");
          final int _cursorIndexOfDownloadPartCompleteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_part_complete_size");
          final int _cursorIndexOfDownloadSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_speed");
          final int _cursorIndexOfDownloadDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_path");
          final int _cursorIndexOfDownloadDownloadMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_md5");
          final int _cursorIndexOfDownloadUnzipStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_status");
          final int _cursorIndexOfDownloadUnzipTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_total_size");
          final int _cursorIndexOfDownloadUnzipCompleteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_complete_size");
          final int _cursorIndexOfDownloadUnzipFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_path");
          final int _cursorIndexOfDownloadExceptionMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_exception_message");
          final int _cursorIndexOfDownloadLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_last_modified_time");
          final int _cursorIndexOfDownloadIsImportDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_is_imported");
          final int _cursorIndexOfDownloadIsCloudVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_is_visible");
          final int _cursorIndexOfVersionVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_version_id");
          final int _cursorIndexOfVersionAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_app_id_of_version");
          final int _cursorIndexOfVersionVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "uk_version_code");
          final int _cursorIndexOfVersionVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_version_name");
          final int _cursorIndexOfVersionDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_file_link");
          final int _cursorIndexOfVersionRealDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_outside_file_link");
          final int _cursorIndexOfVersionFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_file_size");
          final int _cursorIndexOfVersionUnzipFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_unzip_file_size");
          final int _cursorIndexOfVersionMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_md5");
          final int _cursorIndexOfVersionPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_package_name");
          final int _cursorIndexOfVersionMinSdkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_support_min_sdk_version");
          final int _cursorIndexOfVersionMaxSdkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_support_max_sdk_version");
          final int _cursorIndexOfVersionSupportOneKeyInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_support_one_key_install");
          final int _cursorIndexOfVersionNeedRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_need_real_name");
          final int _cursorIndexOfVersionNeedRealNameNew = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_need_real_name_new");
          final int _cursorIndexOfAppAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_id");
          final int _cursorIndexOfAppUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uk_app_id");
          final int _cursorIndexOfAppUnionGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_union_game_id");
          final int _cursorIndexOfAppPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "uk_platform");
          final int _cursorIndexOfAppClassType = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_class_type");
          final int _cursorIndexOfAppAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_app_name");
          final int _cursorIndexOfAppIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_app_icon");
          final int _cursorIndexOfAppEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_edition");
          final int _cursorIndexOfAppCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_category_id");
          final int _cursorIndexOfAppCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_category_name");
          final int _cursorIndexOfAppTag = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_tag");
          final int _cursorIndexOfAppRatingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_rating");
          final int _cursorIndexOfAppLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_language");
          final int _cursorIndexOfAppHasCheat = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_has_cheat");
          final int _cursorIndexOfAppCurrVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_newest_version_code");
          final int _cursorIndexOfAppCurrVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_newest_version_name");
          final int _cursorIndexOfAppAppStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_status");
          final int _cursorIndexOfAppAppCover = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_cover");
          final int _cursorIndexOfAppAppVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_video");
          final int _cursorIndexOfAppAppSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_summary");
          final int _cursorIndexOfAppPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_default_package_name");
          final int _cursorIndexOfLaunchRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_launch_id");
          final int _cursorIndexOfLaunchAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_app_id_of_launch");
          final int _cursorIndexOfLaunchFirstLaunch = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_first_launch_time");
          final int _cursorIndexOfLaunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_last_launch_time");
          if (_cursor.moveToFirst()) {
            final long _tmpDownloadId;
            _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadDownloadId);
            final long _tmpAppVersionId;
            _tmpAppVersionId = _cursor.getLong(_cursorIndexOfDownloadAppVersionId);
            final String _tmpDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfDownloadDownloadUrl)) {
              _tmpDownloadUrl = null;
            } else {
              _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadDownloadUrl);
            }
            final String _tmpRealDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfDownloadRealDownloadUrl)) {
              _tmpRealDownloadUrl = null;
            } else {
              _tmpRealDownloadUrl = _cursor.getString(_cursorIndexOfDownloadRealDownloadUrl);
            }
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfDownloadTotalSize);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
            final long _tmpCompleteSize;
            _tmpCompleteSize = _cursor.getLong(_cursorIndexOfDownloadCompleteSize);
            final String _tmpPartCompleteSize;
            if (_cursor.isNull(_cursorIndexOfDownloadPartCompleteSize)) {
              _tmpPartCompleteSize = null;
            } else {
              _tmpPartCompleteSize = _cursor.getString(_cursorIndexOfDownloadPartCompleteSize);
            }
            final float _tmpSpeed;
            _tmpSpeed = _cursor.getFloat(_cursorIndexOfDownloadSpeed);
            final String _tmpDownloadPath;
            if (_cursor.isNull(_cursorIndexOfDownloadDownloadPath)) {
              _tmpDownloadPath = null;
            } else {
              _tmpDownloadPath = _cursor.getString(_cursorIndexOfDownloadDownloadPath);
            }
            final String _tmpDownloadMd5;
            if (_cursor.isNull(_cursorIndexOfDownloadDownloadMd5)) {
              _tmpDownloadMd5 = null;
            } else {
              _tmpDownloadMd5 = _cursor.getString(_cursorIndexOfDownloadDownloadMd5);
            }
            final int _tmpUnzipStatus;
            _tmpUnzipStatus = _cursor.getInt(_cursorIndexOfDownloadUnzipStatus);
            final long _tmpUnzipTotalSize;
            _tmpUnzipTotalSize = _cursor.getLong(_cursorIndexOfDownloadUnzipTotalSize);
            final long _tmpUnzipCompleteSize;
            _tmpUnzipCompleteSize = _cursor.getLong(_cursorIndexOfDownloadUnzipCompleteSize);
            final String _tmpUnzipFilePath;
            if (_cursor.isNull(_cursorIndexOfDownloadUnzipFilePath)) {
              _tmpUnzipFilePath = null;
            } else {
              _tmpUnzipFilePath = _cursor.getString(_cursorIndexOfDownloadUnzipFilePath);
            }
            final String _tmpExceptionMsg;
            if (_cursor.isNull(_cursorIndexOfDownloadExceptionMsg)) {
              _tmpExceptionMsg = null;
            } else {
              _tmpExceptionMsg = _cursor.getString(_cursorIndexOfDownloadExceptionMsg);
            }
            final long _tmpLastModifiedTime;
            _tmpLastModifiedTime = _cursor.getLong(_cursorIndexOfDownloadLastModifiedTime);
            final boolean _tmpIsImportDownload;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDownloadIsImportDownload);
            _tmpIsImportDownload = _tmp != 0;
            final boolean _tmpCloudDownload;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDownloadIsCloudVisible);
            _tmpCloudDownload = _tmp_1 != 0;
            final long _tmpVersionId;
            _tmpVersionId = _cursor.getLong(_cursorIndexOfVersionVersionId);
            final long _tmpVAppId;
            _tmpVAppId = _cursor.getLong(_cursorIndexOfVersionAppId);
            final long _tmpVersionCode;
            _tmpVersionCode = _cursor.getLong(_cursorIndexOfVersionVersionCode);
            final String _tmpVersionName;
            if (_cursor.isNull(_cursorIndexOfVersionVersionName)) {
              _tmpVersionName = null;
            } else {
              _tmpVersionName = _cursor.getString(_cursorIndexOfVersionVersionName);
            }
            final String _tmpVDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfVersionDownloadUrl)) {
              _tmpVDownloadUrl = null;
            } else {
              _tmpVDownloadUrl = _cursor.getString(_cursorIndexOfVersionDownloadUrl);
            }
            final String _tmpVRealDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfVersionRealDownloadUrl)) {
              _tmpVRealDownloadUrl = null;
            } else {
              _tmpVRealDownloadUrl = _cursor.getString(_cursorIndexOfVersionRealDownloadUrl);
            }
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfVersionFileSize);
            final long _tmpUnzipFileSize;
            _tmpUnzipFileSize = _cursor.getLong(_cursorIndexOfVersionUnzipFileSize);
            final String _tmpMd5;
            if (_cursor.isNull(_cursorIndexOfVersionMd5)) {
              _tmpMd5 = null;
            } else {
              _tmpMd5 = _cursor.getString(_cursorIndexOfVersionMd5);
            }
            final String _tmpVPackageName;
            if (_cursor.isNull(_cursorIndexOfVersionPackageName)) {
              _tmpVPackageName = null;
            } else {
              _tmpVPackageName = _cursor.getString(_cursorIndexOfVersionPackageName);
            }
            final int _tmpMinSdkVersion;
            _tmpMinSdkVersion = _cursor.getInt(_cursorIndexOfVersionMinSdkVersion);
            final int _tmpMaxSdkVersion;
            _tmpMaxSdkVersion = _cursor.getInt(_cursorIndexOfVersionMaxSdkVersion);
            final boolean _tmpSupportOneKeyInstall;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfVersionSupportOneKeyInstall);
            _tmpSupportOneKeyInstall = _tmp_3 != 0;
            final boolean _tmpNeedRealName;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfVersionNeedRealName);
            _tmpNeedRealName = _tmp_4 != 0;
            final int _tmpNeedRealNameNew;
            _tmpNeedRealNameNew = _cursor.getInt(_cursorIndexOfVersionNeedRealNameNew);
            final long _tmpAppId;
            _tmpAppId = _cursor.getLong(_cursorIndexOfAppAppId);
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfAppUid);
            final long _tmpUnionGameId;
            _tmpUnionGameId = _cursor.getLong(_cursorIndexOfAppUnionGameId);
            final int _tmpPlatform;
            _tmpPlatform = _cursor.getInt(_cursorIndexOfAppPlatform);
            final int _tmpClassType;
            _tmpClassType = _cursor.getInt(_cursorIndexOfAppClassType);
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppAppName);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfAppIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfAppIcon);
            }
            final String _tmpEdition;
            if (_cursor.isNull(_cursorIndexOfAppEdition)) {
              _tmpEdition = null;
            } else {
              _tmpEdition = _cursor.getString(_cursorIndexOfAppEdition);
            }
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfAppCategoryId);
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfAppCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfAppCategoryName);
            }
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfAppTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfAppTag);
            }
            final int _tmpRatingCount;
            _tmpRatingCount = _cursor.getInt(_cursorIndexOfAppRatingCount);
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfAppLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfAppLanguage);
            }
            final boolean _tmpHasCheat;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAppHasCheat);
            _tmpHasCheat = _tmp_2 != 0;
            final long _tmpCurrVersionCode;
            _tmpCurrVersionCode = _cursor.getLong(_cursorIndexOfAppCurrVersionCode);
            final String _tmpCurrVersionName;
            if (_cursor.isNull(_cursorIndexOfAppCurrVersionName)) {
              _tmpCurrVersionName = null;
            } else {
              _tmpCurrVersionName = _cursor.getString(_cursorIndexOfAppCurrVersionName);
            }
            final int _tmpAppStatus;
            _tmpAppStatus = _cursor.getInt(_cursorIndexOfAppAppStatus);
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfAppAppCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfAppAppCover);
            }
            final String _tmpVideo;
            if (_cursor.isNull(_cursorIndexOfAppAppVideo)) {
              _tmpVideo = null;
            } else {
              _tmpVideo = _cursor.getString(_cursorIndexOfAppAppVideo);
            }
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfAppAppSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfAppAppSummary);
            }
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfAppPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfAppPackageName);
            }
            final long _tmpRecordId;
            _tmpRecordId = _cursor.getLong(_cursorIndexOfLaunchRecordId);
            final long _tmpLAppId;
            _tmpLAppId = _cursor.getLong(_cursorIndexOfLaunchAppId);
            final long _tmpFirstLaunch;
            _tmpFirstLaunch = _cursor.getLong(_cursorIndexOfLaunchFirstLaunch);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfLaunchTime);
            _result = new DownloadWithAppAndVersion(_tmpDownloadId,_tmpAppVersionId,_tmpDownloadUrl,_tmpRealDownloadUrl,_tmpTotalSize,_tmpStatus,_tmpCompleteSize,_tmpPartCompleteSize,_tmpSpeed,_tmpDownloadPath,_tmpDownloadMd5,_tmpUnzipStatus,_tmpUnzipTotalSize,_tmpUnzipCompleteSize,_tmpUnzipFilePath,_tmpExceptionMsg,_tmpLastModifiedTime,_tmpIsImportDownload,_tmpCloudDownload,
                _tmpAppId,_tmpUid,_tmpPlatform,_tmpClassType,_tmpUnionGameId,_tmpAppName,_tmpIcon,_tmpEdition,_tmpCategoryId,_tmpCategoryName,_tmpTag,_tmpRatingCount,_tmpLanguage,_tmpHasCheat,_tmpCurrVersionCode,_tmpCurrVersionName,_tmpAppStatus,_tmpCover,_tmpVideo,_tmpSummary,_tmpPackageName,
                _tmpVersionId,_tmpVAppId,_tmpVersionCode,_tmpVersionName,_tmpVDownloadUrl,_tmpVRealDownloadUrl,_tmpFileSize,_tmpUnzipFileSize,_tmpMd5,_tmpVPackageName,_tmpMinSdkVersion,_tmpMaxSdkVersion,_tmpSupportOneKeyInstall,_tmpNeedRealName,
                _tmpRecordId,_tmpLAppId,_tmpFirstLaunch,_tmpTime,_tmpNeedRealNameNew);
          } else {
            _result = null;
          }
        } finally {
          _cursor.close();
          _statement.release();
        }
        return _result;
      }
    }, $completion);
  }

  // Finds the download record for an app, platform and version code, or null if there is none.
  @Override
  public DownloadWithAppAndVersion findDownloadNow(final long appId, final int platform,
      final long versionCode) {
    // The appId parameter is matched against uk_app_id, which is read into the app key field
    // below, not against pk_app_id. There is no ORDER BY, so if several rows match, which one
    // LIMIT 1 returns is up to SQLite.
    final String _sql = "SELECT * FROM v_app_download WHERE uk_app_id=? AND uk_platform = ? AND uk_version_code = ? LIMIT 1";
    // The 3 must equal the number of placeholders in the SQL. The statement comes from a shared
    // pool and must be released exactly once, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, appId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, platform);
    _argIndex = 3;
    _statement.bindLong(_argIndex, versionCode);
    // This blocking query throws IllegalStateException if called while a coroutine-based
    // transaction is open, because that transaction is not bound to the calling thread.
    __db.assertNotSuspendingTransaction();
    // Passing false reads rows straight from the database cursor without an in-memory copy, and
    // null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All column indexes are resolved once, before any row is read. A column renamed or dropped
      // in v_app_download makes the matching lookup throw IllegalArgumentException, so these names
      // must follow the view's definition.
      final int _cursorIndexOfPkAppDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_download_id");
      final int _cursorIndexOfFkAppVersionIdOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_app_version_id_of_download");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_url");
      final int _cursorIndexOfDownloadRealPath = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_real_path");
      final int _cursorIndexOfDownloadTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_total_size");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_status");
      final int _cursorIndexOfDownloadCompleteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_complete_size");
      final int _cursorIndexOfDownloadPartCompleteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_part_complete_size");
      final int _cursorIndexOfDownloadSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_speed");
      final int _cursorIndexOfDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_path");
      final int _cursorIndexOfDownloadMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_download_md5");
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
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_md5");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_package_name");
      final int _cursorIndexOfSupportMinSdkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_support_min_sdk_version");
      final int _cursorIndexOfSupportMaxSdkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_support_max_sdk_version");
      final int _cursorIndexOfSupportOneKeyInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_support_one_key_install");
      final int _cursorIndexOfNeedRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_need_real_name");
      final int _cursorIndexOfNeedRealNameNew = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_need_real_name_new");
      final int _cursorIndexOfPkAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_id");
      // uk_app_id is the column the query filters on, so on a hit the app key always equals the
      // appId argument.
      final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "uk_app_id");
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
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_status");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_cover");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_video");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_summary");
      final int _cursorIndexOfDefaultPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_default_package_name");
      final int _cursorIndexOfPkAppLaunchId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_app_launch_id");
      final int _cursorIndexOfFkAppIdOfLaunch = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_app_id_of_launch");
      final int _cursorIndexOfFirstLaunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_first_launch_time");
      final int _cursorIndexOfLastLaunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "idx_last_launch_time");
      final DownloadWithAppAndVersion _result;
      // An empty result gives null rather than an exception, so callers must handle a missing
      // download.
      if(_cursor.moveToFirst()) {
        // Primitive columns have no null check. A SQL NULL here, for example in launch columns
        // with no matching launch row, comes back as 0, or as false for the flag columns.
        final long _tmpPkAppDownloadId;
        _tmpPkAppDownloadId = _cursor.getLong(_cursorIndexOfPkAppDownloadId);
        final long _tmpFkAppVersionIdOfDownload;
        _tmpFkAppVersionIdOfDownload = _cursor.getLong(_cursorIndexOfFkAppVersionIdOfDownload);
        final String _tmpDownloadUrl;
        // Text columns keep SQL NULL as Java null, so a missing URL or path is null, never an
        // empty string.
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        final String _tmpDownloadRealPath;
        if (_cursor.isNull(_cursorIndexOfDownloadRealPath)) {
          _tmpDownloadRealPath = null;
        } else {
          _tmpDownloadRealPath = _cursor.getString(_cursorIndexOfDownloadRealPath);
        }
        final long _tmpDownloadTotalSize;
        _tmpDownloadTotalSize = _cursor.getLong(_cursorIndexOfDownloadTotalSize);
        final int _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        final long _tmpDownloadCompleteSize;
        _tmpDownloadCompleteSize = _cursor.getLong(_cursorIndexOfDownloadCompleteSize);
        // Part progress is stored as text, not a number, so any parsing is left to the caller.
        final String _tmpDownloadPartCompleteSize;
        if (_cursor.isNull(_cursorIndexOfDownloadPartCompleteSize)) {
          _tmpDownloadPartCompleteSize = null;
        } else {
          _tmpDownloadPartCompleteSize = _cursor.getString(_cursorIndexOfDownloadPartCompleteSize);
        }
        final float _tmpDownloadSpeed;
        // Speed is read as a float, so fractional rates survive but long-range precision does not.
        _tmpDownloadSpeed = _cursor.getFloat(_cursorIndexOfDownloadSpeed);
        final String _tmpDownloadPath;
        if (_cursor.isNull(_cursorIndexOfDownloadPath)) {
          _tmpDownloadPath = null;
        } else {
          _tmpDownloadPath = _cursor.getString(_cursorIndexOfDownloadPath);
        }
        final String _tmpDownloadMd5;
        if (_cursor.isNull(_cursorIndexOfDownloadMd5)) {
          _tmpDownloadMd5 = null;
        } else {
          _tmpDownloadMd5 = _cursor.getString(_cursorIndexOfDownloadMd5);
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
        _tmp = _cursor.getInt(_cursorIndexOfIsImported);
        // Flags are stored as integers. Any nonzero value, for example 2, reads as true, and only
        // 0 reads as false.
        _tmpIsImported = _tmp != 0;
        final boolean _tmpIsVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp_1 != 0;
        final long _tmpPkAppVersionId;
        _tmpPkAppVersionId = _cursor.getLong(_cursorIndexOfPkAppVersionId);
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
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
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
        // Unlike idx_need_real_name, this column stays an int, so values other than 0 and 1 reach
        // the caller unchanged.
        final int _tmpNeedRealNameNew;
        _tmpNeedRealNameNew = _cursor.getInt(_cursorIndexOfNeedRealNameNew);
        final long _tmpPkAppId;
        _tmpPkAppId = _cursor.getLong(_cursorIndexOfPkAppId);
        final long _tmpAppKey;
        // Read from uk_app_id, the same column the WHERE clause binds appId to.
        _tmpAppKey = _cursor.getLong(_cursorIndexOfAppKey);
        final long _tmpUnionGameId;
        // Read as a long, although it sits among int-valued app fields. Narrowing it to int would
        // truncate large ids.
        _tmpUnionGameId = _cursor.getLong(_cursorIndexOfUnionGameId);
        final int _tmpPlatform;
        // Read with getInt, while the query bound the platform as a long. Both compare equal in
        // SQLite as long as the value fits in an int.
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
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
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
        final long _tmpPkAppLaunchId;
        _tmpPkAppLaunchId = _cursor.getLong(_cursorIndexOfPkAppLaunchId);
        final long _tmpFkAppIdOfLaunch;
        _tmpFkAppIdOfLaunch = _cursor.getLong(_cursorIndexOfFkAppIdOfLaunch);
        final long _tmpFirstLaunchTime;
        _tmpFirstLaunchTime = _cursor.getLong(_cursorIndexOfFirstLaunchTime);
        final long _tmpLastLaunchTime;
        _tmpLastLaunchTime = _cursor.getLong(_cursorIndexOfLastLaunchTime);
        // Argument order differs from read order: app fields come before version fields, union
        // game id follows class type, and need_real_name_new is last. Many arguments are
        // same-typed longs or Strings, so a swapped pair still compiles and silently fills the
        // wrong fields. Match the constructor's parameter list, not the column order.
        _result = new DownloadWithAppAndVersion(_tmpPkAppDownloadId,_tmpFkAppVersionIdOfDownload,_tmpDownloadUrl,_tmpDownloadRealPath,_tmpDownloadTotalSize,_tmpDownloadStatus,_tmpDownloadCompleteSize,_tmpDownloadPartCompleteSize,_tmpDownloadSpeed,_tmpDownloadPath,_tmpDownloadMd5,_tmpUnzipStatus,_tmpUnzipTotalSize,_tmpUnzipCompleteSize,_tmpUnzipPath,_tmpExceptionMessage,_tmpLastModifiedTime,_tmpIsImported,_tmpIsVisible,_tmpPkAppId,_tmpAppKey,_tmpPlatform,_tmpClassType,_tmpUnionGameId,_tmpAppName,_tmpAppIcon,_tmpEdition,_tmpCategoryId,_tmpCategoryName,_tmpTag,_tmpRating,_tmpLanguage,_tmpHasCheat,_tmpNewestVersionCode,_tmpNewestVersionName,_tmpStatus,_tmpCover,_tmpVideo,_tmpSummary,_tmpDefaultPackageName,_tmpPkAppVersionId,_tmpFkAppIdOfVersion,_tmpVersionCode,_tmpVersionName,_tmpFileLink,_tmpOutsideFileLink,_tmpFileSize,_tmpUnzipFileSize,_tmpMd5,_tmpPackageName,_tmpSupportMinSdkVersion,_tmpSupportMaxSdkVersion,_tmpSupportOneKeyInstall,_tmpNeedRealName,_tmpPkAppLaunchId,_tmpFkAppIdOfLaunch,_tmpFirstLaunchTime,_tmpLastLaunchTime,_tmpNeedRealNameNew);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is returned to the pool. Being in finally, this
      // runs even when a column lookup throws. Neither object may be used after this point.
      _cursor.close();
      _statement.release();
    }
  }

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

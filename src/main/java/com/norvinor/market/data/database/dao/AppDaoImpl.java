package com.norvinor.market.data.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvinor.market.data.database.entity.AppDownloadEntity;
import com.norvinor.market.data.database.entity.AppEntity;
import com.norvinor.market.data.database.entity.AppVersionEntity;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

// Room implementation of AppDao: the constructor builds the insert, update and delete
// adapters and the raw SQL statements; the query below counts unfinished downloads as live data.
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
        // This statement removes no row. It only overwrites idx_package_name on the one version
        // row with the given key.
        final String _query = "UPDATE t_app_version SET idx_package_name = ?  WHERE pk_app_version_id=?";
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
  public LiveData<Long> countPendingDownloads(String... platform) {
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

}

/*
 * Launch records are stored and queried through Room here. The constructor builds the insert and
 * update adapters and the two delete statements once, and each call reuses them. Writes and the
 * orphan scan touch the launch table, while the per-app and paged lookups read the joined launch
 * view, whose rows readLaunch turns into LaunchWithAppAndVersion objects. Suspending methods go
 * through CoroutinesRoom.execute, and the blocking ones run on the caller's thread. Each write
 * runs in its own transaction, which rolls back if the statement throws.
 */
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

import com.norvinor.market.data.database.entity.AppLaunchEntity;
import com.norvinor.market.data.database.entity.view.LaunchWithAppAndVersion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of AppLaunchDao: writes go to t_app_launch, reads come from v_app_launch.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppLaunchDao_Impl extends AppLaunchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppLaunchEntity> __insertionAdapterOfAppLaunchEntity;

  private final EntityDeletionOrUpdateAdapter<AppLaunchEntity> __updateAdapterOfAppLaunchEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLaunch;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByAppAndPlatform;

  public AppLaunchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppLaunchEntity = new EntityInsertionAdapter<AppLaunchEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on the primary key, or on any unique constraint of
        // t_app_launch, is deleted and the new one inserted instead of failing. nullif(?, 0) turns
        // an id of 0 into NULL, so an entity with id 0 gets a new rowid, while id 7 targets row 7.
        return "INSERT OR REPLACE INTO `t_app_launch` (`pk_app_launch_id`,`fk_app_id_of_launch`,`idx_first_launch_time`,`idx_last_launch_time`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppLaunchEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLaunchForeignKeyFromApp());
        stmt.bindLong(3, value.getFirstLaunchTime());
        stmt.bindLong(4, value.getLastLaunchTime());
      }
    };
    this.__updateAdapterOfAppLaunchEntity = new EntityDeletionOrUpdateAdapter<AppLaunchEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT a constraint violation throws, and the enclosing transaction in
        // updateLaunchEntity is then rolled back.
        return "UPDATE OR ABORT `t_app_launch` SET `pk_app_launch_id` = ?,`fk_app_id_of_launch` = ?,`idx_first_launch_time` = ?,`idx_last_launch_time` = ? WHERE `pk_app_launch_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppLaunchEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLaunchForeignKeyFromApp());
        stmt.bindLong(3, value.getFirstLaunchTime());
        stmt.bindLong(4, value.getLastLaunchTime());
        // Slot 5 feeds the WHERE with the same id bound in slot 1, so the matched row keeps its
        // key and every other column is overwritten.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteLaunch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from t_app_launch where pk_app_launch_id=?";
      }
    };
    this.__preparedStmtOfDeleteByAppAndPlatform = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery maps the app id and platform to t_app's row key. The unique index on that
        // pair in t_app lets it match at most one app, and all launch rows pointing at that app
        // are removed.
        return "DELETE FROM t_app_launch WHERE fk_app_id_of_launch IN (SELECT pk_app_id FROM t_app WHERE uk_app_id = ? AND uk_platform = ?)";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converter is needed, since every value bound or read here is a long, int or string.
    return Collections.emptyList();
  }

  @Override
  public Object insertLaunchEntity(final AppLaunchEntity appLaunchEntity,
      final Continuation<? super Long> continuation) {
    // The true flag marks the work as transactional, so unless a transaction is already open it
    // runs on Room's transaction dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the row's rowid, which for an entity with id 0 is the key
          // SQLite just generated. A failure throws before the transaction is marked successful.
          final Long _result = __insertionAdapterOfAppLaunchEntity.insertAndReturnId(appLaunchEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteLaunch(final long appLaunchRowId) {
    // This delete blocks the caller, so it throws if called inside a suspending Room transaction,
    // where blocking work is not allowed.
    __db.assertNotSuspendingTransaction();
    // The shared statement is compiled once and reused. It is acquired before the transaction and
    // released in finally, even when the delete throws, so the next call can take it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLaunch.acquire();
    _stmt.bindLong(1, appLaunchRowId);
    __db.beginTransaction();
    try {
      // An id with no matching row deletes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLaunch.release(_stmt);
    }
  }

  @Override
  public Object deleteByAppAndPlatform(final long appId, final int platform,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Here the statement is acquired and bound inside the callable, on the dispatcher's
        // thread.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAppAndPlatform.acquire();
        _stmt.bindLong(1, appId);
        _stmt.bindLong(2, platform);
        __db.beginTransaction();
        try {
          // If t_app has no matching app, the subquery is empty and no rows are deleted.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByAppAndPlatform.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateLaunchEntity(final AppLaunchEntity appLaunchEntity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle updates by the entity's id, and an id that matches no row changes nothing and
          // does not throw.
          __updateAdapterOfAppLaunchEntity.handle(appLaunchEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public List<Long> getOrphanLaunchIds() {
    // An orphan is a launch row whose foreign key matches no t_app row, such as one left behind
    // after its app row was deleted.
    final String _sql = "SELECT pk_app_launch_id FROM t_app_launch WHERE fk_app_id_of_launch NOT IN (SELECT pk_app_id FROM t_app)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the cursor's count, and no orphans gives an empty list, not null.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.isNull(0) ? null : _cursor.getLong(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getLaunchByApp(final long appId, final int platform,
      final Continuation<? super LaunchWithAppAndVersion> continuation) {
    final String _sql = "SELECT * FROM v_app_launch WHERE uk_app_id = ? AND uk_platform = ?";
    // The statement is built and bound on the calling thread before execute. Only the cursor work
    // runs inside the callable, which releases the statement after its single use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, appId);
    _statement.bindLong(2, platform);
    // Cancelling the coroutine fires this signal, which aborts the query if it is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a single read needs no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LaunchWithAppAndVersion>() {
      @Override
      public LaunchWithAppAndVersion call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only the first matching row is mapped, and no match returns null rather than throwing.
          return _cursor.moveToFirst() ? readLaunch(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public List<LaunchWithAppAndVersion> getLaunchPage(final int platform, final int pageIndex,
      final int pageSize) {
    // pageIndex is 1-based, and OFFSET is (pageIndex − 1) × pageSize. So page 3 of size 20 skips
    // 40 rows and returns rows 41–60, newest launch first. SQLite treats a negative offset as 0,
    // so page 0 returns the same rows as page 1.
    final String _sql = "SELECT * FROM v_app_launch WHERE uk_platform = ? ORDER BY idx_last_launch_time DESC LIMIT ? OFFSET ((? - 1)*?)";
    // There are four arguments because pageSize is bound twice, once for LIMIT and once inside the
    // OFFSET product.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    _statement.bindLong(1, platform);
    _statement.bindLong(2, pageSize);
    _statement.bindLong(3, pageIndex);
    _statement.bindLong(4, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LaunchWithAppAndVersion> _result = new ArrayList<LaunchWithAppAndVersion>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(readLaunch(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps the current row of v_app_launch, looking each column up by name. Text columns keep SQL
  // NULL as null; flags are stored as 0/1.
  private static LaunchWithAppAndVersion readLaunch(Cursor c) {
    // Every value is passed by position, so this list must follow the constructor's parameter
    // order: the launch columns, then the app columns, then the version columns. Looking columns
    // up by name keeps the mapping independent of the view's column order, but a column missing
    // from the view throws. The final flag is passed as a raw int rather than converted to a
    // boolean.
    return new LaunchWithAppAndVersion(
        c.getLong(CursorUtil.getColumnIndexOrThrow(c, "pk_app_launch_id")),
        c.getLong(CursorUtil.getColumnIndexOrThrow(c, "fk_app_id_of_launch")),
        c.getLong(CursorUtil.getColumnIndexOrThrow(c, "idx_first_launch_time")),
        c.getLong(CursorUtil.getColumnIndexOrThrow(c, "idx_last_launch_time")),
        c.getLong(CursorUtil.getColumnIndexOrThrow(c, "pk_app_id")),
        c.getLong(CursorUtil.getColumnIndexOrThrow(c, "uk_app_id")),
        c.getInt(CursorUtil.getColumnIndexOrThrow(c, "uk_platform")),
        c.getInt(CursorUtil.getColumnIndexOrThrow(c, "idx_class_type")),
        c.getLong(CursorUtil.getColumnIndexOrThrow(c, "idx_union_game_id")),
        string(c, "idx_app_name"),
        string(c, "idx_app_icon"),
        string(c, "idx_edition"),
        c.getInt(CursorUtil.getColumnIndexOrThrow(c, "idx_category_id")),
        string(c, "idx_category_name"),
        string(c, "idx_tag"),
        c.getInt(CursorUtil.getColumnIndexOrThrow(c, "idx_rating")),
        string(c, "idx_language"),
        c.getInt(CursorUtil.getColumnIndexOrThrow(c, "idx_has_cheat")) != 0,
        c.getLong(CursorUtil.getColumnIndexOrThrow(c, "idx_newest_version_code")),
        string(c, "idx_newest_version_name"),
        c.getInt(CursorUtil.getColumnIndexOrThrow(c, "idx_status")),
        string(c, "idx_cover"),
        string(c, "idx_video"),
        string(c, "idx_summary"),
        string(c, "idx_default_package_name"),
        c.getLong(CursorUtil.getColumnIndexOrThrow(c, "pk_app_version_id")),
        c.getLong(CursorUtil.getColumnIndexOrThrow(c, "fk_app_id_of_version")),
        c.getLong(CursorUtil.getColumnIndexOrThrow(c, "uk_version_code")),
        string(c, "idx_version_name"),
        string(c, "idx_file_link"),
        string(c, "idx_outside_file_link"),
        c.getLong(CursorUtil.getColumnIndexOrThrow(c, "idx_file_size")),
        c.getLong(CursorUtil.getColumnIndexOrThrow(c, "idx_unzip_file_size")),
        string(c, "idx_md5"),
        string(c, "idx_package_name"),
        c.getInt(CursorUtil.getColumnIndexOrThrow(c, "idx_support_min_sdk_version")),
        c.getInt(CursorUtil.getColumnIndexOrThrow(c, "idx_support_max_sdk_version")),
        c.getInt(CursorUtil.getColumnIndexOrThrow(c, "idx_support_one_key_install")) != 0,
        c.getInt(CursorUtil.getColumnIndexOrThrow(c, "idx_need_real_name")) != 0,
        c.getInt(CursorUtil.getColumnIndexOrThrow(c, "idx_need_real_name_new")));
  }

  private static String string(Cursor c, String column) {
    // Every text column in readLaunch goes through here, and the column index is looked up by name
    // on each call.
    final int index = CursorUtil.getColumnIndexOrThrow(c, column);
    return c.isNull(index) ? null : c.getString(index);
  }
}

/*
 * Writes OperationEntity rows to the t_operation table and reads back rows of one type newer than
 * a given time. insert writes one entity inside its own transaction. An id of 0 becomes NULL, so
 * the database supplies operation_id. getOperationsSince runs on the calling thread, binds its two
 * arguments into a pooled query, maps columns by name, and releases both the cursor and the query
 * in a finally block.
 */
package com.norvinor.market.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvinor.market.data.database.entity.OperationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OperationDaoImpl implements OperationDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<OperationEntity> insertionAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public OperationDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<OperationEntity>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so the database assigns the key; any other id
        // is written as given and, with OR REPLACE, overwrites a row that conflicts on it.
        return "INSERT OR REPLACE INTO `t_operation` (`operation_id`,`type_id`,`operation_name`,`operation_data_name`,`operation_data_value`,`operation_time`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OperationEntity value) {
        // Parameter indexes are 1-based and follow the column list of the INSERT.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOperateTypeId());
        // Each nullable text field is bound as SQL NULL when it is null.
        if (value.getOperateName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOperateName());
        }
        if (value.getOperateDataName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOperateDataName());
        }
        if (value.getOperateDataValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOperateDataValue());
        }
        stmt.bindLong(6, value.getOperateTime());
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_operation ";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(OperationEntity stackEntity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and the finally block rolls the row
      // back.
      insertionAdapter.insert(stackEntity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<OperationEntity> getOperationsSince(long operationTime, int typeId) {
    // The time test is strict: with operationTime 1000, a row at 1001 is returned and a row at
    // exactly 1000 is not.
    final String _sql = "SELECT * FROM t_operation WHERE operation_time > ? AND type_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bind indexes are 1-based and match the two ? in the order they appear in the SQL.
    _statement.bindLong(_argIndex, operationTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, typeId);
    // Unlike a reactive query, this blocks the caller until every matching row is read.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // SELECT * fixes no column order, so each index is looked up by name, and a missing column
      // throws instead of reading the wrong field.
      final int _cursorIndexOfOperateId = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_id");
      final int _cursorIndexOfOperateTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfOperateName = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_name");
      final int _cursorIndexOfOperateDataName = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_data_name");
      final int _cursorIndexOfOperateDataValue = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_data_value");
      final int _cursorIndexOfOperateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_time");
      // No matching rows gives an empty list, never null.
      final List<OperationEntity> _result = new ArrayList<OperationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OperationEntity _item;
        _item = new OperationEntity();
        _item.setId(_cursor.getLong(_cursorIndexOfOperateId));
        _item.setOperateTypeId(_cursor.getInt(_cursorIndexOfOperateTypeId));
        final String _tmpOperateName;
        if (_cursor.isNull(_cursorIndexOfOperateName)) {
          _tmpOperateName = null;
        } else {
          _tmpOperateName = _cursor.getString(_cursorIndexOfOperateName);
        }
        _item.setOperateName(_tmpOperateName);
        final String _tmpOperateDataName;
        if (_cursor.isNull(_cursorIndexOfOperateDataName)) {
          _tmpOperateDataName = null;
        } else {
          _tmpOperateDataName = _cursor.getString(_cursorIndexOfOperateDataName);
        }
        _item.setOperateDataName(_tmpOperateDataName);
        final String _tmpOperateDataValue;
        if (_cursor.isNull(_cursorIndexOfOperateDataValue)) {
          _tmpOperateDataValue = null;
        } else {
          _tmpOperateDataValue = _cursor.getString(_cursorIndexOfOperateDataValue);
        }
        _item.setOperateDataValue(_tmpOperateDataValue);
        _item.setOperateTime(_cursor.getLong(_cursorIndexOfOperateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}

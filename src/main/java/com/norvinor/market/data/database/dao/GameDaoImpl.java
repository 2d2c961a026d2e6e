/*
 * Stores and reads GameEntity rows in the all_game table through Room's runtime classes. Each
 * write opens its own transaction and ends it in a finally block, so an exception rolls the write
 * back. insert replaces conflicting rows and returns their row ids. deleteAll empties the table
 * through one statement that is compiled once and reused. getAllGames reads nothing when it is
 * called; it returns a Maybe whose query runs each time it is subscribed.
 */
package com.norvinor.market.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvinor.market.bt.db.entity.GameEntity;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GameDaoImpl implements GameDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<GameEntity> insertionAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public GameDaoImpl(RoomDatabase database) {
    this.database = database;
    // With INSERT OR REPLACE, a row that conflicts on a unique key is overwritten instead of
    // making the insert fail.
    this.insertionAdapter = new EntityInsertionAdapter<GameEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `all_game` (`GameId`,`Title`,`Icon`,`Pinyin`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameEntity value) {
        stmt.bindLong(1, value.getGameId());
        // Null strings are bound as SQL NULL, not passed to bindString, for each of the three text
        // columns.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        if (value.getPinyin() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPinyin());
        }
      }
    };
    // The DELETE is compiled once, and each deleteAll borrows it with acquire and gives it back
    // with release.
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM all_game ";
        return _query;
      }
    };
  }

  // The mapping uses only built-in column types, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insert(List<GameEntity> entities) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns one row id per entity, in list order; an empty list gives an empty list.
      List<Long> _result = insertionAdapter.insertAndReturnIdsList(entities);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      // If setTransactionSuccessful was not reached, endTransaction rolls back and no entity from
      // the batch stays written.
      database.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block only
    // after endTransaction.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    database.beginTransaction();
    try {
      // Returns how many rows were removed, which is 0 when the table is already empty.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public Maybe<List<GameEntity>> getAllGames() {
    final String _sql = "SELECT `all_game`.`GameId` AS `GameId`, `all_game`.`Title` AS `Title`, `all_game`.`Icon` AS `Icon`, `all_game`.`Pinyin` AS `Pinyin` FROM all_game ";
    // The query takes no arguments, hence 0 bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable runs the query on the subscribing thread at each subscription, and an empty
    // table emits an empty list.
    return Maybe.fromCallable(new Callable<List<GameEntity>>() {
      @Override
      public List<GameEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<GameEntity> _result = new ArrayList<GameEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GameEntity _item;
            _item = new GameEntity();
            // Columns are read by fixed positions 0 to 3, which must follow the order of the
            // SELECT list above.
            _item.setGameId(_cursor.getInt(0));
            final String _tmpTitle;
            if (_cursor.isNull(1)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(1);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpIcon;
            if (_cursor.isNull(2)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(2);
            }
            _item.setIcon(_tmpIcon);
            final String _tmpPinyin;
            if (_cursor.isNull(3)) {
              _tmpPinyin = null;
            } else {
              _tmpPinyin = _cursor.getString(3);
            }
            _item.setPinyin(_tmpPinyin);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is given back only when this Callable is finalized, so all subscriptions
      // of one Maybe share it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}

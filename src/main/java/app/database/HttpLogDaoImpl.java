/*
 * Implements the http_log data access on top of Room. The constructor builds an insert adapter, an
 * update adapter and a delete statement bound to one database, and every call reuses them. Each
 * write runs inside its own transaction, committed only when setTransactionSuccessful is reached,
 * so an exception rolls it back. getById maps one row back into an HttpLogEntity, or returns null.
 * deleteBefore removes rows whose start time is older than a cutoff.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalderia.versatile.log.database.entity.HttpLogEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HttpLogDaoImpl extends HttpLogDao {
    private final RoomDatabase database;

    // The nine placeholders are bound in the same order as the column list in the insert query.
    private final EntityInsertionAdapter<HttpLogEntity> insertionAdapter;

    // Binds ten placeholders: the nine column values, then the id again for the WHERE clause.
    private final EntityDeletionOrUpdateAdapter<HttpLogEntity> updateAdapter;

    // A single compiled DELETE is reused. Each call acquires it and must release it afterwards.
    private final SharedSQLiteStatement deleteOldStatement;

    public HttpLogDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<HttpLogEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that clashes on a unique or primary key constraint is
                // replaced rather than causing a failure.
                return "INSERT OR REPLACE INTO `http_log` (`id`,`url`,`method`,`request`,`contentType`,`response`,`startTime`,`endTime`,`duration`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HttpLogEntity value) {
                // Nullable fields are bound as SQL NULL, because bindLong and bindString need a
                // value.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }

                if (value.getUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getUrl());
                }

                if (value.getMethod() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getMethod());
                }

                if (value.getRequest() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getRequest());
                }

                if (value.getContentType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getContentType());
                }

                if (value.getResponse() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getResponse());
                }

                // The three timing values are bound without a null check, so this adapter never
                // writes NULL into those columns.
                statement.bindLong(7, value.getStartTime());
                statement.bindLong(8, value.getEndTime());
                statement.bindLong(9, value.getDuration());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<HttpLogEntity>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict throw. The caller's transaction then ends
                // without being marked successful, so nothing is kept.
                return "UPDATE OR ABORT `http_log` SET `id` = ?,`url` = ?,`method` = ?,`request` = ?,`contentType` = ?,`response` = ?,`startTime` = ?,`endTime` = ?,`duration` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HttpLogEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }

                if (value.getUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getUrl());
                }

                if (value.getMethod() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getMethod());
                }

                if (value.getRequest() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getRequest());
                }

                if (value.getContentType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getContentType());
                }

                if (value.getResponse() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getResponse());
                }

                statement.bindLong(7, value.getStartTime());
                statement.bindLong(8, value.getEndTime());
                statement.bindLong(9, value.getDuration());

                // A null id binds NULL here, and `id = NULL` is never true in SQL, so no row is
                // updated.
                if (value.getId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, value.getId());
                }
            }
        };
        this.deleteOldStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The comparison is strict: rows whose startTime equals the cutoff are kept.
                return "DELETE FROM http_log WHERE startTime < ?";
            }
        };
    }

    // No type converters are needed because every column maps to a plain long or string.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteBefore(long time) {
        // Room's guard against running this blocking call inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = deleteOldStatement.acquire();
        int _argIndex = 1;
        // The cutoff fills the statement's only placeholder.
        stmt.bindLong(_argIndex, time);
        database.beginTransaction();
        try {
            // If this throws, the transaction ends without success and rolls back. The finally
            // block still returns the statement for reuse.
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteOldStatement.release(stmt);
        }
    }

    @Override
    public HttpLogEntity getById(long id) {
        final String _sql = "SELECT * FROM http_log WHERE id = ?";
        // Borrows a pooled query object sized for one argument. It goes back to the pool in the
        // finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are looked up by name once before reading. A missing column throws
            // instead of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "method");
            final int _cursorIndexOfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "request");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final HttpLogEntity _result;
            // Only the first row is read. An empty result yields null, so callers must handle a
            // missing id.
            if (_cursor.moveToFirst()) {
                final Long _tmpId;
                // Checking isNull keeps a NULL column as null instead of turning it into 0 or an
                // empty value.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpMethod;
                if (_cursor.isNull(_cursorIndexOfMethod)) {
                    _tmpMethod = null;
                } else {
                    _tmpMethod = _cursor.getString(_cursorIndexOfMethod);
                }
                final String _tmpRequest;
                if (_cursor.isNull(_cursorIndexOfRequest)) {
                    _tmpRequest = null;
                } else {
                    _tmpRequest = _cursor.getString(_cursorIndexOfRequest);
                }
                final String _tmpContentType;
                if (_cursor.isNull(_cursorIndexOfContentType)) {
                    _tmpContentType = null;
                } else {
                    _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                }
                final String _tmpResponse;
                if (_cursor.isNull(_cursorIndexOfResponse)) {
                    _tmpResponse = null;
                } else {
                    _tmpResponse = _cursor.getString(_cursorIndexOfResponse);
                }
                final long _tmpStartTime;
                // The timing columns are read as plain longs with no null check, matching how the
                // adapters write them.
                _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                final long _tmpEndTime;
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                final long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                _result = new HttpLogEntity(_tmpId, _tmpUrl, _tmpMethod, _tmpRequest, _tmpContentType, _tmpResponse, _tmpStartTime, _tmpEndTime, _tmpDuration);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query here frees both even when building the
            // entity throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long insert(HttpLogEntity info) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns the row id of the inserted or replacing row. The transaction is committed
            // before the id reaches the caller.
            long _result = insertionAdapter.insertAndReturnId(info);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(HttpLogEntity info) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The number of affected rows is discarded, so an update that matches no row passes
            // silently.
            updateAdapter.handle(info);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}

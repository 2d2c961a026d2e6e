/*
 * Implements the log-table data access on top of Room. It offers two operations: an
 * insert-or-replace of a seven-column LogEntity, and a delete of rows older than a cutoff time.
 * The constructor builds both statements once, and each call runs in its own transaction that
 * rolls back if the statement throws.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalderia.versatile.log.database.entity.LogEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogDaoImpl extends LogDao {
    private final RoomDatabase database;

    // Binds the seven placeholders in the same order as the column list in the insert query.
    private final EntityInsertionAdapter<LogEntity> insertionAdapter;

    private final SharedSQLiteStatement deleteStatement;

    public LogDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<LogEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE swaps out any existing row that clashes on a unique or primary key
                // constraint.
                return "INSERT OR REPLACE INTO `log` (`id`,`time`,`tag`,`level`,`type`,`head`,`msg`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LogEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }

                // The time is bound with no null check, unlike the text fields, which fall back to
                // NULL.
                statement.bindLong(2, value.getTime());

                if (value.getTag() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getTag());
                }

                if (value.getLevel() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getLevel());
                }

                if (value.getType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getType());
                }

                if (value.getHead() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getHead());
                }

                if (value.getMsg() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getMsg());
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The comparison is strict, so entries logged exactly at the cutoff survive.
                return "DELETE FROM log WHERE time < ?";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteBefore(long time) {
        database.assertNotSuspendingTransaction();
        // The shared statement is borrowed here and released in the finally block even if the
        // delete fails.
        final SupportSQLiteStatement stmt = deleteStatement.acquire();
        int _argIndex = 1;
        stmt.bindLong(_argIndex, time);
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(stmt);
        }
    }

    @Override
    public void insert(LogEntity log) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The new row id is not returned, unlike HttpLogDaoImpl.insert.
            insertionAdapter.insert(log);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}

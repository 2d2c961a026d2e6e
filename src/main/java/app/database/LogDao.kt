/*
 * Room DAO for the log table: it inserts a local log row, replacing a row that conflicts, and
 * deletes rows older than a cutoff.
 */
package app.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalderia.versatile.log.database.entity.LogEntity

/**
 * log表（本地日志）DAO
 */
@Dao
abstract class LogDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(log: LogEntity)

    /** Deletes the logs written before [time] (ms). */
    @Query("DELETE FROM log WHERE time < :time")
    abstract fun deleteBefore(time: Long)
}

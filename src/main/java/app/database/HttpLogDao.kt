package app.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dalderia.versatile.log.database.entity.HttpLogEntity

/**
 * http_log表（网络请求日志）DAO
 */
@Dao
abstract class HttpLogDao {

    /** Returns the row id, so the request can be updated once its response comes. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(info: HttpLogEntity): Long

    @Update
    abstract fun update(info: HttpLogEntity)

    @Query("SELECT * FROM http_log WHERE id = :id")
    abstract fun getById(id: Long): HttpLogEntity?

    /** Deletes the requests started before [time] (ms). */
    @Query("DELETE FROM http_log WHERE startTime < :time")
    abstract fun deleteBefore(time: Long)
}

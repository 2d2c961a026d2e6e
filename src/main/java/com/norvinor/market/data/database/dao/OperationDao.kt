/*
 * Room DAO that stores operation records and returns those of one type recorded after a given
 * time.
 */
package com.norvinor.market.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norvinor.market.data.database.entity.OperationEntity

@Dao
interface OperationDao {
    /**
     * The comparison is strict, so a record at exactly the given time is left out.
     */
    @Query("SELECT * FROM t_operation WHERE operation_time > :time AND type_id = :typeId")
    fun getOperationsSince(time: Long, typeId: Int): List<OperationEntity>

    /**
     * A record with a conflicting key replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: OperationEntity)
}

/*
 * The unique index on the foreign key is what limits each app to one row. A second insert for the
 * same app fails unless its conflict strategy replaces the old row.
 */
package com.norvinor.market.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 浏览历史表，每个应用一行
 * */
@Entity(tableName = "t_app_history", foreignKeys = [ForeignKey(
    entity = AppEntity::class,
    parentColumns = ["pk_app_id"],
    childColumns = ["fk_app_id_of_history"]
)],
    indices = [Index("fk_app_id_of_history", unique = true)]
)
/**
 * An id of 0 lets Room assign the key.
 */
data class AppHistoryEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "pk_app_history_id")
    var historyRowId: Long = 0,

    @ColumnInfo(name = "fk_app_id_of_history")
    var historyForeignKeyFromApp: Long = 0, //对应t_app的pk_app_id

    @ColumnInfo(name = "idx_last_history_time")
    var lastHistoryTime: Long = 0
)

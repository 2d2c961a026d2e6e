/*
 * Room entity for t_app_launch that stores an app's first and last launch times; the unique index
 * on the foreign-key column allows at most one launch row per t_app row.
 */
package com.norvinor.market.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 游戏启动表，每个应用一行
 * */
@Entity(tableName = "t_app_launch", foreignKeys = [ForeignKey(
    entity = AppEntity::class,
    parentColumns = ["pk_app_id"],
    childColumns = ["fk_app_id_of_launch"]
)],
    indices = [Index("fk_app_id_of_launch", unique = true)]
)
/**
 * id defaults to 0, which Room's autoGenerate treats as unset, so each insert gets a new key.
 */
data class AppLaunchEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "pk_app_launch_id")
    var id: Long = 0,

    @ColumnInfo(name = "fk_app_id_of_launch")
    var launchForeignKeyFromApp: Long = 0, //对应t_app的pk_app_id

    @ColumnInfo(name = "idx_first_launch_time")
    var firstLaunchTime: Long = 0,

    @ColumnInfo(name = "idx_last_launch_time")
    var lastLaunchTime: Long = 0
)

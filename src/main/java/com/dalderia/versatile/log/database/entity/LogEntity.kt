package com.dalderia.versatile.log.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 一条本地日志（log 表）
 */
@Entity(tableName = "log")
data class LogEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var time: Long = 0,
    var tag: String? = null,
    var level: String? = null,
    var type: String? = null,
    var head: String? = null,
    var msg: String? = null
)

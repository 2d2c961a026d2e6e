package com.dalderia.versatile.log.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 一次网络请求的日志（http_log 表）：请求、响应和耗时（毫秒）
 */
@Entity(tableName = "http_log")
data class HttpLogEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var url: String? = null,
    var method: String? = null,
    var request: String? = null,
    var contentType: String? = null,
    var response: String? = null,
    var startTime: Long = 0,
    var endTime: Long = 0,
    var duration: Long = 0
)

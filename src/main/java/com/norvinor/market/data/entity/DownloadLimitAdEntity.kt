/*
 * Serializable bean holding one limit value read from the JSON key "Limit".
 */
package com.norvinor.market.data.entity

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

/**
 * 下载限额的一档
 */
class DownloadLimitAdEntity : Serializable {
    @JSONField(name = "Limit")
    var limit: Long = 0
}

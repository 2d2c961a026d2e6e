/*
 * Version record read from capitalized JSON keys; the flag is kept in beta.
 */
package com.norvinor.market.data.entity

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

/**
 * 客户端的一个版本记录（正式版或测试版）
 */
class VersionDataEntity : Serializable {
    @JSONField(name = "VersionCode")
    var versionCode: Int = 0

    @JSONField(name = "VersionName")
    var versionName: String? = ""

    @JSONField(name = "IsBeta")
    var beta: Boolean = false

    /**
     * Adds isBeta() beside Kotlin's getBeta, returning the same flag.
     */
    fun isBeta(): Boolean = beta
}

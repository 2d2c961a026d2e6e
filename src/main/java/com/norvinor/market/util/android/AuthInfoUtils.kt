package com.norvinor.market.util.android

import com.alibaba.fastjson.JSONObject

/**
 * 实名信息: the real-name state handed back to a game that asked for it.
 */
object AuthInfoUtils {

    /**
     * Builds the JSON text a game reads after real-name verification.
     */
    @JvmStatic
    fun buildRealNameJson(
        isJuvenileDownloadLimited: Boolean,
        isLimitJuveniles: Boolean,
        isHoliday: Boolean,
        juvenilesTime: String?,
        isRealName: Boolean,
        isJuvenile: Boolean
    ): String {
        val json = JSONObject()
        json["IsJuvenileDownloadLimited"] = isJuvenileDownloadLimited
        json["IsLimitJuveniles"] = isLimitJuveniles
        json["IsHoliday"] = isHoliday
        json["JuvenilesTime"] = juvenilesTime ?: ""
        json["IsRealName"] = isRealName
        json["IsJuvenile"] = isJuvenile
        return json.toJSONString()
    }
}

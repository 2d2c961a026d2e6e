/*
 * Serializable company bean whose raw text fields and appList are set from outside, while computed
 * properties turn the id and count strings into numbers on every read.
 */
package com.norvinor.market.data.entity

import com.norvinor.market.data.model.AppModel
import java.io.Serializable

/**
 * 厂商（游戏公司）：数字字段以文本下发，读取时转成数字，无法转换时为 0
 */
class CompanyEntity : Serializable {
    var companyIdString: String? = ""
    var companyName: String? = ""
    var companyLogo: String? = ""
    var companyCover: String? = ""
    var companyProfile: String? = "" //简介
    var companyContact: String? = "" //联系方式
    var companyFollowerCountString: String? = ""
    var companyAppCountString: String? = ""
    var companyReplyCountString: String? = ""
    var appList: List<AppModel>? = null

    /**
     * Not cached: "1024" gives 1024, while null, "" or "1,024" give 0.
     */
    val companyId: Long
        get() = companyIdString?.toLongOrNull() ?: 0L

    /**
     * An out-of-range value such as "3000000000" also yields 0, since toIntOrNull returns null for
     * it.
     */
    val companyFollowerCount: Int
        get() = companyFollowerCountString?.toIntOrNull() ?: 0

    val appCount: Int
        get() = companyAppCountString?.toIntOrNull() ?: 0

    val replyCount: Int
        get() = companyReplyCountString?.toIntOrNull() ?: 0
}

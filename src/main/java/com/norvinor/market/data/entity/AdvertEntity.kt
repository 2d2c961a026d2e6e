/*
 * Serializable ad record that fastjson fills from JSON keys through the @JSONField names; toString
 * prints every field for logging.
 */
package com.norvinor.market.data.entity

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

/**
 * 广告信息
 * {
 * "AdId": 1,
 * "AppId": 1,
 * "Cover": "string",
 * "Title": "string",
 * "Summary": "string",
 * "Rating": 0.0
 * }
 */
class AdvertEntity : Serializable {


    @JSONField(name = "AdId")
    var advertId: Long = 0

    /**
     * Read from "AppId" or, as an alternate key, "Id"; stays 0 when neither key is present.
     */
    @JSONField(name = "AppId", alternateNames = arrayOf("Id"))
    var appId: Long = 0

    /**
     * Written as "Icon" but also read from "Cover", the key in the sample above; defaults to an
     * empty string rather than null.
     */
    @JSONField(name = "Icon", alternateNames = arrayOf("Cover"))
    var advertCover: String? = ""

    @JSONField(name = "Title")
    var advertTitle: String? = ""

    @JSONField(name = "Summary")
    var advertSubtitle: String? = ""

    @JSONField(name = "Rating")
    var score: Float = 0f

    @JSONField(name = "Platform")
    var platform: Int = 0

    override fun toString(): String {
        return "AdvertEntity(advertId=$advertId, appId=$appId, advertCover=$advertCover, advertTitle=$advertTitle, advertSubtitle=$advertSubtitle, score=$score, platform=$platform)"
    }


}

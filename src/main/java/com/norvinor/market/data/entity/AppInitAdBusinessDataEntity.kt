/*
 * Serializable entry that pairs a numeric advertiser code with an ad id, both read by fastjson.
 */
package com.norvinor.market.data.entity

import com.norvinor.market.manager.ad.AdvertiserType
import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

class AppInitAdBusinessDataEntity : Serializable {

    @JSONField(name = "AdType")
    var adType = 0

    @JSONField(name = "AdId")
    var adId = ""

    /**
     * Maps the raw code as follows: 1, 2 and 3 give BEIZI, CSJ and POLY, and any other value,
     * including the default 0, gives UNKNOWN.
     */
    val type: AdvertiserType
        get() = when (adType) {
            1 -> AdvertiserType.BEIZI
            2 -> AdvertiserType.CSJ
            3 -> AdvertiserType.POLY
            else -> AdvertiserType.UNKNOWN
        }

    /**
     * Compares the enum's declaration position with adType directly, without going through the
     * mapping in type.
     */
    fun isAdvertiserTypeData(advertiserType: AdvertiserType): Boolean {
        return advertiserType.ordinal == adType
    }

}

/*
 * Carries the image, jump target and repeat interval in days of a publicity item deserialized by
 * fastjson. All four properties are nullable, and toString prints them for logging.
 */
package com.norvinor.market.data.entity

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

/**
 * 公告实体类
 */
class AppPublicityEntity : Serializable {

    @JSONField(name = "Image")
    var imagePath: String? = null

    @JSONField(name = "JumpType")
    var jumpType: Int? = 0

    @JSONField(name = "JumpId")
    var jumpId: Long? = 0

    @JSONField(name = "Interval")
    var intervalDays: Int? = null

    override fun toString(): String {
        return "AppPublicityEntity(imagePath=$imagePath, jumpType=$jumpType, jumpId=$jumpId, intervalDays=$intervalDays)"
    }


}

/*
 * Pairs a phone brand code, read from the PhoneCP key, with a guide URL that may be null.
 */
package com.norvinor.market.data.entity

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

class BrandGuideEntity : Serializable {

    @JSONField(name = "PhoneCP")
    var brand: Int = 0

    @JSONField(name = "Url")
    var url: String? = null
}

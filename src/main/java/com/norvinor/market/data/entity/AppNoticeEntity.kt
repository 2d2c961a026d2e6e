/*
 * Holds one notice record that fastjson reads from JSON with capitalized keys such as "Title" or
 * "ColorStart". Every field starts at zero or an empty string, so a missing key leaves that
 * default instead of null.
 */
package com.norvinor.market.data.entity

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

class AppNoticeEntity : Serializable {
    /**
     * The field use-site target places the annotation on the backing field, where fastjson reads
     * it when binding.
     */
    @field:JSONField(name = "Id")
    var id: Long = 0

    @field:JSONField(name = "JumpType")
    var jumpType = 0

    @field:JSONField(name = "Type")
    var type: Long = 0

    @field:JSONField(name = "Title")
    var title = ""

    @field:JSONField(name = "ParamJson")
    var paramJson = ""

    @field:JSONField(name = "Icon")
    var icon = ""

    @field:JSONField(name = "JumpId")
    var jumpId = ""

    @field:JSONField(name = "Text")
    var text = ""

    @field:JSONField(name = "ColorStart")
    var colorStart = ""

    @field:JSONField(name = "ColorEnd")
    var colorEnd = ""

}

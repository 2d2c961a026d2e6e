/*
 * Serializable description of one VIP right as fastjson reads it: a name, an explanation, day and
 * night icons, content, and a jump type and id. All seven fields are nullable and start as null,
 * so a key missing from the response stays null.
 */
package com.norvinor.market.data.entity

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

class VIPEquityEntity: Serializable {

    ///标题
    @JSONField(name = "Name")
    var name: String? = null

    ///说明
    @JSONField(name = "Explain")
    var explain: String? = null

    ///白天图标
    @JSONField(name = "Icon")
    var iconDay: String? = null

    ///夜间图标
    @JSONField(name = "BlackIcon")
    var iconNight: String? = null

    ///内容
    @JSONField(name = "Content")
    var content: String? = null

    ///跳转类型
    @JSONField(name = "JumpType")
    var jumpType: Int? = null

    ///跳转id
    @JSONField(name = "JumpId")
    var jumpId: Long? = null

    /**
     * Lists all seven fields in declaration order and shows the literal text null for any field
     * the response did not set.
     */
    override fun toString(): String {
        return "VIPEquityEntity(name=$name, explain=$explain, iconDay=$iconDay, iconNight=$iconNight, content=$content, jumpType=$jumpType, jumpId=$jumpId)"
    }


}

/*
 * Serializable button description shared by modules and parsed by fastjson. It holds an int jump
 * type, a label, an action string and a free-form "Param" JSON object that is kept unparsed for
 * whatever the jump needs. Text and action default to an empty string.
 */
package com.norvinor.market.main.entity

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

/**
 *@类描述：模块按钮公共实体
 */
class ModuleStyleButtonEntity : Serializable {

    /**
     * JumpType
     */
    @JSONField(name = "JumpType")
    var jumpType: Int = 0

    /**
     * Text
     */
    @JSONField(name = "Text")
    var text: String? = ""

    /**
     * Action
     */
    @JSONField(name = "Action")
    var action: String? = ""

    /**
     * Param
     */
    @JSONField(name = "Param")
    var paramJsonObject: JSONObject? = null

    /**
     * paramJsonObject prints as its JSON text, or null if absent.
     */
    override fun toString(): String {
        return "ModuleStyleButtonEntity(jumpType=$jumpType, text=$text, action=$action, paramJsonObject=$paramJsonObject)"
    }


}

package com.norvinor.market.util.network.http

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

/**
 * The server's answer at its simplest: Code (0 means success) and Message. Entities of a page
 * extend it with their own fields.
 */
open class BaseEntity : Serializable {
    @JSONField(name = "Code")
    var code: Int = 0

    @JSONField(name = "Message")
    var message: String = ""

    /**
     * Reads Code and Message from the answer's JSON. A null or unparsable answer leaves code -1
     * and an empty message.
     */
    fun parseResult(json: String?) {
        val obj = try {
            JSON.parseObject(json)
        } catch (e: Exception) {
            null
        }
        code = obj?.getInteger("Code") ?: -1
        message = obj?.getString("Message") ?: ""
    }
}

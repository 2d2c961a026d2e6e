/*
 * Both fields come from capitalized JSON keys (SessionId, Authority) and default to empty strings,
 * though their types also allow null.
 */
package com.norvinor.market.data.entity

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

/**
 * 用户担任版主的一个版块：authority 为 "|" 分隔的权限码（见 ModeratorAuthorityType）
 */
class ModeratorEntity : Serializable {
    @JSONField(name = "SessionId")
    var sessionId: String? = ""

    @JSONField(name = "Authority")
    var authority: String? = ""
}

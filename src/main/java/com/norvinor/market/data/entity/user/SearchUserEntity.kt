/*
 * Adds a fan count, starting at 0, to the base user fields.
 */
package com.norvinor.market.data.entity.user

import com.alibaba.fastjson.annotation.JSONField

/**
 * 搜索到的用户
 */
class SearchUserEntity : BaseUserEntity() {

    @JSONField(name = "FansCount")
    var fansCount: Int = 0
}

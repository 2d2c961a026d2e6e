/*
 * Adds the PostDate string, empty by default, to the base user fields.
 */
package com.norvinor.market.data.entity.user

import com.alibaba.fastjson.annotation.JSONField

/**
 * 访客列表里的一个用户，postDate 为来访时间
 */
class VisitUserEntity : BaseUserEntity() {

    @JSONField(name = "PostDate")
    var postDate: String? = ""
}

/*
 * Open base of FollowedUserEntity, SearchUserEntity, TalentHallUserEntity and VisitUserEntity;
 * every property maps to a capitalized JSON key through JSONField. Kotlin names the setter of
 * isGiveVip setGiveVip, so the key IsGiveVip is put on that setter too.
 */
package com.norvinor.market.data.entity.user

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

/**
 * 用户列表（好友、粉丝、访客、搜索结果等）里一个用户的基本信息
 */
open class BaseUserEntity : Serializable {

    /**
     * Primitive Long, so a response without UserId reads as 0.
     */
    @JSONField(name = "UserId")
    var userId: Long = 0

    @JSONField(name = "NickName")
    var nickName: String? = ""

    @JSONField(name = "Avatar")
    var avatar: String? = ""

    @JSONField(name = "Gender")
    var gender: String? = ""

    /**
     * 勋章图标
     */
    @JSONField(name = "Medal")
    var medal: String? = ""

    @JSONField(name = "MedalName")
    var medalName: String? = ""

    @JSONField(name = "LastLoginTime")
    var lastLoginTime: String? = ""

    /**
     * 已有的会员类型，大于 0 时为会员
     */
    @JSONField(name = "VipTypeId")
    var vipTypeId: Int = 0

    /**
     * 是否已被赠送过会员
     */
    @JSONField(name = "IsGiveVip")
    @set:JSONField(name = "IsGiveVip")
    var isGiveVip: Boolean? = false
}

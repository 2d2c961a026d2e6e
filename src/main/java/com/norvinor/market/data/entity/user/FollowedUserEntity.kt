/*
 * Adds both ends of a follow link as Long ids that start at 0.
 */
package com.norvinor.market.data.entity.user

import com.alibaba.fastjson.annotation.JSONField

/**
 * 关注关系里的一个用户：followerUserId 关注了 followedUserId
 */
class FollowedUserEntity : BaseUserEntity() {

    @JSONField(name = "FollowerUserId")
    var followerUserId: Long = 0

    @JSONField(name = "FollowedUserId")
    var followedUserId: Long = 0
}

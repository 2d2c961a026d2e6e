/*
 * Extends UserInfoEntity with follower and upload counts, which are read from the FansCount and
 * UpSum JSON keys.
 */
package com.norvinor.market.data.entity

import com.alibaba.fastjson.annotation.JSONField

class UserInfoForSharingEntity: UserInfoEntity() {
    @JSONField(name = "FansCount")
    var followersCount: Long = 0

    @JSONField(name = "UpSum")
    var uploadedCount: Long = 0
}

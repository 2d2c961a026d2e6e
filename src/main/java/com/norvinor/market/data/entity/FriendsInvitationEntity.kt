/*
 * Carries an invite summary on top of BaseCodeEntity: an invite code, an invite count, a reward
 * total, a rule text and a list of UserEntity items. Fastjson maps each one from its capitalized
 * key.
 */
package com.norvinor.market.data.entity

import com.norvinor.core.http.entity.BaseCodeEntity
import com.norvinor.market.data.entity.user.UserEntity
import com.alibaba.fastjson.annotation.JSONField

class FriendsInvitationEntity : BaseCodeEntity() {

    @JSONField(name = "InviteCode")
    var inviteCode: String? = null

    @JSONField(name = "InviteNum")
    var inviteNum: Int = 0

    @JSONField(name = "InviteGold")
    var inviteRewardCount: Long = 0

    @JSONField(name = "Rule")
    var ruleText: String? = null

    @JSONField(name = "Data")
    var friendsList: MutableList<UserEntity>? = null

    override fun toString(): String {
        return "FriendsInvitationEntity(inviteCode=$inviteCode, inviteNum=$inviteNum, inviteRewardCount=$inviteRewardCount, ruleText=$ruleText, friendsList=$friendsList) ${super.toString()}"
    }


}

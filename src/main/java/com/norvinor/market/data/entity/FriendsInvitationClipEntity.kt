/*
 * A serializable holder for one invite code, which fastjson fills from the InviteCode key.
 */
package com.norvinor.market.data.entity

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

class FriendsInvitationClipEntity : Serializable {

	@JSONField(name = "InviteCode")
	var inviteCode: String? = null

	override fun toString(): String {
		return "FriendsInvitationClipEntity(inviteCode=$inviteCode)"
	}
}

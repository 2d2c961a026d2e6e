/*
 * Builds two requests. getInvitation posts to UserInviteUrl.getUrl() with no fields and reads an
 * invitation entity. inviteReward posts to ApiUrls.getUrl() with Act InviteReward and the code as
 * InviteCode. Both return an Await produced by toParser.
 */
package app.api

import http.EncryptRequests
import app.url.UserInviteUrl
import api.ApiUrls
import com.norvinor.core.http.entity.BaseCodeEntity
import com.norvinor.core.http.rxhttp.BaseCodeParser
import com.norvinor.market.data.entity.FriendsInvitationEntity
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await

/**
 * 邀请有礼相关接口
 */
object InviteApi {

    /**
     * 获取邀请信息
     */
    fun getInvitation(): Await<FriendsInvitationEntity> {
        return EncryptRequests.postEncryptForm(UserInviteUrl.getUrl()).toParser(InvitationParser())
    }

    /**
     * 填写邀请码
     */
    fun inviteReward(code: String): Await<BaseCodeEntity> {
        // The code is sent exactly as given, with no trimming or empty check here.
        return EncryptRequests.postEncryptForm(ApiUrls.getUrl())
            .add("Act", "InviteReward")
            .add("InviteCode", code)
            .toParser(InviteRewardParser())
    }


    // ==================== Parser 定义 ====================

    class InvitationParser : BaseCodeParser<FriendsInvitationEntity>()

    class InviteRewardParser : BaseCodeParser<BaseCodeEntity>()
}

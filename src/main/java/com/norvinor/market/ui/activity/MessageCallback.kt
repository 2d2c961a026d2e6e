/*
 * Parses a chat request's response body into a ChatMsgEntity, or null when there is no body, and
 * does nothing on success, so the parsed result is dropped.
 */
package com.norvinor.market.ui.activity

import app.callback2.ErrorToastCallback
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.data.entity.ChatMsgEntity
import com.norvinor.market.util.ui.activity.BaseActivity
import model.HttpResponse
import okhttp3.Response

/**
 * 返回 ChatMsgEntity 的请求回调
 * 
 * 成功时不做处理
 * 
 * @param activity 基础Activity实例
 */
class MessageCallback(activity: BaseActivity) : ErrorToastCallback<ChatMsgEntity>(activity) {
    override fun onSuccess(response: HttpResponse<ChatMsgEntity>) {
    }

    override fun convertResponse(response: Response): ChatMsgEntity? {
        return response.body()?.let { body ->
            JsonUtils.fromJson(body.string(), ChatMsgEntity::class.java)
        }
    }
}

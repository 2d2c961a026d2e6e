/*
 * Applies the server's reply to a delete request in the chat detail screen. convertResponse parses
 * the raw body into a ChatMsgEntity. On code 0, onSuccess marks either the message at position or
 * each checked message as deleted, stamps it with the returned postDate and refreshes that row;
 * any other code shows the server's message as a toast. Both paths edit the activity's adapter
 * list in place, so position must still point at the message the request was sent for.
 */
package com.norvinor.market.ui.activity

import app.callback2.ErrorToastCallback
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.data.entity.ChatMsgEntity
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseActivity
import model.HttpResponse
import okhttp3.Response

/**
 * 删除消息回调
 *
 * @param position 消息在列表中的位置，小于等于-1时处理所有选中的消息
 * @param activity ChatDetailActivity实例
 * @param baseActivity 基础Activity实例
 */
class DeleteMsgCallback(
    private val position: Int,
    private val activity: ChatDetailActivity,
    baseActivity: BaseActivity
) : ErrorToastCallback<ChatMsgEntity>(baseActivity) {

    override fun onSuccess(response: HttpResponse<ChatMsgEntity>) {
        val result = response.data
        when (result.code) {
            0 -> {
                if (position > -1) {
                    // The cast assumes every adapter item is a ChatMsgEntity, and a position past
                    // the end of the list throws.
                    val chatMsgEntity = activity.mChatAdapter.getData()[position] as ChatMsgEntity
                    chatMsgEntity.isDelete = true
                    chatMsgEntity.postDate = result.postDate
                    activity.mChatAdapter.notifyItemChanged(position)
                } else {
                    // Rows are refreshed one at a time: for example, checked items at 1 and 4 give
                    // two notifyItemChanged calls, not a full reload.
                    for (i in activity.mChatAdapter.getData().indices) {
                        val entity = activity.mChatAdapter.getData()[i] as ChatMsgEntity
                        if (entity.checked) {
                            entity.isDelete = true
                            entity.postDate = result.postDate
                            activity.mChatAdapter.notifyItemChanged(i)
                        }
                    }
                }
            }
            else -> {
                NormalUtil.showToast(activity, result.message)
            }
        }
        // This runs for both success and error codes, so the batch mode is always left.
        activity.changeBatchState(3)
    }

    override fun convertResponse(response: Response): ChatMsgEntity? {
        return response.body()?.let { body ->
            JsonUtils.fromJson(body.string(), ChatMsgEntity::class.java)
        }
    }
}

package com.norvinor.market.ui.activity

import com.norvinor.market.data.entity.ChatMsgEntity
import app.upload.StatusHandler

/**
 * 上传状态监听器
 * 
 * 处理上传成功或失败
 * 
 * @param activity ChatDetailActivity实例
 */
class UploadStatusListener(
    private val activity: ChatDetailActivity
) : StatusHandler.StatusListener {
    override fun onStatus(status: Int, errorMessage: String) {
        // The message has the form "serverId|content", content being the local path after the last
        // "|"; the first part may be empty or hold "|" itself, as a server's error text can.
        val serverId = errorMessage.substringBeforeLast("|")
        val content = errorMessage.substringAfterLast("|")
        
        if (status == 0) {
            // 上传成功
            for (i in activity.mChatAdapter.getData().indices) {
                val entity = activity.mChatAdapter.getData()[i] as ChatMsgEntity
                // Matching is by content, so every local type-2 message with the same text is
                // updated.
                if (entity.messageType == 2 && entity.isLocal && entity.content == content) {
                    entity.setLocalMessageStatus(3)
                    activity.mChatAdapter.notifyItemChanged(i)
                    // 上传完成后交由 activity 继续处理该消息
                    activity.sendPictureMessage(serverId, i, content)
                }
            }
        } else {
            // 上传失败，标记消息为失败状态
            for (i in activity.mChatAdapter.getData().indices) {
                val entity = activity.mChatAdapter.getData()[i] as ChatMsgEntity
                if (entity.messageType == 2 && entity.isLocal && entity.content == content) {
                    entity.setLocalMessageStatus(2)
                    activity.mChatAdapter.notifyItemChanged(i)
                }
            }
            // Only a failed upload removes the content from pendingUploadPaths here.
            activity.pendingUploadPaths.remove(content)
        }
    }
}

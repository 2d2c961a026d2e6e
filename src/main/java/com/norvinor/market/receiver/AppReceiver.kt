package com.norvinor.market.receiver

import com.norvinor.market.data.entity.ChatMsgEntity
import com.norvinor.market.data.entity.MessageEntity

/**
 * Listeners for messages passed through to the app: a screen that implements one gets the message
 * itself instead of the default dialog or notification.
 */
class AppReceiver {

    /** Notices (a MessageEntity) for the screen on top. */
    interface OnMessageListener {
        fun onReceived(messageEntity: MessageEntity)
    }

    /** Chat messages for the screen on top. */
    interface OnMessageReceivedListener {
        fun onReceived(entity: ChatMsgEntity?)
    }
}

package com.norvinor.market.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.norvinor.market.data.entity.ChatMsgEntity
import com.norvinor.market.data.entity.MessageEntity
import com.norvinor.market.event.EventManager

/**
 * Receives the messages passed through to the app (registered for the screen on top, see
 * KtxLifeCycleCallBack) and hands their action code and text to EventManager.sendMessageEvent. A
 * screen that implements one of the listeners gets the message itself instead of the default
 * dialog or notification.
 */
class AppReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return
        EventManager.getInstance().sendMessageEvent(intent.getIntExtra("action", 0), intent.getStringExtra("data"))
    }

    /** Notices (a MessageEntity) for the screen on top. */
    interface OnMessageListener {
        fun onReceived(messageEntity: MessageEntity)
    }

    /** Chat messages for the screen on top. */
    interface OnMessageReceivedListener {
        fun onReceived(entity: ChatMsgEntity?)
    }
}

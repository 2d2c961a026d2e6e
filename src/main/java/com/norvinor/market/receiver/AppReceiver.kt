package com.norvinor.market.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.norvinor.market.data.entity.ChatMsgEntity
import com.norvinor.market.data.entity.MessageEntity
import com.norvinor.market.event.EventManager

/**
 * Messages passed through to the app, as broadcasts KtxLifeCycleCallBack registers this receiver
 * for on the resumed screen: the "data" extra is the message JSON EventManager shows. A screen that
 * implements one of the listeners gets the message itself instead of the default dialog or
 * notification.
 */
class AppReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        EventManager.getInstance().sendMessageEvent(300, intent?.getStringExtra("data"))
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

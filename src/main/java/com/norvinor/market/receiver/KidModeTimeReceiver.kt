package com.norvinor.market.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.norvinor.market.event.EventManager

/**
 * Kid mode's time-up broadcast (KidModeTimeService.ACTION_TIME_UP): EventManager's kid-mode message
 * (400) shows the blocking kid-mode dialog on the screen on top. KtxLifeCycleCallBack registers it
 * on each screen while it is resumed.
 */
class KidModeTimeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        EventManager.getInstance().sendMessageEvent(400, null)
    }
}

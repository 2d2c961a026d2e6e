package com.norvinor.market.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.activities.ActivityStack
import com.norvinor.market.ui.fragment.KidModeDialogFragment

/**
 * Kid mode's time-up broadcast (KidModeTimeService.ACTION_TIME_UP): the screen on top shows the
 * blocking kid-mode dialog. KtxLifeCycleCallBack registers it on each screen while it is resumed.
 */
class KidModeTimeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val activity = ActivityStack.topActivity as? AppCompatActivity ?: return
        KidModeDialogFragment.show(activity, false)
    }
}

package com.norvinor.market.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The push plugin's callbacks (HWPushReceiver forwards "onReceiveRegister" with type, token and
 * errCode). Once a registration has come back without error, isRequested is true, and the home
 * screen's init may set the push alias for the signed-in user.
 */
class BDReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action?.endsWith("onReceiveRegister") == true && intent.getIntExtra("errCode", -1) == 0) {
            isRequested = true
        }
    }

    companion object {
        @JvmStatic
        var isRequested = false
    }
}

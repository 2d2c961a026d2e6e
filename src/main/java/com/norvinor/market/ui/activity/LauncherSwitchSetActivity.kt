/*
 * A 1x1 invisible overlay activity that switches which launcher alias is enabled, then waits to
 * finish. onCreate enables only the component named in the extra, disables the others, listens for
 * package changes and sends the first handler message. The handler saves the switch time and
 * checks again 10 seconds later. A change event for this package finishes the activity after 2
 * seconds.
 */
package com.norvinor.market.ui.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.WindowManager
import com.norvinor.core.kotlin.isOsVersionAtLeast
import com.norvinor.core.utils.KeyValueManagers
import com.norvinor.market.util.LauncherIconHelper
import java.lang.ref.WeakReference

class LauncherSwitchSetActivity : Activity() {
    private var componentName: String = LauncherIconHelper.getAliasActivityName()

    /**
     * Holds the activity weakly so pending delayed messages don't keep it alive. Once it is
     * collected, messages are ignored.
     */
    private class SwitchHandler(activity: LauncherSwitchSetActivity) : Handler(Looper.getMainLooper()) {

        companion object {
            private const val MSG_SWITCH = -34853
            private const val MSG_HODLER = -34597
            private const val MSG_FINISH = -34341
        }

        private val activityRef = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = activityRef.get() ?: return
            when(msg.what) {
                MSG_SWITCH -> {
                    saveLaunchTime(System.currentTimeMillis())
                    // Schedules the check that decides whether to finish.
                    sendEmptyMessageDelayed(MSG_HODLER, 10000)
                }
                // Saved at t=0 and checked at 10000 gives a difference of 10000, not below 10000,
                // so the activity finishes. If another instance saved a time at 3000, the
                // difference is 7000 and this returns without finishing or rescheduling.
                MSG_HODLER -> {
                    val time = getLaunchTime();
                    if (System.currentTimeMillis() - time < 10000) {
                        return
                    }
                    activity.finish()
                }
                MSG_FINISH -> {
                    activity.finish()
                }
            }
        }

        // Every instance reads and writes the same store and key, which lets a newer switch delay
        // an older instance's finish.
        private fun getLaunchTime(): Long {
            return if (activityRef.get() != null) KeyValueManagers.openManager("SP_SWITCH_ICON_TIME_LOG").getLong(
                "SP_TIME_KEY", 0L) else 0L
        }

        private fun saveLaunchTime(time: Long) {
            if (activityRef.get() != null) KeyValueManagers.openManager("SP_SWITCH_ICON_TIME_LOG").putLong(
                "SP_TIME_KEY", time)
        }

    }

    private val handler = SwitchHandler(this)

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Intents without a data URI are ignored.
            val packageName = intent?.data?.schemeSpecificPart ?: return
            if (packageName == this@LauncherSwitchSetActivity.packageName) {
                // -34341 is the value of MSG_FINISH.
                handler.sendEmptyMessageDelayed(-34341, 2000)
            }
        }
    }

    /**
     * Shrinks the window to 1x1 at the top-left and chooses the overlay type by SDK level.
     * FLAG_NOT_TOUCH_MODAL lets touches outside it reach the windows behind.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let {
            it.setGravity(Gravity.START or Gravity.TOP)
            val lp = window?.attributes
            if (lp != null) {
                lp.x = 0
                lp.y = 0
                lp.width = 1
                lp.height = 1
                if (isOsVersionAtLeast(Build.VERSION_CODES.O)) {
                    lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                } else {
                    lp.type = WindowManager.LayoutParams.TYPE_PHONE
                }
                lp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                it.attributes = lp
            }
        }
        registerReceiver(receiver, IntentFilter().also {
            it.addAction(Intent.ACTION_PACKAGE_CHANGED)
            it.addDataScheme("package")
        })
        componentName = intent?.getStringExtra("current_component_name") ?: LauncherIconHelper.getAliasActivityName();
        // Only a name equal to componentName is enabled. If the extra matches none of the names,
        // every one is disabled.
        LauncherIconHelper.getActivityNames().forEach { LauncherIconHelper.setComponentEnabled(it, it == componentName) }
        // -34853 is the value of MSG_SWITCH.
        handler.sendEmptyMessage(-34853)
    }

    /**
     * Back is ignored, so only the handler's finish paths end the activity.
     */
    override fun onBackPressed() {
        // do nothing
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate.
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    companion object {
        fun startActivity(context: Context, componentName: String) {
            val intent = Intent(context, LauncherSwitchSetActivity::class.java).also {
                // Together with NEW_TASK, this starts a separate task on each call.
                it.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                it.putExtra("current_component_name", componentName)
            }
            context.startActivity(intent)
        }
    }

}

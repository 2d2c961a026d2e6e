/*
 * Schedules the app's own launch activity to start again about one second later (RTC clock plus
 * 1000 ms) through the alarm service, then ends the process; it serves as a no-argument callback.
 */
package com.norvinor.market.event

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.norvinor.market.AppApplication
import kotlin.system.exitProcess

/**
 * description: 创建重启回调
 */
class InstallUnzipEndNeedOBBTipAction(
    private val activity: AppCompatActivity
) : () -> Unit {
    override fun invoke() {
        val packageName = AppApplication.getInstance().packageName
        val launchIntent = activity.packageManager.getLaunchIntentForPackage(packageName)
        launchIntent?.let {
            // If the package has no launch intent or no AlarmManager is returned, nothing is
            // scheduled, but the process still exits below.
            val pendingIntent = PendingIntent.getActivity(
                activity.applicationContext,
                0,
                it,
                0
            )
            (activity.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)?.set(
                AlarmManager.RTC,
                System.currentTimeMillis() + 1000,
                pendingIntent
            )
        }
        exitProcess(0)
    }
}

package com.norvinor.market.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.activities.AppSettings

/**
 * Kid mode's daily time: while the app is in front with kid mode on, each minute of use is added
 * to the day's count (AppSettings.getDayPlayTimeCount). At 40 minutes the time-up broadcast goes
 * out, which KidModeTimeReceiver turns into the blocking kid-mode dialog, and counting stops.
 * KtxLifeCycleCallBack starts it when the app comes back to the front and stops it when the app
 * goes to the background.
 */
class KidModeTimeService : Service() {

    private val handler = Handler(Looper.getMainLooper())
    private var counting = false

    private val countMinute = object : Runnable {
        override fun run() {
            if (!AppSettings.isKidModeOpen()) {
                stopSelf()
                return
            }
            val minutes = AppSettings.getDayPlayTimeCount() + 1
            AppSettings.setDayPlayTimeCount(minutes)
            if (minutes >= LIMIT_MINUTES) {
                sendBroadcast(Intent(ACTION_TIME_UP))
                stopSelf()
            } else {
                handler.postDelayed(this, MINUTE_MILLIS)
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A second start while counting keeps the running minute.
        if (!counting) {
            counting = true
            handler.postDelayed(countMinute, MINUTE_MILLIS)
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        handler.removeCallbacks(countMinute)
        counting = false
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        /** Minutes a day kid mode allows. */
        const val LIMIT_MINUTES = 40
        const val ACTION_TIME_UP = "com.norvinor.market.action.KID_MODE_TIME_ACTION"
        private const val MINUTE_MILLIS = 60_000L

        @JvmStatic
        fun startService(context: Context) {
            context.startService(Intent(context, KidModeTimeService::class.java))
        }

        @JvmStatic
        fun stopService(context: Context) {
            context.stopService(Intent(context, KidModeTimeService::class.java))
        }
    }
}

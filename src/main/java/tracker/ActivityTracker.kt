package tracker

import android.app.Activity
import android.util.Log

/**
 * Page-usage tracking of the activities, fed by the app's lifecycle callback. As with
 * analytics.EventTracker, no analytics service is wired in, so page ends only go to the log.
 */
class ActivityTracker private constructor() {
    private var pausedAt = 0L

    /** The page on screen has ended. */
    fun onActivityPaused() {
        pausedAt = System.currentTimeMillis()
        Log.d(TAG, "page paused at $pausedAt")
    }

    fun onActivityDestroyed(activity: Activity) {
        Log.d(TAG, "page destroyed: ${activity.javaClass.simpleName}")
    }

    companion object {
        private const val TAG = "ActivityTracker"
        private val sInstance by lazy { ActivityTracker() }

        @JvmStatic
        fun getInstance(): ActivityTracker = sInstance
    }
}

/*
 * Keeps an ordered list of live activities, with the most recently pushed one last, and runs
 * application setup on each push. push moves an entry that is already listed to the end instead of
 * adding it twice, so topActivity can simply read the last element.
 */
package app.activities

import android.app.Activity
import com.norvinor.market.AppApplication
import com.norvinor.market.main.ui.splash.SplashActivity
import com.norvinor.market.ui.activity.AgreementActivity
import com.norvinor.market.ui.activity.GuideActivity
import com.norvinor.market.ui.activity.NewHomeActivity
import java.util.LinkedList

object ActivityStack {

    val activities = LinkedList<Activity>()
    val topActivity: Activity?
        get() {
            return if (activities.isEmpty()) null
            else activities.last
        }

    /**
     * The setup branch runs on every call, even when re-pushing an activity that is already
     * listed. Exceptions from either setup call are caught and printed, so push does not throw for
     * them.
     */
    fun push(activity: Activity) {
        if (activities.contains(activity)) {
            if (activities.last != activity) {
                activities.remove(activity)
                activities.add(activity)
            }
        } else {
            activities.add(activity)
        }

        try {
            if (!isSkippedActivity(activity)) {
                if (activity is NewHomeActivity) {
                    AppApplication.getInstance().initAppSettings()
                } else {
                    AppApplication.getInstance().initPlatforms()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun remove(activity: Activity) {
        activities.remove(activity)
    }

    /**
     * Calls finish on each listed activity but leaves the list unchanged; entries leave it only
     * through remove.
     */
    fun finishAll() {
        activities.forEach {
            it.finish()
        }
    }

    fun isSkippedActivity(activity: Activity): Boolean {
        return  activity is SplashActivity || activity is AgreementActivity || activity is GuideActivity
    }

}

/*
 * Keeps app-wide activity bookkeeping. It pushes activities into ActivityStack on creation and
 * removes them on destruction. It counts started activities to tell when the app moves between
 * background and foreground. Each resumed activity gets three receivers registered, and they are
 * unregistered when it pauses. When the started count drops to zero, the app is marked as
 * backgrounded: an available ad is hidden and destroyed, SynthesisGameMainActivity countdowns stop
 * and KidModeTimeService stops. The next start from zero then runs the kid-mode play-time check.
 */
package com.norvinor.market.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import com.norvinor.core.utils.AppLogger
import com.norvinor.market.receiver.AppReceiver
import com.norvinor.market.receiver.KidModeTimeReceiver
import com.norvinor.market.receiver.PackageReceiver
import com.norvinor.market.service.KidModeTimeService
import com.norvinor.market.synthesisGame.activity.SynthesisGameMainActivity
import com.norvinor.market.ui.activity.NewHomeActivity
import com.norvinor.market.util.IPHelper

import app.activities.ActivityStack
import app.activities.AppSettings
import app.game.ActivityAdController
import tracker.ActivityTracker

/**
 * 生命周期回调监听类
 *
 */
class KtxLifeCycleCallBack : Application.ActivityLifecycleCallbacks {
    /**
     * Number of activities between onActivityStarted and onActivityStopped. For example, A starts
     * (1), B starts (2), A stops (1), B stops (0), and the app counts as backgrounded.
     */
    private var activityStartCount = 0

    /**
     * Set only when onActivityStopped brings the count to 0. It is false at first launch, so the
     * very first start from 0 skips the kid-mode check.
     */
    private var wasInBackground = false//判断app是否进入后台

    companion object {}

    /**
     * Each lazy receiver is a single instance shared by all activities: the same object is
     * registered on every resumed activity and unregistered from it on pause.
     */
    private val mAppReceiver by lazy {
        AppReceiver()
    }
    private val mKidModeTimeReceiver: KidModeTimeReceiver by lazy {
        KidModeTimeReceiver()
    }
    private val mPackageReceiver: PackageReceiver by lazy {
        PackageReceiver()
    }

    /**
     * NewHomeActivity also triggers IPHelper.loadLookupPage on creation.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityStack.push(activity)
        if (activity is NewHomeActivity) {
            IPHelper.loadLookupPage(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // 根据StartedActivity数据为0和是否已经初始化了，判断app 是否已经从初始化的时候加载完毕，已经初始化完毕再判断是否进入过后台
        //已经初始化完毕再判断是否进入过后台
        if (activityStartCount == 0 && wasInBackground) {
            // Cleared before the checks so the kid-mode logic runs once per return to the
            // foreground.
            wasInBackground = false
            //app 从后台唤醒 变为  前台状态
            if (AppSettings.isKidModeOpen()) {
                //检测是否打开了青少年模式
                if (AppSettings.getDayPlayTimeCount() >= KidModeTimeService.LIMIT_MINUTES) {
                    // Play time at or above KidModeTimeService.LIMIT_MINUTES sends the action that
                    // mKidModeTimeReceiver listens for; below the limit, the timing service
                    // stopped in onActivityStopped is started again.
                    val broadCast = Intent()
                    broadCast.action = "com.norvinor.market.action.KID_MODE_TIME_ACTION"
                    activity.sendBroadcast(broadCast)
                    AppLogger.info("打开了青少年模式  已经超过了40分钟 展示弹框")
                } else {
                    KidModeTimeService.startService(activity)
                }
            }
        }
        // Incremented after the check, so the check sees the count from before this start.
        activityStartCount++


    }

    /**
     * 实例创建后，在active前触发
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onActivityResumed(activity: Activity) {
        // Skipped activities return before registering. Their pause still calls
        // unregisterReceiver, and the catch blocks there absorb the exception thrown for a
        // receiver that was never registered.
        AppLogger.debug("KtxLifeCycleCallBack", "onActivityResumed $activity")

        //跳过的activity不注册广播接收器
        if (ActivityStack.isSkippedActivity(activity)) {
            return
        }

        // Each registration has its own try, so one failure does not stop the other receivers from
        // being registered.
        try {
            val mFilter = IntentFilter()
            mFilter.addAction("com.norvinor.market.receiver.AppReceiver")
            activity.registerReceiver(mAppReceiver, mFilter)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val ageModeFilter = IntentFilter()
            ageModeFilter.addAction("com.norvinor.market.action.KID_MODE_TIME_ACTION")
            activity.registerReceiver(mKidModeTimeReceiver, ageModeFilter)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val filter = IntentFilter(Intent.ACTION_MEDIA_MOUNTED)
            //用完记得卸载掉
            filter.addAction(Intent.ACTION_PACKAGE_ADDED)
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
            filter.addAction(Intent.ACTION_PACKAGE_REPLACED)
            filter.addAction(Intent.ACTION_PACKAGE_CHANGED)
            // Adding a data scheme means this filter matches only intents whose data uses the
            // package scheme.
            filter.addDataScheme("package")
            activity.registerReceiver(mPackageReceiver, filter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mirrors onActivityResumed. Each unregister has its own try because unregistering a receiver
     * that is not registered throws.
     */
    override fun onActivityPaused(activity: Activity) {
        AppLogger.debug("KtxLifeCycleCallBack", "onActivityPaused $activity")
        ActivityTracker.getInstance().onActivityPaused()
        try {
            activity.unregisterReceiver(mAppReceiver)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        try {
            activity.unregisterReceiver(mKidModeTimeReceiver)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        try {
            activity.unregisterReceiver(mPackageReceiver)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
        AppLogger.debug("KtxLifeCycleCallBack", "onActivityStopped $activity")
        // Reaching 0 here is the only place wasInBackground becomes true.
        activityStartCount--
        if (activityStartCount == 0) {
            //app 从前台唤醒 变为  后台状态
            wasInBackground = true
            AppLogger.debug("KtxLifeCycleCallBack", "app到后台")
            // The controller comes from getInstance(activity). hide and destroy run only while an
            // ad is available.
            if (ActivityAdController.getInstance(activity).isAdAvailable) {
                ActivityAdController.getInstance(activity).hide()
                ActivityAdController.getInstance(activity).destroy()
            }
            //到后台时停止卡牌模式里的倒计时任务
            try {
                // Walks every tracked activity, not just the one stopping; any exception is
                // printed and swallowed.
                ActivityStack.activities.forEach {
                    if (it is SynthesisGameMainActivity) {
                        (it).stopTimeDown()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Stopped whenever the app goes to the background; onActivityStarted starts it again
            // only in kid mode and under the limit.
            KidModeTimeService.stopService(activity)
        }

    }

    override fun onActivityDestroyed(activity: Activity) {
        AppLogger.debug("KtxLifeCycleCallBack", "onActivityDestroyed $activity")
        // Counterpart of the push in onActivityCreated, so the stack holds only activities that
        // are not yet destroyed.
        ActivityStack.remove(activity)
        ActivityTracker.getInstance().onActivityDestroyed(activity)
    }

}

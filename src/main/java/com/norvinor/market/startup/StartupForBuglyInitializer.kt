package com.norvinor.market.startup

import android.content.Context
import androidx.startup.Initializer
import app.log.AppLog
import com.norvinor.core.ApplicationUncaughtExceptionHandler
import com.tencent.bugly.crashreport.CrashReport
import settings.SettingsKeys

/**
 * Bugly crash reporting. Bugly takes its app id from the manifest's BUGLY_APPID meta-data; without
 * one it logs that and stays off, and the app's postCatchedException calls do nothing.
 */
class StartupForBuglyInitializer : Initializer<String> {
    override fun create(context: Context): String {
        val strategy = CrashReport.UserStrategy(context)
        strategy.setAppChannel(SettingsKeys.cachedValue)
        CrashReport.initCrashReport(context, strategy)
        // Records Bugly's handler, when it set one, so later restores put it back.
        ApplicationUncaughtExceptionHandler.instance
            .restoreUncaughtHandler()
        // Exceptions the app reports through AppLog go to Bugly as caught exceptions.
        AppLog.setErrorCallback { CrashReport.postCatchedException(it) }
        return "CrashReport"
    }

    /**
     * After StartupForAppInitializer, so the channel is set.
     */
    override fun dependencies(): kotlin.collections.MutableList<Class<out Initializer<*>>> =
        mutableListOf(StartupForAppInitializer::class.java)
}

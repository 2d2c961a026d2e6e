/*
 * Starts the X5 environment through QbSdk with a callback that ignores both of its events, then
 * calls restoreUncaughtHandler on ApplicationUncaughtExceptionHandler.instance. It declares no
 * dependencies, so androidx.startup places no ordering constraint on it relative to the other
 * initializers.
 */
package com.norvinor.market.startup

import android.content.Context
import androidx.startup.Initializer
import com.norvinor.core.ApplicationUncaughtExceptionHandler
import com.tencent.smtt.sdk.QbSdk
import java.util.Collections

class StartupForTbsInitializer : Initializer<String> {
    override fun create(context: Context): String {
        QbSdk.initX5Environment(context, PreInitCallback())
        ApplicationUncaughtExceptionHandler.instance
            .restoreUncaughtHandler()
        return "QbSdk"
    }

    override fun dependencies(): kotlin.collections.MutableList<Class<out Initializer<*>>> =
        Collections.emptyList()

    internal class PreInitCallback : QbSdk.PreInitCallback {
        override fun onCoreInitFinished() {}
        override fun onViewInitFinished(isX5Core: Boolean) {}
    }
}

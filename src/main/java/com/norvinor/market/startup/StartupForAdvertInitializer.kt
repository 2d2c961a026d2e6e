package com.norvinor.market.startup

import android.content.Context
import androidx.startup.Initializer
import com.beizi.fusion.BeiZis
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.norvinor.core.ApplicationUncaughtExceptionHandler
import com.norvinor.core.utils.AppLogger
import com.norvinor.gamebox.R
import java.util.Collections

/**
 * The two ad SDKs the ad helpers load from: CSJ (direct and mediated) and Beizi. Which ads show is
 * decided later by AdConfigManager from the server's config.
 */
class StartupForAdvertInitializer : Initializer<String> {
    override fun create(context: Context): String {
        TTAdSdk.init(
            context,
            TTAdConfig.Builder()
                // The CSJ app id, as SplashAdHelper's mediation slot names it.
                .appId("YOUR_APP_ID")
                .appName(context.getString(R.string.app_name))
                .useMediation(true)
                .build()
        )
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                AppLogger.info("穿山甲初始化成功")
            }

            override fun fail(code: Int, msg: String?) {
                AppLogger.info("穿山甲初始化失败:$code,$msg")
            }
        })
        BeiZis.init(context, "YOUR_BEIZI_APP_ID")
        // After the SDK calls, so the app's handler, rather than one an SDK set, stays active.
        ApplicationUncaughtExceptionHandler.instance
            .restoreUncaughtHandler()
        return "Advert"
    }

    override fun dependencies(): kotlin.collections.MutableList<Class<out Initializer<*>>> =
        Collections.emptyList()
}

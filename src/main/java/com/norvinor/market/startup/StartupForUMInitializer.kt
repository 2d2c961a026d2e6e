/*
 * Configures the UMeng SDK and its share platforms at startup, passing SettingsKeys.cachedValue as
 * the channel. Logging is enabled only for alpha builds. The same provider authority is registered
 * for the QQ, Sina, WeChat and WeChat Work file providers, and WeChat itself is configured only
 * when both its app id and secret are non-empty. It ends by calling restoreUncaughtHandler.
 */
package com.norvinor.market.startup

import android.content.Context
import androidx.startup.Initializer
import app.activities.AppSettings
import com.norvinor.core.ApplicationUncaughtExceptionHandler
import com.norvinor.core.kotlin.isAlphaVersion
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import settings.SettingsKeys

class StartupForUMInitializer : Initializer<String> {
    override fun create(context: Context): String{
        UMConfigure.init(
            context,
            "YOUR_UMENG_APP_KEY",
            SettingsKeys.cachedValue,
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
        UMConfigure.setLogEnabled(isAlphaVersion())
        // 配置需要分享的相关平台
        val authority = SettingsKeys.getProviderAuthority(context)
        PlatformConfig.setQQFileProvider(authority)
        PlatformConfig.setSinaFileProvider(authority)
        PlatformConfig.setWXFileProvider(authority)
        PlatformConfig.setWXWorkFileProvider(authority)
        PlatformConfig.setSinaWeibo(
            "YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET",
            "http://sns.whalecloud.com"
        )
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY")
        PlatformConfig.setAlipay("YOUR_ALIPAY_APP_ID")
        val wxAppId: String = AppSettings.getWxAppId()
        val wxSecret: String = AppSettings.getWxSecret()
        if (wxAppId.isNotEmpty() && wxSecret.isNotEmpty()) {
            PlatformConfig.setWeixin(wxAppId, wxSecret)
        }
        ApplicationUncaughtExceptionHandler.instance
            .restoreUncaughtHandler()
        return "UMConfigure"
    }



    /**
     * This order matters because StartupForDouYinInitializer may append a channel suffix to the
     * cached value that create() passes to UMConfigure.init as the channel.
     */
    override fun dependencies(): kotlin.collections.MutableList<Class<out Initializer<*>>> =
        mutableListOf(StartupForAppInitializer::class.java, StartupForDouYinInitializer::class.java)
}

package com.norvinor.market.startup

import android.content.Context
import androidx.startup.Initializer
import com.baidu.mobstat.StatService
import settings.SettingsKeys

/**
 * Baidu mobile statistics (its app key comes from the manifest). initPlatforms runs only once the
 * user has accepted the agreement, so collection is authorized here.
 */
class StartupForBDMtjInitializer : Initializer<String> {
    override fun create(context: Context): String {
        StatService.setAuthorizedState(context, true)
        StatService.setAppChannel(context, SettingsKeys.cachedValue, true)
        StatService.start(context)
        return "StatService"
    }

    /**
     * After StartupForAppInitializer, so the channel is set.
     */
    override fun dependencies(): kotlin.collections.MutableList<Class<out Initializer<*>>> =
        mutableListOf(StartupForAppInitializer::class.java)
}

/*
 * At app startup, when the cached settings value is exactly "douyin", reads a channel and version
 * from HumeSDK, appends the channel to that value and logs both. dependencies() makes it run after
 * StartupForAppInitializer, and any exception is only printed.
 */
package com.norvinor.market.startup

import android.content.Context
import androidx.startup.Initializer
import com.norvinor.core.utils.AppLogger
import com.bytedance.hume.readapk.HumeSDK
import settings.SettingsKeys

class StartupForDouYinInitializer : Initializer<String> {
    override fun create(context: Context): String{
        try {
            if ("douyin" == SettingsKeys.cachedValue) {
                val channel: String? = HumeSDK.getChannel(context.getApplicationContext())
                val version: String? = HumeSDK.getVersion()
                if (channel != null && !channel.isEmpty()) {
                    // Example: a channel "abc" turns "douyin" into "douyin_abc"; a null or empty
                    // channel leaves the value unchanged.
                    SettingsKeys.cachedValue = SettingsKeys.cachedValue + "_" + channel
                }
                AppLogger.info("douyin->channel=" + channel + ";version=" + version)
            }
        } catch (e:Exception){
            e.printStackTrace()
        }
        return "douyin"
    }

    override fun dependencies(): kotlin.collections.MutableList<Class<out Initializer<*>>> =
        mutableListOf(StartupForAppInitializer::class.java)
}

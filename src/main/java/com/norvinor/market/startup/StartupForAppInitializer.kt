package com.norvinor.market.startup

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.lzy.okgo.OkGo
import com.norvinor.core.http.okhttp.OkHttpManager
import com.norvinor.core.http.rxhttp.RXHttpUtils
import com.norvinor.core.kotlin.applyDefaultNightMode
import com.norvinor.core.utils.MetaDataReader
import com.norvinor.market.main.ui.splash.SplashActivity
import network.interceptor.HeaderInterceptor
import settings.SettingsKeys
import java.util.Collections

/**
 * The app's own start: channel, the two HTTP stacks and the stored night mode. The home screen runs
 * only this one (initAppSettings); the other initializers that need it name it as a dependency.
 */
class StartupForAppInitializer : Initializer<String> {
    override fun create(context: Context): String {
        // A start that did not pass the splash (which reads it) still gets the channel, for the
        // initializers after this one.
        if (SettingsKeys.cachedValue == null) {
            SettingsKeys.cachedValue = MetaDataReader.getMetaDataString(SplashActivity.META_DATA_CHANNEL_KEY)
        }
        // OkGo takes its client from HttpRequestFactory on the first request.
        OkGo.getInstance().init(context.applicationContext as Application)
        // RxHttp's client is the app's, with each request logged against the OkGo client's cookies.
        RXHttpUtils.initRxHttp(HeaderInterceptor(OkHttpManager.getInstance().okGoClient))
        applyDefaultNightMode()
        return "App"
    }

    override fun dependencies(): kotlin.collections.MutableList<Class<out Initializer<*>>> =
        Collections.emptyList()
}

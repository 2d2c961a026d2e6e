package com.norvinor.market.startup

import android.content.Context
import androidx.startup.Initializer
import com.baidu.techain.ac.TH
import java.util.Collections

/**
 * Baidu Techain with its push plugin, which PushAliasHelper and the home screen call through
 * TH.tinvoke.
 */
class StartupForBDTHInitializer : Initializer<String> {
    override fun create(context: Context): String {
        TH.init(context, "YOUR_TH_APP_KEY", "YOUR_TH_SECRET_KEY", PUSH_PLUGIN_ID)
        return "TH"
    }

    override fun dependencies(): kotlin.collections.MutableList<Class<out Initializer<*>>> =
        Collections.emptyList()

    companion object {
        /** The push plugin id the app's tinvoke calls name. */
        const val PUSH_PLUGIN_ID = 100019
    }
}

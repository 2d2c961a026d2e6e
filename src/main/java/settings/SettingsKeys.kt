/*
 * Holds app-wide key strings and values in static fields that Java code can reach directly.
 * keySet, cachedValue and the key names are mutable and shared by every caller. authority is read
 * once, when the companion is first initialised, while versionName queries the package manager on
 * every read.
 */
package settings

import android.content.Context
import authority.AuthorityProvider
import com.norvinor.core.AppContext

class SettingsKeys {
    companion object {
        @JvmField
        var cachedValue: String? = null

        @JvmField
        var keySet = mutableSetOf<String>()

        /**
         * 灰度模式
         */
        @JvmField
        var grayLevelModeKey = "is_gray_level_mode"

        /**
         * 灰度标志
         */
        @JvmField
        var grayLevelSettingsKey = "is_open_gray_level_settings"

        @JvmField
        var topTabKey = "market_top_tab"

        @JvmField
        val authority: String = AuthorityProvider.getAuthority()

        /**
         * The app's version name, read from its package each time.
         */
        @JvmStatic
        val versionName: String?
            get() = AppContext.getAppContext().let {
                it.packageManager.getPackageInfo(it.packageName, 0).versionName
            }

        /**
         * 获取提供器 Authority
         */
        @JvmStatic
        fun getProviderAuthority(context: Context): String {
            // Builds "<package name>.provider" from the application context; it does not read the
            // authority field.
            return context.applicationContext.packageName + ".provider"
        }
    }
}

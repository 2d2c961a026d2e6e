/*
 * Switches which launcher entry point is active by enabling or disabling the splash activity and
 * an activity alias through PackageManager component settings. Names are resolved lazily from the
 * application instance. isComponentEnabled maps the default state so that only the splash activity
 * counts as enabled before any explicit setting.
 */
package com.norvinor.market.util

import android.content.ComponentName
import android.content.pm.PackageManager
import com.norvinor.market.AppApplication
import com.norvinor.market.main.ui.splash.SplashActivity

class LauncherIconHelper {
    companion object {
        private val DEFAULT_ACTIVITY_NAME by lazy { SplashActivity::class.java.name }
        /**
         * Built from the runtime package name, so it can only be resolved once AppApplication is
         * available.
         */
        private val ALIAS_ACTIVITY_NAME by lazy { AppApplication.getInstance().packageName + ".launcherAlias1" }

        fun getAliasActivityName(): String {
            return ALIAS_ACTIVITY_NAME
        }

        fun getActivityNames(): List<String> {
            return mutableListOf(
                getDefaultActivityName(),
                getAliasActivityName(),
            )
        }

        fun getDefaultActivityName(): String {
            return DEFAULT_ACTIVITY_NAME
        }

        fun isComponentEnabled(componentName: String): Boolean {
            val context = AppApplication.getInstance().applicationContext
            val pm = context.packageManager
            val componentSetting = pm.getComponentEnabledSetting(ComponentName(context, componentName))
            return when (componentSetting) {
                // The default state means no override has been set, so the splash activity counts
                // as enabled and the alias as off. Any disabled state returns false.
                PackageManager.COMPONENT_ENABLED_STATE_DEFAULT -> componentName == getDefaultActivityName()
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED -> true
                else -> false
            }
        }

        /**
         * DONT_KILL_APP keeps the process running while the change applies. Each call changes one
         * component only, so switching icons needs a separate call for each name.
         */
        fun setComponentEnabled(componentName: String, isEnable: Boolean) {
            val context = AppApplication.getInstance().applicationContext
            val pm = context.packageManager
            pm.setComponentEnabledSetting(
                ComponentName(context, componentName),
                if (isEnable) {
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                } else {
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                },
                PackageManager.DONT_KILL_APP,
            )
        }
    }
}

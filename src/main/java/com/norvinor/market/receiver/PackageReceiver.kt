/*
 * Turns package broadcasts into package events. It reads the package name from the intent data,
 * skips one fixed package name, logs the action and passes a numeric code with the name to
 * EventManager.sendPackageEvent. Added, removed and replaced each get their own code, while
 * changed, restarted and data-cleared share code 11, so receivers of the event cannot tell those
 * three apart.
 */
package com.norvinor.market.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.norvinor.core.utils.AppLogger
import com.norvinor.market.event.EventManager

class PackageReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if(intent==null)return
        val action = intent?.action?:return
        // Package broadcasts carry a package: URI whose scheme-specific part is the package name,
        // and an intent without data is dropped.
        val packageName = intent.data?.schemeSpecificPart?:return
        // 忽略自身包的变更
        if (packageName == "com.norvinor.gamebox") return
        AppLogger.info("action=$action  packageName=$packageName")
        // Any action not listed below is logged but sends no event.
        when (action) {
            Intent.ACTION_PACKAGE_ADDED -> {
                EventManager.getInstance().sendPackageEvent(10,
                    packageName
                )
            }
            Intent.ACTION_PACKAGE_REMOVED -> {
                EventManager.getInstance().sendPackageEvent(12,
                    packageName
                )
            }
            Intent.ACTION_PACKAGE_CHANGED -> {
                EventManager.getInstance().sendPackageEvent(11,
                    packageName
                )
            }
            Intent.ACTION_PACKAGE_REPLACED -> {
                EventManager.getInstance().sendPackageEvent(13,
                    packageName
                )
            }
            // Reuses code 11, the same code as ACTION_PACKAGE_CHANGED.
            Intent.ACTION_PACKAGE_RESTARTED -> {
                EventManager.getInstance().sendPackageEvent(11,
                    packageName
                )
            }
            Intent.ACTION_PACKAGE_DATA_CLEARED -> {
                EventManager.getInstance().sendPackageEvent(11,
                    packageName
                )
            }
        }
    }
}

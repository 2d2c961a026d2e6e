/*
 * Two package-manager helpers: one narrows package names to the installed ones, the other opens an
 * app through its launch intent.
 */
package com.norvinor.market.work.manager

import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.norvinor.market.AppApplication

/**
 * 已安装应用的查询与启动（LaunchCallManager 用）
 */
object PackageUtils {
    /**
     * 已安装的包信息，按给出的包名顺序，未安装的跳过
     */
    fun getInstalledPackageInfos(packageNames: List<String>): List<PackageInfo> {
        val pm = AppApplication.getInstance().packageManager
        return packageNames.mapNotNull {
            try {
                // An uninstalled name throws NameNotFoundException, which becomes null and is
                // dropped by mapNotNull, so the result can be shorter than the input.
                pm.getPackageInfo(it, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }
    }

    /**
     * 以启动入口打开应用，没有入口则不做任何事
     */
    fun launchApp(activity: Activity, packageName: String) {
        val intent = activity.packageManager.getLaunchIntentForPackage(packageName) ?: return
        activity.startActivity(intent)
    }
}

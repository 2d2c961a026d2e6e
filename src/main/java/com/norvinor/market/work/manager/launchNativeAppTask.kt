/*
 * Suspending wrapper that passes an activity and a package name straight to
 * LaunchCallManager.launchNativeApp.
 */
package com.norvinor.market.work.manager

import androidx.appcompat.app.AppCompatActivity

internal suspend fun launchNativeAppTask(
    activity: AppCompatActivity,
    packageName: String
) {
    LaunchCallManager.launchNativeApp(activity, packageName)
}

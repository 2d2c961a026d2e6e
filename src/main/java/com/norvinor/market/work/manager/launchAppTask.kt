/*
 * Suspending wrapper that passes the activity, the download record and the touch flag unchanged to
 * LaunchCallManager.launchApp.
 */
package com.norvinor.market.work.manager

import androidx.appcompat.app.AppCompatActivity
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion

internal suspend fun launchAppTask(
    activity: AppCompatActivity,
    downloadTask: DownloadWithAppAndVersion,
    isByTouch: Boolean
) {
    LaunchCallManager.launchApp(activity, downloadTask, isByTouch)
}

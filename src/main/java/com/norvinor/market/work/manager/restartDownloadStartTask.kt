/*
 * Starts a fresh download through DownloadProgressBarHelper, passing null and false as the last
 * two arguments.
 */
package com.norvinor.market.work.manager

import androidx.appcompat.app.AppCompatActivity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.work.helper.DownloadProgressBarHelper

internal suspend fun restartDownloadStartTask(
    activity: AppCompatActivity,
    appModel: AppModel
) {
    DownloadProgressBarHelper.startDownloadFirst(activity, appModel, null, false)
}

/*
 * Looks up the stored download by the app's id, platform and version code, then either starts a
 * first download or hands the existing record to the manager's restart path.
 */
package com.norvinor.market.work.manager

import android.app.Activity
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.work.helper.DownloadProgressBarHelper

internal suspend fun restartDownloadByClickTask(
    appModel: AppModel,
    activity: Activity,
    manager: AppCallManager,
    nextDoing: (() -> Unit)?
) {
    val appDao = AppDataBase.getInstance().appDao
    val downloadTask = appDao.findDownload(appModel.appId, appModel.platform, appModel.versionCode)
    // When no record exists, nextDoing is not passed on and never runs here.
    if (downloadTask == null) {
        DownloadProgressBarHelper.startDownloadFirst(activity, appModel, null, false)
    } else {
        manager.restartDownloadByClick(downloadTask, nextDoing)
    }
}

/*
 * Finds one download by app, platform and version code and moves it back to downloading, unless no
 * task exists or it is already finished.
 */
package com.norvinor.market.work.manager

import app.common.StatusChecks
import com.norvinor.market.data.database.AppDataBase

/**
 * 继续下载任务
 */
internal suspend fun AppCallManager.continueDownloadWork(
    appId: Long,
    platform: Int,
    versionCode: Long
) {
    val dao = AppDataBase.getInstance().appDao
    val downloadTask = dao.findDownload(
        appId = appId,
        platform = platform,
        versionCode = versionCode
    )
    // Only status 200 together with a succeeded unzip status counts as finished; for example,
    // status 200 whose unzip has not succeeded is still resumed and notified.
    if (downloadTask == null) {
        // 下载任务为空，不需处理
        return
    } else if(downloadTask.downloadStatus == 200 && StatusChecks.isSucceeded(downloadTask.unzipStatus)) {
        // 下载任务已完成，不需处理
        return
    } else {
        // 将下载任务更新至下载状态
        updateTaskToDownloading(downloadTask)
        // 通知下载任务更改
        notifyDownloadTask()
    }
}

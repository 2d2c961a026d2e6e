/*
 * Resumes a batch by setting every listed task back to downloading, then calls notifyDownloadTask
 * once, even for an empty list.
 */
package com.norvinor.market.work.manager

import app.log.logWarning
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion

internal suspend fun AppCallManager.continueDownloadByQueryWork(downloadTaskList: List<DownloadWithAppAndVersion>) {
    logWarning("continueDownloadByQuery")
    // 将所有下载任务更新至下载状态
    downloadTaskList.forEach { downloadTask ->
        updateTaskToDownloading(downloadTask)
    }
    // 通知下载任务更改
    notifyDownloadTask()
}

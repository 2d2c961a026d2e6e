/*
 * Pauses a task by cancelling its transfer, storing status 100 unless the status is 200, and
 * clearing its downloading and waiting marks in the manager.
 */
package com.norvinor.market.work.manager

import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion

/**
 * 更新任务为暂停下载
 */
internal suspend fun updateTaskToPauseDownloadBody(
    downloadTask: DownloadWithAppAndVersion,
    manager: AppCallManager
) {
    //取消下载
    DownloadCallManager.cancelDownload(downloadTask.downloadUrl)
    //标记为暂停(已下载完成的不重新标记)
    if (downloadTask.downloadStatus!=200) {
        downloadTask.downloadStatus = 100
    }
    // This save runs even when the status stays 200, so the record is written unchanged.
    AppDataBase.getInstance().appDao.refreshDownload(downloadTask)
    //更新内存中下载的状态
    manager.unmarkDownloading(downloadTask)
    manager.unmarkDownloadWaiting(downloadTask)
}

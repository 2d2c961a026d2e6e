/*
 * Removes a download entirely by cancelling the transfer by URL, deleting the database row,
 * clearing the waiting and downloading marks, deleting both files and notifying.
 */
package com.norvinor.market.work.manager

import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.util.io.FileUtils

internal suspend fun AppCallManager.deleteDownloadWork(downloadTask: DownloadWithAppAndVersion) {
    DownloadCallManager.cancelDownload(downloadTask.downloadUrl)
    // 删除下载任务
    AppDataBase.getInstance().appDao.deleteDownload(downloadTask.downloadRowId)
    // 移除下载等待信息
    unmarkDownloadWaiting(downloadTask)
    unmarkDownloading(downloadTask)
    // 删除文件
    try {
        FileUtils.deleteFile(downloadTask.downloadPath)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // Each deletion has its own try block, so a failure on the download file still lets the unzip
    // path be deleted and the notification run.
    try {
        FileUtils.deleteFile(downloadTask.unzipPath)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // 通知下载回调
    notifyDownloadTask()
}

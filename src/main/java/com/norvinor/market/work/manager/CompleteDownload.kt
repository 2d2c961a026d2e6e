/*
 * Marks a download finished by setting status 200 and the file MD5, then saves it, clears the
 * downloading mark and notifies.
 */
package com.norvinor.market.work.manager

import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.util.io.FileUtils
import java.io.File

internal suspend fun AppCallManager.completeDownloadWork(downloadTask: DownloadWithAppAndVersion) {
    // 更新下载信息
    downloadTask.also {
        it.downloadStatus = 200
        // The MD5 stays null when there is no path or hashing throws, so an unreadable file does
        // not stop completion.
        it.downloadMD5 = try {
            it.downloadPath?.let { path -> FileUtils.getFileMd5(File(path)) }
        } catch (e: Exception) {
            null
        }
    }

    // 同步到数据库
    AppDataBase.getInstance().appDao.refreshDownload(downloadTask)
    // 移除下载中标记
    unmarkDownloading(downloadTask)
    // 通知下载任务更改
    notifyDownloadTask()
}

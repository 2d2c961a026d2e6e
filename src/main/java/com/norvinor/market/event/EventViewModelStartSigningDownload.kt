/*
 * Marks a stored download with unzip status 181, saves it, then starts signing; a missing row
 * sends a toast event instead.
 */
package com.norvinor.market.event

import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.work.manager.SignCallManager

internal suspend fun EventViewModel.startSigningDownload(eventEntity: EventEntity) {
    val downloadId = eventEntity.data?.toLongOrNull() ?: 0L
    val downloadTask =
        AppDataBase.getInstance().appDao.findDownloadById(downloadId)
    if (downloadTask != null) {
        downloadTask.unzipStatus = 181
        AppDataBase.getInstance().appDao.refreshDownload(downloadTask)
        // The second argument is true only when the action equals 46.
        SignCallManager.instance.startSigning(
            downloadTask,
            eventEntity.action == 46
        )
    } else {
        EventManager.getInstance().sendToastEvent("下载数据丢失了")
    }
}

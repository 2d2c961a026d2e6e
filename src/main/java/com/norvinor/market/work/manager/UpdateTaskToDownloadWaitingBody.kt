/*
 * Sets the task's status to 0 and saves it with refreshDownload, then marks it waiting in the
 * manager, so the database is written before the memory state.
 */
package com.norvinor.market.work.manager

import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion

/**
 * 将下载改变为等待中
 */
internal suspend fun updateTaskToDownloadWaitingBody(
    downloadTask: DownloadWithAppAndVersion,
    manager: AppCallManager
) {
    //标记为等待中
    downloadTask.downloadStatus = 0
    AppDataBase.getInstance().appDao.refreshDownload(downloadTask)
    //更新内存管理的状态
    manager.markDownloadWaiting(downloadTask)
}

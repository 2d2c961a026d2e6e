/*
 * Clears unzip progress for one download: drops its row id from the manager's id set, zeroes the
 * unzip fields, writes the record to the database, then removes the id from both unzip lists.
 */
package com.norvinor.market.work.manager

import com.norvinor.core.utils.AppLogger
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion

internal suspend fun removeUnzipDataByCancelUnzipTask(
    downloadTask: DownloadWithAppAndVersion,
    manager: AppCallManager
) {
    AppLogger.info("removeUnzipDataByCancelUnzip=${downloadTask.downloadRowId}")
    manager.unzipIdSet.remove(downloadTask.downloadRowId)
    // Resetting the status and both sizes makes the stored record show no unzip progress.
    downloadTask.unzipStatus = 0
    downloadTask.unzipTotalSize = 0
    downloadTask.unzipCompleteSize = 0
    AppDataBase.getInstance().appDao.refreshDownload(downloadTask)
    // Each list is checked on its own because the id may be in either one.
    if (downloadTask.downloadRowId in manager.mUnzipWaitingTaskList) {
        manager.mUnzipWaitingTaskList.remove(downloadTask.downloadRowId)
    }
    if (downloadTask.downloadRowId in manager.mUnzippingTaskList) {
        manager.mUnzippingTaskList.remove(downloadTask.downloadRowId)
    }
}

/*
 * Asks the manager to pause each listed download in order, then notifies just once for the whole
 * batch.
 */
package com.norvinor.market.work.manager

import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion

internal suspend fun pauseDownloadByQueryTask(
    downloadTaskList: List<DownloadWithAppAndVersion>,
    manager: AppCallManager
) {
    downloadTaskList.forEach { downloadTask ->
        manager.updateTaskToPauseDownload(downloadTask)
    }
    // Runs once after the loop, even when the list is empty.
    manager.notifyDownloadTask()
}

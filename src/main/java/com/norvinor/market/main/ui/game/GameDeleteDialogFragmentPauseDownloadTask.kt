/*
 * Passes the download task to AppCallManager's pauseDownload.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.work.manager.AppCallManager

private suspend fun pauseDownloadTask(
    downloadTask: DownloadWithAppAndVersion
) {
    AppCallManager.get().pauseDownload(downloadTask)
}

/*
 * Loads a download row by id and starts its network-only download through AppCallManager; an
 * unknown id does nothing.
 */
package com.norvinor.market.event

import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.work.manager.AppCallManager

internal suspend fun EventViewModel.startNetDownload(downloadRowId: Long) {
    val downloadTask =
        AppDataBase.getInstance().appDao.findDownloadById(downloadRowId)
    if (downloadTask == null) {
        return
    }
    AppCallManager.instance.startDownloadOnlyNet(
        downloadTask
    )
}

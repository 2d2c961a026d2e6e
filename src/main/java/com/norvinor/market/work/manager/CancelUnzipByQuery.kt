package com.norvinor.market.work.manager

import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion

internal suspend fun AppCallManager.cancelUnzipByQuery(downloadTaskList: List<DownloadWithAppAndVersion>) {
    downloadTaskList.forEach {
        removeUnzipDataByCancelUnzipOf(it)
    }
    // Notifies once after the whole list is processed, even when the list is empty.
    notifyUnzipTaskOf()
}

/*
 * Removes unzip data for each listed task, then calls notifyUnzipTask once, even for an empty
 * list.
 */
package com.norvinor.market.work.manager

import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion

internal suspend fun AppCallManager.cancelUnzipByQueryWork(downloadTaskList: List<DownloadWithAppAndVersion>) {
    downloadTaskList.forEach {
        removeUnzipDataByCancelUnzip(it)
    }
    notifyUnzipTask()
}

package com.norvinor.market.work.helper

import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.work.manager.AppCallManager

/**
 * Hands the record to the shared AppCallManager instance without checking it here.
 */
internal suspend fun startOrResumeDownloadTask(downloadWithAppAndVersion: DownloadWithAppAndVersion) {
    val instance = AppCallManager.instance
    instance.startWaitingDownloadTask(
        downloadWithAppAndVersion
    )
}

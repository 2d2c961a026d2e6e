package com.norvinor.market.work.helper

import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.work.manager.AppCallManager
import kotlinx.coroutines.CoroutineScope

/**
 * Hands the record to the shared AppCallManager instance without checking it here.
 */
internal suspend fun startOrResumeDownloadTask(downloadWithAppAndVersion: DownloadWithAppAndVersion) {
    val instance = AppCallManager.instance
    instance.startWaitingDownloadTask(
        downloadWithAppAndVersion
    )
}

/** Next step after the network check for a record that already has its real URL and size. */
internal fun downloadRecordAction(downloadWithAppAndVersion: DownloadWithAppAndVersion): suspend (CoroutineScope) -> Unit =
    { startOrResumeDownloadTask(downloadWithAppAndVersion) }

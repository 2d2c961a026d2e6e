/*
 * Pauses the given download by passing it to the shared AppCallManager instance, with no logic of
 * its own.
 */
package com.norvinor.market.work.helper

import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.work.manager.AppCallManager

suspend fun pauseDownloadForWaitStyle(downloadWithAppAndVersion: DownloadWithAppAndVersion) {
    AppCallManager.instance.pauseDownload(downloadWithAppAndVersion)
}

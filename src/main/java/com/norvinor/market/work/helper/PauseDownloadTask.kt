/*
 * Pauses one download by handing its whole record to the shared call manager, with no other steps.
 */
package com.norvinor.market.work.helper

import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.work.manager.AppCallManager

internal suspend fun pauseDownloadTask(downloadWithAppAndVersion: DownloadWithAppAndVersion) {
    AppCallManager.instance.pauseDownload(downloadWithAppAndVersion)
}

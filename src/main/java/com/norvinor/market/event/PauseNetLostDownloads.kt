/*
 * Pauses the waiting downloads first, then the ones already downloading, passing each list to the
 * same AppCallManager pause call.
 */
package com.norvinor.market.event

import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.work.manager.AppCallManager

internal suspend fun pauseNetLostDownloads(
    downloadWaitingList: MutableList<DownloadWithAppAndVersion>,
    downloadingList: MutableList<DownloadWithAppAndVersion>
) {
    AppCallManager.instance.pauseDownloadByQuery(downloadWaitingList)
    AppCallManager.instance.pauseDownloadByQuery(downloadingList)
}

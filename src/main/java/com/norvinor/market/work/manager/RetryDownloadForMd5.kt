/*
 * Restarts the given download by delegating to AppCallManager.restartDownloadByClick.
 */
package com.norvinor.market.work.manager

import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion

internal suspend fun retryDownloadForMd5(
    downloadTask: DownloadWithAppAndVersion
) {
    AppCallManager.instance.restartDownloadByClick(downloadTask)
}

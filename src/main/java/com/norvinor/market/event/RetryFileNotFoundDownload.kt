/*
 * Hands a single download task to AppCallManager.restartDownloadByClick and suspends until that
 * call returns.
 */
package com.norvinor.market.event

import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.work.manager.AppCallManager

internal suspend fun retryFileNotFoundDownload(downloadTask: DownloadWithAppAndVersion) {
    AppCallManager.instance.restartDownloadByClick(downloadTask)
}

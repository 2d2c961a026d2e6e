/*
 * Cancels the unzip step of one download by handing its whole record to the shared call manager.
 */
package com.norvinor.market.work.helper

import com.norvinor.core.utils.AppLogger
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.work.manager.AppCallManager

internal suspend fun cancelUnzipWait(downloadWithAppAndVersion: DownloadWithAppAndVersion) {
    // Only this log label sets the function apart from cancelUnzipping.
    AppLogger.info("setButtonUnzipWaitStyle=" + downloadWithAppAndVersion.downloadRowId)
    AppCallManager.instance.cancelUnzip(downloadWithAppAndVersion)
}

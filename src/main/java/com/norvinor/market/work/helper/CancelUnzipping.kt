/*
 * Cancels the unzip step of one download by passing its whole record to the shared call manager.
 */
package com.norvinor.market.work.helper

import com.norvinor.core.utils.AppLogger
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.work.manager.AppCallManager

internal suspend fun cancelUnzipping(downloadWithAppAndVersion: DownloadWithAppAndVersion) {
    // The log label is the only difference from cancelUnzipWait; both make the same cancel call.
    AppLogger.info("setButtonUnzippingStyle=" + downloadWithAppAndVersion.downloadRowId)
    AppCallManager.instance.cancelUnzip(downloadWithAppAndVersion)
}

/*
 * Launches an emulator for a finished download by passing the download task's fields to
 * launchEmulator, and a null app name is replaced by an empty string.
 */
package com.norvinor.market.util

import android.content.Context
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion

internal fun EmulatorUtil.startEmulatorFromDownload(
    context: Context,
    classType: Int,
    packageName: String,
    filePath: String,
    downloadTask: DownloadWithAppAndVersion,
    gameId: Long
) {
    launchEmulator(
        context,
        classType,
        packageName,
        filePath,
        downloadTask.appName ?: "",
        downloadTask.appId,
        gameId,
        downloadTask.packageName
    )
}

/*
 * Deletes an emulator game by first running type-specific cleanup, then the version-based delete
 * of its files and records, and returns that delete's result.
 */
package com.norvinor.market.util

import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion

internal suspend fun EmulatorUtil.deleteEmuGame(
    isDeleteByEmulator: Boolean,
    downloadTask: DownloadWithAppAndVersion,
    isNeedDeleteDirectory: Boolean
): Boolean {
    // Extra cleanup runs only when not deleting from the emulator screen: 3DS games by package
    // name, OpenBOR games by their cfg file.
    if (!isDeleteByEmulator) {
        if (downloadTask.classType == EmulatorUtil.EmuType.THREE_DS.emuType) {
            delete3DsGameFile(downloadTask.packageName, true)
        } else if (downloadTask.classType == EmulatorUtil.EmuType.OPEN_BOR.emuType) {
            deleteOpenBORGameFile(downloadTask.appId, downloadTask.platform, downloadTask.versionCode)
        }
    }
    // The record is looked up again by appId, platform and versionCode, so this returns false if
    // that row is gone.
    return deleteDataAndFile(
        downloadTask.appId,
        downloadTask.platform,
        downloadTask.versionCode,
        isDeleteByEmulator,
        isNeedDeleteDirectory
    )
}

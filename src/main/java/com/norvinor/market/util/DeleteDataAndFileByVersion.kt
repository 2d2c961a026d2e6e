/*
 * Looks up the download record for the given app, platform and version, then deletes it through
 * the record-based overload; returns false if no record matches.
 */
package com.norvinor.market.util

import com.norvinor.market.data.database.AppDataBase

/**
 * 根据选择的版本删除
 */
internal suspend fun EmulatorUtil.deleteDataAndFile(
    appId: Long,
    platform: Int,
    versionCode: Long,
    isDeleteByEmulator: Boolean,
    isNeedDeleteDirectory: Boolean
): Boolean {
    //根据选择的版本找到实际需要删除的下载信息
    val downloadTask =
        AppDataBase.getInstance().appDao.findDownload(appId, platform, versionCode)
            ?: return false

    // The matched record goes to the overload taking a DownloadWithAppAndVersion, whose result is
    // returned.
    return deleteDataAndFile(downloadTask, isDeleteByEmulator, isNeedDeleteDirectory)
}

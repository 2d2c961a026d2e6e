/*
 * Finds the download record for an app, platform and version and removes its OpenBOR cfg file.
 */
package com.norvinor.market.util

import com.norvinor.market.data.database.AppDataBase

/**
 * 根据版本删除OpenBor游戏内容（删除存档文件用）
 */
internal suspend fun EmulatorUtil.deleteOpenBORGameFile(
    appId: Long,
    platform: Int,
    versionCode: Long
) {
    //根据选择的版本找到实际需要删除的下载信息
    val downloadTask = AppDataBase.getInstance()
        .appDao
        .findDownload(appId, platform, versionCode)
        ?: return

    // Reached only when a record matched.
    deleteOpenBORGameFile(downloadTask)
}

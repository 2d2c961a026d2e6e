/*
 * Inserts a download record for a PC cloud game and reads it back by appId, platform and
 * versionCode. It then sends action event 32 with the row id, or a failure toast if no row is
 * found.
 */
package com.norvinor.market.work.helper

import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.event.EventManager

internal suspend fun startDownloadThreeForPCCloudGame(appModel: AppModel) {
    // Insert errors are only printed, so the lookup below still decides the outcome.
    try {
        DownloadProgressBarHelper.insertDownloadRecord(appModel)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    val downloadWithAppAndVersion = AppDataBase.getInstance()
        .appDao
        .findDownload(appModel.appId, appModel.platform, appModel.versionCode)
    if (null == downloadWithAppAndVersion) {
        EventManager.getInstance().sendToastEvent("云游戏加载失败")
    } else {
        EventManager.getInstance().sendActionEvent(
            32,
            downloadWithAppAndVersion.downloadRowId.toString()
        )
    }
}

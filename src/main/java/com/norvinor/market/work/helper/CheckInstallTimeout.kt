/*
 * Decides whether a download may go on to install by comparing the time since its database record
 * last changed against diffTime.
 */
package com.norvinor.market.work.helper

import app.activities.AppSettings
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.event.EventManager
import com.norvinor.market.work.util.getDownloadKey

internal suspend fun checkInstallTimeout(downloadWithAppAndVersion: DownloadWithAppAndVersion, diffTime: Long) {
    val db =  AppDataBase.getInstance()
    val download = db.appDao.findDownloadById(downloadWithAppAndVersion.downloadRowId)
    // A missing record counts as modified at time zero, so the elapsed time is very large and the
    // install branch is taken.
    val lastModifiedTime = download?.lastModifiedTime ?: 0L
    // A record modified within diffTime means the package is still being signed
    val operationInstall = System.currentTimeMillis() - lastModifiedTime > diffTime
    // An elapsed time exactly equal to diffTime still takes the waiting branch, since the test is
    // strictly greater.
    if (operationInstall) {
        AppSettings.removeKey(downloadWithAppAndVersion.getDownloadKey())
        // The stored key for this download is cleared before action event 92 is sent with the row
        // id.
        EventManager.getInstance().sendActionEvent(92, downloadWithAppAndVersion.downloadRowId.toString())
    } else {
        EventManager.getInstance().sendToastEvent("正在对安装包进行签名，请稍后")
    }
}

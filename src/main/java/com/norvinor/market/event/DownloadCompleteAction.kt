/*
 * Handles a finished download: looks up its record by row id and shows a toast if none exists.
 * Otherwise it marks the download complete and, when install reminders are on, queues a reminder.
 */
package com.norvinor.market.event

import app.activities.AppSettings
import androidx.appcompat.app.AppCompatActivity
import cache.DownloadKeyCache
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.work.manager.AppCallManager
import com.norvinor.market.work.util.getDownloadKey

internal  suspend fun downloadCompleteAction(downloadRowId: Long,activity: AppCompatActivity){
    val version = AppDataBase.getInstance().appDao.findDownloadById(downloadRowId)
    if (version == null) {
        NormalUtil.showToast(activity, "获取下载信息失败")
        return
    }
    // Completion is recorded before the reminder check, so it happens whether or not reminders are
    // enabled.
    AppCallManager.instance.completeDownload(version)
    if (AppSettings.isAutoInstallRemind()) {
        // The key is cached before event 91 is sent, and the event carries the row id as a decimal
        // string.
        DownloadKeyCache.addDownloadKey(version.getDownloadKey())
        EventManager.getInstance().sendActionEvent(91, version.downloadRowId.toString())

    }
}

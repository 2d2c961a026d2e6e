/*
 * Looks up a download row by the id in the event's data and asks AppCallManager to launch it.
 */
package com.norvinor.market.event

import androidx.appcompat.app.AppCompatActivity
import com.norvinor.core.utils.AppLogger
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.work.manager.AppCallManager

internal suspend fun EventViewModel.launchDownloadedApp(eventEntity: EventEntity, activity: AppCompatActivity) {
    // Missing or non-numeric data falls back to id 0.
    val id = eventEntity.data?.toLongOrNull() ?: 0L
    val downloadTask =
        AppDataBase.getInstance().appDao.findDownloadById(id)
    if (downloadTask == null) {
        AppLogger.error("启动游戏错误", "获取下载信息失败")
        NormalUtil.showToast(activity, "获取下载信息失败")
        return
    }
    // Force install is requested only when the event action equals 32.
    val shouldForceInstall = eventEntity.action == 32
    AppCallManager.instance.launchApp(
        activity,
        downloadTask,
        shouldForceInstall
    )
}

/*
 * Last stage. It records the download through startDownload, reports an analytics event with the
 * app name, and then, for large files, may send action event 500 with the new download row id.
 * Sending that event needs a positive size-limit setting, no VIP permission 1, a matching platform
 * or classType, and an available download-page ad. All of these are checked on the main thread.
 */
package com.norvinor.market.work.helper

import analytics.EventTracker
import com.norvinor.core.runOnMainThread
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.event.EventManager
import com.norvinor.market.manager.ad.AdConfigManager
import kotlinx.coroutines.CoroutineScope
import app.activities.AppSettings

/**
 * startDownload 第五段：
 * 查询下载记录 → 游戏分析事件 → 大文件插屏广告
 */
internal class StartDownloadFiveAction(
    private val appModel: AppModel,
    private val oldVersionAppModel: AppModel?,
    private val downloadUrl: String?
) {
    suspend fun CoroutineScope.invoke() {
            // May return null. The event below is then skipped.
            val downloadLogTaskInfo = DownloadProgressBarHelper.startDownload(appModel, oldVersionAppModel, downloadUrl)

            // 游戏下载数据分析
            EventTracker.track("下载游戏", appModel.appName ?: "")

            // 大于50M
            val gameDownLimit: Long = AppSettings.getGameDownloadFileSizeLimit()
            // The limit works only as an on/off switch. The size threshold is a fixed 52,428,800
            // bytes, so a 60 MB file passes whatever the limit's value is.
            if (gameDownLimit > 0 && appModel.fileSize > 1024 * 1024 * 50) {
                // The ad conditions are read on the main thread after the download has already
                // been recorded.
                runOnMainThread {
                    // 判断是否需要显示插屏
                    if (!AdConfigManager.hasVipPermission(1)) {
                        // On platform 1, only classType 1 passes. Every other platform passes
                        // whatever its classType.
                        if (appModel.platform != 1 || appModel.classType == 1) {
                            if (AdConfigManager.isDownPadeAdAvailable) {
                                if (downloadLogTaskInfo != null) {
                                    EventManager.getInstance().sendActionEvent(
                                        500,
                                        downloadLogTaskInfo.downloadRowId.toString()
                                    )
                                }
                            }
                        }
                    }
                }
            }
    }
}

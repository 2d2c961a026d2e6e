/*
 * Decides how a download goes ahead: a known older version or a VIP with permission goes straight
 * to nextDoing, and a file at or above the configured size limit goes through either a
 * rewarded-video dialog or the gold check. Anything else downloads normally. Each branch returns
 * once it has handed off. The ad branch does not call nextDoing here; its dialog callback starts
 * the download through showDownloadStartNotice instead.
 */
package com.norvinor.market.work.helper

import android.content.Context
import app.activities.AppSettings
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.manager.ad.AdConfigManager
import com.norvinor.market.work.util.getVersionKey
import kotlinx.coroutines.CoroutineScope

/**
 * 大文件下载：如何处理，金币或者激励视频之类的
 */
suspend fun CoroutineScope.checkDownloadDispatch(
    oldVersionAppModel: AppModel?,
    nextDoing: suspend CoroutineScope.() -> Unit,
    appModel: AppModel,
    context: Context,
    downloadUrl: String
) {
    if (oldVersionAppModel != null) {
        nextDoing()
        return
    }

    // 1. VIP 放行
    val adConfig = AdConfigManager
    if (adConfig.isVip() && adConfig.hasVipPermission(1)) {
        nextDoing()
        return
    }

    // 2. 判断大小
    val fileSizeLimit = AppSettings.getGameDownloadFileSizeLimit()
    // A limit of zero or below turns the size check off. The comparison is inclusive, so a limit
    // of 500 with fileSize 500 takes this branch.
    if (fileSizeLimit > 0 && appModel.fileSize >= fileSizeLimit) {
        // 2a. 激励视频
        if (appModel.platform == 2 && adConfig.isImpelEmuDownAdAllowed && AppSettings.shouldShowDownloadAd(appModel.getVersionKey())) {
            DownloadProgressBarHelper.showDownloadExcitationAdvertDialog(context) {
                showDownloadStartNotice(context, appModel, downloadUrl)
            }
            // Returning here skips the gold check, so a large file gets either the ad path or the
            // gold path, never both.
            return
        }

        // 2b. 金币
        DownloadProgressBarHelper.checkIsNeedGold(context, appModel, nextDoing)
        return
    }

    // 3. 普通下载
    nextDoing()
}

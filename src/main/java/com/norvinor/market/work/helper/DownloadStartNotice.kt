/*
 * Shows a thank-you toast, marks the app's version key as downloaded in AppSettings, then starts
 * the download from downloadUrl. checkDownloadDispatch calls it when the rewarded-video dialog
 * completes.
 */
package com.norvinor.market.work.helper

import android.content.Context
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.work.util.getVersionKey
import app.activities.AppSettings

/**
 * 显示下载开始通知
 */
suspend fun showDownloadStartNotice(context: Context, appModel: AppModel, downloadUrl: String) {
    NormalUtil.showToast(context, "游戏已开始下载，感谢您的支持！")
    // 更新下载过的标记
    AppSettings.updateDownloadMark(appModel.getVersionKey())
    // 查询下载记录并启动下载
    DownloadProgressBarHelper.startDownload(appModel, null, downloadUrl)
}

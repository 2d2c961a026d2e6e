/*
 * Restarts the app's download from a click and refreshes the activity's download button from the
 * callback passed to restartDownloadByClick.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.data.model.AppModel
import com.norvinor.market.work.manager.AppCallManager

/**
 * 重新下载文件
 */
suspend fun restartDownloadAction(activity: AppDetailActivity, it: AppModel) {
    AppCallManager.instance
        .restartDownloadByClick(activity, it) {
            activity.refreshDownloadButton()
        }
}

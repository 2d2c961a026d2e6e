/*
 * Passes the app, optional old version, names and URLs to
 * DownloadProgressBarHelper.startDownloadFour, but only while ThrottleGate.currentInstance is not
 * throttled; otherwise nothing happens.
 */
package com.norvinor.market.work.helper

import android.content.Context
import com.norvinor.market.data.model.AppModel
import app.store.ThrottleGate

/**
 *  若未限流则开始下载
 */
internal suspend fun downloadAfterThrottleCheck(
    context: Context,
    appModel: AppModel,
    oldVersionAppModel: AppModel?,
    nameList: List<String>,
    urlList: List<String>
) {
    if (!ThrottleGate.currentInstance.isThrottled) {
        DownloadProgressBarHelper.startDownloadFour(context, appModel, oldVersionAppModel, nameList, urlList)
    }
}

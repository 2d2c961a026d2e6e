/*
 * Applies the same throttle gate as downloadAfterThrottleCheck, written as an early return before
 * startDownloadFour.
 */
package com.norvinor.market.work.helper

import android.content.Context
import com.norvinor.market.data.model.AppModel
import app.store.ThrottleGate

internal suspend fun downloadUnlessThrottledFromEmulatorCheck(
    context: Context,
    appModel: AppModel,
    oldVersionAppModel: AppModel?,
    nameList: List<String>,
    urlList: List<String>
) {
    // The flag is read once, when this function runs, and the arguments are passed on unchanged.
    if (ThrottleGate.currentInstance.isThrottled) {
        return
    }
    DownloadProgressBarHelper.startDownloadFour(
        context,
        appModel,
        oldVersionAppModel,
        nameList,
        urlList
    )
}

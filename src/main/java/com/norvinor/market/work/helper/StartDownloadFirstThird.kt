package com.norvinor.market.work.helper

import android.content.Context
import com.norvinor.market.data.model.AppModel

private suspend fun startDownloadFirstThird(
    context: Context,
    appModel: AppModel,
    oldVersionAppModel: AppModel?,
    isFromDownloadDialog: Boolean,
) {
    // Same forwarding as the other entry points, with no check beforehand.
    DownloadProgressBarHelper.startDownloadSecond(
        context,
        appModel,
        oldVersionAppModel,
        isFromDownloadDialog
    )
}

package com.norvinor.market.work.helper

import android.content.Context
import com.norvinor.market.data.model.AppModel

private suspend fun startDownloadFirstSecond(
    context: Context,
    appModel: AppModel,
    oldVersionAppModel: AppModel?,
    isFromDownloadDialog: Boolean,
){
    // Forwards every argument unchanged; oldVersionAppModel may be null here.
    DownloadProgressBarHelper.startDownloadSecond(
        context,
        appModel,
        oldVersionAppModel,
        isFromDownloadDialog
    )
}

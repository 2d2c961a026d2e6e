package com.norvinor.market.work.helper

import android.content.Context
import com.norvinor.market.data.model.AppModel

private suspend fun startDownloadFirstCheckNet(
    context: Context,
    appModel: AppModel,
    oldVersionAppModel: AppModel?,
    isFromDownloadDialog: Boolean,
) {
    // The second download step is passed as the network check's callback rather than called
    // directly.
    DownloadProgressBarHelper.checkNet(context){
        DownloadProgressBarHelper.startDownloadSecond(
            context,
            appModel,
            oldVersionAppModel,
            isFromDownloadDialog
        )
    }

}

/*
 * Picks how to react when the game is missing. If there is a download button, a dialog appears
 * whose confirm choice clicks that button. If there is none, a toast is shown through
 * ShowDownloadGameHintAction.
 */
package com.norvinor.market.util

import android.content.Context
import com.norvinor.core.widget.ProgressBar
import com.norvinor.market.util.android.NormalUtil
import kotlinx.coroutines.CoroutineScope

internal class CheckDownloadButtonAction(private val downloadButton: ProgressBar?,private val context: Context) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if(downloadButton != null){
            NormalUtil.showDialog(context,"温馨提示", "您还未下载游戏，请先下载游戏","下载",ClickDownloadButtonAction(downloadButton),"取消",null)
        }else{
            ShowDownloadGameHintAction(context).invoke()
        }
    }
}

package com.norvinor.market.work.helper

import android.content.Context
import com.norvinor.market.data.model.AppModel
import kotlinx.coroutines.coroutineScope

internal class DownloadSecondLauncher(
    /**
     * 上下文
     */
    private val context: Context,
    /**
     * 应用Model
     */
    private val appModel: AppModel,
    /**
     * 旧版本Model
     */
    private val oldVersionAppModel: AppModel?,
    /**
     * 是否从下载对话框触发
     */
    private val isFromDownloadDialog: Boolean
) {

    suspend operator fun invoke(): Unit = coroutineScope {

        // Only built here, never invoked here; whether and when it runs is up to
        // checkMaxSdk.
        val second = DownloadSecondInnerLauncher(

            context,

            appModel,

            oldVersionAppModel,

            isFromDownloadDialog)


        DownloadProgressBarHelper.checkMaxSdk(

            context,

            appModel) { second() }


    }
}

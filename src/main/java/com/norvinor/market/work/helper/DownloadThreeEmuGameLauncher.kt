/*
 * Hands an emulator game's names and URLs to DownloadProgressBarHelper.startDownloadFour
 * unchanged. If ThrottleGate reports throttling, it does nothing.
 */
package com.norvinor.market.work.helper

import android.content.Context
import com.norvinor.market.data.model.AppModel
import kotlinx.coroutines.coroutineScope
import app.store.ThrottleGate

internal class DownloadThreeEmuGameLauncher(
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
     * 名称列表
     */
    private val nameList: List<String>,
    /**
     * URL列表
     */
    private val urlList: List<String>

) {

    suspend operator fun invoke(): Unit = coroutineScope {

        // The gate is read on every call, and a throttled call is dropped rather than delayed,
        // with nothing telling the caller that no download started.
        if (ThrottleGate.currentInstance.isThrottled) return@coroutineScope



        DownloadProgressBarHelper.startDownloadFour(

            context,

            appModel,

            oldVersionAppModel,

            nameList,

            urlList)
    }
}

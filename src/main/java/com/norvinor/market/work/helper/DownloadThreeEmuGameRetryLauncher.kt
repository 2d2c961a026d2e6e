/*
 * Follows the same path as DownloadThreeEmuGameLauncher. It checks ThrottleGate first, then passes
 * all five fields unchanged to startDownloadFour.
 */
package com.norvinor.market.work.helper

import android.content.Context
import com.norvinor.market.data.model.AppModel
import kotlinx.coroutines.coroutineScope
import app.store.ThrottleGate

internal class DownloadThreeEmuGameRetryLauncher(

    private val context: Context,

    private val appModel: AppModel,

    private val oldVersionAppModel: AppModel?,

    private val nameList: List<String>,

    private val urlList: List<String>

) {

    suspend operator fun invoke(): Unit = coroutineScope {
        // When throttled, the retry returns silently, so a retry made during throttling is lost.
        if (ThrottleGate.currentInstance.isThrottled) return@coroutineScope
        DownloadProgressBarHelper.startDownloadFour(
            context,
            appModel,
            oldVersionAppModel,
            nameList,
            urlList
        )
    }


}

/*
 * Last step of the second launch stage: passes context, appModel, oldVersionAppModel and
 * isFromDownloadDialog to DownloadProgressBarHelper.startDownloadThree. DownloadSecondLauncher
 * calls it from the lambda it passes to checkMaxSdk.
 */
package com.norvinor.market.work.helper

import android.content.Context
import com.norvinor.market.data.model.AppModel
import kotlinx.coroutines.coroutineScope

internal class DownloadSecondInnerLauncher(

    private val context: Context,

    private val appModel: AppModel,

    private val oldVersionAppModel: AppModel?,

    private val isFromDownloadDialog: Boolean) {

    /**
     * Passes every field through unchanged; DownloadSecondLauncher hands this object to
     * checkMaxSdk.
     */
    suspend operator fun invoke(): Unit = coroutineScope {
        DownloadProgressBarHelper.startDownloadThree(
            context,
            appModel,
            oldVersionAppModel,
            isFromDownloadDialog
        )
    }


}

/*
 * Runs the second download step directly for the case where emulator download ads are off, as a
 * suspend (CoroutineScope) -> Unit object.
 */
package com.norvinor.market.work.helper

import android.content.Context
import com.norvinor.market.data.model.AppModel
import kotlinx.coroutines.CoroutineScope

private suspend fun startDownloadFirstThird(
    context: Context,
    appModel: AppModel,
    oldVersionAppModel: AppModel?,
    isFromDownloadDialog: Boolean,
) {
    // The call and arguments match EmuNetBlock's, so both paths reach the same second step.
    DownloadProgressBarHelper.startDownloadSecond(
        context,
        appModel,
        oldVersionAppModel,
        isFromDownloadDialog
    )
}

/**
 * After the network check, when emulator download ads are off: the second download step.
 */
internal class EmuNetBlockNoAd(
    private val context: Context,
    private val appModel: AppModel,
    private val oldVersionAppModel: AppModel?,
    private val isFromDownloadDialog: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope parameter is unused; this invoke only forwards the constructor values.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        startDownloadFirstThird(context, appModel, oldVersionAppModel, isFromDownloadDialog)
    }
}

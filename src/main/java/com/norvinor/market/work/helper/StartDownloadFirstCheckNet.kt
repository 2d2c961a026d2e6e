/*
 * Wraps a network check followed by the second download step as an object of type suspend
 * (CoroutineScope) -> Unit, so it can be passed where such a block is expected.
 */
package com.norvinor.market.work.helper

import android.content.Context
import com.norvinor.market.data.model.AppModel
import kotlinx.coroutines.CoroutineScope

private suspend fun startDownloadFirstCheckNet(
    context: Context,
    appModel: AppModel,
    oldVersionAppModel: AppModel?,
    isFromDownloadDialog: Boolean,
) {
    // startDownloadSecond runs only if checkNet calls this callback.
    DownloadProgressBarHelper.checkNet(context){
        DownloadProgressBarHelper.startDownloadSecond(
            context,
            appModel,
            oldVersionAppModel,
            isFromDownloadDialog
        )
    }

}

/**
 * After the emulator-game ad dialog: network check, then the second download step.
 */
internal class EmuDownloadAdBlock(
    private val context: Context,
    private val appModel: AppModel,
    private val oldVersionAppModel: AppModel?,
    private val isFromDownloadDialog: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the stored constructor values are forwarded unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        startDownloadFirstCheckNet(context, appModel, oldVersionAppModel, isFromDownloadDialog)
    }
}

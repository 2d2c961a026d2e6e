/*
 * Runs the second download step directly, with no network check here, packaged as a suspend
 * (CoroutineScope) -> Unit object.
 */
package com.norvinor.market.work.helper

import android.content.Context
import com.norvinor.market.data.model.AppModel
import kotlinx.coroutines.CoroutineScope

private suspend fun startDownloadFirstSecond(
    context: Context,
    appModel: AppModel,
    oldVersionAppModel: AppModel?,
    isFromDownloadDialog: Boolean,
){
    // All four arguments pass through as stored, so oldVersionAppModel may be null.
    DownloadProgressBarHelper.startDownloadSecond(
        context,
        appModel,
        oldVersionAppModel,
        isFromDownloadDialog
    )
}

/**
 * After the network check, when the ad was not needed: the second download step.
 */
internal class EmuNetBlock(
    private val context: Context,
    private val appModel: AppModel,
    private val oldVersionAppModel: AppModel?,
    private val isFromDownloadDialog: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The passed scope is unused; the call suspends until startDownloadSecond returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        startDownloadFirstSecond(context, appModel, oldVersionAppModel, isFromDownloadDialog)
    }
}

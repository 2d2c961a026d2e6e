/*
 * A no-argument action that restarts the download of the stored app model through the given
 * activity.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.data.model.AppModel

internal class StartDownloadAction(private val activity: AppDetailActivity, private val appModel: AppModel) : () -> Unit {
    override fun invoke() {
        activity.restartDownload(appModel)
    }
}

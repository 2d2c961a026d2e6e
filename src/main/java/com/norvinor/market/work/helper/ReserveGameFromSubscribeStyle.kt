package com.norvinor.market.work.helper

import com.norvinor.core.widget.ProgressBar
import com.norvinor.market.data.model.AppModel

/**
 * Passes the same button and model straight to reserveGame.
 */
internal fun reserveGameFromSubscribeStyle(button: ProgressBar, appModel: AppModel) {
    DownloadProgressBarHelper.reserveGame(button, appModel)
}

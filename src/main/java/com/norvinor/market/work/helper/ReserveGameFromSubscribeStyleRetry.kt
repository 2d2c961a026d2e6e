package com.norvinor.market.work.helper

import com.norvinor.core.widget.ProgressBar
import com.norvinor.market.data.model.AppModel

/**
 * The retry path makes the same reserveGame call as the first attempt.
 */
internal fun reserveGameFromSubscribeStyleRetry(button: ProgressBar, appModel: AppModel) {
    DownloadProgressBarHelper.reserveGame(button, appModel)
}

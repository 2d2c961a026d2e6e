/*
 * Reports through onError a tip asking the user to upload a screenshot.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.core.kotlin.http.TipException

private fun postGameScreenshotRequired(onError: (Throwable) -> Unit) {
    onError(TipException("请上传截图"))
}

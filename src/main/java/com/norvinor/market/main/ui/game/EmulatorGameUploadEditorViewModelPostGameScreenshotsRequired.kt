/*
 * Reports through onError a tip requiring at least three screenshots.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.core.kotlin.http.TipException

private fun postGameScreenshotsRequired(onError: (Throwable) -> Unit) {
    onError(TipException("请至少上传3张截图"))
}

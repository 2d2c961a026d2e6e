/*
 * Handles a failed upload by logging the error, dropping the cached token and path for that MD5,
 * and reporting the source message.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.core.kotlin.http.sourceMessage
import com.norvinor.market.util.bce.BCEUtils
import app.log.logThrowable

internal fun uploadFileError(md5: String, onError: (String) -> Unit, e: Throwable) {
    logThrowable(e)
    BCEUtils.removeCachedToken(md5)
    BCEUtils.removeCachedPath(md5)
    onError(e.sourceMessage())
}

/*
 * Wraps the exception's message, or a default upload-failure text, in a TipException for onError.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.core.kotlin.http.TipException
import com.norvinor.core.kotlin.http.messageOrDefault

internal fun postGameUploadFailed(
    onError: (Throwable) -> Unit,
    e: Exception
) {
    onError(TipException(e.messageOrDefault("上传失败")))
}

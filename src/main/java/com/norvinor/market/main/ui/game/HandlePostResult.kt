/*
 * Handles a game-post response: on success, shows any non-blank server message as a toast, then
 * calls onSuccess; otherwise passes onError a TipException.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.core.http.entity.BaseCodeEntity
import com.norvinor.core.kotlin.http.TipException
import com.norvinor.core.utils.AppLogger
import com.norvinor.market.event.EventManager

internal fun handlePostResult(
    result: BaseCodeEntity,
    onSuccess: () -> Unit,
    onError: (Throwable) -> Unit
) {
    if (result.isResponseSuccess) {
        AppLogger.debug("postGame", "result.isResponseSuccess()")
        val msg = result.message
        if (msg?.isNotBlank() == true) {
            EventManager.getInstance().sendToastEvent(msg)
        }
        onSuccess()
    } else {
        AppLogger.debug("postGame", "result=${result.message}")
        // A null server message falls back to a fixed default text.
        onError(TipException(result.message ?: "上传失败"))
    }
}

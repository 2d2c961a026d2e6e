/*
 * Passes onError a TipException asking for the game code.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.core.kotlin.http.TipException

internal fun reportMissingGameCode(onError: (Throwable) -> Unit) {
    onError(TipException("请输入游戏编码"))
}

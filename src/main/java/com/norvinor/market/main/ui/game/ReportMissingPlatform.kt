/*
 * Passes onError a TipException asking to choose a game platform.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.core.kotlin.http.TipException

internal fun reportMissingPlatform(onError: (Throwable) -> Unit) {
    onError(TipException("请选择游戏平台"))
}

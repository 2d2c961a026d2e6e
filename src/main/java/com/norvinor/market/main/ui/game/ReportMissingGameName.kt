/*
 * Passes onError a TipException asking for the game name.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.core.kotlin.http.TipException

internal fun reportMissingGameName(onError: (Throwable) -> Unit) {
    onError(TipException("请填写游戏名字"))
}

/*
 * Passes onError a TipException asking for the game introduction.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.core.kotlin.http.TipException

internal fun reportMissingIntroduction(onError: (Throwable) -> Unit) {
    onError(TipException("请输入游戏简介"))
}

/*
 * Passes onError a TipException asking to choose a game language.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.core.kotlin.http.TipException

internal fun reportMissingLanguage(onError: (Throwable) -> Unit) {
    onError(TipException("请选择游戏语言"))
}

/*
 * Passes onError a TipException requiring an introduction of at least ten characters.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.core.kotlin.http.TipException

internal fun reportShortIntroduction(onError: (Throwable) -> Unit) {
    onError(TipException("游戏简介请至少填写10个字"))
}

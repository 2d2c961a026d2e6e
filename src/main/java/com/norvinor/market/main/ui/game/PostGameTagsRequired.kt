/*
 * Reports a missing tag choice to onError as a TipException.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.core.kotlin.http.TipException

internal suspend fun postGameTagsRequired(onError: (Throwable) -> Unit) {
    onError(TipException("请选择标签"))
}

/*
 * Saves a post-game failure to the log file, then passes the same error on to onError.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.core.kotlin.http.errorMessage
import com.norvinor.core.utils.AppLogger

internal fun postGameError(
    onError: (Throwable) -> Unit,
    error: Throwable,
) {
    AppLogger.saveLogToFile("postGame", "onError->" + error.errorMessage(), error)
    onError(error)
}

/*
 * Runs the given suspending step at once in the caller's scope.
 */
package com.norvinor.market.work.helper

import kotlinx.coroutines.CoroutineScope

/**
 * 执行下一步操作
 */
internal suspend fun CoroutineScope.emuDownloadAdNextDoing(nextDoing: suspend CoroutineScope.() -> Unit) {
    nextDoing()
}

/*
 * Runs nextDoing in the caller's scope; nextDoingLambda launches it.
 */
package com.norvinor.market.work.manager

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.nextDoingCoroutine(nextDoing: suspend CoroutineScope.() -> Unit) {
    nextDoing()
}

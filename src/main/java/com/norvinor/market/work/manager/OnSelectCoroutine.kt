/*
 * Runs nextDoing in the caller's scope once EmulatorSelectListener reports a selection.
 */
package com.norvinor.market.work.manager

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.onSelectCoroutine(nextDoing: suspend CoroutineScope.() -> Unit) {
    nextDoing()
}

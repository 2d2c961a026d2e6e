/*
 * Runs the given continuation directly in the receiver coroutine scope.
 */
package com.norvinor.market.main.ui.game

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.DefaultEmulatorCompleteCoroutine(
    nextDoing: suspend (CoroutineScope) -> Unit,
) {
    nextDoing(this)
}

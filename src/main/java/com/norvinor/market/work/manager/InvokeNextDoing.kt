/*
 * Runs the supplied suspending lambda, so callers can hand over the next step.
 */
package com.norvinor.market.work.manager

internal suspend fun invokeNextDoing(
    nextDoing: (suspend () -> Unit)
) {
    nextDoing.invoke()
}

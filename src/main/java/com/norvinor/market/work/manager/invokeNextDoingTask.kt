/*
 * Runs the optional callback when present; otherwise returns null without acting.
 */
package com.norvinor.market.work.manager

internal suspend fun invokeNextDoingTask(nextDoing: (() -> Unit)?): Unit? =
    nextDoing?.invoke()

/*
 * Runs the given suspending action straight away and adds no checks before or after it.
 */
package com.norvinor.market.main.ui.game

/**
 * 检查签名流程中的一步，直接执行后续操作
 */
internal suspend fun continueAfterSignatureMismatch(nextDoing: suspend () -> Unit) {
    nextDoing.invoke()
}

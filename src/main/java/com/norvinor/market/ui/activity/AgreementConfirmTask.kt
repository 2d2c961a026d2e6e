/*
 * Wraps a suspend block as a coroutine task object; invoking it runs that block in the given
 * scope.
 */
package com.norvinor.market.ui.activity

import kotlinx.coroutines.CoroutineScope

/**
 * 协议对话框确认回调
 */
private class AgreementConfirmTask(
    private val nextDoing: suspend CoroutineScope.() -> Unit,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        nextDoing(p1)
    }
}

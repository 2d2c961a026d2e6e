/*
 * Coroutine task that hands the stored username and password to the login activity's password
 * login call.
 */
package com.norvinor.market.ui.activity

import kotlinx.coroutines.CoroutineScope

private class RequestLoginTask(
    private val activity: LoginActivity,
    private val username: String,
    private val password: String
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        activity.postPasswordLogin(username, password)
    }
}

/*
 * Registration task: it opens the agreement confirmation dialog and registers the account with
 * code, number and password from inside that dialog's callback.
 */
package com.norvinor.market.ui.activity

import kotlinx.coroutines.CoroutineScope

/**
 * 注册
 */
private class RegisterTask(
    private val activity: LoginActivity,
    private val vCode: String,
    private val mobileNum: String,
    private val password: String
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        activity.showAgreementConfirmDialog {
            activity.registerAccount(vCode, mobileNum, password)
        }
    }
}

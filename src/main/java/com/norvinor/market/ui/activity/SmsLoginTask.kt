/*
 * SMS login task: it opens the agreement confirmation dialog and starts SMS login for the stored
 * phone number from inside that dialog's callback.
 */
package com.norvinor.market.ui.activity

import kotlinx.coroutines.CoroutineScope

private class SmsLoginTask(
    private val activity: LoginActivity,
    private val phoneNum: String
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        activity.showAgreementConfirmDialog {
            activity.smsLogin(phoneNum)
        }
    }
}

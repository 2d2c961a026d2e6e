/*
 * No-argument callback that sets RESULT_OK, flags the login activity as logged in, then finishes
 * it.
 */
package com.norvinor.market.ui.activity

import android.app.Activity.RESULT_OK

private class RequestUserInfoCallback(
    private val activity: LoginActivity
) : () -> Unit {
    override fun invoke() {
        activity.setResult(RESULT_OK)
        activity.loggedIn = true
        activity.finish()
    }

}

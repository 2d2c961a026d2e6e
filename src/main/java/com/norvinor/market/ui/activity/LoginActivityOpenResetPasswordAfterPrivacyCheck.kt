/*
 * Wraps starting ResetPasswordActivity in a lambda passed to LoginActivity's runWithPrivacyCheck
 * instead of launching it directly.
 */
package com.norvinor.market.ui.activity

import android.content.Intent

internal fun LoginActivity.openResetPasswordAfterPrivacyCheck() {
    runWithPrivacyCheck({

        val active: Intent = Intent(this, ResetPasswordActivity::class.java)
        startActivity(active)
    }
    )
}

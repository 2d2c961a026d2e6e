/*
 * Hands showPhoneLoginDialog to runWithPrivacyCheck as a lambda, not calling it directly.
 */
package com.norvinor.market.ui.activity

internal fun LoginActivity.showPhoneLoginAfterPrivacyCheck() {
    runWithPrivacyCheck({

        showPhoneLoginDialog()
    }
    )
}

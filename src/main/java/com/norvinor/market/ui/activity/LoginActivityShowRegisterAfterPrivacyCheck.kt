/*
 * Hands showRegisterDialog to runWithPrivacyCheck as a lambda rather than calling it directly.
 */
package com.norvinor.market.ui.activity

internal fun LoginActivity.showRegisterAfterPrivacyCheck() {
    runWithPrivacyCheck({
        showRegisterDialog()
    }
    )
}

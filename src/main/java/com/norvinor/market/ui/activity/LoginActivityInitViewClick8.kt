package com.norvinor.market.ui.activity

/**
 * The register dialog is shown only if runWithPrivacyCheck runs this block.
 */
private suspend fun LoginActivity.initViewClick8() {
    runWithPrivacyCheck({
        showRegisterDialog()
    }
    )
}

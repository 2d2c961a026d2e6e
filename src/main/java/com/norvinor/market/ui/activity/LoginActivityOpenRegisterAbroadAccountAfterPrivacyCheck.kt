/*
 * Hands the launch of ApplicationRegisterAbroadAccountActivity to runWithPrivacyCheck as a lambda
 * rather than starting it directly.
 */
package com.norvinor.market.ui.activity

import android.content.Intent

internal fun LoginActivity.openRegisterAbroadAccountAfterPrivacyCheck() {
    runWithPrivacyCheck({

        val activeActy = Intent(this, ApplicationRegisterAbroadAccountActivity::class.java)
        startActivity(activeActy)
    }
    )
}

/*
 * Stores true under the SEND_DESKTOP_TIP setting each time this action runs.
 */
package com.norvinor.market.main.ui.game

import app.activities.AppSettings

internal object SaveDesktopTipFlag : () -> Unit {
    override fun invoke() {
        AppSettings.saveBoolean("SEND_DESKTOP_TIP", true)
    }
}

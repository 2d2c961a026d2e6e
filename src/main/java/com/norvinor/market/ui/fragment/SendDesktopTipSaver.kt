/*
 * Singleton callback that stores the send-to-desktop tip flag as true in app settings.
 */
package com.norvinor.market.ui.fragment

import app.activities.AppSettings

object SendDesktopTipSaver : () -> Unit {
    override fun invoke() {
        AppSettings.saveBoolean("SEND_DESKTOP_TIP", true)
    }
}

/*
 * Invoking this callback saves true under the given tag in AppSettings.
 */
package com.norvinor.market.main.ui.game

import app.activities.AppSettings

class ShowTipDialogTagAction(private val tag: String) : (() -> Unit) {

    override fun invoke() {
        // Each call writes true again.
        AppSettings.saveBoolean(tag, true)
    }
}

/*
 * A no-argument action that asks the given activity to show its desktop tip dialog.
 */
package com.norvinor.market.main.ui.game

internal class ShowDesktopTipAction(private val activity: AppDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.showDesktopTipDialog()
    }
}

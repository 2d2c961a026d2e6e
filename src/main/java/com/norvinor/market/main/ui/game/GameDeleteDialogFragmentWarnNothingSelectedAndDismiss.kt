/*
 * Sends a toast event saying nothing is selected, then dismisses the dialog.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.event.EventManager

private fun GameDeleteDialogFragment.warnNothingSelectedAndDismiss() {
    EventManager.getInstance().sendToastEvent("请勾选要删除的游戏")
    dismiss()
}

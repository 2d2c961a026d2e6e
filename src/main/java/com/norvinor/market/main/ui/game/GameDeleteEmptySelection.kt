/*
 * Shows a toast asking the user to tick a game before deleting, then closes the dialog.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.event.EventManager

internal suspend fun GameDeleteDialogFragment.dismissAfterSelectPrompt() {
    EventManager.getInstance().sendToastEvent("请勾选游戏再进行删除操作")
    dismiss()
}

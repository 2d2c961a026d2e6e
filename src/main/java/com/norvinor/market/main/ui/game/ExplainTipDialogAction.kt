/*
 * Fills a BottomTextDialog with the fixed 温馨提示 title and the explanation string given at
 * construction.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.main.ui.BottomTextDialog

internal class ExplainTipDialogAction(
    private val explain: String
) : Function1<BottomTextDialog, Unit> {
    override fun invoke(dialog: BottomTextDialog) {
        dialog.setTitle("温馨提示")
        dialog.setContent(explain)
    }
}

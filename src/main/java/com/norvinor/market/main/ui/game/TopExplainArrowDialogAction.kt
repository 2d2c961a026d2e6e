/*
 * Fills a BottomTextDialog with the fixed 温馨提示 title and the explain text.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.main.ui.BottomTextDialog

internal class TopExplainArrowDialogAction(private val explain: String) : (BottomTextDialog) -> Unit {
    override fun invoke(it: BottomTextDialog) {
        it.setTitle("温馨提示")
        it.setContent(explain)
    }
}

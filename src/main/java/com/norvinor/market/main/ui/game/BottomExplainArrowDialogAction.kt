package com.norvinor.market.main.ui.game

import com.norvinor.market.main.ui.BottomTextDialog

/**
 * Same as TopExplainArrowDialogAction: fixed title, with the explain text as content.
 */
internal class BottomExplainArrowDialogAction(private val explain: String) : (BottomTextDialog) -> Unit {
    override fun invoke(it: BottomTextDialog) {
        it.setTitle("温馨提示")
        it.setContent(explain)
    }
}

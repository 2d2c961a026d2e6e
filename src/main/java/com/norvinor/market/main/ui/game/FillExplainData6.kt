package com.norvinor.market.main.ui.game

import com.norvinor.market.main.ui.BottomTextDialog

/**
 * Same as FillExplainData5: fixed title, with the explain text as content.
 */
private class FillExplainData6(private val explain: String) : (BottomTextDialog) -> Unit {
    override fun invoke(it: BottomTextDialog) {
        it.setTitle("温馨提示")
        it.setContentText(explain)
    }
}

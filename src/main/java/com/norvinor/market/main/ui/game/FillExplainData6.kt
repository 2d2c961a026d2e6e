package com.norvinor.market.main.ui.game

import com.norvinor.market.main.ui.BottomTextDialog

/**
 * Same as FillExplainData5: fixed title, with the explain text as content.
 */
internal class FillExplainData6(private val explain: String) : (BottomTextDialog) -> Unit {
    override fun invoke(it: BottomTextDialog) {
        it.setTitle("温馨提示")
        it.setContent(explain)
    }
}

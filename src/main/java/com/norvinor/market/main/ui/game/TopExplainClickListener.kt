/*
 * Switches the top explanation between tap-to-expand and plain modes. When folded, the view opens
 * a bottom dialog showing the full explanation through TopExplainDialogAction, and the top arrow
 * appears. When unfolded, the click handler is detached and the arrow is hidden.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.widget.MaxLineTextView
import com.norvinor.market.databinding.FragmentAppDetailTabInfoBinding
import com.norvinor.market.main.ui.BottomTextDialog

/**
 * 顶部说明折叠监听器
 */
internal class TopExplainClickListener(
    private val binding: FragmentAppDetailTabInfoBinding,
    private val explain: String
) : MaxLineTextView.OnFoldChangedListener {
    override fun onFoldChanged(isFold: Boolean) {
        if (isFold) {
            binding.topExplainView.setOnClickListener {
                BottomTextDialog.show(it.context, TopExplainDialogAction(explain))
            }
            binding.topExplainArrowView.setVisible()
        } else {
            // Detaching the handler keeps a previous folded state from leaving a dialog-opening
            // tap active.
            binding.topExplainView.setOnClickListener(null)
            binding.topExplainArrowView.setGone()
        }
    }
}

/*
 * Tracks the fold state of the bottom explanation text. While the text is folded, tapping the view
 * opens a bottom dialog that shows the whole explanation, and the arrow is visible. When the text
 * is unfolded, the tap handler is removed and the arrow is gone.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.widget.MaxLineTextView
import com.norvinor.market.databinding.FragmentAppDetailTabInfoBinding
import com.norvinor.market.main.ui.BottomTextDialog

/**
 * 底部说明折叠监听器
 */
internal class BottomExplainClickListener(
    private val binding: FragmentAppDetailTabInfoBinding,
    private val explain: String
) : MaxLineTextView.OnFoldChangedListener {
    override fun onFoldChanged(isFold: Boolean) {
        if (isFold) {
            binding.bottomExplainView.setOnClickListener {
                BottomTextDialog.show(it.context, ExplainTipDialogAction(explain))
            }
            binding.bottomExplainArrowView.setVisible()
        } else {
            // Passing null here means taps do nothing once the text is unfolded, even if an
            // earlier fold had attached a handler.
            binding.bottomExplainView.setOnClickListener(null)
            binding.bottomExplainArrowView.setGone()
        }
    }
}

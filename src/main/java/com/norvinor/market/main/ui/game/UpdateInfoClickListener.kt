/*
 * Toggles tap-to-expand for the update notes. When folded, the given view opens a dialog filled by
 * UpdateInfoFoldDialogAction and the binding's update arrow is shown. When unfolded, the tap
 * handler is cleared and the arrow is gone.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.widget.MaxLineTextView
import com.norvinor.market.databinding.FragmentAppDetailTabInfoBinding
import com.norvinor.market.main.ui.BottomTextDialog

internal class UpdateInfoClickListener(
    private val view: MaxLineTextView,
    private val binding: FragmentAppDetailTabInfoBinding,
    private val fragment: AppDetailTabInfoFragment
) : MaxLineTextView.OnFoldChangedListener {
    /**
     * The clickable view is supplied separately, while the arrow is always taken from the binding.
     */
    override fun onFoldChanged(isFold: Boolean) {
        if (isFold) {
            view.setOnClickListener {
                BottomTextDialog.show(it.context, UpdateInfoFoldDialogAction(fragment))
            }
            binding.updateInfoArrowView.setVisible()
        } else {
            view.setOnClickListener(null)
            binding.updateInfoArrowView.setGone()
        }
    }
}

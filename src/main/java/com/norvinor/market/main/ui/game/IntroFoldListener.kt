/*
 * Makes the intro view tappable only while its text is folded. A tap then opens a bottom dialog
 * filled by IntroFoldDialogAction. Unfolding removes the tap handler, and no arrow view is toggled
 * here.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.core.widget.MaxLineTextView
import com.norvinor.market.main.ui.BottomTextDialog

internal class IntroFoldListener(
    private val view: MaxLineTextView,
    private val fragment: AppDetailTabInfoFragment
) : MaxLineTextView.OnFoldChangedListener {
    override fun onFoldChanged(isFold: Boolean) {
        if (isFold) {
            view.setOnClickListener {
                BottomTextDialog.show(view.context, IntroFoldDialogAction(fragment))
            }
        } else {
            view.setOnClickListener(null)
        }
    }
}

/*
 * Fills a BottomTextDialog with the 游戏简介 title and the content returned by the fragment's
 * buildIntroText(true).
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.main.ui.BottomTextDialog

internal class IntroDialogAction(
    private val fragment: AppDetailTabInfoFragment
) : Function1<BottomTextDialog, Unit> {
    override fun invoke(dialog: BottomTextDialog) {
        dialog.setTitle("游戏简介")
        dialog.setContent(fragment.buildIntroText(true))
    }
}

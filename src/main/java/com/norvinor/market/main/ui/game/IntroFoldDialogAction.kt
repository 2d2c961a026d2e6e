/*
 * Does the same as IntroDialogAction: it sets the title 游戏简介 and uses
 * fragment.buildIntroText(true) as the content.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.main.ui.BottomTextDialog

internal class IntroFoldDialogAction(
    private val fragment: AppDetailTabInfoFragment
) : Function1<BottomTextDialog, Unit> {
    /**
     * The intro text is rebuilt on every invocation, so it reflects the fragment's state at that
     * moment.
     */
    override fun invoke(dialog: BottomTextDialog) {
        dialog.setTitle("游戏简介")
        dialog.setContent(fragment.buildIntroText(true))
    }
}

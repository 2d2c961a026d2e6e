/*
 * Fills a BottomTextDialog with the 更新说明 title and the content returned by the fragment's
 * buildUpdateText(true).
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.main.ui.BottomTextDialog

internal class UpdateInfoDialogAction(
    private val fragment: AppDetailTabInfoFragment
) : Function1<BottomTextDialog, Unit> {
    override fun invoke(dialog: BottomTextDialog) {
        dialog.setTitle("更新说明")
        dialog.setContent(fragment.buildUpdateText(true))
    }
}

/*
 * Does the same as UpdateInfoDialogAction: it sets the title 更新说明 and uses
 * fragment.buildUpdateText(true) as the content.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.main.ui.BottomTextDialog

internal class UpdateInfoFoldDialogAction(
    private val fragment: AppDetailTabInfoFragment
) : Function1<BottomTextDialog, Unit> {
    override fun invoke(dialog: BottomTextDialog) {
        // The update text is rebuilt on each invocation, so it reflects the fragment's state at
        // that moment.
        dialog.setTitle("更新说明")
        dialog.setContent(fragment.buildUpdateText(true))
    }
}

/*
 * Shows the given message in a dialog with one acknowledge button. Pressing it cancels the upload
 * through CancelUploadAction on the same fragment.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.util.android.NormalUtil

class ShowUploadErrorAction(
    private val fragment: EmulatorGameUploadEditorFragment
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        NormalUtil.showDialog(
            fragment.context,
            null,
            value,
            "知道了",
            CancelUploadAction(
                fragment
            ),
            null,
            null,
            false,
            false
        )
    }
}

/*
 * Closes the fragment's loading dialog when called; it takes no arguments.
 */
package com.norvinor.market.main.ui.game

class DismissLoadingAction(
    private val fragment: EmulatorGameUploadEditorFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.dismissLoadingDialog()
    }
}

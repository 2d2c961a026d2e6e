/*
 * Cancels the upload through the fragment's view model, if one is set.
 */
package com.norvinor.market.main.ui.game

class CancelUploadAction(
    private val fragment: EmulatorGameUploadEditorFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel?.cancelUpload()
    }
}

/*
 * Connects an add-author-link dialog to the editor fragment: a chosen link is written to the view
 * model's authorHomeLink, and closing the dialog hides the keyboard.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.util.android.NormalUtil

class AuthorLinkDialogConfigurer(
    private val fragment: EmulatorGameUploadEditorFragment
) : Function1<EmulatorGameUploadEditorAddAuthorLinkDialogFragment, Unit> {
    override fun invoke(it: EmulatorGameUploadEditorAddAuthorLinkDialogFragment) {
        it.setOnLinkSelectedListener {
            // Has no effect when the fragment has no view model.
            fragment.viewModel?.authorHomeLink?.value = it
        }
        it.setOnDismissListener {
            NormalUtil.hideKeyboard(fragment.activity)
        }
    }
}

package com.norvinor.market.main.ui.game

import com.norvinor.market.util.android.NormalUtil

class AuthorLinkDialogConfigurer(
    private val fragment: EmulatorGameUploadEditorFragment
) : Function1<EmulatorGameUploadEditorAddAuthorLinkDialogFragment, Unit> {
    override fun invoke(it: EmulatorGameUploadEditorAddAuthorLinkDialogFragment) {
        // Stores the submitted link. Cancelling only hides the keyboard and leaves the stored link
        // unchanged.
        it.onSubmit {
            fragment.viewModel?.authorHomeLink?.value = it
        }
        it.onCancel {
            NormalUtil.hideKeyboard(fragment.activity)
        }
    }
}

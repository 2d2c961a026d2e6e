/*
 * A no-argument action that closes the fragment's loading dialog through LoadingDialog's
 * delayed-dismiss call.
 */
package com.norvinor.market.ui.fragment

import com.norvinor.core.base.dialog.LoadingDialog

internal class PostSignDismissAction(
    private val fragment: UserCenterFragment
) : () -> Unit {
    override fun invoke() {
        LoadingDialog.dismissFragmentLoadingDelayed(fragment)
    }
}

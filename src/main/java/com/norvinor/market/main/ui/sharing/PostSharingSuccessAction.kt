/*
 * Finishes the sharing upload activity when invoked as a no-argument callback.
 */
package com.norvinor.market.main.ui.sharing

class PostSharingSuccessAction(private val activity: SharingUploadActivity) : () -> Unit {
    override fun invoke() : Unit {
        activity.finish()
    }
}

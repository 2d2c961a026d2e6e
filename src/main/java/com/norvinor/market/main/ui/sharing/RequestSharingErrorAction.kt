/*
 * Invoking this action sends the sharing upload activity back, as a back press.
 */
package com.norvinor.market.main.ui.sharing

class RequestSharingErrorAction(private val activity: SharingUploadActivity) : () -> Unit {
    override fun invoke() : Unit {
        activity.onBackPressed()
    }
}

/*
 * Handles a failed upload by logging the throwable first. Then, unless the activity is finishing
 * or destroyed, it does the UI work on the UI thread: it drops cached upload state, clears the
 * link, refreshes the views and shows the message in a dialog.
 */
package com.norvinor.market.main.ui.sharing

import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.bce.BCEUtils
import app.log.logThrowable

class UploadErrorCallback(private val activity: SharingUploadActivity) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = reportError(it)

    private fun reportError(it: Throwable) {
        logThrowable(it)
        // Logging has already run at this point, so only the UI work is skipped.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }

        activity.runOnUiThread {
            showError(activity,it)
        }
    }

    private fun showError(activity: SharingUploadActivity,it: Throwable) {
        // Both the token and the path cached under this APK md5 are removed, so a failed upload
        // leaves neither behind.
        BCEUtils.removeCachedToken(activity.apkMd5)
        BCEUtils.removeCachedPath(activity.apkMd5)
        activity.uploadedFileLink = ""
        activity.refreshSelectedApp()
        activity.refreshSubmitButton()
        // The message is stored on the activity before the dialog reads it back.
        activity.errorMessage = it.message
        NormalUtil.showDialog(
            activity,
            null,
            activity.errorMessage,
            "知道了",
            null,
            null,
            null,
            false,
            false
        )
    }
}

/*
 * Handles a finished APK upload unless the activity is finishing or destroyed. On the UI thread it
 * caches the returned URL under the file md5, stores it as the uploaded link and clears the error.
 * It then refreshes the submit button and sets progress to 100.
 */
package com.norvinor.market.main.ui.sharing

import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.bce.BCEUtils
import app.log.logWarning

class UploadSuccessCallback(private val activity: SharingUploadActivity) : (String, String) -> Unit {
    override fun invoke(fileMd5: String, backUrl: String) = reportSuccess(fileMd5,backUrl)

    private fun reportSuccess(fileMd5: String, backUrl: String) {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        activity.runOnUiThread {
            showSuccess(backUrl,fileMd5,activity)
        }
    }

    private fun showSuccess(backUrl: String,fileMd5:String,activity: SharingUploadActivity) {
        logWarning("上传成功->backUrl=$backUrl")
        BCEUtils.cachePath(fileMd5,backUrl)
        activity.uploadedFileLink = backUrl
        activity.errorMessage = ""
        activity.refreshSubmitButton()
        NormalUtil.showToast(activity, "上传资源成功")
        activity.updateUploadProgress(100f)
    }
}

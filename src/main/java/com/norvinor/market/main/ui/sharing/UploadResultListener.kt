package com.norvinor.market.main.ui.sharing

import app.upload.UploadResultHandler
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.market.util.android.NormalUtil

class UploadResultListener(private val activity: SharingUploadActivity) :
    UploadResultHandler.CompleteListener {

    override fun onComplete(
        uploadMap: Map<Int, String>,
        uploadFailedIndex: IntArray,
        uploadFailedMessage: Array<String>
    ) {
        // Any failure stops submission; only the first failed index and message are shown.
        if (uploadFailedIndex.isNotEmpty()) {
            LoadingDialog.dismissLoadingDelayed(activity.mBaseActivity)
            val firstFailedIndex = uploadFailedIndex[0]
            // Screenshots take the first indices and the cover the next; three screenshots use
            // 0..2 and the cover 3.
            val iconIndex = activity.screenshotPaths.size - 1
            val failMessage = uploadFailedMessage[0] ?: "上传失败"
            // Indices past the screenshots belong to the cover image
            if (firstFailedIndex > iconIndex) {
                NormalUtil.showToast(
                    activity.mBaseActivity,
                    "资源封面图片，$failMessage"
                )
            } else {
                NormalUtil.showMessage(
                    activity.mBaseActivity,
                    "第${uploadFailedIndex[0] + 1}张图片,$failMessage"
                )
            }
            return
        }
        // A missing result maps the path to an empty URL instead of leaving it unmapped.
        activity.screenshotPaths.forEachIndexed { index, path ->
            activity.pathUrlMap[path] = uploadMap[index] ?: ""
        }
        activity.iconPath?.let { path ->
            activity.pathUrlMap[path] =
                uploadMap[activity.screenshotPaths.size] ?: ""
        }
        LoadingDialog.dismissLoadingDelayed(activity.mBaseActivity)
        // Runs only once every path has an entry in pathUrlMap.
        activity.submitSharing()
    }
}

/*
 * Handles the result of a screenshot upload. On any failure it closes the loading dialog and
 * reports only the first failed item. Otherwise it records the returned string for each local path
 * in the view model's screenshotMap, then clicks publish or save again.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.util.android.NormalUtil
import app.upload.UploadResultHandler

/**
 * 图片上传完成回调
 */
class ShotUploadCallback(
    private val fragment: EmulatorGameUploadEditorFragment
) : UploadResultHandler.CompleteListener {
    override fun onComplete(
        uploadMap: Map<Int, String>,
        uploadFailedIndex: IntArray,
        uploadFailedMessage: Array<String>
    ) {
        if (uploadFailedIndex.size != 0) {
            fragment.dismissLoadingDialog()
            // An index past the last local photo is reported without a position. Otherwise the
            // position is shown one-based, so index 0 reads as the first screenshot.
            if (uploadFailedIndex[0] > fragment.localPhotoPaths.size - 1) {
                NormalUtil.showToast(
                    fragment.context,
                    "截图，" + (uploadFailedMessage[0] ?: "上传失败")
                )
            } else {
                NormalUtil.showMessage(
                    fragment.context, "第" + (uploadFailedIndex[0] + 1).toString() + "张截图," +
                            (uploadFailedMessage[0] ?: "上传失败")
                )
            }
            return
        }
        // Results are matched to localPhotoPaths by position. A missing index stores an empty
        // string.
        fragment.localPhotoPaths.forEachIndexed { index, key ->
            fragment.viewModel?.screenshotMap?.put(key, uploadMap.getOrElse(index) { "" })
        }
        // Runs the click handler of the button chosen by isPublish again, now with screenshotMap
        // filled.
        if (fragment.isPublish) {
            fragment.binding.publishButton.performClick()
        } else {
            fragment.binding.saveButton.performClick()
        }
    }
}

/*
 * Finishes an image upload for the comment dialog: it clears the send tag and hides the loading
 * views, then either reports the first failure or records the URLs and resends.
 */
package com.norvinor.market.ui.fragment

import com.norvinor.core.kotlin.setGone
import com.norvinor.market.util.android.NormalUtil
import app.upload.UploadResultHandler

class UploadResultCallback(val fragment: PostCommentDialogFragment) : UploadResultHandler.CompleteListener {
    override fun onComplete(
        uploadMap: Map<Int, String>,
        uploadFailedIndex: IntArray,
        uploadFailedMessage: Array<String>
    ) {
        val binding = fragment.getBinding() ?: return
        if (uploadFailedIndex.isNotEmpty()) {
            binding.sendView.tag = null
            setGone(binding.loadingLayout)
            setGone(binding.loadingImageView)
            // Positions are shown 1-based, so index 0 appears as image 1, with a default message
            // when none is given.
            NormalUtil.showToast(
                fragment.context, "第" + (uploadFailedIndex[0] + 1) + "张图片," + (uploadFailedMessage[0]
                    ?: "上传失败")
            )
            return
        }
        // Maps each local path to the upload result at the same index, using an empty string when
        // none exists.
        fragment.imagePaths.forEachIndexed { index, s ->
            fragment.imageUrlMap[s] = uploadMap[index] ?: ""
        }
        binding.sendView.tag = null
        setGone(binding.loadingLayout)
        setGone(binding.loadingImageView)
        // Clicks send again so the send path runs with the recorded URLs.
        binding.sendView.performClick()
    }
}

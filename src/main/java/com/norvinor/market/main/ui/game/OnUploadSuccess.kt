/*
 * Records a finished upload: caches the URL by MD5, keeps it as fileUrl, then posts progress 100.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.util.bce.BCEUtils
import app.log.logWarning

internal fun EmulatorGameUploadEditorViewModel.onUploadSuccess(fileMd5: String, backUrl: String) {
    logWarning("上传成功->backUrl=$backUrl")
    BCEUtils.cachePath(fileMd5, backUrl)
    fileUrl = backUrl
    progress.postValue(100)
}

/*
 * Starts a BCE upload for one file and routes progress, success and error callbacks to this
 * package's helpers.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.data.entity.BCETokenEntity
import com.norvinor.market.util.bce.BCEUtils
import java.io.File

internal suspend fun EmulatorGameUploadEditorViewModel.uploadFileToBce(
    file: File,
    md5: String,
    token: BCETokenEntity,
    onError: (String) -> Unit,
) {
    // Error cleanup uses the caller's md5, while success uses the MD5 that BCEUtils passes back.
    BCEUtils.uploadFile(file = file,
        fileMD5 = md5,
        token = token,
        onProgress = { postProgress(this, it) },
        onSuccess = { fileMd5, url -> onUploadSuccess(fileMd5, url) },
        onError = { e -> uploadFileError(md5,onError,e) })
}

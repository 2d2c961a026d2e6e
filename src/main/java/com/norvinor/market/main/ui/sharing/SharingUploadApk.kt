package com.norvinor.market.main.ui.sharing

import com.norvinor.market.data.entity.BCETokenEntity
import com.norvinor.market.util.bce.BCEUtils
import java.io.File

/**
 * A null apkMd5 is sent as an empty string.
 */
internal suspend fun SharingUploadActivity.uploadApkFile(file: File, token: BCETokenEntity) {
    BCEUtils.uploadFileFromSharing(
        file, apkMd5 ?: "",
        token,
        UploadProgressCallback(this),
        UploadSuccessCallback(this),
        UploadErrorCallback(this)
    )
}

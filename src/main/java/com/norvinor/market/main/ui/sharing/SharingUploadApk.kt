package com.norvinor.market.main.ui.sharing

import com.norvinor.market.data.entity.BCETokenEntity
import com.norvinor.market.util.bce.BCEUtils
import kotlinx.coroutines.isActive
import java.io.File
import kotlin.coroutines.coroutineContext

/**
 * A null apkMd5 is sent as an empty string. Results that arrive after the upload's job was
 * cancelled, by another pick or a clear, are dropped.
 */
internal suspend fun SharingUploadActivity.uploadApkFile(file: File, token: BCETokenEntity) {
    val context = coroutineContext
    BCEUtils.uploadFileFromSharing(
        file, apkMd5 ?: "",
        token,
        { if (context.isActive) UploadProgressCallback(this)(it) },
        { md5, url -> if (context.isActive) UploadSuccessCallback(this)(md5, url) },
        { if (context.isActive) UploadErrorCallback(this)(it) }
    )
}

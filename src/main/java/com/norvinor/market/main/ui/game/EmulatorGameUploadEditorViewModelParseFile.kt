/*
 * Validates a picked file and records its name, extension, size and MD5 on the view model. It then
 * takes one of three routes: it reuses a cached upload path, it reuses an unexpired cached token,
 * or it fetches and caches a new token before handing the file to uploadFile. Every caller
 * callback is posted to the main thread, and each error also fires the end callback first.
 */
package com.norvinor.market.main.ui.game

import app.api.EmulatorApi
import com.norvinor.core.kotlin.getSizeGb
import com.norvinor.core.kotlin.http.errorMessage
import com.norvinor.core.runOnMainThread
import com.norvinor.core.http.entity.BaseCodeWithDataEntity
import com.norvinor.market.data.entity.BCETokenEntity
import com.norvinor.market.util.bce.BCEUtils
import com.norvinor.market.util.io.FileUtils
import java.io.File

/**
 * 解析文件信息, 检查大小并计算MD5, 成功后开始上传
 * @param filePath String 文件路径
 * @param onStart () -> Unit 开始计算
 * @param onEnd () -> Unit 计算结束
 * @param onError ((String) -> Unit) 错误回调
 */
internal suspend fun EmulatorGameUploadEditorViewModel.parseFileAndStartUpload(
    filePath: String,
    onStart: () -> Unit,
    onEnd: () -> Unit,
    onError: ((String) -> Unit)
) {
    // The wrappers let this suspend function call the callbacks from any thread, and the error
    // wrapper calls the end callback before the error callback.
    val onStartFinal = { runOnMainThread(onStart) }
    val onEndFinal = { runOnMainThread(onEnd) }
    val onErrorFinal = { msg: String -> runOnMainThread { onEndFinal();onError(msg) } }
    /**
     * 清除文件相关的数据
     */
    fun resetFile(){
        this.romName.postValue("")
        this.fileExt = ""
        this.fileSize = 0
        this.md5 = ""
        this.fileUrl = ""
        fileLink.postValue(null)
    }
    val file = try {
        File(filePath)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    progress.postValue(0)
    if (file == null) {
        resetFile()
        onErrorFinal("获取文件失败")
        return
    }
    // Files of 1 GB or more are refused, and the message suggests external-link sharing instead.
    if (file.getSizeGb() >= 1f) {
        resetFile()
        onErrorFinal("该文件大小超过1GB，可选择外链模式分享")
        return
    }
    onStartFinal()
    // A thrown hashing failure becomes an empty string, so the blank check below handles it the
    // same way as a null result.
    val md5 = try {
        FileUtils.getFileMd5(file)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    if (md5.isNullOrBlank()){
        resetFile()
        onErrorFinal("获取文件MD5失败")
        return
    }
    this.romName.postValue(file.nameWithoutExtension)
    // Builds a dot-prefixed extension whose first letter is uppercased and the rest lowercased,
    // since a length of 1 means only the dot is present so far; for example, "gBA" gives ".Gba".
    this.fileExt = StringBuilder().apply {
        append('.')
        file.extension.forEach {
            if (it != '.') {
                if (length == 1) {
                    append(it.toString().uppercase())
                } else {
                    append(it.toString().lowercase())
                }
            }
        }
    }.toString()
    this.fileSize = file.length()
    this.md5 = md5
    this.fileUrl = ""
    fileLink.postValue(filePath)

    // A non-blank cached path for this MD5 means no upload is needed, so fileUrl is set and
    // progress jumps straight to 100.
    BCEUtils.getCachedPath(md5)?.also {
        if(it.isNotBlank()){
            fileUrl = it
            progress.postValue(100)
            onEndFinal()
            return
        }
    }
    val cachedToken = BCEUtils.getCachedToken(md5)
    if (cachedToken != null && !cachedToken.isExpiration) {
        uploadFile(file, md5, cachedToken, onErrorFinal)
        onEndFinal()
        return
    }
    val entity: BaseCodeWithDataEntity<BCETokenEntity> = try {
        val requestDeferred = EmulatorApi.getUploadToken(md5, file.extension)
        requestDeferred.await()
    } catch (e: Exception) {
        e.printStackTrace()
        onErrorFinal(e.errorMessage())
        return
    }
    // The token is cached under the MD5 before the upload, so a later attempt with the same file
    // can skip this request.
    if (entity.isResponseSuccess) {
        entity.data?.also {
            BCEUtils.cacheToken(md5, it)
            uploadFile(file, md5, it, onErrorFinal)
            onEndFinal()
            return
        }
    }
    // Reached when the response is not successful or has no data.
    onErrorFinal(entity.message ?: "获取token失败")
}

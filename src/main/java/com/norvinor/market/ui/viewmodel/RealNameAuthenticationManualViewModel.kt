/*
 * Collects a manual real-name submission: a name, an ID number and a photo. The name and ID number
 * LiveData feed two derived values. submitData uploads the chosen photo and then sends the name,
 * ID number and photo link to the user audit API. The photo goes from submitData to uploadPhoto to
 * compressPhoto, and both helpers run on the IO dispatcher. The helpers return either a result (a
 * File or a String) or a Throwable as a plain value instead of throwing. Two maps keyed by the
 * original local path store compressed file paths and uploaded links, so resubmitting the same
 * photo skips work already done.
 */
package com.norvinor.market.ui.viewmodel

import android.os.Environment
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ImageUploadApi
import app.api.UserApi
import com.norvinor.core.AppContext
import com.norvinor.core.kotlin.http.TipException
import com.norvinor.core.kotlin.http.launchSimple
import com.norvinor.core.utils.AppLogger
import com.norvinor.market.AppApplication
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban

class RealNameAuthenticationManualViewModel: com.norvinor.core.base.BaseViewModel() {

    val nameLiveData: MutableLiveData<String?> = MutableLiveData()
    val idNumberLiveData: MutableLiveData<String?> = MutableLiveData()
    val photoLiveData: MutableLiveData<LocalMedia?> = MutableLiveData()

    /**
     * 所有压缩完图片的路径
     */
    val compressedPaths = mutableMapOf<String, String>()

    /**
     * 所有上传完成图片后返回的链接
     */
    val uploadedLinks = mutableMapOf<String, String>()

    /**
     * After the first emission, the forwarding source is replaced by one that maps each name to
     * true when it is non-blank and false when it is null or blank.
     */
    val mIsNameVerified = MediatorLiveData<Boolean>().also { result ->
        val emitSourceFunction: (String?) -> Unit = {
            result.removeSource(nameLiveData)
            result.addSource(nameLiveData) {
                result.value = !it.isNullOrBlank()
            }
        }
        result.addSource(nameLiveData) { emitSourceFunction(it) }
    }

    /**
     * Uses the same source swap as mIsNameVerified, emitting an empty string for a null or blank
     * ID number and "1" otherwise; it checks nothing beyond blankness.
     */
    val mIDNumberVerifiedResult = MediatorLiveData<String?>().also { result ->
        val emitSourceFunction: (String?) -> Unit = {
            result.removeSource(idNumberLiveData)
            result.addSource(idNumberLiveData) {
                result.value = if (it.isNullOrBlank()) {
                     ""
                }
                else {
                    "1"
                }
            }
        }
        result.addSource(idNumberLiveData) { emitSourceFunction(it) }
    }

    /**
     * 返回上传后的图片链接或异常
     */
    private suspend fun uploadPhoto(localPath: String) = withContext(Dispatchers.IO) {
        // A cached link for this local path is returned without compressing or uploading again.
        val uploadedLink = uploadedLinks[localPath]
        if(!uploadedLink.isNullOrBlank()) {
            return@withContext uploadedLink
        }
        val compressedResult = compressPhoto(localPath)
        // compressPhoto yields a File or a Throwable; any other value becomes a generic
        // compression-failure Throwable.
        val compressedFile = if (compressedResult is File) {
            compressedResult
        } else {
            return@withContext compressedResult as? Throwable ?: Throwable("压缩文件失败")
        }
        val result = try {
            // Exceptions from the upload are returned as values, so submitData can pass them to
            // onError.
            ImageUploadApi.uploadImage(compressedFile, "5").await()
        } catch (e: Exception) {
            return@withContext e
        }
        val withResponseSuccess = result.isResponseSuccess
        if (withResponseSuccess) {
            // Only a successful upload is cached, so a failed photo is compressed and uploaded
            // again on the next call.
            uploadedLinks[localPath] = result.fileLink
            return@withContext result.fileLink
        } else {
            return@withContext Throwable(result.message ?: "上传图片失败")
        }
    }

    /**
     * Empty paths and GIF files, with the extension matched case-insensitively, fail the Luban
     * filter below and are not compressed.
     */
    private val String.isCompressible: Boolean
        get() = isNotEmpty() && !this.endsWith(".gif", true)

    /**
     * 返回压缩后的文件（压缩失败时为原文件）或异常
     */
    private suspend fun compressPhoto(localPath: String) = withContext(Dispatchers.IO) {
        val savedCompressedPath = compressedPaths[localPath]
        var frescoFile: File? = null
        // A cached compressed file is reused only if it still exists and is readable; otherwise
        // the original is compressed again.
        if (!savedCompressedPath.isNullOrBlank()) {
            frescoFile = try {
                File(savedCompressedPath)
            } catch (e: Exception) {
                null
            }
            if (frescoFile != null&&frescoFile.exists()&&frescoFile.canRead()) {
                return@withContext  frescoFile
            }
        }
        frescoFile = try {
            File(localPath)
        } catch (e: Exception) {
            return@withContext e
        }
        // A missing or unreadable source photo yields a Throwable value instead of an exception.
        if (!frescoFile!!.exists()|| !frescoFile.canRead()) {
            return@withContext  Throwable("本地图片加载失败")
        }
        // Luban leaves files under 200 KB unchanged (ignoreBy) and writes its output to the app's
        // external pictures directory.
        val result = Luban
            .with(AppContext.getAppContext())
            .load(frescoFile)
            .ignoreBy(200)
            .setTargetDir(
                AppApplication.getmApplicationContext().getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES
                )?.absolutePath
            ).filter {
                it.isCompressible
            }.get()
        // Only a single readable result is cached and returned; any other outcome falls back to
        // the original file, so a failed compression still lets the upload go ahead.
        if (result.size == 1) {
            val compressedFile = result[0]
            if (compressedFile.exists() && compressedFile.canRead()) {
                compressedPaths[localPath] = compressedFile.absolutePath
                AppLogger.info(
                    " compressedFile.absolutePath=${compressedFile.absolutePath}"
                )
                return@withContext compressedFile
            }
        }
        return@withContext frescoFile
    }

    /**
     * onError can receive an upload failure, an audit request exception or a non-success audit
     * response; onSuccess gets the uploaded link together with the submitted name and ID number.
     */
    fun submitData(name:String,idNumber: String,localPhotoPath: String,onStart:()->Unit , onSuccess: (name:String,idNumber:String,photoLink: String)->Unit, onError:(Throwable)->Unit) {
        viewModelScope.launchSimple(
            block = {
                val uploadedResult = uploadPhoto(localPhotoPath)
                val photoLink:String = if(uploadedResult is String && uploadedResult.isNotBlank()) {
                    uploadedResult
                }else{
                    // A blank link, or a result that is neither a String nor a Throwable, is
                    // reported as a generic upload failure.
                    if(uploadedResult is Throwable) {
                        onError.invoke(uploadedResult)
                        return@launchSimple
                    }else{
                        onError.invoke(TipException("上传图片失败"))
                        return@launchSimple
                    }
                }
                val result = try {
                    // The audit request runs only after a non-blank photo link has been obtained.
                    UserApi.auditFullName(name = name,idNumber = idNumber,serverPath = photoLink).await()
                } catch (e: Exception) {
                    onError.invoke(e)
                    return@launchSimple
                }
                if(result.isResponseSuccess) {
                    onSuccess(name,idNumber,photoLink)
                }else{
                    // Without a server message, the error text falls back to the response code
                    // string.
                    onError.invoke(TipException(result.message ?: "code=${result.codeString}"))
                    return@launchSimple
                }
            },
            onError = onError,
            onStart = onStart
        )
    }
}

/*
 * Collects a username, password and picked image for overseas account registration, exposes live
 * non-blank flags for the two text fields, and runs the submission. submitRegistration calls
 * uploadPhoto, which compresses through compressPhoto only when no uploaded URL is cached, and it
 * calls the register API only once a usable URL exists. Both maps are shared caches keyed by the
 * local image path, so resubmitting the same image reuses the compressed file and the uploaded
 * URL.
 */
package com.norvinor.market.ui.viewmodel

import android.os.Environment
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvinor.core.AppContext
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.kotlin.http.TipException
import com.norvinor.core.kotlin.http.launchSimple
import com.norvinor.market.AppApplication
import com.luck.picture.lib.entity.LocalMedia
import app.api.ImageUploadApi
import app.api.UserApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban
import java.io.File

/**
 * 海外账号注册的 ViewModel。
 *
 * 职责：
 * 1. 持有表单三个字段（用户名、密码、本地图片）的 LiveData；
 * 2. 用户名/密码是否非空的实时校验；
 * 3. 把"压缩图片 → 上传图片"和"调后端注册接口"串联起来。
 */
class ApplicationRegisterAbroadAccountViewModel : BaseViewModel() {

    /** 用户名，由 [userNameVerified] 校验是否非空。 */
    val userNameLiveData = MutableLiveData<String?>()

    /** 密码，由 [passwordVerified] 校验是否非空。 */
    val passwordLiveData = MutableLiveData<String?>()

    /** 当前选中的图片。 */
    val photoLiveData = MutableLiveData<LocalMedia?>()

    /** 用户名非空校验。 */
    val userNameVerified: MediatorLiveData<Boolean?> = MediatorLiveData<Boolean?>().apply {
        // The first value from userNameLiveData reaches an observer that sets nothing; it removes
        // itself and attaches the replacement below, which writes true for any non-blank name and
        // false for null or blank.
        addSource(userNameLiveData) {
            removeSource(userNameLiveData)
            addSource(userNameLiveData) { username: String? ->
                value = !username.isNullOrBlank()
            }
        }
    }

    /** 密码非空校验，结构同 [userNameVerified]。 */
    val passwordVerified: MediatorLiveData<Boolean?> = MediatorLiveData<Boolean?>().apply {
        // Same self-replacing pattern as the username check: only the replacement observer writes,
        // mapping null or blank passwords to false.
        addSource(passwordLiveData) {
            removeSource(passwordLiveData)
            addSource(passwordLiveData) { password: String? ->
                value = !password.isNullOrBlank()
            }
        }
    }

    /** 已上传图片的地址缓存，以本地图片路径为 key。 */
    val uploadedPhotoUrls: MutableMap<String, String> = mutableMapOf()

    /** 压缩后图片的路径缓存，与 [uploadedPhotoUrls] 同 key。 */
    val compressedPhotoPaths: MutableMap<String, String> = mutableMapOf()

    /**
     * 先上传图片，再调用注册接口。
     *
     * @param onStart     开始执行时的回调。
     * @param onSuccess   注册成功时回调账号、密码和图片地址。
     * @param onError     任何阶段失败（图片压缩、上传、后端注册）都在这里回调。
     */
    fun submitRegistration(
        username: String,
        password: String,
        localPhotoPath: String,
        onStart: () -> Unit,
        onSuccess: (String, String, String) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Failures inside the block are reported through onError directly and end it with
        // return@launchSimple, so onSuccess runs only after both the upload and the registration
        // succeed.
        viewModelScope.launchSimple(block = {
            val result = uploadPhoto(localPhotoPath)
            val photoUrl = if (result is String) result else null
            if (photoUrl.isNullOrBlank()) {
                if (result is Throwable) onError(result) else onError(TipException("上传图片失败"))
                return@launchSimple
            }
            val baseEntity = try {
                UserApi.registerAbroadAccount(username, password, photoUrl).await()
            } catch (e: Exception) {
                onError(e)
                return@launchSimple
            }
            if (baseEntity.isResponseSuccess) {
                onSuccess(username, password, photoUrl)
            } else {
                // Without a server message the error text falls back to the response code, written
                // as code= followed by codeString.
                onError(TipException(baseEntity.message ?: "code=${baseEntity.codeString}"))
            }
        }, onError = onError, onStart = onStart)
    }

    /**
     * 返回 Luban 压缩后的 File、原图 File 或失败原因 Throwable。
     *
     * 流程：
     * 1. 命中 [compressedPhotoPaths] 缓存 → 直接返回；
     * 2. 校验源文件存在可读 → 否则报错；
     * 3. Luban 执行压缩，输出到 `Pictures` 目录，GIF 不压缩；
     * 4. 拿到唯一一张成功结果后写缓存并返回；否则回退用原图。
     */
    private suspend fun compressPhoto(localPath: String): Any = withContext(Dispatchers.IO) {
        val cached = compressedPhotoPaths[localPath]
        // A cached path is reused only while its file still exists and is readable; otherwise
        // compression runs again and overwrites the entry.
        if (!cached.isNullOrBlank()) {
            val cachedFile = try { File(cached) } catch (e: Exception) { null }
            if (cachedFile?.exists() == true && cachedFile.canRead()) return@withContext cachedFile
        }
        val localFile = try { File(localPath) } catch (e: Exception) { return@withContext e }
        if (!localFile.exists() || !localFile.canRead()) return@withContext Throwable("本地图片加载失败")

        val externalFilesDir = AppApplication.getmApplicationContext()
            .getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val compressDir = externalFilesDir?.absolutePath
        // Runs synchronously on the IO dispatcher; ignoreBy(200) leaves files under roughly 200 KB
        // uncompressed, and the filter keeps GIFs and empty paths out of compression.
        val compressedFiles = Luban.with(AppContext.getAppContext())
            .load(localFile)
            .ignoreBy(200)
            .setTargetDir(compressDir)
            .filter { path -> path.length > 0 && !path.endsWith(".gif", ignoreCase = true) }
            .get()

        // Only a single readable result is cached; any other count falls through to the original
        // file, which is not cached, so the next call tries compression again.
        if (compressedFiles.size == 1) {
            val compressedFile = compressedFiles[0]
            if (compressedFile.exists() && compressedFile.canRead()) {
                compressedPhotoPaths[localPath] = compressedFile.absolutePath
                return@withContext compressedFile
            }
        }

        return@withContext localFile
    }

    /**
     * 上传图片，返回图片地址或失败原因 Throwable：
     * 1. [uploadedPhotoUrls] 命中 → 直接返回已上传的地址；
     * 2. 未命中 → [compressPhoto] 压缩；
     * 3. 调 [ImageUploadApi.uploadImage] 上传，成功后缓存并返回 `fileLink`。
     */
    private suspend fun uploadPhoto(localPath: String): Any = withContext(Dispatchers.IO) {
        val uploadedUrl = uploadedPhotoUrls[localPath]
        if (!uploadedUrl.isNullOrBlank()) return@withContext uploadedUrl

        val compressedFile = compressPhoto(localPath)
        // compressPhoto yields a File or a Throwable; any other value is wrapped in a generic
        // error.
        if (compressedFile !is File) {
            return@withContext if (compressedFile is Throwable) compressedFile else Throwable("压缩文件失败")
        }

        return@withContext try {
            val entity = ImageUploadApi.uploadImage(compressedFile, "7").await()
            if (entity.isResponseSuccess) {
                // The URL is cached only on a successful response, so a failed upload is retried
                // on the next submission.
                uploadedPhotoUrls[localPath] = entity.fileLink
                entity.fileLink
            } else {
                Throwable(entity.message ?: "上传图片失败")
            }
        } catch (e: Exception) {
            // Exceptions become the return value rather than propagating, leaving
            // submitRegistration to report them.
            e
        }
    }
}

/*
 * Holds the state of an emulator-game submission form as LiveData and plain fields, fills it from
 * a saved entity, checks it and sends it to EmulatorApi.publishEmulatorGame. bindEntity loads an
 * existing entry and picks either uploaded-file mode or external-link mode. uploadFile, parseFile
 * and cancelUpload act on the file fields (fileSize, md5, fileUrl, fileLink, progress), which
 * postGame reads later. postGame runs on the IO dispatcher and stops at the first failed check,
 * reporting the error on the main thread. When any screenshot still has no remote path in
 * screenshotMap, it calls uploadPhoto instead of sending the request.
 */
package com.norvinor.market.main.ui.game

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.kotlin.http.launchSimple
import com.norvinor.core.kotlin.http.errorMessage
import com.norvinor.core.kotlin.joinToString
import com.norvinor.core.runOnMainThread
import com.norvinor.core.utils.AppLogger
import com.norvinor.market.data.entity.BCETokenEntity
import com.norvinor.market.main.entity.EmulatorGameUpEntity
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.bce.BCEUtils
import app.api.EmulatorApi
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EmulatorGameUploadEditorViewModel : BaseViewModel() {

    /**
     * fileSize, md5 and fileUrl go into the publish request only in upload mode, and only when
     * fileLink is non-null; bindEntity and cancelUpload reset them to empty values.
     */
    var fileSize = 0L
    /**
     * Id of the entry being edited, set only by bindEntity; it stays 0 until an entity is bound
     * and is sent unchanged to publishEmulatorGame.
     */
    var upId = 0L
        private set

    /**
     * true上传文件模式 false外部链接模式
     */
    val uploadMode: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * In upload mode, a non-blank link with progress below 100 makes postGame stop with a wait
     * message; bindEntity sets the stored link together with progress 100, so an already uploaded
     * file passes that check.
     */
    val fileLink = MutableLiveData<String?>(null)

    var fileName = ""

    /**
     * 如.iso
     */
    var fileExt = ""

    var md5 = ""
    var fileUrl = ""

    /**
     * Mapped to source 1 or 0 in the request; authorHomeLink is sent only when source is 1,
     * otherwise an empty string is sent.
     */
    val isOpenSource = MutableLiveData(false)
    val authorHomeLink = MutableLiveData<String?>(null)

    val progress = MutableLiveData(0)

    /**
     * Used only in external-link mode, where its text is sent as the file name field of the
     * request and a blank value is rejected.
     */
    val outsideFileLink = MutableLiveData<String?>(null)

    /**
     * 名称
     */
    val name = MutableLiveData<String?>(null)

    /**
     * 别名
     */
    val alias = MutableLiveData<String?>(null)

    /**
     * 模拟器平台
     */
    val classType = MutableLiveData(0)

    /**
     * 游戏语言
     */
    val language = MutableLiveData(0)

    /**
     * 版本
     */
    val edition = MutableLiveData<String?>(null)
    /**
     * Required and sent only when the chosen platform's EmuType reports isNeedRomName; otherwise
     * an empty string is sent.
     */
    val romName = MutableLiveData<String?>(null)

    //标签
    val tags = MutableLiveData<MutableList<String>>(arrayListOf())

    //游戏介绍
    val intro = MutableLiveData<String?>(null)

    //安装及使用说明
    val explain = MutableLiveData<String?>(null)

    /**
     * Each entry is a key into screenshotMap, which holds its remote path; a missing or blank
     * mapping means that screenshot has not been uploaded yet.
     */
    val screenshots = MutableLiveData<MutableList<String>>(arrayListOf())
    val screenshotMap: MutableMap<String, String?> = mutableMapOf()

    val localScreenshots: MutableList<String> = ArrayList()

    internal fun uploadFile(
        file: File,
        md5: String,
        token: BCETokenEntity,
        onError: (error: String) -> Unit,
    ) {
        // Runs on the IO dispatcher so the file work stays off the main thread; onError is passed
        // through unchanged.
        viewModelScope.launch(Dispatchers.IO) {
            this@EmulatorGameUploadEditorViewModel.uploadFileToBce(
                file,
                md5,
                token,
                onError
            )
        }
    }

    fun parseFile(
        filePath: String,
        onStartInner: () -> Unit,
        onErrorInner: (error: String?) -> Unit,
        onEndInner: () -> Unit?,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // onEndInner returns Unit?, so it is wrapped in a lambda; note the arguments go in
            // start, end, error order, unlike this method's parameter order.
            this@EmulatorGameUploadEditorViewModel.parseFileAndStartUpload(
                filePath,
                onStartInner,
                { onEndInner() },
                onErrorInner
            )
        }
    }

    fun postGame(
        isPublish: Boolean,
        onStart: () -> Unit,
        uploadPhoto: () -> Unit,
        onSuccess: () -> Unit,
        onError: (error: Throwable) -> Unit,
    ) {
        // Body, an error callback forwarding to onError, two empty callbacks and Dispatchers.IO;
        // every early exit uses return@launchSimple after switching to Main for the callback.
        viewModelScope.launchSimple(
            {
                // These locals shadow the fields of the same names. External-link mode fills only
                // innerFileName, and upload mode fills only md5, url and size, so the request
                // carries one file source plus empty values for the other.
                var innerFileName = ""
                var fileMd5 = ""
                var fileLby = ""
                var fileSize = 0L
                if (uploadMode.value == false) {
                    val fileLink = "${outsideFileLink.value ?: ""}"
                    innerFileName = fileLink;
                    if (fileLink.isBlank()) {
                        withContext(Dispatchers.Main) { onError.invoke(Throwable("请输入文件直链")) }
                        return@launchSimple
                    }
                } else {
                    val innerFileLink = this@EmulatorGameUploadEditorViewModel.fileLink.value
                    val progress = progress.value ?: 0
                    // A null or blank link passes whatever the progress; the file fields are
                    // copied only for a non-null link, so with no file at all empty values are
                    // sent.
                    if (!innerFileLink.isNullOrBlank() && progress < 100) {
                        withContext(Dispatchers.Main) { onError.invoke(Throwable("文件未上传完成，请等待")) }
                        return@launchSimple
                    } else if (innerFileLink != null) {
                        fileMd5 = md5
                        fileLby = fileUrl
                        fileSize = this@EmulatorGameUploadEditorViewModel.fileSize
                    }
                }
                // 0 stands for no selection, here and for language below.
                val classType = classType.value
                if (classType == null || classType == 0) {
                    withContext(Dispatchers.Main) { onError.invoke(Throwable("请选择游戏平台")) }
                    return@launchSimple
                }
                val name = name.value
                if (name.isNullOrBlank()) {
                    withContext(Dispatchers.Main) { onError.invoke(Throwable("请输入游戏名称")) }
                    return@launchSimple
                }
                val language = this@EmulatorGameUploadEditorViewModel.language.value
                if (language == null || language == 0) {
                    withContext(Dispatchers.Main) { onError.invoke(Throwable("请选择游戏语言")) }
                    return@launchSimple
                }
                // An unknown type id gives null, which means no rom name is required.
                val isFile = EmulatorUtil.EmuType.getByTypeId(classType)?.isNeedRomName ?: false
                val romName =
                    if (isFile) "${this@EmulatorGameUploadEditorViewModel.romName.value ?: ""}" else ""
                if (isFile && romName.isBlank()) {
                    withContext(Dispatchers.Main) { onError.invoke(Throwable("请输入原始文件名")) }
                    return@launchSimple
                }
                val alias = alias.value
                val edition = edition.value
                val intro = this@EmulatorGameUploadEditorViewModel.intro.value
                // Example: ["rpg","2d"] becomes "rpg|2d", the same separator bindEntity splits on;
                // an empty list gives a blank string.
                val tag = this@EmulatorGameUploadEditorViewModel.tags.value?.joinToString("|")
                // Only when isPublish is true are these required: an intro of at least 10
                // characters, at least one tag and at least 3 screenshots; otherwise all three may
                // be empty.
                if (isPublish) {//发布要求校验
                    if (intro.isNullOrBlank()) {
                        withContext(Dispatchers.Main) { onError.invoke(Throwable("请输入游戏介绍")) }
                        return@launchSimple
                    }
                    if (intro.length < 10) {
                        withContext(Dispatchers.Main) { onError.invoke(Throwable("请输入完整的游戏介绍")) }
                        return@launchSimple
                    }
                    if (tag.isNullOrBlank()) {
                        withContext(Dispatchers.Main) { onError.invoke(Throwable("请输入游戏标签")) }
                        return@launchSimple
                    }
                    val localScreenshots = screenshots.value
                    if (localScreenshots.isNullOrEmpty()) {
                        withContext(Dispatchers.Main) { onError.invoke(Throwable("请上传游戏截图")) }
                        return@launchSimple
                    }
                    if (localScreenshots.size < 3) {
                        withContext(Dispatchers.Main) { onError.invoke(Throwable("请至少上传3张游戏截图")) }
                        return@launchSimple
                    }
                }
                val localScreenshots =
                    screenshots.value

                /**
                 * 本次发布需要的最终文件列表。
                 */
                var screenShots = ArrayList<String>()

                if (!localScreenshots.isNullOrEmpty()) {
                    var isAllPhotoUpHttp = 0
                    for (item in localScreenshots) {
                        val httpPath = this@EmulatorGameUploadEditorViewModel.screenshotMap[item];
                        if (httpPath.isNullOrBlank()) {
                            //不做任何处理
                        } else {
                            isAllPhotoUpHttp++
                            //url中包含com/时，只保留之后的路径
                            val index = httpPath.indexOf("com/", 0, true)
                            if (index > 0) {
                                screenShots.add("/" + httpPath.substring(index + 4))
                            } else {
                                screenShots.add(httpPath);
                            }
                        }
                    }
                    // If any screenshot lacks a remote path, uploadPhoto is called on Main and
                    // nothing is sent; onStart is not called in that case.
                    if (isAllPhotoUpHttp < localScreenshots.size) {
                        withContext(Dispatchers.Main) { uploadPhoto.invoke() }
                        return@launchSimple
                    }
                }
                // Reached only after every check has passed and all screenshots have remote paths.
                withContext(Dispatchers.Main) { onStart.invoke() }
                val result = try {
                    val source = if (isOpenSource.value == true) 1 else 0
                    val data =
                        EmulatorApi.publishEmulatorGame(
                            upId,
                            isPublish,
                            source,
                            if (source == 1) "${authorHomeLink.value ?: ""}" else "",
                            classType,
                            name,
                            alias,
                            language,
                            edition, romName, tag, intro, explain.value,
                            screenShots.joinToString("|"),
                            innerFileName, fileLby, fileSize, null, fileMd5
                        ).await()
                    data
                } catch (e: Exception) {
                    AppLogger.saveLogToFile("postGame", "onStart->${e.errorMessage()}", e)
                    runOnMainThread {
                        onError.invoke(e)
                    }
                    return@launchSimple
                }
                withContext(Dispatchers.Main) {
                    // A response that arrives but is not successful is reported as a generic
                    // service error Throwable.
                    if (result.isResponseSuccess) {
                        onSuccess.invoke()
                    } else {
                        onError.invoke(Throwable("服务异常"))
                    }
                }
            },
            { onError.invoke(it) },
            {},
            {},
            Dispatchers.IO
        )
    }

    /**
     * Uses setValue, so it must be called on the main thread. A non-blank outsideFileLink selects
     * external-link mode even if fileLink is also set. Only a fileLink selects upload mode with
     * progress 100. With neither link, the file fields are cleared and uploadMode is left as it
     * was.
     */
    fun bindEntity(emulatorGameUpEntity: EmulatorGameUpEntity) {
        val outsideFileLink = emulatorGameUpEntity.outsideFileLink;
        val fileLink = emulatorGameUpEntity.fileLink
        if (outsideFileLink.isNullOrBlank() && fileLink.isNullOrBlank()) {
            this.fileSize = 0;
            md5 = "";
            this.fileUrl = ""
            this.fileExt = ""
            this.fileName = ""
            this.outsideFileLink.value = ""
            this.progress.value = 0
            this.fileLink.value = null
        } else if (outsideFileLink.isNullOrBlank()) {//存在上传文件时，只回显
            this.fileSize = emulatorGameUpEntity.fileSize
            md5 = emulatorGameUpEntity.md5 ?: ""
            this.fileUrl = emulatorGameUpEntity.fileLink ?: ""
            this.fileExt = ""
            this.fileName = ""
            fileLink?.also {
                // Splits at the first dot: "roms/game.v1.iso" gives fileName "game" and fileExt
                // ".v1.iso"; a name with no dot gets an empty fileExt.
                val split = it.split("/")
                if (split.isNotEmpty()) {
                    val lastName = split[split.size - 1]
                    if (lastName.isNotBlank()) {
                        val index = lastName.indexOf(".")
                        if (index >= 0) {
                            this.fileName = lastName.substring(0, index)
                            this.fileExt = lastName.substring(index)
                        } else {
                            this.fileName = lastName
                            this.fileExt = ""
                        }
                    }
                }
            }
            this.outsideFileLink.value = ""
            uploadMode.value = true
            this.progress.value = 100
            this.fileLink.value = fileLink
        } else {
            this.fileSize = 0;
            md5 = "";
            this.fileUrl = ""
            this.fileExt = ""
            this.fileName = ""
            this.outsideFileLink.value = outsideFileLink
            uploadMode.value = false
            this.progress.value = 0
            this.fileLink.value = null
        }

        this.isOpenSource.value = emulatorGameUpEntity.sourceType == 1
        this.authorHomeLink.value = emulatorGameUpEntity.authorHomeLink

        this.name.value = emulatorGameUpEntity.name
        this.alias.value = emulatorGameUpEntity.alias
        this.classType.value = emulatorGameUpEntity.classType
        this.language.value = emulatorGameUpEntity.language
        this.edition.value = emulatorGameUpEntity.edition
        this.romName.value = emulatorGameUpEntity.romName

        // An empty tag string splits into one blank entry, which joins back to a blank string in
        // postGame and is rejected when publishing.
        this.tags.value =
            emulatorGameUpEntity.tag?.split("|")?.toMutableList() ?: ArrayList();
        this.intro.value = emulatorGameUpEntity.intro
        this.explain.value = emulatorGameUpEntity.explain

        val temp = ArrayList<String>()
        // Blank parts are skipped, and each path maps to itself, so stored screenshots count as
        // already uploaded in postGame. screenshotMap is never cleared, so entries from earlier
        // bindings stay.
        emulatorGameUpEntity.screenshot?.split("|")?.apply {
            forEach {
                if (it.isNotBlank()) {
                    temp.add(it)
                    screenshotMap[it] = it;
                }
            }
        }
        this.screenshots.value = temp

        this.upId = emulatorGameUpEntity.upId;
    }


    /**
     * 取消已经存在的上传文件
     */
    fun cancelUpload() {
        // Runs on IO, so the LiveData fields use postValue; fileName and fileExt are left as they
        // were.
        viewModelScope.launch(Dispatchers.IO) {
            BCEUtils.cancelUpload()
            fileSize = 0
            md5 = ""
            this@EmulatorGameUploadEditorViewModel.fileUrl = ""
            fileLink.postValue(null)
            progress.postValue(100)
        }
    }
}

/*
 * Turns a folder of emulator game files into import rows and then imports the chosen rows into app
 * storage. A loader first posts the scanned files to fileList. loadImportData or loadRomImportData
 * turns each supported file into a row: an AppModel, optionally named from a parsed metadata text
 * file, and in TianmaG mode given a cover and video copied from a media folder. startImport or the
 * public importData then copy or unzip each row, write a download record plus backup, and can
 * delete the source. Results reach observers only through LiveData: importDataList,
 * selectedIndices, failedIndices and progress.
 */
package com.norvinor.market.main.ui.game

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvinor.core.utils.AppLogger
import com.norvinor.market.R
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.entity.EmulatorEntity
import com.norvinor.market.AppApplication
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.GameFileScanner
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.io.FileUtils
import com.norvinor.market.work.helper.DownloadLinkParser
import com.norvinor.market.work.manager.DataBackupCallManager
import com.norvinor.market.work.util.DownloadPathUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both loaders and the public importData share the plain counters below, so each run resets them
 * before it uses them.
 */
class EmulatorGameBatchImportViewModel : ViewModel() {
    companion object {
    }

    /**
     * One row of the import list. errorMessage is a var so the import code can store a failure
     * reason on the same instance the list holds. When isCanImport is false, startImport marks the
     * row failed without trying it. isTianmaG decides whether deleteImportFile also removes the
     * row's media folder.
     */
    data class ImportFileAndAppModel(
        val file: File? = null,
        val appModel: AppModel? = null,
        val isPlatform: Boolean? = false,
        var errorMessage: String? = "",
        val isCanImport: Boolean = true,
        val isTianmaG: Boolean = false,
        val mateDataModel: MateDataModel? = null,
    )

    /**
     * One record from the metadata text. When isFiles is false, a single file name in file maps to
     * game. When it is true, every name in files shares the one game name.
     */
    data class MateDataModel(
        var game: String = "",
        val files: MutableList<String> = mutableListOf(),
        var file: String = "",
        var isFiles: Boolean = false,
    )

    /**
     * 文件列表
     */
    val fileList = MutableLiveData<List<File>>(null)

    /**
     * 导入数据列表
     */
    val importDataList = MutableLiveData<List<ImportFileAndAppModel>>()
    /**
     * uri 列表
     */
    val uriList = MutableLiveData<List<Uri>>()

    /**
     * 选中项索引集合
     */
    val selectedIndices = MutableLiveData<MutableSet<Int>>(mutableSetOf())

    /**
     * 导入失败项索引集合
     */
    val failedIndices = MutableLiveData<MutableSet<Int>>(mutableSetOf())

    /**
     * 进度
     */
    val progress = MutableLiveData<Float>(null)

    /**
     * 是否正在导入
     */
    val importing = MutableLiveData<Boolean>()

    val appIds = MutableLiveData<List<Long>>()

    /** The app id of the import row that holds the file at path, or null when no row holds it. */
    fun getAppIdByPath(path: String): Long? =
        importDataList.value?.find { it.file?.path == path }?.appModel?.appId

    /**
     * This is the denominator for updateProgress. The loaders set it to the number of files given;
     * the public importData sets it to the byte size that FileUtils reports.
     */
    internal var totalCount: Long = 0
    /**
     * This is the numerator for updateProgress. The loaders add one for each row they build.
     */
    internal var processedCount: Long = 0
    /**
     * This holds the time of the last posted progress value. Resetting it to 0 makes the next
     * updateProgress call post at once.
     */
    private var lastUpdateTime: Long = 0

    /**
     * 基于当前时间的 ID 基数，用于生成 appId
     */
    private val idBase = System.currentTimeMillis()

    /**
     * Copies the whole tree under sourceFolder into targetFolder, creating directories as needed.
     * It returns the target path of the last file copied directly at the top level. Results from
     * subdirectories are dropped, so the result is "" when the top level holds only directories or
     * nothing. Copy errors propagate to the caller.
     */
    internal suspend fun copyDirectory(sourceFolder: String, targetFolder: String): String =
        withContext(Dispatchers.IO) {
            var folderPath = ""
            val sourceDir = File(sourceFolder)
            val targetDir = File(targetFolder)

            // 创建目标目录
            if (!targetDir.exists()) {
                targetDir.mkdirs()
            }
            //遍历源目录
            val filesList = sourceDir.listFiles()
            // File.listFiles gives no defined order, so which file counts as last depends on the
            // listing.
            for (file in filesList) {
                val newFileName = targetDir.absolutePath + "/" + file.name
                if (file.isDirectory()) {
                    // 递归复制子目录
                    copyDirectory(file.absolutePath, newFileName)
                } else {
                    folderPath = copyFile(file.absolutePath, newFileName)
                }
            }
            folderPath
        }

    /**
     * Copies bytes through a 1024-byte buffer and returns targetPath. The target is created or
     * truncated, and its parent directories are made first. Open and read errors propagate, which
     * importFileToStorage relies on to turn them into messages.
     */
    internal suspend fun copyFile(sourcePath: String, targetPath: String) =
        withContext(Dispatchers.IO) {
            val sourceDir = File(sourcePath)
            val targetFile = File(targetPath)
            // 确保目标文件的父目录存在
            val targetParentDir = targetFile.parentFile
            if (!targetParentDir.exists()) {
                targetParentDir.mkdirs()
            }
            val sourceStream = FileInputStream(sourceDir)
            // If the target can't be opened, the source stream is closed before rethrowing, so no
            // stream stays open on that path. After this point the finally block closes both
            // streams.
            val targetStream = try {
                FileOutputStream(targetFile)
            } catch (e: Exception) {
                sourceStream.close()
                throw e
            }
            try {
                // 创建缓冲区
                val buffer = ByteArray(1024)
                var length = sourceStream.read(buffer)
                // FileInputStream.read returns -1 at end of file, and that ends the loop.
                while (length > 0) {
                    targetStream.write(buffer, 0, length)
                    length = sourceStream.read(buffer) // Update to read the remaining data
                }

                targetStream.flush() // Ensure all data is written to the file
            } finally {
                sourceStream.close()
                targetStream.close()
            }
            targetPath
        }

    /**
     * Copies one file into the emulator's storage. Returns "" when it worked, otherwise the reason,
     * which becomes the item's error message.
     */
    private suspend fun importFileToStorage(fromPath: String, toPath: String): String =
        try {
            // Success is reported as an empty string, so every caller tests the result with
            // isNotBlank.
            copyFile(fromPath, toPath)
            ""
        } catch (e: Exception) {
            e.printStackTrace()
            // The exception message becomes the row's error text. The fixed text is used only when
            // the message is null.
            e.message ?: "导入文件失败"
        }

    /**
     * Copies a game folder into the emulator's storage, answering like importFileToStorage.
     */
    private suspend fun importDirectory(fromPath: String, toPath: String): String =
        try {
            copyDirectory(fromPath, toPath)
            ""
        } catch (e: Exception) {
            e.printStackTrace()
            e.message ?: "导入文件夹失败"
        }

    /**
     * Returns the first record whose name matches the file's full name, extension included. The
     * match is an exact, case-sensitive compare. For a multi-file record, any entry in files
     * counts. With no match the result is null and the row keeps its plain file-based name.
     */
    internal fun findMateData(
        file: File,
        mateDataList: List<MateDataModel>,
    ): MateDataModel? {
        val fileName = file.name
        for (mateData in mateDataList) {
            if (!mateData.isFiles) {
                if (mateData.file == fileName) {
                    return mateData
                }
            } else {
                val files = mateData.files
                for (string in files) {
                    if (string == fileName) {
                        return mateData
                    }
                }
            }
        }
        return null
    }

    /**
     * Records are separated by CRLF blank lines, so text with LF-only line breaks forms a single
     * record. A record containing "files" anywhere becomes a multi-file record: every line without
     * a colon is added as a file name, trimmed, and blank lines inside it are added as empty
     * names. Any other record needs game and file lines. For example, "game: Foo\r\nfile: foo.zip"
     * yields game "Foo" and file "foo.zip".
     */
    internal fun parseMateData(mateDataContentString: String): List<MateDataModel> {

        val mateDataModelList = mutableListOf<MateDataModel>()
        val mateDataArray = mateDataContentString.split("\r\n\r\n")
        for (mateData in mateDataArray) {
            val mateDataModel = MateDataModel()
            if (mateData.contains("files")) {
                mateDataModel.isFiles = true
                val mateDataList = mateData.split("\r\n")
                for (mate in mateDataList) {
                    if (mate.startsWith("game") && mate.contains(":")) {
                        // split(":")[1] keeps only the text between the first and second colon, so
                        // a name that itself contains a colon is cut short.
                        mateDataModel.game = mate.split(":")[1].trim()
                    } else if (!mate.contains(":")) {
                        mateDataModel.files.add(mate.trim())
                    }
                }
                mateDataModelList.add(mateDataModel)
            } else {
                var parseCount = 0
                val mateDataList = mateData.split("\r\n")
                for (mate in mateDataList) {
                    if (mate.startsWith("game")) {
                        ++parseCount
                        mateDataModel.game = mate.split(":")[1].trim()
                    }
                    if (mate.startsWith("file")) {
                        ++parseCount
                        mateDataModel.file = mate.split(":")[1].trim()
                    }
                }
                // Only records where the two counted line kinds were seen twice in total are kept.
                // Empty input gives one empty record that fails this check, so the result is an
                // empty list.
                if (parseCount == 2) {
                    mateDataModelList.add(mateDataModel)
                }
            }

        }
        return mateDataModelList
    }

    /**
     * Reads the whole file through FileReader with the platform default charset. Any exception is
     * printed and turns into "", which parses to an empty list, so no row then gets a metadata
     * record.
     */
    internal fun readFileText(dataFile: File): String {
        try {
            val fr = FileReader(dataFile)
            fr.use {
                val sb = StringBuilder()
                val buff = CharArray(1024)
                var rn: Int
                while (fr.read(buff).also { rn = it }.toInt() > 0) {
                    sb.append(buff, 0, rn)
                }
                return sb.toString()
            }
        } catch (t: Exception) {
            t.printStackTrace()
        }
        return ""
    }

    /**
     * 更新进度
     */
    internal suspend fun updateProgress() = withContext(Dispatchers.IO) {
        // Posts at most once per 1000 ms, so the last call of a loader can be skipped and progress
        // may stay below the final value. The value is processedCount * 100 / totalCount, capped
        // at 100, or 0 when either count is 0. For example, 3 of 8 gives 37.5.
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastUpdateTime >= 1000) { // 每秒更新一次
            lastUpdateTime = currentTime

            val progressValue = if (processedCount > 0 && totalCount > 0) {
                if (processedCount < totalCount) {
                    processedCount * 100f / totalCount // 计算百分比
                } else {
                    100f
                }
            } else {
                0f
            }
            progress.postValue(progressValue)
        }
    }

    /**
     * appId is idBase plus File.hashCode, which is derived from the path. The same file therefore
     * gets the same id within one view model, and a different id in a new one. A negative hash
     * gives an id below idBase.
     */
    private fun createAppModel(classType: Int, file: File): AppModel {
        val appModel = AppModel()
        appModel.platform = 2
        appModel.appId = idBase + file.hashCode()
        appModel.fileLink = file.absolutePath
        appModel.classType = classType
        appModel.appName = file.nameWithoutExtension
        appModel.fileSize = file.length()
        if (EmulatorUtil.getInstance().isMameType(classType)) {
            //mame系列用游戏名作为包名
            appModel.packageName = file.nameWithoutExtension
        }
        return appModel
    }

    /**
     * With a metadata record, the name becomes either "game-file" for multi-file records or just
     * the game name. For example, game "Foo" and file "foo (Disc 1).cue" give "Foo-foo (Disc 1)".
     * In TianmaG mode, a cover and a video are looked up in path/media and copied into app storage
     * now, at load time, before the user chooses any row.
     */
    internal suspend fun buildAppModelFromFile(classType: Int, file: File,
                                       mateDataModel: MateDataModel?, path: String, isTianmaG: Boolean
    ): AppModel {
        val appModel = createAppModel(classType, file)
        if (mateDataModel != null) {
            if (mateDataModel.isFiles) {
                AppLogger.info("file.nameWithoutExtension=${file.nameWithoutExtension}")
                appModel.appName = "${mateDataModel.game}-${file.nameWithoutExtension}"
                AppLogger.info("1appModel.appName=${appModel.appName}")
            } else {
                appModel.appName = mateDataModel.game
                AppLogger.info("2appModel.appName=${appModel.appName}")
            }
        }
        if (isTianmaG) {
            // The media folder is named after the metadata game name when a record exists.
            // Otherwise it is named after the file name without its extension.
            val fileName = mateDataModel?.game?.let { it } ?: run { file.nameWithoutExtension }
            AppLogger.info("isTianmaG fileName=$fileName")
            val iconPath = getGameCover(appModel, fileName, path)
            AppLogger.info("isTianmaG iconPath=$iconPath")
            if (iconPath.isNotEmpty()) {
                appModel.appCover = iconPath
                //判断是否是正方形
                if (isSquareImage(iconPath)) {
                    AppLogger.info("$iconPath 可以设置为logo")
                    appModel.appIcon = iconPath
                }
            }
            val fileName2 = mateDataModel?.game?.let { it } ?: run { file.nameWithoutExtension }
            val videoPath = getGameVideo(appModel, fileName2, path)
            AppLogger.info("videoPath=$videoPath")
            if (videoPath.isNotEmpty()) {
                appModel.appVideo = videoPath
            }
        }

        return appModel
    }

    /**
     * 宽高比不小于 0.9 时视为正方形
     */
    private fun isSquareImage(path: String): Boolean {
        // Reads only the image bounds, then swaps width and height so the ratio is short side over
        // long side, at most 1. For example, 900x1000 gives 0.9 and counts as square, while
        // 800x1000 gives 0.8 and does not.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path.replace("file://", ""), options)
        var outHeight = options.outHeight
        var outWidth = options.outWidth
        AppLogger.info("通过Options获取到的图片大小width:$outWidth height: $outHeight")
        if (outHeight > outWidth) {
            val temp = outWidth
            outWidth = outHeight
            outHeight = temp
        }
        val proportion = outHeight * 1.0f / (outWidth * 1.0f)
        AppLogger.info("proportion=$proportion")
        return !(proportion < 0.9)
    }

    /**
     * Canonical paths resolve ".." and symbolic links, so a folder name that climbs out of the
     * media folder is refused. The trailing separator stops a sibling such as "media2" from
     * matching.
     */
    private fun isInsideFolder(file: File, folder: File): Boolean =
        file.canonicalPath.startsWith(folder.canonicalPath + File.separator)

    /**
     * Takes the first regular file in the listing whose bounds decode with a positive size. It
     * copies that file to the images folder as "appId_name" and returns the copy's path. It
     * returns "" when the folder lies outside media, can't be listed, or holds no decodable image.
     * Copy errors propagate.
     */
    private suspend fun getGameCover(appModel: AppModel, fileName: String, path: String): String =
        withContext(Dispatchers.IO) {
            // 取媒体目录中第一张可解析的图片作为封面
            val mediaDir = File("$path/media/$fileName")
            if (!isInsideFolder(mediaDir, File("$path/media"))) {
                return@withContext ""
            }
            val mediaFiles = mediaDir.listFiles() ?: return@withContext ""
            for (mediaFile in mediaFiles) {
                if (!mediaFile.isFile) {
                    continue
                }
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(mediaFile.absolutePath, options)
                if (options.outWidth > 0 && options.outHeight > 0) {
                    return@withContext copyFile(
                        mediaFile.absolutePath,
                        buildImagePath("${appModel.appId}_${mediaFile.name}")
                    )
                }
            }
            ""
        }

    /**
     * Takes the first regular file with an mp4 extension, in any case, and copies it to the video
     * folder as "appId_name". It returns "" on the same conditions as getGameCover.
     */
    private suspend fun getGameVideo(appModel: AppModel, fileName: String, path: String): String =
        withContext(Dispatchers.IO) {
            // 取媒体目录中的视频文件
            val mediaDir = File("$path/media/$fileName")
            if (!isInsideFolder(mediaDir, File("$path/media"))) {
                return@withContext ""
            }
            val mediaFiles = mediaDir.listFiles() ?: return@withContext ""
            val videoFile = mediaFiles.firstOrNull { it.isFile && it.extension.equals("mp4", true) }
                ?: return@withContext ""
            copyFile(videoFile.absolutePath, buildVideoPath("${appModel.appId}_${videoFile.name}"))
        }

    /**
     * Makes sure the video folder under the app file directory exists and appends the name. A
     * failure to create the folder is only printed, and the path is returned anyway.
     */
    private fun buildVideoPath(fileName: String): String {
        var videoPath: String = DownloadPathUtils.getAppFileDirectory() + "/25game/video/"
        try {
            val videoFile = File(videoPath)
            if (!videoFile.exists()) {
                //文件夹不存在则创建
                videoFile.mkdirs()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        videoPath += fileName
        return videoPath
    }

    /**
     * Works the same way for the images folder that getGameCover copies covers into.
     */
    internal fun buildImagePath(fileName: String): String {
        var picPath: String = DownloadPathUtils.getAppFileDirectory() + "/25game/images/"
        try {
            val picFile = File(picPath)
            if (!picFile.exists()) {
                //文件夹不存在则创建
                picFile.mkdirs()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        picPath += fileName
        return picPath
    }

    /**
     * 加载文件列表
     */
    fun loadFileList(path: String, classType: Int, isRecursion: Boolean) =
        viewModelScope.launch(Dispatchers.IO) {
            /**
             * 递归读取相对应模拟器游戏
             */
            fun loadFile(files: MutableList<File>, pathFile: File) {
                // Walks subdirectories depth-first and adds every file the emulator type supports.
                // A directory that can't be listed yields null and is skipped.
                val list = pathFile.listFiles()
                if (list != null) {
                    list.forEach {
                        if (it.isDirectory) {
                            loadFile(files, it)
                        } else if (EmulatorUtil.getInstance().isSupported(it.name, classType)) {
                            files.add(it)
                        }
                    }
                }
            }

            // Posting null first lets observers tell a scan in progress from an empty result.
            fileList.postValue(null)
            val files = mutableListOf<File>()
            // An empty path posts an empty list.
            if (path.isNotEmpty()) {
                val pathFile = File(path)
                if (isRecursion) {
                    loadFile(files, pathFile)
                } else {
                    // Without recursion, only files directly inside the folder are checked, and
                    // subfolders are ignored.
                    val list = pathFile.listFiles()
                    if (list != null) {
                        list.forEach {
                            if ((!it.isDirectory) &&
                                EmulatorUtil.getInstance().isSupported(it.name, classType)
                            ) {
                                files.add(it)
                            }
                        }
                    }
                }
            }
            fileList.postValue(files)
        }

    /**
     * 加载导入数据
     */
    fun loadImportData(
        classType: Int,
        emulatorEntity: EmulatorEntity?,
        path: String = "",
        mateDataPath: String = "",
        isTianmaG: Boolean = false,
        fileList: List<File> = this.fileList.value ?: mutableListOf()
    ) =
        viewModelScope.launch(Dispatchers.IO) {
            // The default fileList is the LiveData value when the call is made. Without an
            // emulator entity, a toast is shown and an empty list is posted, so observers still
            // get an answer.
            val list = mutableListOf<ImportFileAndAppModel>()
            if (emulatorEntity == null) {
                withContext(Dispatchers.Main) {
                    NormalUtil.showResourceDefaultToast(AppApplication.getInstance(), R.string.un_support_emulator)
                }
                importDataList.postValue(list)
                return@launch
            }
            var mateDataList: List<MateDataModel>? = null
            // The metadata file is parsed once per run. A missing path or a non-file leaves the
            // list null, so no row gets a record.
            if (mateDataPath.isNotEmpty()) {
                val mateDataFile = File(mateDataPath)
                if (mateDataFile.exists() && mateDataFile.isFile) {
                    mateDataList = parseMateData(readFileText(mateDataFile))
                }
            }
            // totalCount counts every file passed in, including ones the loop skips, while
            // processedCount counts only the rows built.
            totalCount = fileList.size.toLong()
            processedCount = 0
            for (file in fileList) {
                if (!EmulatorUtil.getInstance().isSupported(file.name, classType)) {
                    continue
                }
                var appModel: AppModel? = null
                var mateDataModel: MateDataModel? = null
                // 如果存在元数据文件，查找对应项
                if (mateDataList != null) {
                    mateDataModel = findMateData(file, mateDataList)
                }
                appModel = buildAppModelFromFile(classType, file,  mateDataModel, path, isTianmaG)
                var importFileAndAppModel = ImportFileAndAppModel(
                    file = file, appModel = appModel,
                    isPlatform = true, isCanImport = true, isTianmaG = isTianmaG, mateDataModel = mateDataModel
                )
                // For 3DS files outside TianmaG mode, the entry is rebuilt by read3dsGameInfo from
                // the title id in the file's header and the platform's data for it.
                if (classType == EmulatorUtil.EmuType.THREE_DS.emuType) {
                    if (!isTianmaG) {
                        importFileAndAppModel = read3dsGameInfo(file, appModel, isTianmaG, mateDataModel)
                    }
                }

                list.add(importFileAndAppModel)
                // 每处理一个文件，更新已处理的文件数量和计算进度
                processedCount++
                updateProgress()
            }
            // Rows are posted once, at the end, so observers see no rows until the whole list has
            // been built.
            importDataList.postValue(list)
        }

    fun loadRomImportData(
        classType: Int, romNameList: List<String>,
        path: String = "", mateDataPath: String = "",
        isTianmaG: Boolean = false,
        fileList: List<File> = this.fileList.value ?: mutableListOf()
    ) =
        viewModelScope.launch(Dispatchers.IO) {
            // Builds rows like loadImportData but makes no emulator check. In TianmaG mode, it
            // keeps only files whose metadata game name, or else bare file name, appears in
            // romNameList, and an empty romNameList keeps nothing. Outside TianmaG mode,
            // romNameList is ignored.
            val list = mutableListOf<ImportFileAndAppModel>()
            var mateDataList: List<MateDataModel>? = null
            if (mateDataPath.isNotEmpty()) {
                val mateDataFile = File(mateDataPath)
                if (mateDataFile.exists() && mateDataFile.isFile) {
                    mateDataList = parseMateData(readFileText(mateDataFile))
                }
            }
            totalCount = fileList.size.toLong()
            processedCount = 0
            for (file in fileList) {
                if (!EmulatorUtil.getInstance().isSupported(file.name, classType)) {
                    continue
                }

                var mateDataModel: MateDataModel? = null
                // 如果存在元数据文件，查找对应项
                if (mateDataList != null) {
                    mateDataModel = findMateData(file, mateDataList)
                }
                if (isTianmaG) {
                    if (romNameList.isEmpty()) {
                        continue
                    }
                    // For example, a record with game "Foo" keeps foo.zip only when "Foo" is in
                    // romNameList, even if "foo" is not.
                    val fileName = mateDataModel?.game?.let { it } ?: run { file.nameWithoutExtension }
                    if (!romNameList.contains(fileName)) {
                        continue
                    }
                }
                val appModel = buildAppModelFromFile(classType, file, mateDataModel, path, isTianmaG)
                var importFileAndAppModel = ImportFileAndAppModel(
                    file = file, appModel = appModel,
                    isPlatform = true, isCanImport = true, isTianmaG = isTianmaG, mateDataModel = mateDataModel
                )

                if (classType == EmulatorUtil.EmuType.THREE_DS.emuType) {
                    if (!isTianmaG) {
                        importFileAndAppModel = read3dsGameInfo(file, appModel, isTianmaG, mateDataModel)
                    }
                }

                list.add(importFileAndAppModel)
                // 每处理一个文件，更新已处理的文件数量和计算进度
                processedCount++
                updateProgress()
            }
            importDataList.postValue(list)
        }

    suspend fun startImport(classType: Int, isDeleteFile: Boolean) =
        withContext(Dispatchers.IO) {
            // Both sets are replaced on the main thread before any row runs, so indices from an
            // earlier run are gone.
            withContext(Dispatchers.Main) {
                selectedIndices.value = mutableSetOf()
                failedIndices.value = mutableSetOf()
            }
            val emulatorEntity =
                EmulatorUtil.getInstance().findEmulatorByType(classType)
            if (emulatorEntity == null) {
                withContext(Dispatchers.Main) {
                    NormalUtil.showResourceDefaultToast(AppApplication.getInstance(), R.string.un_support_emulator)
                }
                return@withContext
            }
            // Rows run one at a time in list order, and each row's index is its place in this
            // list. Progress is reset to 0 before each row.
            val importDataList = importDataList.value ?: return@withContext
            for (i in importDataList.indices) {
                progress.postValue(0f)
                val importFileAndAppModel = importDataList[i]
                if (!importFileAndAppModel.isCanImport) {
                    // A null value gets a fresh set. Otherwise the existing set is extended and
                    // posted again.
                    val failed = failedIndices.value
                    val newFailed =
                        if (failed is MutableSet<Int>) {
                            failed
                        } else {
                            mutableSetOf()
                        }
                    newFailed.add(i)
                    failedIndices.postValue(newFailed)
                    continue
                }
                importData(i, importFileAndAppModel, emulatorEntity, isDeleteFile)
            }
        }

    /**
     * 导入模拟器游戏处理
     */
    private suspend fun importData(
        index: Int,
        importFileAndAppModel: ImportFileAndAppModel,
        emulatorEntity: EmulatorEntity,
        isDeleteFile: Boolean,
    ) {
        // With isDeleteFile false, nothing is copied, and the record's target is the source path
        // itself. With it true, the file or folder is first copied to the root of the app file
        // directory under its own name. On failure, the index goes to failedIndices and the source
        // is kept. Only after a good copy is the source deleted, and only then is the record
        // written. A row with no file or no app model returns without touching either set.
        withContext(Dispatchers.IO) {
            val file = importFileAndAppModel.file ?: return@withContext
            val appModel = importFileAndAppModel.appModel ?: return@withContext
            val sourcePath = file.absolutePath
            var targetPath = sourcePath
            if (isDeleteFile) {
                // 删除源文件前先复制到下载目录
                targetPath = DownloadPathUtils.getAppFileDirectory() + "/" + file.name
                val msg = if (file.isDirectory) importDirectory(sourcePath, targetPath) else importFileToStorage(sourcePath, targetPath)
                if (msg.isNotBlank()) {
                    importFileAndAppModel.errorMessage = msg
                    val idSet = failedIndices.value ?: mutableSetOf<Int>()
                    idSet.add(index)
                    failedIndices.postValue(idSet)
                    return@withContext
                }
                deleteImportFile(importFileAndAppModel)
            }
            // Rows that reach this line go into selectedIndices, which marks them as imported.
            insertDownloadData(appModel, importFileAndAppModel.isPlatform == true, sourcePath, targetPath, file.name)
            val doneSet = selectedIndices.value ?: mutableSetOf<Int>()
            doneSet.add(index)
            selectedIndices.postValue(doneSet)
        }
    }

    /**
     * 写入下载记录并同步备份
     */
    private suspend fun insertDownloadData(
        appModel: AppModel,
        isPlatform: Boolean,
        sourcePath: String,
        targetPath: String,
        fileName: String,
    ) {
        // appName falls back to the given file name when it is null. Exceptions from the insert or
        // the backup are not caught here, so they reach the caller.
        val downloadData = DownloadWithAppAndVersion(
            0L, 0L, sourcePath, null, 0L, 200, 0L, null, 0.0f, targetPath, null,
            200, 0L, 0L, targetPath, null, System.currentTimeMillis(), !isPlatform, isPlatform, 0L,
            appModel.appId, appModel.platform, appModel.classType, appModel.unionGameId,
            appModel.appName ?: fileName, appModel.appIcon, appModel.edition, appModel.categoryId,
            appModel.categoryName, appModel.tag, appModel.rating, appModel.language, appModel.hasCheat,
            appModel.versionCode, appModel.versionName, appModel.status, appModel.appCover, appModel.appVideo,
            appModel.summary, appModel.defaultPackageName, 0L, 0L,
            appModel.versionCode, appModel.versionName, appModel.fileLink, appModel.outsideLink,
            appModel.fileSize, appModel.unzipSize, appModel.md5, appModel.packageName,
            appModel.minSdkVersion, appModel.maxSdkVersion, appModel.canOneKeyInstall == true,
            false, 0L, 0L, 0L, 0L
        )
        // The database insert runs before the backup, so a failing backup still leaves the record
        // stored.
        AppDataBase.getInstance().appDao.insertDownload(downloadData)
        DataBackupCallManager.instance.saveDataFile(downloadData)
    }

    /**
     * Deletes files first, then subfolders recursively, then the folder itself. Results of
     * File.delete are ignored, so a file that can't be removed leaves the folder in place without
     * any error.
     */
    private fun deleteDirectory(dir: File?) {
        if (dir != null && dir.exists() && dir.isDirectory) {
            val files = dir.listFiles()
            for (file in files) {
                if (file.isFile) {
                    file.delete()
                } else if (file.isDirectory) {
                    deleteDirectory(file)
                }
            }
            dir.delete()
        }
    }

    /**
     * In TianmaG mode, the media folder is taken as a sibling "media" folder of the game file. For
     * example, /sdcard/roms/foo.zip with game "Foo" gives /sdcard/roms/media/Foo. It is removed
     * only when a metadata record supplies the game name and the folder stays inside media. The
     * game file or folder itself is always deleted.
     */
    private fun deleteImportFile(importFileAndAppModel: ImportFileAndAppModel) {
        val gameFile = importFileAndAppModel.file
        if (gameFile != null) {
            if (importFileAndAppModel.isTianmaG) {
                AppLogger.info("deleteImportFile gameFile=${gameFile.absolutePath}")
                var mediaParentPath = gameFile.absolutePath.replace(gameFile.name, "")
                mediaParentPath = mediaParentPath + "media"
                AppLogger.info("deleteImportFile mediaParentPath =$mediaParentPath")
                val fileName = importFileAndAppModel.mateDataModel?.let { it.game } ?: run { "" }
                if (fileName.isNotEmpty()) {
                    val mediaPath = "$mediaParentPath/$fileName"
                    AppLogger.info("deleteImportFile mediaPath =$mediaPath")
                    val mediaFile = File(mediaPath)
                    if (mediaFile.exists() && isInsideFolder(mediaFile, File(mediaParentPath))) {
                        AppLogger.info("mediaFile.exists()")
                        deleteDirectory(mediaFile)
                        if (mediaFile.exists()) {
                            AppLogger.info("mediaFile.exists()")
                        }
                    }
                }
            }
            if (gameFile.isDirectory) deleteDirectory(gameFile) else gameFile.delete()
        }
    }

    /**
     * 添加导入条目
     */
    fun addImportData(importFileAndAppModel: ImportFileAndAppModel) {
        // The index comes from indexOf, which uses data class equality, so the first equal row
        // wins. A missing row or a null list adds -1. Posting the same set again notifies
        // observers.
        selectedIndices.value?.add(importDataList.value?.indexOf(importFileAndAppModel) ?: -1)
        selectedIndices.postValue(selectedIndices.value)
    }

    /**
     * 扫描列表
     */
    fun loadFileList(isRecursion: Boolean=false,path: String,classType: Int) {
        // Uses GameFileScanner instead of walking folders here. A null result is posted as an
        // empty list. Unlike the other overload, it posts no null before scanning.
        viewModelScope.launch(Dispatchers.IO) {
            AppLogger.info("EmulatorGameBatchImportViewModel loadFileList isRecursion="+isRecursion)
            val files= GameFileScanner.listGameFiles(path,classType,null,isRecursion);
            if (files == null) {
                fileList.postValue(ArrayList())
            }else{
                fileList.postValue(files)
            }
        }
    }

    /**
     * 导入数据
     */
    suspend fun importData(
        importFileAndAppModel: ImportFileAndAppModel,
        emulator: EmulatorEntity,
        index: Int,
        isDeleteFile:Boolean

    ) {
        // A missing app model or file marks the row failed with a message and stops. The target
        // folder comes from the emulator type, the package name and the file.
        withContext(Dispatchers.IO) {
            val appModel = importFileAndAppModel.appModel ?: run {
                importFileAndAppModel.errorMessage = "导入信息丢失"
                val idSet = failedIndices.value ?: mutableSetOf<Int>()
                idSet.add(index)
                failedIndices.postValue(idSet)
                return@withContext
            }
            val file = importFileAndAppModel.file ?: run {
                importFileAndAppModel.errorMessage = "导入文件丢失"
                val idSet = failedIndices.value ?: mutableSetOf<Int>()
                idSet.add(index)
                failedIndices.postValue(idSet)
                return@withContext
            }
            // A URL is resolved only for platform rows. The first URL from the parser is used, and
            // the local path is used when there is none or parsing throws. The value only feeds
            // the name given to a zip that is copied without unzipping.
            val downloadUrl = if (importFileAndAppModel.isPlatform==true) {
                val parser = DownloadLinkParser(appModel.fileLink,appModel.outsideLink)
                try {
                    parser.getUrls()?.get(0)?:file.absolutePath
                }catch (e:java.lang.Exception){
                    file.absolutePath
                }
            } else file.absolutePath

            val downloadDir = DownloadPathUtils.getDownloadDirectoryForEmulatorGame(emulator.emuType, appModel.packageName, file)
            lastUpdateTime = 0
            totalCount = FileUtils.getFileSize(file)
            if (!file.isDirectory) {
                val path = file.absolutePath
                // The unzip result counts as success only when it starts with "path:". The rest
                // after that prefix becomes the record's target path. Any other result is the
                // error text, and an empty result gets the fixed message.
                if (emulator.isUnZip && path.endsWith(".zip", true)) {
                    val result = unzipFile(path, downloadDir)
                    if (result.startsWith("path:")) {
                        insertDownloadData(appModel, importFileAndAppModel.isPlatform==true, path, result.replace("path:", ""), file.nameWithoutExtension)
                    } else {
                        importFileAndAppModel.errorMessage = if (result.isEmpty()) "导入解压失败" else result
                        val idSet = failedIndices.value ?: mutableSetOf<Int>()
                        idSet.add(index)
                        failedIndices.postValue(idSet)
                        return@withContext
                    }
                } else {
                    var fileName = file.name
                    // Only zip files are renamed from the resolved URL. Other files keep their own
                    // name.
                    if (fileName.endsWith(".zip", true)) {
                        fileName = DownloadPathUtils.getDownloadFileNameForEmulator(emulator.emuType,downloadUrl,appModel.packageName,file)
                    }
                    // The record name is everything before the last dot, so "foo.nes" becomes
                    // "foo".
                    val apkName = fileName.substring(0, fileName.lastIndexOf("."))
                    val toPath = "$downloadDir/$fileName"
                    val msg = importFileToStorage(path, toPath)
                    if (msg.isNotBlank()) {
                        importFileAndAppModel.errorMessage = msg
                        val idSet = failedIndices.value ?: mutableSetOf<Int>()
                        idSet.add(index)
                        failedIndices.postValue(idSet)
                        return@withContext
                    } else {
                        insertDownloadData(appModel, importFileAndAppModel.isPlatform==true, path, toPath, apkName)
                    }
                }

            } else {
                // The folder's contents go straight into downloadDir. The record then points at
                // the largest file directly inside the folder. For example, a folder holding
                // game.iso at 4 GB and game.cue gives source and target paths ending in /game.iso.
                // An empty folder leaves both paths at the folder itself.
                val path = file.absolutePath
                val msg = importDirectory(path, downloadDir)
                if (msg.isNotBlank()) {
                    importFileAndAppModel.errorMessage = msg
                    val idSet = failedIndices.value ?: mutableSetOf<Int>()
                    idSet.add(index)
                    failedIndices.postValue(idSet)
                    return@withContext
                } else {
                    var maxFile: File? = null;
                    var length = 0L
                    // Only direct children are compared, and on equal sizes the first one listed
                    // wins.
                    file.listFiles()?.forEach {
                        if (it.length() > length) {
                            length = it.length()
                            maxFile = it
                        }
                    }
                    val fileName = if (maxFile == null) "" else "/" + maxFile?.name
                    insertDownloadData(
                        appModel,
                        importFileAndAppModel.isPlatform==true,
                        file.absolutePath +fileName,
                        downloadDir+fileName,
                        file.nameWithoutExtension
                     )
                }
            }

            // Deletion comes after the record is written, so a failed import never removes the
            // source.
            if (isDeleteFile){
                deleteImportFile(importFileAndAppModel)
            }
            progress.postValue(100f)
            //记录已经导入的条目
            val idSet = selectedIndices.value ?: mutableSetOf<Int>()
            idSet.add(index)
            selectedIndices.postValue(idSet)
        }

    }

    /**
     * 获取游戏视频
     */
      suspend fun getGameVideoFromPath( appModel: AppModel, path: String, fileName: String): String = withContext(Dispatchers.IO) {
        val gameId=appModel.appId
        val videoName="import_"+gameId +"_video_tmg"
        // buildVideoPath creates the video folder even when no video is found afterwards.
        val fromPath =buildVideoPath(videoName)
        val file = File(path+"/media/"+ fileName)
        var coverFileName=""
        if (!file.exists()) {
            return@withContext ""
        }
        file.listFiles()?.let{
          it.forEach {
              val nameWithoutExtension = it.nameWithoutExtension
              if(nameWithoutExtension.isNotEmpty() && nameWithoutExtension.equals("video",false)){
                  coverFileName=it.name
              }
          }
        }
        AppLogger.info("coverFileName ="+coverFileName)
        if(coverFileName.isEmpty()){
            return@withContext ""
        }
        val coverFile=File(path+"/media/"+fileName+"/"+coverFileName)
        val split=coverFileName.split(".")
        // A file named just "video", with no dot, matches the name test above but has no
        // extension, so "" is returned.
        if (split.size < 2) return@withContext ""
        AppLogger.info("mimeType="+split[1])
        if (!coverFile.exists()) {
            return@withContext ""
        }

        val coverPath = coverFile.absolutePath
        val targetFileName = "$fromPath.${split[1]}"
        // Any copy failure returns "", the same as finding no video.
        if (importFileToStorage(coverPath, targetFileName).isNotBlank()) {
            return@withContext ""
        }
        "file://$fromPath.${split[1]}"
    }
}

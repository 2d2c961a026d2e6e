/*
 * Imports a user-chosen emulator game (a folder, a zip archive or a single file) into the
 * platform's download directory and records it as a finished download in the app database.
 * launchImportFile drives the work: it reads the pending file and app model from
 * importFileLiveData and the platform from platformIdLiveData. It then copies the folder, extracts
 * the zip or copies the file, and inserts a DownloadWithAppAndVersion row. The copy and extract
 * helpers share the copiedBytes and totalBytes counters. updateProgress turns those counters into
 * throttled ImportStatus posts, and the import ends with ImportStatus(false, 100f) on success or
 * ImportStatus(false, 0f) on a copy or extract failure.
 */
package com.norvinor.market.main.ui.game

import androidx.lifecycle.MutableLiveData
import com.norvinor.core.base.BaseViewModel
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.entity.EmulatorEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.io.FileUtils
import com.norvinor.market.work.helper.DownloadLinkParser
import com.norvinor.market.work.util.DownloadPathUtils
import java.io.File
import java.util.Locale
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImportEmulatorGameViewModel: BaseViewModel() {

    //平台ID
    val platformIdLiveData = MutableLiveData<Int?>()
    //待导入文件和应用
    val importFileLiveData = MutableLiveData<ImportFileAndAppModel?>()
    //导入状态
    val importStatusLiveData = MutableLiveData<ImportStatus?>()

    //模拟器模型
    var emulatorEntity: EmulatorEntity? = null
    //应用模型
    var appModel: AppModel? = null
    //选中待导入的文件
    var selectedFile: File? = null
    var isPendingImport: Boolean = false
    //单个文件复制进度（百分比）回调，为空时不按块上报
    var progressListener: ((Int) -> Unit)? = null

    /**
     * Byte counters shared by every helper in one import. launchImportFile resets both before
     * copying; lastProgressTime is never reset, so the one-second throttle carries over between
     * imports.
     */
    private var totalBytes = 0L
    private var copiedBytes = 0L
    private var lastProgressTime = 0L

    /**
     * launchImportFile does nothing unless this is true, so the caller must first put an
     * ImportStatus with isImporting set into importStatusLiveData.
     */
    val isImporting: Boolean
        get() = importStatusLiveData.value?.isImporting == true

    /**
     * A missing platform id reads as 0, which is then passed to the emulator lookup and the path
     * helpers.
     */
    val platformId: Int
        get() = platformIdLiveData.value ?: 0

    /**
     * Builds the row from fixed zero, null and 200 values, the current time, the flags !isPlatform
     * and isPlatform, and then the model's fields. The name falls back to fileName when appName is
     * null, and versionCode and versionName are passed twice.
     */
    private suspend fun insertDownloadRecord(model: AppModel, isPlatform: Boolean, sourcePath: String, targetPath: String, fileName: String) {
        val downloadItem = DownloadWithAppAndVersion(
            0L,
            0L,
            sourcePath,
            null,
            0L,
            200,
            0L,
            null,
            0f,
            targetPath,
            null,
            200,
            0L,
            0L,
            targetPath,
            null,
            System.currentTimeMillis(),
            !isPlatform,
            isPlatform,
            0L,
            model.appId,
            model.platform,
            model.classType,
            model.unionGameId,
            model.appName ?: fileName,
            model.appIcon,
            model.edition,
            model.categoryId,
            model.categoryName,
            model.tag,
            model.rating,
            model.language,
            model.hasCheat,
            model.versionCode,
            model.versionName,
            model.status,
            model.appCover,
            model.appVideo,
            model.summary,
            model.defaultPackageName,
            0L,
            0L,
            model.versionCode,
            model.versionName,
            model.fileLink,
            model.outsideLink,
            model.fileSize,
            model.unzipSize,
            model.md5,
            model.packageName,
            model.minSdkVersion,
            model.maxSdkVersion,
            model.canOneKeyInstall == true,
            false,
            0L,
            0L,
            0L,
            0L
        )

        AppDataBase.getInstance().appDao.insertDownload(downloadItem)
    }

    /**
     * Returns the folder that holds the first .ini file found under targetFolder, or null when
     * there is none. totalBytes is the zip's own size while copiedBytes counts extracted bytes, so
     * progress clamps at 100. For example, a 50 MB zip that expands to 120 MB shows 100 after 50
     * MB is written.
     */
    private suspend fun unzipFile(sourcePath: String, targetFolder: String): String? = withContext(Dispatchers.IO) {
        val sourceFile = File(sourcePath)
        val targetDir = File(targetFolder)
        totalBytes = FileUtils.getFileSize(sourceFile)

        //如果文件夹已存在
        if(targetDir.exists() && targetDir.isDirectory) {
            // Files already in an existing target folder count toward progress. If one of them is
            // an .ini, its folder is returned and nothing is extracted.
            val files = targetDir.walkTopDown()

            files.forEach {
                if(it.isFile) {
                    copiedBytes += it.length()
                    updateProgress()
                }
            }

            targetDir.walkTopDown()
                .firstOrNull { it.isFile && it.extension.equals("ini", ignoreCase = true) }
                ?.parentFile?.absolutePath?.let { return@withContext it }
        }
        targetDir.mkdirs()

        // The trailing separator stops a sibling such as "/x/games2" from passing the prefix test
        // for "/x/games". Any entry whose canonical path leaves the target, such as "../a", is
        // skipped.
        val targetRoot = targetDir.canonicalPath + File.separator
        ZipFile(sourceFile).use { zipFile ->
            for (entry in zipFile.entries()) {
                val outFile = File(targetFolder, entry.name)
                // 跳过会解压到目标目录之外的条目
                if (!outFile.canonicalPath.startsWith(targetRoot)) {
                    continue
                }
                if (entry.isDirectory) {
                    outFile.mkdirs()
                    continue
                }
                outFile.parentFile.mkdirs() // 确保父目录存在
                zipFile.getInputStream(entry).use { input ->
                    outFile.outputStream().use { output ->
                        // 实时更新进度
                        val buffer = ByteArray(4096)
                        var bytesRead: Int

                        while (input.read(buffer).also { bytesRead = it } != -1) {
                            output.write(buffer, 0, bytesRead)
                            copiedBytes += bytesRead
                            updateProgress()
                        }
                    }
                }
            }
        }
        // A null result here is treated as a failed import by launchImportFile.
        return@withContext targetDir.walkTopDown()
            .firstOrNull { it.isFile && it.extension.equals("ini", ignoreCase = true) }
            ?.parentFile?.absolutePath
    }

    /**
     * Copies sourceFolder into targetFolder by recursing into subfolders, and returns false when
     * space is short or any child copy fails. The remaining children are still copied after a
     * failure. totalBytes is set only when it is not already positive, so the recursive calls keep
     * the total set at the top level.
     */
    private suspend fun copyDirectory(sourceFolder: String, targetFolder: String): Boolean = withContext(Dispatchers.IO) {
        val sourceDir = File(sourceFolder)
        val targetDir = File(targetFolder)
        if (totalBytes <= 0L) totalBytes = FileUtils.getFileSize(sourceDir)
        // The space check is repeated at every level of the recursion, each time with the size of
        // that level's source.
        if(FileUtils.hasEnoughSpace(FileUtils.getFileSize(sourceDir), targetFolder)) {
            //如果文件夹已存在
            if(targetDir.exists() && targetDir.isDirectory) {
                // An existing target folder is treated as already imported: its bytes are counted
                // as progress and true is returned without copying anything.
                val files = targetDir.walkTopDown()

                files.forEach {
                    if(it.isFile) {
                        copiedBytes += it.length()
                        updateProgress()
                    }
                }
            } else {
                targetDir.mkdirs()
                var allCopied = true
                //把导入的文件夹复制到目标文件夹
                sourceDir.listFiles()?.forEach { file ->
                    val destFile = File(targetDir, file.name)
                    if (file.isDirectory) {
                        if (!copyDirectory(file.absolutePath, destFile.absolutePath)) allCopied = false
                    } else {
                        if (!copyFile(file.absolutePath, destFile.absolutePath)) allCopied = false
                    }
                }
                if (!allCopied) return@withContext false
            }
        } else {
            return@withContext false
        }
        return@withContext true
    }

    /**
     * 复制文件
     * @param sourcePath 源文件路径
     * @param targetPath 目标文件路径
     */
    private suspend fun copyFile(sourcePath: String, targetPath: String): Boolean = withContext(Dispatchers.IO) {
        val sourceFile = File(sourcePath)
        val destFile = File(targetPath)
        val parent = destFile.parentFile
        // An existing destination of equal length counts as copied. Success is judged by equal
        // length only, without comparing contents.
        if (destFile.exists() && destFile.length() == sourceFile.length()) {
            copiedBytes += destFile.length()
            updateProgress()
            return@withContext true
        } else {
            // Creates the destination's missing parent folders before the destination file is
            // opened for writing.
            if (!parent.exists()) {
                parent.mkdirs()
            }
            try {
                sourceFile.inputStream().use { inputStream ->
                    destFile.outputStream().use { outputStream ->
                        val buffer = ByteArray(4096)
                        var bytesRead: Int
                        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                            outputStream.write(buffer, 0, bytesRead)
                            copiedBytes += bytesRead
                            updateProgress()
                        }
                    }
                }
            } catch (e: Exception) {
                return@withContext false
            }
            // After a full copy, success means the source and destination sizes from
            // FileUtils.getFileSize match.
            return@withContext FileUtils.getFileSize(sourceFile) == FileUtils.getFileSize(destFile)
        }
    }

    /**
     * Posts at most once per second, and the first call always posts because lastProgressTime
     * starts at 0. The value is a percent from 0 to 100, so 30 MB copied of 120 MB gives 25f.
     * postValue is used because this runs off the main thread.
     */
    private suspend fun updateProgress() = withContext(Dispatchers.IO) {
        if(System.currentTimeMillis() - lastProgressTime >= 1000) {
            lastProgressTime = System.currentTimeMillis()
            val progress = if(copiedBytes > 0 && totalBytes > 0) (if(copiedBytes >= totalBytes) 100f else copiedBytes * 100f / totalBytes) else 0f
            importStatusLiveData.postValue(ImportStatus(true, progress))
        }
    }

    /**
     * 启动导入文件
     */
    suspend fun launchImportFile() = withContext(Dispatchers.IO) {
        if(!isImporting) return@withContext

        val fileAndAppModel = importFileLiveData.value
        val importFile = fileAndAppModel?.appModel

        // These checks return without posting a new status, so importStatusLiveData keeps its
        // isImporting value.
        if(fileAndAppModel == null || importFile == null) {
            withContext(Dispatchers.Main) {
            }

            return@withContext
        }

        val selectedFile = fileAndAppModel.file
        if (selectedFile == null) {
            withContext(Dispatchers.Main) {
            }

            return@withContext
        }

        val emulatorEntity = EmulatorUtil.getInstance().findEmulatorByType(platformId)
        if(emulatorEntity == null) {
            withContext(Dispatchers.Main) {
            }

            return@withContext
        }

        // For platform imports, the first URL parsed from fileLink and outsideLink is used. The
        // local path is the fallback when the list is null or reading the first URL throws, for
        // example on an empty list. The URL only feeds the file name in the zip-copy branch.
        val downloadUrl = if(fileAndAppModel.isPlatform == true) {
            val linkParser = DownloadLinkParser(importFile.fileLink, importFile.outsideLink)
            try{
                linkParser.getUrls()?.get(0) ?: selectedFile.absolutePath
            } catch (_: Exception) {
                selectedFile.absolutePath
            }
        } else {
            selectedFile.absolutePath
        }


        val targetFolder = DownloadPathUtils.getDownloadDirectoryForEmulatorGame(platformId, importFile.packageName, selectedFile)

        // The counters are reset here so that progress from an earlier import is not carried into
        // this one.
        copiedBytes = 0L
        totalBytes = FileUtils.getFileSize(selectedFile)

        if (selectedFile.isDirectory) {
            //拷贝目录
            val copyResult = copyDirectory(selectedFile.absolutePath, targetFolder)
            if(!copyResult) {
                importStatusLiveData.postValue(ImportStatus(false, 0f))
                return@withContext
            }

            // Picks the direct child with the largest length(), keeping the first on ties. Its
            // "/name" is appended to both recorded paths. For an empty folder, the folder paths
            // themselves are recorded.
            var recordFile: File? = null
            var fileLength: Long = 0
            for (file in selectedFile.listFiles() ?: arrayOf()) {
                if(file.length() > fileLength) {
                    fileLength = file.length()
                    recordFile = file
                }
            }

            val recordFilePath = if(recordFile != null) "/${recordFile.name}" else ""

            insertDownloadRecord(importFile, fileAndAppModel.isPlatform == true, selectedFile.absolutePath + recordFilePath, targetFolder + recordFilePath, selectedFile.nameWithoutExtension)
        } else {
            // A file counts as a zip by its lowercase ".zip" suffix only; the contents are not
            // checked.
            val isZipFile = selectedFile.absolutePath.lowercase(Locale.getDefault()).endsWith(".zip")

            // Extracts only when the emulator is set to unzip and its type is not marked
            // isIgnoredUnzip. An unknown type counts as not ignored.
            if(emulatorEntity.isUnZip && isZipFile && EmulatorUtil.EmuType.getByTypeId(emulatorEntity.emuType)?.isIgnoredUnzip != true) {
                //解压模式且是zip文件,排除游戏平台类型
                val ungzipFile = unzipFile(selectedFile.absolutePath, targetFolder)
                if(ungzipFile.isNullOrEmpty()) {
                    importStatusLiveData.postValue(ImportStatus(false, 0f))
                    return@withContext
                }
                // The recorded target is the folder that holds the .ini, not targetFolder.
                insertDownloadRecord(importFile, fileAndAppModel.isPlatform == true, selectedFile.absolutePath, ungzipFile, selectedFile.nameWithoutExtension)
            } else {
                //拷贝文件
                val fileName = if(isZipFile) {
                    DownloadPathUtils.getDownloadFileNameForEmulator(platformId, downloadUrl, importFile.packageName, selectedFile)
                } else {
                    selectedFile.name
                }
                // Without a '.', the whole fileName is kept. For example, "game.v2.zip" gives
                // "game.v2".
                val nameWithoutExtension = fileName.substringBeforeLast(".")

                val targetFilePath = targetFolder + "/" + fileName
                val copyResult = copyFile(selectedFile.absolutePath, targetFilePath)
                if(!copyResult) {
                    importStatusLiveData.postValue(ImportStatus(false, 0f))
                    return@withContext
                }
                insertDownloadRecord(importFile, fileAndAppModel.isPlatform == true, selectedFile.absolutePath, targetFilePath, nameWithoutExtension)
            }
        }

        importStatusLiveData.postValue(ImportStatus(false, 100f))
    }

    /**
     * isPlatform is nullable, and every read compares it with true, so null acts as false.
     */
    data class ImportFileAndAppModel(
        var file: File? = null,
        var appModel: AppModel? = null,
        var isPlatform: Boolean? = false
    )

    /**
     * progress runs from 0f to 100f and is posted by updateProgress and launchImportFile.
     */
    data class ImportStatus(
        var isImporting: Boolean = false,
        var progress: Float = 0f,
    )
}

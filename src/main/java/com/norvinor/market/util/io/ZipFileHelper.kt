/*
 * Extracts single zip entries to device storage, either into the Storage Access Framework tree
 * under Android/<dirType> (unzipDataBySAF → unzipFileBySAF) or to a plain file path
 * (unzipFileByFile). Both routes hand the byte copy to writeIO, which reports progress per chunk,
 * polls a cancel callback and turns failures into a message through its onError callback.
 * resolveTargetPaths picks target paths for an entry of a download task and uses requireInsideDir
 * to reject entries that escape their base directory. The unzip methods return null on success and
 * an error message otherwise; the object keeps no state between calls.
 */
package com.norvinor.market.util.io

import androidx.documentfile.provider.DocumentFile
import app.storage.AppFileUtils
import com.norvinor.core.kotlin.http.sourceMessage
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.storage.PermissionHelper
import com.norvinor.market.AppApplication
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.work.util.DownloadPathResolver
import com.tencent.bugly.crashreport.CrashReport
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.tools.zip.ZipEntry
import org.apache.tools.zip.ZipFile

object ZipFileHelper {

    /**
     * Maps the entry's path segments onto DocumentFile nodes below the root, skipping the first
     * two. For example, "Android/data/com.x/files/a.bin" splits into five segments: com.x is found
     * or created under the root, files is found or created under com.x, and a.bin is created as a
     * file.
     */
    private suspend fun unzipFileBySAF(
        dirType: String,
        zipEntry: ZipEntry,
        zipFile: ZipFile,
        isCancelUnzip: suspend () -> Boolean,
        onUpdate: suspend (writeBytes: Long)->Unit,
        onComplete: suspend () -> Unit
    ): String? {
        if (zipEntry.isDirectory) {
            return null
        }
        AppLogger.info("${dirType}Test->" + zipEntry.name)
        // Drops a trailing slash so that the last segment is never empty.
        val filePathArr = if(zipEntry.name.endsWith("/")) {
            zipEntry.name.substring(0, zipEntry.name.length - 1).split("/")
        } else {
            zipEntry.name.split("/")
        }
        // A name with two or fewer segments has nothing below Android/<dirType>, so it is skipped
        // and null counts as success.
        if (filePathArr.size <= 2) {
            return null
        }
        // Any ".." segment is rejected before the document tree is touched.
        if (filePathArr.any { it == ".." }) {
            return "文件${zipEntry.name}路径无效"
        }
        val root = PermissionHelper.getAndroidDirDocument(AppApplication.getInstance(), dirType)
        if (null == root || !root.exists()) {
            AppLogger.info("${dirType}Test->root不存在")
            return "${dirType}Root Access Error"
        }

        var directoryPath = "Android/$dirType"
        var dir: DocumentFile? = null
        var file: DocumentFile?
        // 当前层级的父目录
        var document: DocumentFile? = root
        val size = filePathArr.size
        // On each pass, document is the parent of the current segment and dir is that segment's
        // node, or null if it is missing; the first pass (i == 2) looks it up directly under root.
        for (i in 2 until size) {
            val dirName = filePathArr[i]
            directoryPath += "/$dirName"
            if (i == 2) {
                dir = root.findFile(dirName)
                document = root
            } else {
                document = dir
                dir = dir?.findFile(dirName)
            }
            // Any existing document with this name is deleted first, so the fresh document never
            // keeps bytes from an earlier copy.
            if (i == size - 1) {
                file = dir
                if (null != file && file.exists()) {
                    file.delete()
                }
                file = document?.createFile("*/*", dirName)
                if (null == file) {
                    return "文件夹${directoryPath}创建失败"
                }
                var errorMessage: String? = null
                try {
                    val os = AppApplication.getInstance().contentResolver.openOutputStream(file.uri)
                        ?: return "文件${directoryPath}无法写入"
                    val `in` = withContext(Dispatchers.IO) { zipFile.getInputStream(zipEntry) }
                    writeIO(
                        BufferedInputStream(`in`),
                        os,
                        isCancelUnzip, onUpdate, onComplete
                    ) { msg ->
                        errorMessage = "文件${directoryPath}:${msg}"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    errorMessage = "文件${directoryPath}:${e.sourceMessage()}"
                }
                // errorMessage is set either by writeIO's onError callback or by the catch block
                // above.
                if (!errorMessage.isNullOrBlank()) {
                    return errorMessage
                }
                break
            } else {
                // Missing intermediate directories are created. If createDirectory returns null,
                // the later passes have a null parent, so createFile fails and the folder-creation
                // error is returned.
                if (null == dir || !dir.exists()) {
                    dir = document?.createDirectory(dirName)
                }
            }
        }
        return null
    }

    /**
     * Copies in 1024-byte chunks on the IO dispatcher and calls onUpdate with the byte count after
     * each write. Both streams are closed when it finishes.
     */
    private suspend fun writeIO(
        `in`: InputStream,
        out: OutputStream,
        isCancelUnzip: suspend () -> Boolean,
        onUpdate: suspend (writeBytes: Long)->Unit,
        onComplete: suspend () -> Unit,
        onError: (String) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            try {
                val buffer = ByteArray(1024)
                // A failing read is reported through onError, and onComplete does not run.
                var size = `in`.read(buffer)
                while (size != -1) {
                    out.write(buffer, 0, size)
                    // 每次写1024，通知步长为1024
                    onUpdate(size.toLong())
                    try {
                        size = `in`.read(buffer)
                    }catch (e: Exception) {
                        e.printStackTrace()
                        throw e
                    }
                    // Cancellation is checked after each read. A cancel leaves the loop early, but
                    // onComplete still runs and no error is reported.
                    if (isCancelUnzip()) {
                        break
                    }
                }
                onComplete()
                //必须关闭输出流，否则输出的文件不完全
                out.close()
            } catch (localIOException: Exception) {
                // The message falls back from the exception's own message, to its cause's message,
                // to its toString.
                val message = localIOException.message?: (localIOException.cause?.message?: localIOException.toString())
                onError(message)
            } finally {
                // The streams are closed again on every path, with failures ignored, because the
                // output stream is already closed on success.
                runCatching { `in`.close() }
                runCatching { out.close() }
            }
        }
    }

    /**
     * A null package name becomes "XXX". The trailing slash lets callers append a file name
     * directly.
     */
    fun getAppDataDir(packageName: String?): String {
        val appName = packageName?:"XXX"
        return "${AppFileUtils.getExternalStoragePath(AppApplication.getInstance())}/25game/apps/$appName/"
    }

    /**
     * Canonicalizing resolves ".." and symlinks before comparing. Appending the separator stops a
     * base like /a/b from accepting /a/bc. The path is returned unchanged.
     */
    private fun requireInsideDir(baseDir: String, path: String, entryName: String): String {
        val base = File(baseDir).canonicalFile
        val target = File(path).canonicalFile
        if (target != base && !target.path.startsWith(base.path + File.separator)) {
            throw IllegalArgumentException("Zip entry is outside of the target dir: $entryName")
        }
        return path
    }

    /**
     * The first component is the path to write. The second is the same path when that file should
     * be tracked further, and empty otherwise.
     */
    fun resolveTargetPaths(
        downloadTask: DownloadWithAppAndVersion,
        zipEntry: ZipEntry,
        maxSize: Long,
        maxTypeIsDirectory: Boolean,
        apkSize: Int
    ): Pair<String, String> {
        val fileName = zipEntry.name
        if (downloadTask.platform == 2) {
            val gameBoxDir = DownloadPathResolver.getInstance().getRomPath(
                downloadTask.classType,
                downloadTask.packageName,
                downloadTask.downloadUrl ?: "",
                downloadTask.downloadRealUrl
            )
            var dataPath = "$gameBoxDir/$fileName"
            // Collapses doubled slashes, which appear for example when the ROM directory already
            // ends in "/".
            if (dataPath.contains("//")) {
                dataPath = dataPath.replace("//", "/")
            }
            requireInsideDir(gameBoxDir, dataPath, fileName)
            // Names with at least two non-blank segments, such as "roms/a.bin", are written but
            // always get an empty second component.
            if (fileName.contains("/")) {
                val list = fileName.split("/").filter { it.isNotBlank() }.toMutableList()
                if (list.size >= 2) {
                    return Pair(dataPath, "")
                }
            }
            // With maxTypeIsDirectory true, every file entry matches, and a directory entry
            // matches only if its size is at least maxSize. With it false, only file entries of at
            // least maxSize match; for example, a 10 MB file matches when maxSize is 5 MB.
            val matchesSize = if (maxTypeIsDirectory) {
                !zipEntry.isDirectory || zipEntry.size >= maxSize
            } else {
                !zipEntry.isDirectory && zipEntry.size >= maxSize
            }
            return if (matchesSize) {
                Pair(dataPath, dataPath)
            } else {
                Pair(dataPath, "")
            }
        }
        val apkPath: String
        var switchGameIfNeedZipPath = ""
        // The ".apk" suffix is matched case-insensitively.
        if (fileName.endsWith(".apk", true)) {
            // When apkSize is above 1, each APK goes under the app data directory and is checked
            // by requireInsideDir. Otherwise the resolver's default download path is used without
            // that check.
            val absPath = if (apkSize > 1) {
                val appDataDir = getAppDataDir(downloadTask.packageName)
                requireInsideDir(appDataDir, appDataDir + fileName, fileName)
            } else {
                DownloadPathResolver.getInstance().getDefaultFilePath(downloadTask.downloadUrl)
            }
            apkPath = if (absPath.contains("//")) {
                absPath.replace("//", "/")
            } else {
                absPath
            }
            // Only APK entries get a non-empty second component.
            switchGameIfNeedZipPath = apkPath
        } else {
            // Non-APK entries are placed relative to the external storage root and checked against
            // it.
            val storagePath = AppFileUtils.getExternalStoragePath(AppApplication.getInstance())
            var dataPath = "${storagePath}/${fileName}"
            if (dataPath.contains("//")) {
                dataPath = dataPath.replace("//", "/")
            }
            requireInsideDir("$storagePath", dataPath, fileName)
            apkPath = dataPath
        }

        return Pair(apkPath, switchGameIfNeedZipPath)
    }

    /**
     * 解压缩数据文件到Android/data目录
     * @param zipEntry ZipEntry
     * @param zipFile ZipFile
     * @param isCancelUnzip 是否取消了解压缩
     * @param onUpdate 更新进度
     * @param onComplete 写入完成
     * @return String? 返回null则解压成功，否则返回错误信息
     */
    @Suppress("SpellCheckingInspection")
    suspend fun unzipDataBySAF(
        zipEntry: ZipEntry,
        zipFile: ZipFile,
        isCancelUnzip: suspend () -> Boolean,
        onUpdate: suspend (writeBytes: Long)->Unit,
        onComplete: suspend () -> Unit
    ): String? {
        return unzipFileBySAF("data", zipEntry, zipFile, isCancelUnzip, onUpdate, onComplete)
    }

    /**
     * 解压缩ZipEntry到指定路径
     */
    suspend fun unzipFileByFile(
        path: String,
        zipEntry: ZipEntry,
        zipFile: ZipFile,
        isCancelUnzip: suspend () -> Boolean,
        onUpdate: suspend (writeBytes: Long)->Unit,
        onComplete: suspend () -> Unit
    ): String? {
        val file = try {
            File(path)
        } catch (ex: Exception) {
            return "文件${path}，access error"
        }
        // Directory entries only need to exist. A false result from mkdirs is not reported; only
        // an exception yields an error.
        if (zipEntry.isDirectory) {
            return if (file.isDirectory && file.exists()) {
                null
            } else {
                var errorMessage: String? = null
                try {
                    file.mkdirs()
                } catch (ex: Exception) {
                    errorMessage = "文件夹" + path + "，" + ex.sourceMessage()
                }
                errorMessage
            }
        }
        // If the path is missing, its parents and an empty file are created. If the path is an
        // existing directory, createNewFile returns false and the creation error is returned.
        if (!file.isFile || !file.exists()) {
            try {
                file.parentFile?.mkdirs()
            } catch (ex: Exception) {
                return "父文件夹${path}，${ex.sourceMessage()}"
            }
            try {
                val isCreated = withContext(Dispatchers.IO) { file.createNewFile() }
                if (!isCreated) {
                    return "文件${path}创建失败"
                }
            } catch (ex: Exception) {
                return "文件${path}，${ex.sourceMessage()}"
            }
        }
        //下面为正式解压部分
        try {
            // An existing file whose length equals the entry size (for example 4096 == 4096) is
            // not rewritten: the full size is reported as progress and the copy completes at once.
            val length = FileUtils.getFileSize(path)
            if (length == zipEntry.size && length > 0) {
                onUpdate(zipEntry.size)
                onComplete()
                return null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return "文件${path},${e.sourceMessage()}"
        }
        var errorMessage: String? = null
        try {
            // FileOutputStream truncates any existing, partially written file before the copy.
            val out = withContext(Dispatchers.IO) { FileOutputStream(path) }
            val output = BufferedOutputStream(out)
            val `is` = BufferedInputStream(zipFile.getInputStream(zipEntry))
            writeIO(`is`, output,
                isCancelUnzip, onUpdate, onComplete) { msg ->
                errorMessage = "文件${path}:${msg}"
            }
        } catch (localIOException: Exception) {
            localIOException.printStackTrace()
            // Only exceptions raised while opening the streams are sent to the crash report; copy
            // errors arrive through writeIO's onError callback instead.
            CrashReport.postCatchedException(localIOException)
            errorMessage = "文件${path}:${localIOException.sourceMessage()}"
        }
        if (!errorMessage.isNullOrBlank()) {
            return errorMessage
        }
        return null
    }

}

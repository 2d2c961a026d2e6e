/*
 * Keeps a hidden, encrypted JSON copy of a download record beside its downloaded file, so records
 * can later be rebuilt by scanning directories. saveDataFile launches createFile in the
 * background, which serializes the record, encrypts it and writes it through writeFile.
 * readDataFile reverses this through BackupFileFilter and readFileContent, while legacy .aiwu.data
 * files are parsed as plain text without decryption. deleteDataFile removes both the current and
 * the legacy file around a download or unzip path. Failures are printed and swallowed everywhere
 * except inside createFile, whose TipExceptions are caught by saveDataFile.
 */
package com.norvinor.market.work.manager

import app.log.logWarningWithTag
import crypto.CipherUtils
import com.norvinor.core.getScope
import com.norvinor.core.kotlin.http.TipException
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.utils.TextFileUtils
import com.norvinor.core.utils.XorCipher
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.util.EmulatorUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rxhttp.wrapper.utils.GsonUtil
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.Reader
import kotlin.LazyThreadSafetyMode

/**
 * Process-wide singleton: the private constructor forces all access through the companion.
 */
class DataBackupCallManager private constructor() {
    companion object {
        /**
         * SYNCHRONIZED lazy builds exactly one instance even when several threads touch it first
         * at once; instance and getInstance both return that same object.
         */
        private val lazyInstance: Lazy<DataBackupCallManager> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DataBackupCallManager() }
        val instance: DataBackupCallManager
            @JvmName("instance") get() = lazyInstance.value

        @JvmStatic
        fun getInstance(): DataBackupCallManager = lazyInstance.value
    }

    /**
     * 在下载目录下创建加密的备份文件
     * 格式：.包名.25.data 或 .25.data
     */
    private suspend fun createFile(download: DownloadWithAppAndVersion): File? {
        // Runs on the IO dispatcher; each validation failure throws TipException, and the success
        // path always returns the file, so null is never used as a failure signal.
        return withContext(Dispatchers.IO) {
            // An empty or whitespace-only path is treated the same as null.
            if (download.downloadPath == null || download.downloadPath!!.isBlank()) {
                throw TipException("downloadPath is null")
            }

            val directory = File(download.downloadPath!!)
            // The backup lives in the download's parent directory, e.g. downloadPath
            // /sdcard/d/game.zip gives /sdcard/d; a bare name such as game.zip has no parent and
            // fails here.
            val directoryFile = directory.parentFile
            if (directoryFile == null) {
                throw TipException("downloadDirectory is null")
            }
            if (!directoryFile.exists()) {
                val mkdirsResult = directoryFile.mkdirs()
                if (!mkdirsResult) {
                    throw TipException("downloadDirectory mkdirs failed")
                }
            }

            //移除旧的 隐藏 .aiwu.data 文件
            try {
                val oldBackupFile = File(directoryFile, ".aiwu.data")
                if (oldBackupFile.exists()) {
                    oldBackupFile.delete()
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            // Example: if isMameType is true and packageName is com.a.b, the file is
            // /sdcard/d/.com.a.b.25.data; otherwise it is /sdcard/d/.25.data, so two such records
            // in one directory replace each other.
            val fileName = if (EmulatorUtil.instance.isMameType(download.classType)) {
                ".${download.packageName}.25.data"
            } else {
                ".25.data"
            }
            val backupFile = File(directoryFile, fileName)
            // Deleting first means createNewFile below always makes a fresh, empty file.
            if (backupFile.exists()) {
                backupFile.delete()
            }

            backupFile.createNewFile()
            // The whole record is serialized and encrypted as one string; readFileContent applies
            // the matching decrypt with the same key.
            val jsonString = JsonUtils.toJson(download)
            val data = CipherUtils.encrypt(jsonString, "AIWUNAME")
            writeFile(data, backupFile)

            logWarningWithTag("createFile->backupFile=${backupFile.absolutePath}", javaClass.simpleName)
            return@withContext backupFile
        }
    }

    /**
     * Removes the type-specific and legacy backup files inside path when it is a directory, and
     * inside its parent when that is a directory; each delete has its own try, so one failure does
     * not stop the others.
     */
    private suspend fun deleteDataFile(classType: Int, romName: String?, path: String) {
        withContext(Dispatchers.IO) {
            // If File(path) throws, nothing is deleted.
            val file = try {
                File(path)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: return@withContext

            // Must produce the same name createFile used, so romName has to be the packageName
            // that createFile used.
            val fileName = if (EmulatorUtil.instance.isMameType(classType)) {
                ".${romName}.25.data"
            } else {
                ".25.data"
            }

            if (file.isDirectory) {
                try {
                    val backupFile = File(file, fileName)
                    if (backupFile.exists()) {
                        backupFile.delete()
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }

                try {
                    val backupFile = File(file, ".aiwu.data")
                    if (backupFile.exists()) {
                        backupFile.delete()
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }

            // Checking the parent covers a file path such as /sdcard/d/game.zip, whose backup
            // createFile placed in /sdcard/d.
            val parentFile = file.parentFile
            if (parentFile?.isDirectory == true) {
                try {
                    val backupFile = File(parentFile, fileName)
                    if (backupFile.exists()) {
                        backupFile.delete()
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }


                try {
                    val backupFile = File(parentFile, ".aiwu.data")
                    if (backupFile.exists()) {
                        backupFile.delete()
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
    }

    /**
     * Reads the whole file in 100-character chunks, then decrypts it; any read or decrypt error is
     * printed and an empty string is returned instead.
     */
    private fun readFileContent(dataFile: File): String? {
        try {
            val reader: Reader = FileReader(dataFile)
            val contentBuilder = StringBuilder()
            val buffer = CharArray(100)
            var len: Int
            reader.use {
                while (reader.read(buffer).also { len = it } > 0) {
                    // 将字符数组追加到StringBuilder
                    contentBuilder.append(buffer, 0, len)
                }
            }
            val s = CipherUtils.decrypt(contentBuilder.toString(), "AIWUNAME")
            return s
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * Writes data as UTF-8, replacing earlier content; open and write errors are printed, not
     * thrown, so the caller cannot tell whether the write succeeded.
     */
    private fun writeFile(data: String, targetFile: File) {
        try {
            //将字符串写入文件
            val writer = OutputStreamWriter(FileOutputStream(targetFile), "utf-8")
            try {
                writer.write(data)
                writer.flush()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // close runs even when write fails, releasing the file handle.
                writer.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both the download path and the unzip path are cleaned, each only when non-null, with
     * packageName as the name part.
     */
    suspend fun deleteDataFile(downloadWithAppAndVersion: DownloadWithAppAndVersion) {
        if (downloadWithAppAndVersion.downloadPath != null) {
            deleteDataFile(
                downloadWithAppAndVersion.classType,
                downloadWithAppAndVersion.packageName,
                downloadWithAppAndVersion.downloadPath!!
            )
        }
        if (downloadWithAppAndVersion.unzipPath != null) {
            deleteDataFile(
                downloadWithAppAndVersion.classType,
                downloadWithAppAndVersion.packageName,
                downloadWithAppAndVersion.unzipPath!!
            )
        }
    }

    /**
     * Returns null when directoryFile is missing or not a directory; otherwise returns a list that
     * is empty when no file parses.
     */
    suspend fun readDataFile(directoryFile: File): List<DownloadWithAppAndVersion>? = withContext(Dispatchers.IO) {
        if (!directoryFile.exists() || !directoryFile.isDirectory) {
            return@withContext null
        }
        //获取 .aiwu.data 及 .25.data 结尾 的文件
        val backupFiles: Array<File>? = directoryFile.listFiles(BackupFileFilter())
        logWarningWithTag("readDataFile->result=$backupFiles", javaClass.simpleName)
        val result = mutableListOf<DownloadWithAppAndVersion>()
        val editor = XorCipher("25")
        // 遍历所有备份文件
        if (backupFiles != null) {
            for (downloadDataFile in backupFiles) {
                if (downloadDataFile == null || !downloadDataFile.exists()) {
                    continue
                }
                val contentString = try {
                    // Legacy .aiwu.data files hold plain JSON text; every other match is decrypted
                    // first.
                    if (downloadDataFile.name == ".aiwu.data") {
                        TextFileUtils.readText(downloadDataFile)
                    } else {
                        readFileContent(downloadDataFile)
                    }
                } catch (e: Exception) {
                    null
                }
                try {
                    // A file that fails to parse is skipped, so one corrupt backup does not hide
                    // the others.
                    val data = GsonUtil.fromJson<DownloadWithAppAndVersion>(contentString, DownloadWithAppAndVersion::class.java)
                    if (data != null) {
                        result.add(data)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        return@withContext result
    }

    fun saveDataFile(downloadWithAppAndVersion: DownloadWithAppAndVersion) {
        // Only records whose platform equals 2 are backed up; the rest return without work.
        if (downloadWithAppAndVersion.platform != 2) return

        // Fire-and-forget: this returns before the file exists, so an immediate readDataFile may
        // not see it.
        getScope().launch(Dispatchers.IO) {
            try {
                createFile(downloadWithAppAndVersion)
            } catch (ignore: Exception) {
                ignore.printStackTrace()
            }
        }
    }

}

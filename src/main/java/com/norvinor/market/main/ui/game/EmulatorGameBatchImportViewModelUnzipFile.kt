/*
 * Extracts a zip archive, with entry names read as GBK, into targetFolder. It feeds the view
 * model's totalCount, processedCount and updateProgress as it goes. A first pass over the entries
 * sums their sizes into totalCount, and a second pass writes them out. The result is either an
 * error message or "path:" followed by the path of the largest extracted entry. Once the archive
 * is open, the outer finally closes it on every return.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.util.io.FileUtils
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import org.apache.tools.zip.ZipEntry
import org.apache.tools.zip.ZipFile

internal suspend fun EmulatorGameBatchImportViewModel.unzipFile(sourcePath: String, targetFolder: String): String {
    val zipFile = try {
        ZipFile(sourcePath, "GBK")
    } catch (e: Exception) {
        e.printStackTrace()
        null
    } ?: return "读取压缩文件路径失败"
    try {

    val targetFile = try {
        File(targetFolder)
    } catch (e: Exception) {
        null
    } ?: return "读取转入的文件夹路径失败"

    if (!targetFile.exists()) {
        if (!targetFile.mkdirs()) {
            return "创建转入的文件夹失败"
        }
    }

    if (!targetFile.canWrite()) {
        return "转入的文件夹不可写"
    }

    var totalSize = 0L
    val sizeEntries = zipFile.entries
    while (sizeEntries.hasMoreElements()) {
        val element = sizeEntries.nextElement() as ZipEntry
        totalSize += element.size
    }
    // totalCount is replaced, not added to, so it is the denominator for this archive only.
    totalCount = totalSize

    var fileSize = 0L
    var filePath: String? = null
    var errorMessage = ""

    val enumeration = zipFile.entries
    while (enumeration.hasMoreElements()) {
        val zipEntry = enumeration.nextElement() as ZipEntry

        var outPath: String?
        var outFile: File
        outPath = "$targetFile/${zipEntry.name}"

        // All double slashes collapse, so a name "/a.iso" gives "dir//a.iso" and becomes
        // "dir/a.iso".
        if (outPath.contains("//")) {
            outPath = outPath.replace("//", "/")
        }

        // Entries that resolve outside the folder, such as "../x", are neither written nor
        // considered for filePath.
        if (!isInsideFolder(targetFile, outPath)) {
            continue
        }

        // Because of >=, ties go to the later entry, so filePath ends on the last of the largest
        // entries.
        if (zipEntry.size >= fileSize) {
            filePath = outPath
            fileSize = zipEntry.size
        }

        try {
            // The parent folder is taken from the last "/". A failure here is only printed, and
            // the write below then fails.
            outFile = File(outPath.substring(0, outPath.lastIndexOf("/")))
            if (!outFile.exists()) {
                outFile.mkdirs()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (zipEntry.isDirectory) {
            try {
                outFile = File(outPath)
                if (!outFile.exists()) {
                    outFile.mkdirs()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // An already extracted file of the same size is counted as done and skipped
            try {
                val exitsSize = FileUtils.getFileSize(outPath)
                // The > 0 check means empty files are always rewritten. Skipped files still add
                // their size to processedCount so progress stays consistent.
                if (exitsSize == zipEntry.size && exitsSize > 0) {
                    processedCount += exitsSize
                    updateProgress()
                    continue
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Removes any partial file left from an earlier run before writing.
            FileUtils.deleteFile(outPath)
            var outputStream: BufferedOutputStream? = null
            var inputStream: BufferedInputStream? = null
            try {
                outputStream = BufferedOutputStream(FileOutputStream(outPath))
                inputStream = BufferedInputStream(zipFile.getInputStream(zipEntry))

                val b = ByteArray(1024)
                var len = inputStream.read(b)
                while (len != -1) {
                    outputStream.write(b, 0, len)
                    processedCount += len
                    updateProgress()
                    try {
                        len = inputStream.read(b)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        throw e
                    }
                }

                outputStream.close()
            } catch (e: Exception) {
                // Prefers the cause's text, then the message, then a default. The break stops all
                // remaining entries, though the finally still closes both streams.
                errorMessage = e.cause?.toString()
                    ?: e.message
                            ?: "解压文件失败"
                break
            } finally {
                try {
                    outputStream?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    inputStream?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    if (errorMessage.isNotBlank()) {
        return errorMessage
    }

    // The "path:" prefix separates success from an error text. If no entry was considered, this
    // yields "path:null".
    return "path:$filePath"
    } finally {
        try {
            zipFile.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * True only when the canonical target equals the folder or lies below it. Appending the separator
 * keeps "/g2" from counting as inside "/g". Any exception gives false, so the entry is skipped.
 */
private fun isInsideFolder(folder: File, path: String): Boolean {
    return try {
        val base = folder.canonicalPath
        val target = File(path).canonicalPath
        target == base || target.startsWith(base + File.separator)
    } catch (e: Exception) {
        false
    }
}

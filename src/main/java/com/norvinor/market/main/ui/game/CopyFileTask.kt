/*
 * Copies one file in 1024-byte chunks into a target path, creating parent folders and the target
 * file first. It adds each chunk to the view model's processedCount and updates progress. It
 * returns an error message, or "" on success. A target that cannot be written also triggers a
 * toast on the main thread.
 */
package com.norvinor.market.main.ui.game

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CopyFileTask(
    private val sourcePath: String,
    private val targetPath: String,
    private val model: EmulatorGameBatchImportViewModel,
) {
    suspend operator fun invoke(): String {
        val fileFrom = try {
            File(sourcePath)
        } catch (e: Exception) {
            null
        }
        if (fileFrom == null || !fileFrom.canRead()) return "读取导入的文件路径失败"
        val fileTo = try {
            File(targetPath)
        } catch (e: Exception) {
            null
        }
        if (fileTo == null) return "读取转入的文件路径失败"
        if (!fileTo.exists()) {
            if (fileTo.parentFile?.exists() != true) {
                if (fileTo.parentFile?.mkdirs() != true) return "创建转入文件的文件夹失败"
            }
            if (!fileTo.createNewFile()) return "创建转入的文件失败"
        }
        if (!fileTo.canWrite()) {
            withContext(Dispatchers.Main) { NotWritableToast()() }
            return "转入的文件不可写"
        }
        // Equal lengths are treated as already copied. For example, a 0-byte source and a freshly
        // created 0-byte target return "" without opening any streams.
        if (fileTo.length() == fileFrom.length()) return ""
        return try {
            val streamIn = FileInputStream(fileFrom)
            try {
                val streamOut = FileOutputStream(fileTo)
                try {
                    var readCount: Int
                    val buffer = ByteArray(1024)
                    // read returns -1 at end of stream, which ends the loop.
                    while (streamIn.read(buffer).also { readCount = it } > 0) {
                        streamOut.write(buffer, 0, readCount)
                        // Progress grows by the bytes actually written: a 2500-byte file adds
                        // 1024, 1024, then 452.
                        model.processedCount += readCount
                        model.updateProgress()
                    }
                } finally {
                    streamOut.close()
                }
            } finally {
                streamIn.close()
            }
            ""
        } catch (e: Exception) {
            e.printStackTrace()
            // The message prefers the exception's cause, then its message, then fixed text.
            e.cause?.toString() ?: e.message ?: "写文件失败"
        }
    }
}

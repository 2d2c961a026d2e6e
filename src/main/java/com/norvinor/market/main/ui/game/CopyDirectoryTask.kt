/*
 * Copies the direct entries of a source folder into a target folder, creating the target first.
 * Each subfolder goes to the view model's copyDirectory and each file to its copyFile. The result
 * is an error message, or an empty string on success.
 */
package com.norvinor.market.main.ui.game

import java.io.File

internal class CopyDirectoryTask(
    private val sourceFolder: String,
    private val targetFolder: String,
    private val model: EmulatorGameBatchImportViewModel,
) {
    suspend operator fun invoke(): String {
        val folderFrom = try {
            File(sourceFolder)
        } catch (e: Exception) {
            null
        }
        if (folderFrom == null || !folderFrom.canRead()) return "读取导入的文件夹路径失败"
        val folderTo = try {
            File(targetFolder)
        } catch (e: Exception) {
            null
        }
        if (folderTo == null) return "读取转入的文件夹路径失败"
        if (!folderTo.exists() && !folderTo.mkdirs()) return "创建转入的文件夹失败"
        if (!folderTo.canWrite()) return "转入的文件夹不可写"
        val fileArray = folderFrom.listFiles()
        // A null listing or an empty folder counts as success and returns "".
        if (fileArray.isNullOrEmpty()) return ""
        var errorMsg = ""
        for (file in fileArray) {
            val fromPath = file.absolutePath
            // The destination is built from the raw targetFolder string rather than from folderTo.
            val toPath = "$targetFolder/${file.name}"
            if (file.isDirectory) model.copyDirectory(fromPath, toPath).also { errorMsg = it }
            else model.copyFile(fromPath, toPath).also { errorMsg = it }
            // Each result overwrites errorMsg, so the loop stops at the first non-blank error and
            // returns it.
            if (errorMsg.isNotBlank()) break
        }
        return errorMsg
    }
}

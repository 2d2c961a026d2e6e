/*
 * Recursively copies a directory tree into a target path and returns true only if every nested
 * folder and file was copied. It first checks that the source is readable, then creates the target
 * if it is missing and checks that it is writable. It then walks the listing, recursing into
 * subfolders and handing regular files to copyFile. Each failed check shows a toast on the main
 * thread and returns false. The first failed child stops the walk, and entries already copied stay
 * in place.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.AppApplication
import com.norvinor.market.util.android.NormalUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ImportEmulatorGameViewModel.copyDirectory(sourceFolder: String, targetFolder: String): Boolean {
    val sourceDirectory = try { File(sourceFolder) } catch (e: Exception) { null }
    if (sourceDirectory == null || !sourceDirectory.canRead()) {
        reportDirectoryReadFailure()
        return false
    }

    val targetDirectory = try { File(targetFolder) } catch (e: Exception) { null }
    if (targetDirectory == null) {
        reportTargetReadFailure()
        return false
    }

    // The mkdirs call runs only when the target is absent, so an existing target folder is reused
    // and its contents are merged with the copied ones.
    if (!targetDirectory.exists() && !targetDirectory.mkdirs()) {
        reportDirectoryCreateFailure()
        return false
    }
    if (!targetDirectory.canWrite()) {
        reportTargetNotWritable()
        return false
    }

    val directoryFiles = sourceDirectory.listFiles()
    // listFiles returns null for a non-directory or on an I/O error, and that is treated like an
    // empty folder, so the result is true with nothing copied.
    if (directoryFiles.isNullOrEmpty()) return true
    for (directoryFile in directoryFiles) {
        val success = if (directoryFile.isDirectory) {
            // The child path is the target plus "/" and the entry name, so entry "saves" under
            // "/t" becomes "/t/saves".
            copyDirectory(
                sourceFolder = directoryFile.absolutePath,
                targetFolder = "$targetFolder/${directoryFile.name}"
            )
        } else {
            copyFile(
                sourceFolderFile = directoryFile.absolutePath,
                targetFolderFile = "$targetFolder/${directoryFile.name}"
            )
        }
        // A single failed child aborts the whole copy and passes false back up through each level
        // of recursion.
        if (!success) return false
    }
    return true
}

private suspend fun reportDirectoryReadFailure() {
    withContext(Dispatchers.Main) {
        NormalUtil.showToast(AppApplication.getInstance(), "读取导入的文件夹路径失败")
    }
}

private suspend fun reportTargetReadFailure() {
    withContext(Dispatchers.Main) {
        NormalUtil.showToast(AppApplication.getInstance(), "读取转入的文件夹路径失败")
    }
}

private suspend fun reportDirectoryCreateFailure() {
    withContext(Dispatchers.Main) {
        NormalUtil.showToast(AppApplication.getInstance(), "创建转入的文件夹失败")
    }
}

private suspend fun reportTargetNotWritable() {
    withContext(Dispatchers.Main) {
        NormalUtil.showToast(AppApplication.getInstance(), "转入的文件夹不可写")
    }
}

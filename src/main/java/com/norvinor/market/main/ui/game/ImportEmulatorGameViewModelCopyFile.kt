/*
 * Copies one file to a target path and, when the view model's progressListener is set, reports
 * whole-percent progress to it. After checking that the source is readable and that the target's
 * parent folder exists or can be created, it either streams the file in 10 KiB chunks with
 * progress updates or does a plain copyTo. Progress callbacks and failure toasts run on
 * Dispatchers.Main. Exceptions thrown during the copy return false without a toast.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.AppApplication
import com.norvinor.market.util.android.NormalUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

internal suspend fun ImportEmulatorGameViewModel.copyFile(sourceFolderFile: String, targetFolderFile: String): Boolean {
    val sourceFile = runCatching { File(sourceFolderFile) }.getOrNull()
    if (sourceFile == null || !sourceFile.canRead()) {
        reportFileReadFailure()
        return false
    }

    val targetFile = runCatching { File(targetFolderFile) }.getOrNull()
    if (targetFile == null) {
        reportSourceReadFailure()
        return false
    }

    // parentFile is null for a path with no parent part, and that case fails here like a failed
    // mkdirs.
    val parentDirectory = runCatching { targetFile.parentFile }.getOrNull()
    if (parentDirectory == null || (!parentDirectory.exists() && !parentDirectory.mkdirs())) {
        reportTargetFolderCreateFailure()
        return false
    }

    return try {
        sourceFile.inputStream().use { inputStream ->
            if (progressListener != null) {
                val totalSize = sourceFile.length()
                var writtenSize = 0L
                var offset: Int
                var offsetSize = 0L
                var progress = 0
                var progressPercent = 0
                val maxSize = 10 * 1024
                val data = ByteArray(1024 * 10)

                targetFile.outputStream().use { outputStream ->
                    while (inputStream.read(data).also { offset = it } != -1) {
                        // The yield between chunks gives other coroutines a turn and acts as a
                        // cancellation point during long copies.
                        yield()
                        outputStream.write(data, 0, offset)
                        writtenSize += offset.toLong()
                        offsetSize += offset.toLong()

                        // Progress is checked every maxSize bytes and reported only on whole-percent changes
                        if (offsetSize >= maxSize) {
                            // Subtracting keeps any overshoot toward the next check instead of
                            // discarding it.
                            offsetSize -= maxSize.toLong()
                            val lastProgress = progress
                            // For example, 30720 bytes written of 102400 gives 30.
                            val newProgress = ((writtenSize / totalSize.toDouble()) * 100).toInt()
                            progress = newProgress
                            progressPercent = newProgress
                            // The callback is skipped when the percent has not advanced by at
                            // least one, which happens on large files where 10 KiB is under 1%.
                            if (newProgress - lastProgress < 1) continue
                            val progressValue = progress
                            withContext(Dispatchers.Main) {
                                progressListener?.invoke(progressValue)
                            }
                        }
                    }
                }

                // This guarantees a final 100. A 5000-byte file never reaches maxSize, so 100 is
                // its only report.
                if (progressPercent < 100) {
                    withContext(Dispatchers.Main) {
                        progressListener?.invoke(100)
                    }
                }
            } else {
                // With no listener there is nothing to report, so the streams are copied directly.
                targetFile.outputStream().use { outputStream -> inputStream.copyTo(outputStream) }
            }

            true
        }
    } catch (ignored: Exception) {
        // Read or write failures, including a partly written target, end as false with no message
        // shown.
        false
    }
}

private suspend fun reportFileReadFailure() {
    withContext(Dispatchers.Main) {
        NormalUtil.showToast(AppApplication.getInstance(), "读取导入的文件路径失败")
    }
}

private suspend fun reportSourceReadFailure() {
    withContext(Dispatchers.Main) {
        NormalUtil.showToast(AppApplication.getInstance(), "读取转入的文件路径失败")
    }
}

private suspend fun reportTargetFolderCreateFailure() {
    withContext(Dispatchers.Main) {
        NormalUtil.showToast(AppApplication.getInstance(), "创建转入文件的文件夹失败")
    }
}

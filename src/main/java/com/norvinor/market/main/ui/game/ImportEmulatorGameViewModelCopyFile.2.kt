package com.norvinor.market.main.ui.game

import com.norvinor.market.AppApplication
import com.norvinor.market.util.android.NormalUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns true when copied or when the target already matches the source length; each failure
 * shows a toast and returns false.
 */
internal suspend fun ImportEmulatorGameViewModel.copyFile(
    sourcePath: String,
    targetPath: String
): Boolean {
    val readFile = try {
        File(sourcePath)
    } catch (e: Exception) {
        null
    }
    if (readFile == null || !readFile.canRead()) {
        // Toasts switch to the main thread since this suspend function may run elsewhere.
        withContext(Dispatchers.Main) {
            NormalUtil.showToast(
                AppApplication.instance,
                "read file can not read!"
            )
        }
        return false
    }
    val writeFile = try {
        File(targetPath)
    } catch (e: Exception) {
        null
    }
    if (writeFile == null) {
        withContext(Dispatchers.Main) {
            NormalUtil.showToast(AppApplication.instance, "target file invalidate!")
        }
        return false
    } else if (!writeFile.exists()) {
        // A missing parent directory is created first; createNewFile below would fail without it.
        if (writeFile.parentFile?.exists() != true && writeFile.parentFile?.mkdirs() != true) {
            withContext(Dispatchers.Main) {
                NormalUtil.showToast(AppApplication.instance, "无法获取父级文件夹路径")
            }
            return false
        }

        if (!writeFile.createNewFile()) {
            withContext(Dispatchers.Main) {
                NormalUtil.showToast(AppApplication.instance, "创建转入的文件失败")
            }
            return false
        }
    }
    if (!writeFile.canWrite()) {
        withContext(Dispatchers.Main) {
            NormalUtil.showToast(AppApplication.instance, "转入的文件不可写")
        }
        return false
    } else if (writeFile.length() != readFile.length()) {
        // A target of the same size counts as already copied
        try {
            val fileInputStream = FileInputStream(readFile)
            // This opens without append, so a differently sized existing target is overwritten
            // from the start.
            val fileOutputStream = FileOutputStream(writeFile)
            var i = 0
            val bytes = ByteArray(1024)
            try {
                // read returns -1 at end of file, which ends the loop.
                while (fileInputStream.read(bytes).also { i = it } > 0) {
                    fileOutputStream.write(bytes, 0, i)
                    // copiedBytes is only added to here, never reset, so progress counts across
                    // all calls.
                    copiedBytes += i
                    this.updateProgressOf()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    NormalUtil.showToast(AppApplication.instance, e.cause?.toString() ?: e.message ?: "写文件失败")
                }
                return false
            }
            fileInputStream.close()
            fileOutputStream.close()
        } catch (e3: Exception) {
            e3.printStackTrace()
            withContext(Dispatchers.Main) {
                NormalUtil.showToast(
                    AppApplication.instance,
                    e3.cause?.toString() ?: e3.message ?: "写文件失败"
                )
            }
            return false
        }
    }
    return true
}

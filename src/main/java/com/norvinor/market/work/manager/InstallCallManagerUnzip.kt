/*
 * Extracts a downloaded archive for installation, then reports cancellation, failure or success
 * through AppCallManager and InstallCallManager. A first pass over the entries sums their sizes
 * and counts .apk entries; it stores the total on the task and stops early when external storage
 * is too small. A second pass extracts entry by entry, checking for cancellation before each one.
 * It writes each entry as a plain file or through SAF, depending on the OS level and whether the
 * entry lies under Android/data. The archive is closed before any result is reported.
 */
package com.norvinor.market.work.manager

import com.norvinor.core.kotlin.getSdkVersion
import com.norvinor.core.kotlin.isOsVersionAtLeast
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.event.EventManager
import com.norvinor.market.util.android.DeviceUtil
import com.norvinor.market.util.io.ZipFileHelper
import java.io.File
import kotlin.jvm.internal.Ref
import org.apache.tools.zip.ZipEntry
import org.apache.tools.zip.ZipFile

internal suspend fun unzipWork(
    downloadTask: DownloadWithAppAndVersion,
    isByTouch: Boolean,
) {
    // Entry names are decoded as GBK; any exception while opening leaves zipFile null so the
    // cancel path below runs.
    val zipFile = try {
        ZipFile(downloadTask.downloadPath, "GBK")
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    if (zipFile == null) {
        // 解压失败
        AppCallManager.instance.cancelUnzip(downloadTask)
        // An archive that can't be opened only cancels and sends action event 60 with the row id;
        // handleInstallError is not called.
        EventManager.getInstance().sendActionEvent(60, downloadTask.downloadRowId.toString())
        return
    }
    var errorMessage: String? = null
    var isCancelUnzip = false
    var unzipPath: String? = null// 实际安装解压路径
    try {
        var unzipTotalSize = 0L
        var apkCount = 0
        val zipFileEntry = zipFile.entries
        while (zipFileEntry.hasMoreElements()) {
            val entry = zipFileEntry.nextElement() as ZipEntry
            // 统计总大小
            unzipTotalSize += entry.size
            val entryName = entry.name
            if(entryName.endsWith(".apk", ignoreCase = true)){
                apkCount++
            }
        }
        // The total is stored before the space check, so the record keeps it even when the unzip
        // is abandoned for lack of space.
        downloadTask.unzipTotalSize = unzipTotalSize
        AppDataBase.getInstance().appDao.refreshDownload(downloadTask)
        // A total of zero skips the space check entirely.
        if(unzipTotalSize > 0){
            val externalSpace = DeviceUtil.getExternalAvailableBytes(AppApplication.getInstance())
            if(externalSpace < unzipTotalSize){
                // 存储空间不足
                zipFile.close()
                AppCallManager.instance.cancelUnzip(downloadTask)
                EventManager.getInstance().sendDialogEvent(R.string.sd_unzip_prompt)
                return
            }
        }

        // One counter is shared by every entry's update and complete blocks, so progress adds up
        // across the whole archive rather than restarting per entry.
        val unzipProgress = Ref.LongRef()
        // These feed back into resolveTargetPaths as the size and directory flag of the entry
        // whose target equalled the reported unzip path; they start at 0 and true before any
        // match.
        var fileSize = 0L
        var isDirectory = true
        val zipFileEntries = zipFile.entries
        while (zipFileEntries.hasMoreElements()) {
            isCancelUnzip = InstallCallManager.isCancelUnzip(downloadTask)
            if(isCancelUnzip){
                break
            }
            val entry = zipFileEntries.nextElement() as ZipEntry
            // 处理数据包
            val zipEntryName = entry.name
            val pathInfo = ZipFileHelper.resolveTargetPaths(
                downloadTask = downloadTask,
                zipEntry = entry,
                maxSize = fileSize,
                maxTypeIsDirectory = isDirectory,
                apkSize = apkCount
            )
            val targetPath = pathInfo.first
            // A blank second value leaves unzipPath unchanged, so the last non-blank path reported
            // wins.
            if (pathInfo.second.isNotBlank()) {
                unzipPath = pathInfo.second
                if (unzipPath == targetPath) {
                    fileSize = entry.size
                    isDirectory = entry.isDirectory
                }
            }

            // 是否取消解压
            val isCancelUnzipBlock: suspend () -> Boolean = {
                isCancelUnzip = InstallCallManager.isCancelUnzip(downloadTask)
                isCancelUnzip
            }
            // 解压进度
            val onUpdateBlock: (Long) -> Unit = OnUpdateBlock(unzipProgress, downloadTask)
            // 解压完成
            val onCompleteBlock: () -> Unit = OnCompleteBlock(downloadTask, unzipProgress)
            // On API 31, an Android/data entry with supportOneKeyInstall still goes to SAF, since
            // the direct route needs SDK 33 or higher.
            errorMessage = if (!isOsVersionAtLeast(30) || !zipEntryName.contains("Android/data", true)) {
                // 兼容版本解压
                ZipFileHelper.unzipFileByFile(
                    path = targetPath,
                    zipEntry = entry,
                    zipFile = zipFile,
                    isCancelUnzip = isCancelUnzipBlock,
                    onUpdate = onUpdateBlock,
                    onComplete = onCompleteBlock
                )
            } else if ((downloadTask.platform == -1 || downloadTask.supportOneKeyInstall)
                && getSdkVersion() >= 33){
                // 安卓 13 及以上直接写入 Android/data 目录
                val appDataDir = ZipFileHelper.getAppDataDir(downloadTask.packageName)
                val appDataPath = appDataDir + zipEntryName
                // A name such as "../x" resolves outside the app data directory and yields an
                // error message instead of a write.
                if (!isPathWithinDir(appDataDir, appDataPath)) {
                    "文件路径无效:$zipEntryName"
                } else {
                    ZipFileHelper.unzipFileByFile(
                        path = appDataPath,
                        zipEntry = entry,
                        zipFile = zipFile,
                        isCancelUnzip = isCancelUnzipBlock,
                        onUpdate = onUpdateBlock,
                        onComplete = onCompleteBlock
                    )
                }
            }else {
                ZipFileHelper.unzipDataBySAF(
                    zipEntry = entry,
                    zipFile = zipFile,
                    isCancelUnzip = isCancelUnzipBlock,
                    onUpdate = onUpdateBlock,
                    onComplete = onCompleteBlock
                )
            }
            // Any non-empty message stops the loop, so the remaining entries are not extracted.
            if (errorMessage?.isNotEmpty() == true){
                break
            }
        }
    } finally {
        // Runs on every exit from the try, including the low-space return.
        zipFile.close()
    }
    if (errorMessage?.isNotEmpty() == true){
        // 解压失败
        AppCallManager.instance.cancelUnzip(downloadTask)
        InstallCallManager.handleInstallError(downloadTask, downloadTask.appName + "解压失败," + errorMessage)
        return
    }
    // 获取实际安装解压路径
    if (unzipPath != null) {
        // The path is saved even for a cancelled run, as long as some processed entry reported
        // one.
        downloadTask.unzipPath = unzipPath
        AppDataBase.getInstance().appDao.refreshDownload(downloadTask)
    }
    // A cancelled run ends here without any success or error report.
    if(!isCancelUnzip) {
        InstallCallManager.onUnzipSuccess(downloadTask, isByTouch)
    }
}

/**
 * Canonical paths resolve "..", so the prefix test compares real locations. Adding the separator
 * keeps "/a/bc" from counting as inside "/a/b". Any resolution error counts as outside.
 */
private fun isPathWithinDir(baseDir: String, path: String): Boolean {
    return try {
        val base = File(baseDir).canonicalFile
        val target = File(path).canonicalFile
        target == base || target.path.startsWith(base.path + File.separator)
    } catch (e: Exception) {
        false
    }
}

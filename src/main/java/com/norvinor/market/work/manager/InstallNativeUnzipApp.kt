/*
 * Finds an unzipped install artifact for a download and acts on it. The standard ZipFileHelper
 * directory is tried first and kept only if it holds an apk; otherwise the task's stored unzipPath
 * is used. A usable artifact leads to an event, a toast or an installer launch. Without one, the
 * original download decides between a missing-package event and queuing for unzip.
 */
package com.norvinor.market.work.manager

import androidx.appcompat.app.AppCompatActivity
import app.common.StatusChecks
import com.norvinor.core.kotlin.launchOnIO
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.event.EventManager
import com.norvinor.market.util.android.ApkInstaller
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.io.ZipFileHelper
import java.io.File

/**
 * 安装原生应用
 */
internal suspend fun installNativeUnzipApp(
    downloadTask: DownloadWithAppAndVersion,
    isByTouch: Boolean,
    activity: AppCompatActivity
) {
    var unzipFile: File? = null
    // 策略1: 检查默认解压目录（ZipFileHelper的标准目录）
    try {
        val defaultUnzipDir = ZipFileHelper.getAppDataDir(downloadTask.packageName)
        val defaultUnzipFile = File(defaultUnzipDir)
        if (defaultUnzipFile.exists()) {
            // 验证目录中是否有APK文件
            val hasApk = defaultUnzipFile.listFiles()?.any { it.name.endsWith(".apk", ignoreCase = true) } == true
            if (hasApk) {
                unzipFile = defaultUnzipFile
            }
        }
    } catch (e: Exception) {
        // 忽略异常
    }
    
    // 策略2: 如果默认目录不可用，检查数据库中的unzipPath
    if (unzipFile == null || !unzipFile.exists()) {
        try {
            unzipFile = downloadTask.unzipPath?.let { File(it) }
        } catch (e: Exception) {
            unzipFile = null
        }
    }

    // Any existing regular file passes, but a directory passes only if it directly contains a name
    // ending in .apk in any case; base.APK at the top counts, while apks in a subfolder do not.
    if (unzipFile != null && unzipFile.exists() && (unzipFile.isFile || (unzipFile.isDirectory && unzipFile.listFiles()?.any { it.name.endsWith(".apk", ignoreCase = true) } == true))) {
        if (unzipFile.isDirectory) {
            //解压完成文件夹
            EventManager.getInstance().sendActionEvent(
                90,
                unzipFile.absolutePath
            )
        } else {
            // For a single file the outcome follows unzipStatus: waiting sends event 45 with the
            // row id, paused shows a toast, and any other status launches ApkInstaller, with
            // failures shown as a toast carrying the exception message.
            if (StatusChecks.isWaiting(downloadTask.unzipStatus)) {
                //队列中
                EventManager.getInstance().sendActionEvent(
                    45,
                    downloadTask.downloadRowId.toString()
                )
            } else if (StatusChecks.isPaused(downloadTask.unzipStatus)) {
                //签名中
                EventManager.getInstance().sendToastEvent("正在签名中")
            } else {
                //调起安装
                launchOnIO(
                    block = {
                        ApkInstaller.install(activity, unzipFile.absolutePath)
                    },
                    onFailure = {
                        NormalUtil.showToast(activity,"调起安装报错：" + it.message)
                    }
                )
            }
        }
    } else {
        // A failure while building the File becomes null, so it is handled like a missing package.
        val file = try {
            downloadTask.downloadPath?.let { File(it) }
        } catch (e: Exception) {
            null
        }
        if (file == null || !file.exists()) {
            //安装包不存在
            EventManager.getInstance().sendActionEvent(
                60,
                downloadTask.downloadRowId.toString()
            )
        } else {
            //如果安装包存在，则走解压流程
            AppCallManager.instance.waitUnzip(downloadTask, isByTouch)
        }
    }
}

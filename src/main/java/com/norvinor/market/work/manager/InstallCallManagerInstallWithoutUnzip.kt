/*
 * Marks a download as unzipped in place, with unzipPath equal to downloadPath, saves it and starts
 * the data backup. It then either sends a launch event for platform 2 or starts the APK installer
 * on an IO coroutine. The function is not suspending and returns before the installer finishes, so
 * an install failure shows up only as a toast.
 */
package com.norvinor.market.work.manager

import androidx.appcompat.app.AppCompatActivity
import com.norvinor.core.kotlin.launchOnIO
import com.norvinor.core.utils.AppLogger
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.event.EventManager
import com.norvinor.market.util.android.ApkInstaller
import com.norvinor.market.util.android.NormalUtil
import java.io.File

// 没有解压缩的情况
internal fun installWithoutUnzip(downloadTask: DownloadWithAppAndVersion, isByTouch: Boolean,mActivity: AppCompatActivity,apkFile: File) {
        // Saved and backed up before the launch or install, so the record stays marked unzipped
        // even if the install later fails.
        downloadTask.unzipStatus = 200
        downloadTask.unzipPath = downloadTask.downloadPath
        AppDataBase.getInstance().appDao.refreshDownload(downloadTask)

        // 触发数据备份
        DataBackupCallManager.instance.saveDataFile(downloadTask)

        if (downloadTask.platform == 2) {
            // 启动游戏
            AppLogger.debug("启动游戏发送event", downloadTask.toString())

            // The event id depends on how the action was triggered: 32 when by touch, 31
            // otherwise.
            EventManager.getInstance().sendActionEvent(if (isByTouch) 32 else 31,downloadTask.downloadRowId.toString())
        } else {

            // Runs asynchronously. Any failure from ApkInstaller.install is reported as a toast
            // with the exception message.
            launchOnIO(
                block = {
                    ApkInstaller.install(mActivity, apkFile.absolutePath)
                }, onFailure = {
                    NormalUtil.showToast(
                        mActivity,
                        "调起安装报错：" + it.message
                    )
                }
            )
        }
}

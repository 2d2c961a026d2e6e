/*
 * Decides what to do with one finished download record, in a fixed order of checks. Records whose
 * platform is 100 are marked unzipped and backed up without installing. Records that are
 * downloaded and already unzipped are either launched (platform 2) or sent through the
 * install-permission dialog to the native unzip install. Every other record must have its package
 * file on disk, then pass an MD5 check and, for platform 101 only, a minSdk check. Either warning
 * dialog receives the same deferred installAppFromFile call, and when no warning applies that call
 * is made directly.
 */
package com.norvinor.market.work.manager

import androidx.appcompat.app.AppCompatActivity
import com.norvinor.core.utils.AppLogger
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.event.EventManager
import com.norvinor.market.main.ui.permission.InstallPermissionDialogFragment
import com.norvinor.market.util.ApkUtils
import app.common.StatusChecks
import app.device.BuildInfo
import java.io.File

// 安装应用
// 流程：检查解压状态→安装权限→安装包是否存在→MD5校验→minSdkVersion校验→委托 installAppFromFile
internal suspend fun installAppBody(downloadTask: DownloadWithAppAndVersion, mActivity: AppCompatActivity, isByTouch: Boolean) {
        // 平台100：无需解压和安装，直接标记解压完成并备份
        if (downloadTask.platform == 100) {
            // unzipPath points at the downloaded file itself, and the record is written to the
            // database before the backup is triggered.
            downloadTask.unzipStatus = 200
            downloadTask.unzipPath = downloadTask.downloadPath
            AppDataBase.getInstance().appDao.refreshDownload(downloadTask)
            DataBackupCallManager.instance.saveDataFile(downloadTask)
            return
        }
        // Both conditions must hold; a record that is downloaded but not yet unzipped skips this
        // block and goes on to the file checks below.
        if (downloadTask.downloadStatus == 200 && StatusChecks.isSucceeded(downloadTask.unzipStatus)) {
            if (downloadTask.platform == 2) {
                // 游戏平台已解压
                AppLogger.debug("启动游戏", "解压成功:" + downloadTask.toString())
                AppCallManager.instance.launchApp(mActivity, downloadTask, isByTouch)
                return
            }
            if (InstallCallManager.isNeedUnzip(downloadTask)) {
                // The unzip install is passed to the dialog as a deferred action rather than
                // called here.
                val permissionAction: suspend () -> Unit = suspend {
                    InstallCallManager.installNativeUnzipApp(mActivity, downloadTask, isByTouch)
                }
                InstallPermissionDialogFragment.show(mActivity, downloadTask.platform, downloadTask.downloadUrl,permissionAction)
                return
            }
        }
        val downloadPath = downloadTask.downloadPath
        // A null or empty path gives null, and so does an exception from the File constructor, so
        // all three cases end in the missing-package branch.
        val apkFile = if (downloadPath.isNullOrEmpty()) null else {
            try {
                File(downloadPath)
            } catch (e: Exception) {
                null
            }
        }
        // 安装包不存在
        if (apkFile == null || !apkFile.exists()) {
            // Sends action event 60 with the record's row id and stops.
            EventManager.getInstance().sendActionEvent(60,downloadTask.downloadRowId.toString())
            return
        }
        // Shared by both warning dialogs and runs only if a dialog invokes it.
        val completeInstallFunction : suspend () -> Unit = suspend {
            InstallCallManager.installAppFromFile(mActivity,downloadTask, apkFile, isByTouch)
        }
        // A null hash counts as empty, so the check is skipped unless both hashes exist. The
        // comparison ignores case, so "AB12" matches "ab12".
        val downloadMD5 = downloadTask.downloadMD5 ?: ""
        val md5 = downloadTask.md5 ?: ""
        if (downloadMD5.isNotEmpty() && md5.isNotEmpty() && !downloadMD5.equals(md5, true)) {
            InstallCallManager.showMD5Dialog(mActivity, downloadTask, completeInstallFunction)
            return
        }
        // 获取minSdkVersion，如果游戏的minSdkVersion大于手机的sdkversion，先提示再安装
        val minSdkVersion = if (downloadTask.platform == 101){
            ApkUtils.getApkMinSdk(apkFile)
        }else
            -1

        // Installs at once unless the platform is 101 and a known minSdk is above the device
        // level. For example, minSdk 30 on SDK 29 goes to the dialog.
        if (downloadTask.platform != 101 || minSdkVersion == -1 || minSdkVersion <= BuildInfo.getInstance().getSdkInt("installApp")) {
            InstallCallManager.installAppFromFile(mActivity,downloadTask, apkFile, isByTouch)
            return
        }
        InstallCallManager.showMinSdkVersionDialog(mActivity, downloadTask, completeInstallFunction)
}

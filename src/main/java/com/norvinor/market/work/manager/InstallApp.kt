package com.norvinor.market.work.manager

import androidx.appcompat.app.AppCompatActivity
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.main.ui.permission.InstallPermissionDialogFragment

/**
 * 安装应用
 * 先检测是否存在安装权限
 */
internal suspend fun AppCallManager.installAppWork(
    activity: AppCompatActivity,
    downloadTask: DownloadWithAppAndVersion,
    isByTouch: Boolean
) {
    // 安装权限检测
    InstallPermissionDialogFragment.checkInstallPermission(
        activity = activity,
        platformId = downloadTask.platform,
        startDownloadTime = downloadTask.downloadUrl,
        callback = {
            // 获取安装回调，安装应用
            InstallCallManager.installApp(
                activity = activity,
                downloadTask = downloadTask,
                isByTouch = isByTouch
            )
        }
    )
}

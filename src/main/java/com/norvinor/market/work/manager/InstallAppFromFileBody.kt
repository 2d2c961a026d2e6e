/*
 * Runs the install step for a downloaded file once the install-permission check passes. The check
 * gets the task's platform and download URL plus a callback; inside it the task is either queued
 * for unzipping or has its file verified and then installed without unzipping.
 */
package com.norvinor.market.work.manager

import androidx.appcompat.app.AppCompatActivity
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.main.ui.permission.InstallPermissionDialogFragment
import java.io.File

/**
 * 检查安装权限
 */
internal suspend fun installAppFromFileBody(
    activity: AppCompatActivity,
    downloadTask: DownloadWithAppAndVersion,
    isByTouch: Boolean,
    downloadFile: File
) {
    InstallPermissionDialogFragment.checkInstallPermission(
        activity,
        downloadTask.platform,
        downloadTask.downloadUrl
    ) {
        // Packages that need unzipping go to the unzip queue instead of verification. Verification
        // hands off to installWithoutUnzip.
        if (InstallCallManager.isNeedUnzip(downloadTask)) {
            AppCallManager.instance.waitUnzip(downloadTask, isByTouch)
        } else {
            // The install lambda is a callback, so installWithoutUnzip runs only if
            // verifyDownloadedFile invokes it.
            InstallCallManager.verifyDownloadedFile(
                downloadTask,
                downloadFile,
                isByTouch,
                { installWithoutUnzip(downloadTask, isByTouch, activity, downloadFile) }
            )
        }
    }
}

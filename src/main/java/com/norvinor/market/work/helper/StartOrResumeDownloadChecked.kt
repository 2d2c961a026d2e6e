/*
 * Starts or resumes a download from a stored record. The record goes either straight to
 * startDownloadFirst or through an install-permission check followed by a network check that
 * receives the record's action.
 */
package com.norvinor.market.work.helper

import androidx.activity.ComponentActivity
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.ui.permission.InstallPermissionDialogFragment

internal suspend fun startOrResumeDownloadChecked(
    activity: ComponentActivity,
    downloadWithAppAndVersion: DownloadWithAppAndVersion,
    appModel: AppModel,
    oldVersionAppModel: AppModel?,
    isFromDownloadDialog: Boolean
) {
    // An empty real URL or a zero total size goes through startDownloadFirst. Only a record with both
    // goes through the install-permission check.
    if (downloadWithAppAndVersion.downloadRealUrl.isNullOrEmpty() || downloadWithAppAndVersion.downloadTotalSize == 0L) {
        DownloadProgressBarHelper.startDownloadFirst(
            activity,
            appModel,
            oldVersionAppModel,
            isFromDownloadDialog
        )
    } else {
        InstallPermissionDialogFragment.checkInstallPermission(
            activity,
            oldVersionAppModel?.platform ?: appModel.platform,
            oldVersionAppModel?.fileLink ?: appModel.fileLink,
        ) {
            // The network check runs only from the permission check's callback, with the action
            // built from this record.
            DownloadProgressBarHelper.checkNet(
                activity, downloadRecordAction(downloadWithAppAndVersion)
            )
        }
    }
}

/*
 * Gates a click-started download behind two checks: the juveniles download-permission check runs
 * first, and only inside its callback is the install-permission check started on the main thread,
 * carrying a StartDownloadAction that holds all the download arguments.
 */
package com.norvinor.market.work.helper

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.ui.permission.InstallPermissionDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private suspend fun startDownloadByClick(
    context: Context,
    appModel: AppModel,
    activity: AppCompatActivity,
    oldVersionAppModel: AppModel?,
    isFromDownloadDialog: Boolean,
    clickListener: DownloadHandleHelper.DownloadClickListener,
){
    DownloadProgressBarHelper.checkJuvenilesDownloadPermission(context, appModel) {
        // lifecycleScope ties this coroutine to the activity, so it is cancelled if the activity
        // is destroyed before the dialog step runs.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // Platform comes from the old-version model when one exists; the file link falls back
            // to appModel's when that model or its link is null.
            InstallPermissionDialogFragment.checkInstallPermission(
                activity,
                (oldVersionAppModel ?: appModel).platform,
                oldVersionAppModel?.fileLink ?: appModel.fileLink,
                StartDownloadAction(
                    appModel,
                    isFromDownloadDialog,
                    clickListener,
                    context,
                    oldVersionAppModel
                )
            )
        }
    }
}

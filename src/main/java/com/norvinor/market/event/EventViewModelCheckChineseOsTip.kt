/*
 * Decides whether to show a system tip dialog before continuing a download action, or runs the
 * continuation immediately.
 */
package com.norvinor.market.event

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.activities.AppSettings
import app.platform.RomChecker
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.util.android.NormalUtil
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

suspend fun EventViewModel.checkChineseOSTip(
    activity: AppCompatActivity,
    downloadTask: DownloadWithAppAndVersion,
    nextDoing: suspend () -> Unit
) {
    // Only tasks with platform 1 and a classType other than 1 can reach the dialog.
    if (downloadTask.platform != 1 || downloadTask.classType == 1) {
        nextDoing()
        return
    }
    val systemName = RomChecker.getSystemName()
    // A null or empty ROM name, or install hints turned off, skips the dialog.
    if (systemName.isNullOrEmpty() || !AppSettings.isInstallHint()) {
        nextDoing()
        return
    }

    // Three or more recorded tips also skip it.
    if (AppSettings.countInstallTipForChinese() >= 3) {
        nextDoing()
        return
    }
    NormalUtil.showSystemTipDialog(
        activity,
        systemName
    ) { dialog: DialogInterface, which: Int ->
        viewModelScope.launch(Dispatchers.Default) {
            // After the dialog shows, this function returns without running the continuation; it
            // runs later on the Default dispatcher, from the button callback.
            nextDoing.invoke()
        }
    }
}

/*
 * Stops any in-progress work on a download before its game is deleted: a download with status 99
 * is paused, and otherwise an unzip with status 99 is cancelled.
 */
package com.norvinor.market.main.ui.game

import androidx.lifecycle.lifecycleScope
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.work.manager.AppCallManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun GameDeleteDialogFragment.checkDownloadTask(downloadTask: DownloadWithAppAndVersion) {
    if (downloadTask.downloadStatus == 99) {
        // The pause is launched in the fragment's lifecycle scope without waiting, so this
        // function returns before the pause completes.
        lifecycleScope.launch(Dispatchers.IO) {
            AppCallManager.get().pauseDownload(downloadTask)
        }
    } else if (downloadTask.unzipStatus == 99) {
        AppCallManager.get().cancelUnzip(downloadTask)
    }
}

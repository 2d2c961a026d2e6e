/*
 * Finds the download record for the imported file's model by app id, platform and version code,
 * launches it, then runs the fragment's pending action.
 */
package com.norvinor.market.main.ui.game

import androidx.appcompat.app.AppCompatActivity
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.work.manager.AppCallManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun startImportFlow(
    viewModel: ImportEmulatorGameViewModel,
    fragment: EmuGameImportSingleFragment
) {
    // No imported model means a toast on Main and an early return.
    val appModel = viewModel.importFileLiveData.value?.appModel ?: run {
        withContext(Dispatchers.Main) {
            showGameInfoLoadFailure(fragment)
        }
        return
    }
    // A missing record likewise stops before the launch and the pending action.
    val download = AppDataBase.getInstance().appDao.findDownload(
        appModel.appId,
        appModel.platform,
        appModel.versionCode
    ) ?: run {
        withContext(Dispatchers.Main) {
            showImportRecordLoadFailure(fragment)
        }
        return
    }
    AppCallManager.get().launchApp(
        fragment.requireActivity() as AppCompatActivity,
        download,
        true
    )
    fragment.pendingAction?.invoke()
}

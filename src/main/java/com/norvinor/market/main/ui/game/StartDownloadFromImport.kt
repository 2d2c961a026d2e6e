/*
 * Finds the stored download record for the imported game, launches it, then dismisses the import
 * fragment. On a failed step it shows a toast on the main thread and returns without launching.
 */
package com.norvinor.market.main.ui.game

import androidx.appcompat.app.AppCompatActivity
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.work.manager.AppCallManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ImportEmulatorGameViewModel.startDownloadFromImport(fragment: ImportEmulatorGameBySingleFragment) {
    val mainGameModel = importFileLiveData.value?.appModel
    if (mainGameModel == null) {
        withContext(Dispatchers.Main) {
            NormalUtil.showToast(fragment.requireContext(), "获取游戏信息失败")
        }
        return
    }
    // The record must match app id, platform and version code together.
    val download = AppDataBase.getInstance().appDao
        .findDownload(mainGameModel.appId, mainGameModel.platform, mainGameModel.versionCode)
        ?: run {
            withContext(Dispatchers.Main) {
                NormalUtil.showToast(fragment.requireContext(), "获取导入记录失败")
            }
            // Because run is inline, this return exits the whole function, so launchApp never
            // runs.
            return
        }

    AppCallManager.get()
        .launchApp(fragment.requireActivity() as AppCompatActivity, download, true)
    // When no dismiss callback is set, the fragment stays open after the launch.
    fragment.dismissCallback?.invoke()
}

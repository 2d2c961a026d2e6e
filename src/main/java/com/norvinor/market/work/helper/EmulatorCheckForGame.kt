/*
 * Runs the default-emulator check for a game, keyed by its classType and version key, and
 * continues to the throttle-gated download only through that check's callback.
 */
package com.norvinor.market.work.helper

import android.content.Context
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.work.util.getVersionKey

/**
 * 选择模拟器后检查默认模拟器
 * -> downloadAfterThrottleCheck
 */
internal suspend fun emulatorCheckForGame(
    context: Context,
    appModel: AppModel,
    oldVersionAppModel: AppModel?,
    nameList: List<String>,
    urlList: List<String>
) {
    DownloadProgressBarHelper.checkEmulatorForDefaultEmulator(
        context,
        appModel.classType,
        appModel.getVersionKey()
    ) {
        // Runs only if the check invokes its callback, so throttling is judged at that moment.
        downloadAfterThrottleCheck(context, appModel, oldVersionAppModel, nameList, urlList)
    }
}

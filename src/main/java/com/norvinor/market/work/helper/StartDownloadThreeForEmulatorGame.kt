/*
 * Chooses how an emulator game download begins. A stored download record keyed by appId, platform
 * and a version code gates the flow. Only status 200, 99 or 100, or a call from the download
 * dialog, reaches the emulator checks. Those checks then use a default-emulator check, a selection
 * dialog or a plain check, depending on the classType flag and the known packages.
 */
package com.norvinor.market.work.helper

import android.content.Context
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.EmulatorSelector
import com.norvinor.market.work.util.getVersionKey

/**
 * 模拟器游戏流程：查库 -> 下载状态不是 200/99/100 且不是来自下载弹窗时弹确认框
 * -> hasEmulatorFlag(classType)
 * -> (Y) hasPreferredPackage(versionKey) 或 hasResolvedPackage(classType): checkEmulatorForDefaultEmulator 后下载
 * -> 都没有: showSelectEmulatorDialog -> emulatorCheckForGame
 * -> (N) checkEmulatorDirect -> 未限流时开始下载
 */
internal suspend fun startDownloadThreeForEmulatorGame(
    appModel: AppModel,
    oldVersionAppModel: AppModel?,
    isFromDownloadDialog: Boolean,
    context: Context,
    nameList: List<String>,
    urlList: List<String>
) {
    val appDao = AppDataBase.getInstance().appDao
    // When oldVersionAppModel is present, its versionCode keys the lookup. appModel still supplies
    // appId and platform and remains the download target.
    val save = oldVersionAppModel ?: appModel
    val downloadWithAppAndVersion = appDao.findDownload(
        appModel.appId, appModel.platform, save.versionCode
    )
    // Example: status 99 with isFromDownloadDialog false passes; a missing record or status 0
    // passes only when isFromDownloadDialog is true.
    if ((downloadWithAppAndVersion != null &&
                (downloadWithAppAndVersion.downloadStatus == 200
                        || downloadWithAppAndVersion.downloadStatus == 99
                        || downloadWithAppAndVersion.downloadStatus == 100))
        || isFromDownloadDialog
    ) {
        if (EmulatorSelector.hasEmulatorFlag(appModel.classType)) {
            // A package preferred for this version key is checked before the classType-wide
            // resolved package, and both lead to the same check and startDownloadFour call.
            val hasPreferredPackage = EmulatorSelector.hasPreferredPackage(appModel.getVersionKey())
            if (hasPreferredPackage) {
                DownloadProgressBarHelper.checkEmulatorForDefaultEmulator(
                    context,
                    appModel.classType,
                    appModel.getVersionKey()
                ) {
                    DownloadProgressBarHelper.startDownloadFour(context, appModel, oldVersionAppModel, nameList, urlList)
                }
            } else {
                val hasResolledPackage = EmulatorSelector.hasResolvedPackage(appModel.classType)
                if (hasResolledPackage) {
                    DownloadProgressBarHelper.checkEmulatorForDefaultEmulator(
                        context,
                        appModel.classType,
                        appModel.getVersionKey()
                    ) {
                        DownloadProgressBarHelper.startDownloadFour(
                            context,
                            appModel,
                            oldVersionAppModel,
                            nameList,
                            urlList
                        )
                    }
                } else {
                    // With neither package, the user picks an emulator first. The callback then
                    // repeats the default-emulator check through emulatorCheckForGame before the
                    // throttle-gated download.
                    DownloadProgressBarHelper.showSelectEmulatorDialog(context, appModel) {
                        emulatorCheckForGame(
                            context,
                            appModel,
                            oldVersionAppModel,
                            nameList,
                            urlList
                        )
                    }
                }
            }
        } else {
            // Without the emulator flag, only checkEmulator on classType runs, and its callback
            // downloads unless throttled.
            DownloadProgressBarHelper.checkEmulator(context, appModel.classType) {
                downloadUnlessThrottledFromEmulatorCheck(
                    context,
                    appModel,
                    oldVersionAppModel,
                    nameList,
                    urlList
                )
            }
        }
    } else {
        // Nothing is downloaded on this path; only the confirmation dialog appears.
        DownloadProgressBarHelper.showConfirmDialogForEmulatorGame(context, appModel)
    }
}

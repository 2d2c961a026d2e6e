/*
 * Picks the emulator entity for a download's class type and hands it, with the download and
 * destination path, to LaunchCallManager.showInstallManagerDialog. When EmulatorSelector reports
 * the flag for the class type, a manager dialog is shown first and the lookup runs in its
 * callback; otherwise a locally stored entity is tried, then a lookup by type. If no entity is
 * found, a toast event naming the emulator is sent and nothing is launched.
 */
package com.norvinor.market.work.manager

import androidx.appcompat.app.AppCompatActivity
import com.norvinor.core.utils.AppLogger
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.event.EventManager
import com.norvinor.market.util.EmulatorSelector
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.work.util.getDownloadKey

internal suspend fun launchConfirmedSimulatorGameBody(
    downloadTask: DownloadWithAppAndVersion,
    activity: AppCompatActivity,
    destFilePath: String
) {
    // The emulator name is resolved up front so that either failure branch can put it in its
    // toast.
    val emulatorUtil = EmulatorUtil.getInstance()
    val emuName = emulatorUtil.getEmulatorName(downloadTask.classType)
    if (EmulatorSelector.hasEmulatorFlag(downloadTask.classType)) {
        // The lookup runs in the dialog's callback, not before it, keyed by class type and
        // download key; a null default package name is passed as an empty string.
        LaunchCallManager.showMultipleManagerDialog(
            activity,
            downloadTask.classType,
            downloadTask.getDownloadKey(),
            downloadTask.defaultPackageName ?: ""
        ) {
            AppLogger.debugWithThrowable("判断默认模拟器", downloadTask.appName + ";" + downloadTask.downloadPath)
            val emulatorEntity =
                EmulatorSelector.findEmulator(
                    downloadTask.classType,
                    downloadTask.getDownloadKey()
                )
            if (emulatorEntity == null) {
                EventManager.getInstance().sendToastEvent(
                    "获取默认" + emuName + "模拟器失败"
                )
                // This returns from the callback only, so the enclosing function has already
                // returned by then.
                return@showMultipleManagerDialog
            }
            LaunchCallManager.showInstallManagerDialog(
                activity,
                emulatorEntity,
                downloadTask,
                destFilePath
            )
        }
    } else {
        AppLogger.debugWithThrowable("单模拟器判断", downloadTask.appName + ";" + downloadTask.downloadPath)
        var manager =
            EmulatorUtil.getInstance().getLocalEmulatorEntity(downloadTask.classType)
        // A locally stored entity wins; the lookup by type is only a fallback.
        if (manager == null) {
            manager = EmulatorUtil.getInstance().findEmulatorByType(downloadTask.classType)
        }
        if (manager == null) {
            EventManager.getInstance().sendToastEvent(
                "获取" + emuName + "模拟器失败"
            )
            return
        }
        LaunchCallManager.showInstallManagerDialog(activity, manager, downloadTask, destFilePath)
    }
}

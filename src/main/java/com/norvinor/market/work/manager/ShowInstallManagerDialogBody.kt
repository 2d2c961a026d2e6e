/*
 * Builds an AppModel from the chosen emulator entity and, on the main dispatcher, shows the
 * emulator manager UI for it. When that UI reports completion, EmulatorUtil.goEmulatorStartApp
 * starts the downloaded file in the emulator on the IO dispatcher. The per-download
 * launch-after-download setting is read and then removed, so it applies to this call only, and is
 * passed on to the UI. Handheld mode goes through EmulatorManagerHelper.resolveEmulatorVersion;
 * otherwise an EmulatorManagerDialogFragment is created with the same arguments and completion
 * callback.
 */
package com.norvinor.market.work.manager

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.activities.AppSettings
import com.norvinor.core.utils.ActivityUtils
import com.norvinor.core.utils.AppLogger
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.entity.EmulatorEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.handheld.util.EmulatorManagerHelper
import com.norvinor.market.handheld.util.ModelUtil
import com.norvinor.market.main.ui.emulator.EmulatorManagerDialogFragment
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.work.util.getDownloadKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun showInstallManagerDialogBody(
    context: Context,
    emulatorEntity: EmulatorEntity,
    downloadTask: DownloadWithAppAndVersion,
    destFilePath: String
) {
    // With no activity behind the context, the function returns without showing anything or
    // launching.
    val activity =
        ActivityUtils.findActivity(context) ?: return
    val model = AppModel()
    model.parseFromEmuSimulator(emulatorEntity)
    withContext(Dispatchers.Main) {
        val key = downloadTask.getDownloadKey()
        val isLaunchAfterDownload = AppSettings.isLaunchAfterDownload(key)
        // The setting is cleared right after reading, so a later call for the same key no longer
        // sees it as set.
        AppSettings.removeLaunchAfterDownload(key)
        val onComplete: () -> Unit = {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                AppLogger.debugWithThrowable("得到默认模拟器", downloadTask.appName + ";" + downloadTask.downloadPath)
                EmulatorUtil.getInstance().goEmulatorStartApp(
                    activity,
                    destFilePath,
                    emulatorEntity.emuType,
                    emulatorEntity.packageName,
                    downloadTask
                )
            }
        }
        if (ModelUtil.isHandheldMode()) {
            EmulatorManagerHelper.resolveEmulatorVersion(
                activity,
                model,
                null,
                true,
                isLaunchAfterDownload,
                onComplete
            )
        } else {
            val dialogFragment =
                EmulatorManagerDialogFragment.createInstance(
                    model,
                    null,
                    true,
                    isLaunchAfterDownload
                )
            dialogFragment.setOnCompleteListener(onComplete)
            if (dialogFragment.isAdded) {
                dialogFragment.dismiss()
            }
            // The fragment is shown with a null tag on the activity's support fragment manager.
            dialogFragment.show(activity.supportFragmentManager, null)
        }
    }
}

/*
 * Looks up an emulator for the given class type and code, wraps it in a new AppModel, and shows a
 * dialog for it on the main thread. The caller's next step runs only once that dialog reports
 * completion. The function returns as soon as the dialog is shown, not when that step finishes.
 */
package com.norvinor.market.main.ui.game

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.activities.AppSettings
import com.norvinor.core.utils.ActivityUtils
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.ui.emulator.EmulatorManagerDialogFragment
import com.norvinor.market.util.EmulatorSelector
import com.norvinor.market.util.android.NormalUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 检查默认模拟器：
 *  - 无法从 [Context] 取得 activity 时直接返回；
 *  - [EmulatorSelector.findEmulator] 返回 null 时 toast "获取模拟器出错！" 并结束协程；
 *  - 否则在主线程弹出 [EmulatorManagerDialogFragment]。
 */
suspend fun Context.checkDefaultEmulatorCoroutine(
    classType: Int,
    uniqueCode: String?,
    nextDoing: suspend CoroutineScope.() -> Unit
) {
    val activity = ActivityUtils.findActivity(this) ?: return
    val emulatorModel = EmulatorSelector.findEmulator(classType, uniqueCode)
    if (emulatorModel == null) {
        NormalUtil.showToast(this, "获取模拟器出错！")
        return
    }
    val mainGameModel = AppModel()
    mainGameModel.parseFromEmuSimulator(emulatorModel)

    // The launch mark and all fragment work run on Main, whatever dispatcher the caller used.
    withContext(Dispatchers.Main) {
        AppSettings.markLaunchAfterDownload(uniqueCode)
        val fragment = EmulatorManagerDialogFragment.createInstance(
            mainGameModel,
            null,
            true,
            false
        )

        fragment.setOnCompleteListener {
            // The next step runs in the dialog's own lifecycle scope, so it is cancelled if the
            // dialog's lifecycle ends first.
            fragment.lifecycleScope.launch { nextDoing() }
        }
        if (fragment.isAdded) {
            fragment.dismiss()
        }
        fragment.show(activity.supportFragmentManager, null)
    }
}

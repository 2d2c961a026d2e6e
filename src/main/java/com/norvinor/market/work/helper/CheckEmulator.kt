/*
 * Looks up the emulator for classType, wraps it in an AppModel and opens the emulator manager on
 * the main thread. The manager is given a completion action that later runs nextDoing in the
 * activity's lifecycle scope.
 */
package com.norvinor.market.work.helper

import android.content.Context
import com.norvinor.core.utils.ActivityUtils
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.android.NormalUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkEmulator(
    context: Context,
    classType: Int,
    nextDoing: suspend CoroutineScope.() -> Unit  // 后续正常下载逻辑（最终回调）
) {
    // Without an activity nothing is shown and nextDoing never runs.
    val activity = ActivityUtils.findActivity(context) ?: return
    val emulatorEntity = EmulatorUtil.getInstance().findEmulatorByType(classType)
    // A missing emulator ends the flow after a toast, and nextDoing is not called.
    if (emulatorEntity == null) {
        NormalUtil.showToast(context, "获取模拟器出错！")
        return
    }
    val emuAppModel = AppModel().apply { parseFromEmuSimulator(emulatorEntity) }
    val completeAction = emulatorCompleteAction(activity, nextDoing)
    // Android UI has to be created on the main thread, and the caller may be on any dispatcher.
    withContext(Dispatchers.Main) {
        showEmulatorManagerDialog(activity, emuAppModel, completeAction)
    }
}

/*
 * Looks up an emulator by platform type and unique code, wraps it in an AppModel, and opens the
 * default-emulator dialog on the main thread, passing nextDoing along.
 */
package com.norvinor.market.main.ui.game

import android.content.Context
import com.norvinor.core.utils.ActivityUtils
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.EmulatorSelector
import com.norvinor.market.util.android.NormalUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 检查并设置默认模拟器
 */
private suspend fun checkEmulatorForDefaultEmulator(
    context: Context,
    classType: Int,
    uniqueCode: String,
    nextDoing: suspend CoroutineScope.() -> Unit
) {
    val activity = ActivityUtils.findActivity(context) ?: return
    val emulator = EmulatorSelector.findEmulator(classType, uniqueCode)
    // Without an emulator the flow ends with a toast and nextDoing never runs.
    if (emulator == null) {
        NormalUtil.showToast(context, "获取模拟器出错！")
        return
    }
    val emuAppModel = AppModel().apply {
        parseFromEmuSimulator(emulator)
    }
    // Showing the dialog is UI work, so it runs on Main.
    withContext(Dispatchers.Main) {
        showDefaultEmulatorDialog(uniqueCode, emuAppModel, activity, nextDoing)
    }
}

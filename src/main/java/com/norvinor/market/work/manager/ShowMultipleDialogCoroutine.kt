/*
 * Decides whether to run nextDoing at once or to ask the user for an emulator first.
 */
package com.norvinor.market.work.manager

import androidx.appcompat.app.AppCompatActivity
import com.norvinor.market.util.EmulatorSelector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.showMultipleDialogCoroutine(
    uniqueCode: String,
    classType: Int,
    nextDoing: suspend CoroutineScope.() -> Unit,
    activity: AppCompatActivity,
    defaultPackageName: String?
) {
    // 第一步：查找是否存在对应模拟器，如果存在，调过第二步，不存在进入第二步
    val hasPreferredPackage = EmulatorSelector.hasPreferredPackage(uniqueCode)
    // A stored package for classType or a preferred one for uniqueCode is enough to skip the
    // dialog.
    if (EmulatorSelector.hasStoredPackage(classType) || hasPreferredPackage) {
        nextDoing.invoke(this)
        return
    }
    // 第二步：打开选择模拟器对话框
    withContext(Dispatchers.Main) {
        showDialogCoroutine(activity, classType, uniqueCode, defaultPackageName, nextDoing)
    }
}

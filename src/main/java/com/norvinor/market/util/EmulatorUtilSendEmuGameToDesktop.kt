/*
 * Creates a desktop shortcut for an emulator game after choosing which emulator package it opens.
 * Flagged class types get the package from EmulatorSelector; other types choose from the stored
 * packages for that type, preferring the default emulator and then another installed one. When
 * nothing fits, the user sees a toast and the function returns early.
 */
package com.norvinor.market.util

import android.content.Context
import com.norvinor.core.kotlin.isPackageInstalled
import com.norvinor.core.kotlin.getPackageVersion
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.data.EmulatorSharePreference
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.work.util.getVersionKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun sendEmuGameToDesktopTask(
item: AppModel,
util: EmulatorUtil,
context: Context,
) {
if (EmulatorSelector.hasEmulatorFlag(item.classType)) {
val emulatorPackageName = EmulatorSelector.resolvePackageName(
item.classType,
item.getVersionKey()
)
util.createShortcut(context, item, emulatorPackageName!!)
} else {
val packageNames: Set<String> = EmulatorSharePreference.getEmulatorPackageNames(item.classType)
if (packageNames.isEmpty()) {
withContext(Dispatchers.Main) {
NormalUtil.showToast(context, "未找到该类型模拟器")
}
return
}
val defaultEmulatorPackage= util.getEmulatorPackageName(item.classType)
// A negative version means the default emulator is not installed; with only one stored package,
// the fallback scan is skipped.
if (defaultEmulatorPackage.getPackageVersion().first < 0L && packageNames.size == 1) {
withContext(Dispatchers.Main) {
NormalUtil.showToast(context, "本地未安装该类型模拟器")
}
return
} else {
var targetEmu: String? = null
if (defaultEmulatorPackage.getPackageVersion().first < 0L) {
for (packageName in packageNames) {
// The loop has no break, so the last installed match in set order wins; e.g. default A missing,
// set {A, B}, B installed gives B.
if (packageName != defaultEmulatorPackage && packageName.isPackageInstalled()) {
targetEmu = packageName
}
}
} else {
targetEmu = defaultEmulatorPackage
}
if (targetEmu == null || targetEmu.isEmpty()) {
withContext(Dispatchers.Main) {
NormalUtil.showToast(context, "本地未安装该类型模拟器")
}
return
}
util.createShortcut(context, item, targetEmu)
}
}
}

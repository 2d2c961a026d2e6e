/*
 * Shows a toast in the fragment's context saying the emulator fetch failed.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.util.android.NormalUtil

internal fun EmulatorFetchErrorCoroutine(fragment: EmuGameImportSingleFragment) {
    NormalUtil.showToast(fragment.context, "获取模拟器出错！")
}

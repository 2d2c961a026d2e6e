/*
 * Shows a toast on the application context when emulator info cannot be read.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.AppApplication
import com.norvinor.market.util.android.NormalUtil

internal fun EmulatorGameBatchImportViewModel.showEmulatorInfoError() {
    NormalUtil.showToast(AppApplication.getInstance(), "模拟器信息获取失败")
}

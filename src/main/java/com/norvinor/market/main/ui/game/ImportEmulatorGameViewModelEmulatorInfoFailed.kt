/*
 * Shows a toast through the application context saying emulator information could not be fetched.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.AppApplication
import com.norvinor.market.util.android.NormalUtil

internal fun showEmulatorInfoFailedToast() {
    NormalUtil.showToast(AppApplication.getInstance(), "模拟器信息获取失败")
}

/*
 * Shows a toast saying no installed emulator was detected and saves a matching entry to the log
 * file.
 */
package com.norvinor.market.util

import android.content.Context
import com.norvinor.core.utils.AppLogger
import com.norvinor.market.util.android.NormalUtil

internal fun showEmulatorNotInstalled(context: Context) {
    NormalUtil.showToast(context, "未检测到本地已安装的模拟器")
    AppLogger.saveLogToFile(
        "模拟器不存在",
        "未检测到本地已安装的模拟器", null
    )
}

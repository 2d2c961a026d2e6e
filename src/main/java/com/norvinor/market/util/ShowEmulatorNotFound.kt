/*
 * Shows a toast saying the game was not found and writes the same event to the log file.
 */
package com.norvinor.market.util

import android.content.Context
import com.norvinor.core.utils.AppLogger
import com.norvinor.market.util.android.NormalUtil

internal fun showEmulatorNotFound(context: Context) {
    NormalUtil.showToast(context, "未找到该游戏")
    AppLogger.saveLogToFile(
        "游戏文件不存在",
        "游戏文件不存在", null
    )
}

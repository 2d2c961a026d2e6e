/*
 * Shows a toast telling the user shared emulator save data is lost.
 */
package com.norvinor.market.util

import android.content.Context
import com.norvinor.market.util.android.NormalUtil

/**
 * 模拟器分享存档数据丢失提示
 */
fun showEmulatorShareArchiveLost(context: Context) {
    NormalUtil.showToast(context, "存档数据丢失")
}

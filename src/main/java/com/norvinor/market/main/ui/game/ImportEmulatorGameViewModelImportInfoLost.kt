/*
 * Shows a toast through the application context saying the import information was lost.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.AppApplication
import com.norvinor.market.util.android.NormalUtil

internal fun showImportInfoLostToast() {
    NormalUtil.showToast(AppApplication.getInstance(), "导入信息丢失")
}

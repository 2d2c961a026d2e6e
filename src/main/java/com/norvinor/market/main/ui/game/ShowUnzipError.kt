/*
 * Shows an unzip failure as a toast, preferring the cause's text, then the exception message, then
 * fixed text.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.AppApplication
import com.norvinor.market.util.android.NormalUtil
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.showUnzipError(e: Exception) {
    NormalUtil.showToast(
        AppApplication.getInstance(),
        (e.cause?.toString() ?: e.message ?: "解压文件失败")
    )
}

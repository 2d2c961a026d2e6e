/*
 * Shows a fixed toast saying the file to import is missing, using the application instance as
 * context.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.AppApplication
import com.norvinor.market.util.android.NormalUtil
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.showImportFileLost() {
    NormalUtil.showToast(
        AppApplication.getInstance(),
        "导入文件丢失"
    )
}

/*
 * Shows a fixed toast about failing to create the target folder, using the application instance as
 * context.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.AppApplication
import com.norvinor.market.util.android.NormalUtil
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.showCreateTargetFolderFailed() {
    NormalUtil.showToast(
        AppApplication.getInstance(),
        "创建转入的文件夹失败"
    )
}

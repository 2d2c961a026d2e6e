/*
 * Shows a fixed toast saying the target folder is not writable, using the application instance as
 * context.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.AppApplication
import com.norvinor.market.util.android.NormalUtil
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.showTargetFolderNotWritable() {
    NormalUtil.showToast(
        AppApplication.getInstance(),
        "转入的文件夹不可写"
    )
}

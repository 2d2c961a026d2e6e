/*
 * Shows a dialog saying the archive's version code differs from the local emulator's. The first
 * button has no handler, and the second opens the video tutorial.
 */
package com.norvinor.market.util

import android.content.Context
import com.norvinor.market.data.entity.GameArchiveEntity
import com.norvinor.market.util.android.NormalUtil
import kotlinx.coroutines.CoroutineScope

internal class ShowArchiveVersionMismatchAction(
    private val archiveEntity: GameArchiveEntity,
    private val localArchiveVersionCode: Int,
    private val context: Context
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        NormalUtil.showDialog(
            context,
            "温馨提示",
            "该存档只支持存档版本为${archiveEntity.archiveVersionCode}的模拟器，您当前模拟器的存档版本为${localArchiveVersionCode}，两者存档版本不一致，无法兼容",
            "知道了",
            null,
            "视频教程",
            OpenVideoTutorialAction(context)
        )
    }
}

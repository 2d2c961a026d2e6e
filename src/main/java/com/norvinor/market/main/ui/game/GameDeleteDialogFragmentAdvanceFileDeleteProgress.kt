/*
 * Adds a file item's percentage share to the shared total and redraws the bar on the main thread.
 * It continues with index plus one once the item is complete.
 */
package com.norvinor.market.main.ui.game

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * 累加当前项进度并刷新进度条，当前项完成后继续处理下一项
 */
private suspend fun GameDeleteDialogFragment.advanceFileDeleteProgress(
    progress: Int,
    completeProgress: Ref.FloatRef,
    itemProgressRange: Float,
    index: Int
) {
    // With an item range of 25, a progress of 40 adds 10.
    completeProgress.element += (itemProgressRange * progress) / 100
    withContext(Dispatchers.Main) {
        binding?.progressBar?.setProgress(completeProgress.element.toInt())
    }
    if (progress >= 100) {
        deleteGameAt(index + 1)
    }
}

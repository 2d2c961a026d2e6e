/*
 * Scales one item's percent progress into a shared running total, shows it on the main thread, and
 * moves to the next index at 100.
 */
package com.norvinor.market.main.ui.game

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/** 累加当前项进度并刷新进度条，当前项完成后继续处理下一项 */
private suspend fun GameDeleteDialogFragment.advanceEmulatorDeleteProgress(
    progress: Int,
    completeProgress: Ref.FloatRef,
    itemProgressRange: Float,
    index: Int
) {
    // With an item range of 20, a progress of 50 adds 10.
    completeProgress.element += (itemProgressRange * progress) / 100
    withContext(Dispatchers.Main) {
        binding?.progressBar?.setProgress(completeProgress.element.toInt())
    }
    if (progress >= 100) {
        deleteGameAt(index + 1)
    }
}

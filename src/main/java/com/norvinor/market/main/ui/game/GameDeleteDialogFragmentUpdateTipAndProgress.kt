/*
 * Shows the tip and the running total truncated to an int, and does nothing while binding is null.
 */
package com.norvinor.market.main.ui.game

import kotlin.jvm.internal.Ref

/** 更新提示文字和进度 */
private fun GameDeleteDialogFragment.updateTipAndProgress(
    message: String,
    completeProgress: Ref.FloatRef
) {
    binding?.tipView?.text = message
    binding?.progressBar?.setProgress(completeProgress.element.toInt())
}

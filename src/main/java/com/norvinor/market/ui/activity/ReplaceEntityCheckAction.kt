/*
 * Button callback that marks the activity as replacing the emulator entity and then runs
 * checkEmulator in a coroutine.
 */
package com.norvinor.market.ui.activity

import androidx.lifecycle.lifecycleScope
import com.norvinor.market.main.ui.NormalDialog
import kotlinx.coroutines.launch

/**
 * 开始检查模拟器的回调实现
 */
internal class ReplaceEntityCheckAction(
    private val dialog: NormalDialog,
    private val activity: BatchImportEmuGameResultActivity,
) : () -> Unit {

    // 在弹窗的生命周期作用域中检查模拟器
    override fun invoke() {
        // Launched in the dialog's lifecycleScope, so the work is cancelled if the dialog's
        // lifecycle is destroyed first.
        dialog.lifecycleScope.launch {
            //设置标识符为true
            activity.isReplaceEntity = true
            //开始检查模拟器
            activity.checkEmulator()
        }

    }
}

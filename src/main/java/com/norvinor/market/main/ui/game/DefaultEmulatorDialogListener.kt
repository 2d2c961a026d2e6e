/*
 * When the emulator manager dialog reports completion, launches the continuation in the hosting
 * activity's lifecycle scope.
 */
package com.norvinor.market.main.ui.game

import androidx.lifecycle.lifecycleScope

import com.norvinor.market.main.ui.emulator.EmulatorManagerDialogFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 默认模拟器关联完成监听
 * @param dialog 模拟器管理弹窗
 */
internal class DefaultEmulatorDialogListener (
    private val dialog: EmulatorManagerDialogFragment,
    private val nextDoing: suspend (CoroutineScope) -> Unit
) : EmulatorManagerDialogFragment.CompleteListener {
    override fun onComplete() {
        // If the dialog is no longer attached to an activity, the launch is skipped and nextDoing
        // never runs.
        dialog.activity?.lifecycleScope?.launch {
            DefaultEmulatorCompleteCoroutine(nextDoing)
        }
    }
}

/*
 * Lets the emulator manager dialog tell the batch import activity it has finished, and the
 * activity then re-runs onInstalledChanged.
 */
package com.norvinor.market.ui.activity

import com.norvinor.market.main.ui.emulator.EmulatorManagerDialogFragment

/**
 * 模拟器管理弹窗完成回调
 */
internal class EmulatorCompleteListener(
    private val activity: BatchImportEmuGameResultActivity,
) : EmulatorManagerDialogFragment.CompleteListener {

    override fun onComplete() {
        activity.onInstalledChanged()
    }
}

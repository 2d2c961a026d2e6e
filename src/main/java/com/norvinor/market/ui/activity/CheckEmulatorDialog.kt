/*
 * Shows the emulator manager dialog over the batch import result screen and reports its outcome
 * back to the activity. isVisibleForInstall stays false while the dialog is up, and dismissal sets
 * it back to true and calls onInstalledChanged.
 */
package com.norvinor.market.ui.activity

import android.content.DialogInterface
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.ui.emulator.EmulatorManagerDialogFragment

/**
 * 弹出模拟器管理弹窗
 */
internal fun BatchImportEmuGameResultActivity.showEmulatorDialog(emuAppModel: AppModel) {
    val fragment =
        EmulatorManagerDialogFragment.createInstance(emuAppModel, null, true, false)
    fragment.completeListener = EmulatorCompleteListener(this)
    fragment.setDismissListener { di -> onEmulatorDialogDismissed(di) }
    // Cleared before showing. The dismiss listener set above is what sets it back to true.
    isVisibleForInstall = false
    if (fragment.isAdded) {
        fragment.dismiss()
    }
    val fragmentManager = supportFragmentManager
    fragment.show(fragmentManager, null)
}

/** 弹窗关闭回调，将标识置回 true 并通知安装状态变化 */
private fun BatchImportEmuGameResultActivity.onEmulatorDialogDismissed(di: DialogInterface) {
    isVisibleForInstall = true
    onInstalledChanged()
}

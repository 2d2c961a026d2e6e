/*
 * Opens emulator version handling for an emulator AppModel. Handheld mode uses
 * EmulatorManagerHelper, and other modes show a dialog fragment. Both receive onComplete, so the
 * caller's follow-up runs when the flow finishes.
 */
package com.norvinor.market.work.helper

import androidx.appcompat.app.AppCompatActivity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.handheld.util.EmulatorManagerHelper
import com.norvinor.market.handheld.util.ModelUtil
import com.norvinor.market.main.ui.emulator.EmulatorManagerDialogFragment

/**
 * 显示模拟器管理器弹窗
 */
fun showEmulatorManagerDialog(
    activity: AppCompatActivity,
    emuAppModel: AppModel,
    onComplete: () -> Unit
) {
    if (ModelUtil.isHandheldMode()) {
        EmulatorManagerHelper.resolveEmulatorVersion(
            activity,
            emuAppModel,
            null,
            true,
            false,
            onComplete
        )
    } else {
        val dialogFragment = EmulatorManagerDialogFragment.createInstance(emuAppModel, null, true, false).apply {
            // The listener is attached before show so that the completion callback reaches
            // onComplete.
            completeListener = EmulatorCompleteCallback(onComplete)
            if (isAdded) {
                dismiss()
            }
        }
        // The fragment is shown with a null tag, so it cannot be found again by tag.
        dialogFragment.show(activity.supportFragmentManager, null)
    }
}

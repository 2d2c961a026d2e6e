/*
 * Shows the emulator selection dialog that fits the device mode and gives it a callback that runs
 * nextDoing once the user picks an emulator. It is not a suspend function, so it returns as soon
 * as the dialog is shown.
 */
package com.norvinor.market.work.manager

import androidx.appcompat.app.AppCompatActivity
import com.norvinor.market.handheld.ui.dialog.HandheldSelectEmulatorDialog
import com.norvinor.market.handheld.util.ModelUtil
import com.norvinor.market.main.ui.game.SelectDefaultEmulatorDialogFragment
import kotlinx.coroutines.CoroutineScope

internal fun CoroutineScope.showDialogCoroutine(
    activity: AppCompatActivity,
    classType: Int,
    uniqueCode: String,
    defaultPackageName: String?,
    nextDoing: suspend CoroutineScope.() -> Unit
) {
    if (ModelUtil.isHandheldMode()) {
        HandheldSelectEmulatorDialog.show(
            activity,
            classType,
            uniqueCode,
            defaultPackageName,
            nextDoingLambda(activity, nextDoing)
        )
    } else {
        // A null defaultPackageName is turned into an empty string before it reaches the fragment.
        val dialog = SelectDefaultEmulatorDialogFragment.create(
            classType,
            uniqueCode,
            true,
            defaultPackageName ?: ""
        )
        // Set before show, so the listener is in place before the user can choose.
        dialog.setListener(EmulatorSelectListener(activity, nextDoing))
        if (dialog.isAdded) {
            dialog.dismiss()
        }
        dialog.show(activity.supportFragmentManager, "")
    }
}

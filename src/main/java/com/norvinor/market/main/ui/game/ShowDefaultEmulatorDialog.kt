package com.norvinor.market.main.ui.game

import androidx.appcompat.app.AppCompatActivity
import app.activities.AppSettings
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.ui.emulator.EmulatorManagerDialogFragment
import kotlinx.coroutines.CoroutineScope

/**
 * 显示需要设置默认模拟器的对话框
 */
internal fun showDefaultEmulatorDialog(
    uniqueCode: String,
    emuAppModel: AppModel,
    activity: AppCompatActivity,
    nextDoing: suspend CoroutineScope.() -> Unit
) {
    // The pending code for uniqueCode is cleared before the dialog opens, whatever the user later
    // chooses.
    AppSettings.removeLaunchAfterDownload(uniqueCode)
    val dialog = EmulatorManagerDialogFragment.createInstance(emuAppModel, null, true, false)
    // nextDoing is handed to the completion listener and is not called here.
    dialog.completeListener = DefaultEmulatorDialogListener(dialog, nextDoing)
    if (dialog.isAdded) {
        dialog.dismiss()
    }
    dialog.show(activity.supportFragmentManager, null)
}

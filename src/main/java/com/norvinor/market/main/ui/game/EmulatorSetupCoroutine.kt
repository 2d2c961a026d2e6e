/*
 * Stores the chosen emulator on the fragment's view model and shows the emulator manager dialog
 * for the app model. Dialog completion is wired to the continuation, and dismissal is reported
 * back to the fragment.
 */
package com.norvinor.market.main.ui.game

import android.content.DialogInterface

import com.norvinor.market.data.entity.EmulatorEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.ui.emulator.EmulatorManagerDialogFragment

import kotlinx.coroutines.CoroutineScope

internal suspend fun EmulatorSetupCoroutine(
    fragment: EmuGameImportSingleFragment,
    emulatorEntity: EmulatorEntity,
    appModel: AppModel,
    nextDoing: suspend (CoroutineScope) -> Unit
) {
    val viewModel = fragment.mViewModel
    viewModel.emulatorEntity = emulatorEntity
    val dialog = EmulatorManagerDialogFragment.createInstance(appModel, null, true, false)
    dialog.completeListener = EmulatorDialogCompleteListener(dialog, nextDoing)
    dialog.setDismissListener { di: DialogInterface? -> onDialogDismiss(di, fragment) }
    if (dialog.isAdded) {
        dialog.dismiss()
    }
    // Shown through the activity's fragment manager, so the fragment must be attached or
    // requireActivity throws.
    dialog.show(fragment.requireActivity().supportFragmentManager, null)
}

/**
 * 在模拟器关联结束回调
 */
private fun onDialogDismiss(
    di: DialogInterface?,
    fragment: EmuGameImportSingleFragment
) {
    val viewModel = fragment.mViewModel

    // While an import is pending, dismissal is ignored and the fragment is not notified.
    if (viewModel.isPendingImport) {
        return
    }

    fragment.onEmulatorManagerDialogDismiss()
}

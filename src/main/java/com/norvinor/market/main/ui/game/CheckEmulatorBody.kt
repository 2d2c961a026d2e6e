/*
 * Looks up the emulator for a class type, then on the main thread stores it on the fragment's view
 * model and shows an emulator manager dialog. Completing the dialog runs nextDoing, and dismissing
 * it starts the import unless one is already pending.
 */
package com.norvinor.market.main.ui.game

import androidx.lifecycle.lifecycleScope
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.ui.emulator.EmulatorManagerDialogFragment
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.android.NormalUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 检查模拟器
 */
suspend fun checkEmulatorBody(
    fragment: ImportEmulatorGameBySingleFragment,
    classType: Int,
    nextDoing: (suspend CoroutineScope.() -> Unit)
) {
    val emuSimulator = EmulatorUtil.getInstance().findEmulatorByType(classType)

    // With no emulator, the flow ends after a toast, so neither the dialog nor nextDoing runs.
    if (emuSimulator == null) {
        withContext(Dispatchers.Main) {
            NormalUtil.showToast(fragment.context, "获取模拟器出错！")
        }
        return
    }

    val emuAppModel = AppModel()
    emuAppModel.parseFromEmuSimulator(emuSimulator)
    // The view model and dialog are touched only inside this Main block.
    withContext(Dispatchers.Main) {
        fragment.viewModel?.emulatorEntity = emuSimulator
        val emulatorDialog =
            EmulatorManagerDialogFragment.createInstance(emuAppModel, null, true, false)
        emulatorDialog.completeListener = object : EmulatorManagerDialogFragment.CompleteListener {
            override fun onComplete() {
                // nextDoing runs in the host activity's scope, not the caller's, and is skipped if
                // the dialog has no activity.
                val lifecycleScope = emulatorDialog.activity?.lifecycleScope
                lifecycleScope?.launch {
                    nextDoing.invoke(this)
                }
            }
        }
        // A null view model counts as not pending, so the import is still attempted.
        emulatorDialog.setDismissListener { di ->
            if (fragment.viewModel?.isPendingImport != true) {
                ImportEmulatorGameBySingleFragment.startImportIfReady(fragment)
            }
        }
        if (emulatorDialog.isAdded) {
            emulatorDialog.dismiss()
        }
        emulatorDialog.show(fragment.requireActivity().supportFragmentManager, null)
    }
}

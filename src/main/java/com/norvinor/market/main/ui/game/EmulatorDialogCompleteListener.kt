/*
 * Completion listener that launches the continuation in the dialog activity's lifecycle scope,
 * behaving like DefaultEmulatorDialogListener.
 */
package com.norvinor.market.main.ui.game

import androidx.lifecycle.lifecycleScope

import com.norvinor.market.main.ui.emulator.EmulatorManagerDialogFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class EmulatorDialogCompleteListener(
    private val dialog: EmulatorManagerDialogFragment,
    private val nextDoing: suspend (CoroutineScope) -> Unit,
): EmulatorManagerDialogFragment.CompleteListener {

    override fun onComplete() {
        // Nothing launches if the dialog has no activity at that moment.
        dialog.activity?.lifecycleScope?.launch {
            EmulatorCompleteCoroutine(nextDoing)
        }
    }
}

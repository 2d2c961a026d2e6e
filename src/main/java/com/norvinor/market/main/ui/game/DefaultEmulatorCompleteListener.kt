/*
 * Wraps a suspend block as an emulator dialog completion listener, launching it in the lifecycle
 * scope of the dialog's host activity.
 */
package com.norvinor.market.main.ui.game

import androidx.lifecycle.lifecycleScope
import com.norvinor.market.main.ui.emulator.EmulatorManagerDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DefaultEmulatorCompleteListener(private val fragment: EmulatorManagerDialogFragment, private val nextDoing: (suspend CoroutineScope.() -> Unit)) : EmulatorManagerDialogFragment.CompleteListener {
    override fun onComplete() {
        // With no attached activity, the block is skipped.
        val lifecycleScope = fragment.activity?.lifecycleScope
        lifecycleScope?.launch {
            nextDoing.invoke(this)
        }
    }
}

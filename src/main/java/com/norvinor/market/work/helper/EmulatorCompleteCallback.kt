/*
 * Wraps a plain lambda as EmulatorManagerDialogFragment.CompleteListener, so
 * showEmulatorManagerDialog can pass its onComplete to the dialog fragment.
 */
package com.norvinor.market.work.helper

import com.norvinor.market.main.ui.emulator.EmulatorManagerDialogFragment

/**
 * 适配层
 */
class EmulatorCompleteCallback(
    private val callback: () -> Unit
) : EmulatorManagerDialogFragment.CompleteListener {
    override fun onComplete() {
        callback()
    }
}

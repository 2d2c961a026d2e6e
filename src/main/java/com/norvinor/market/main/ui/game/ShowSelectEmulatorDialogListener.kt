/*
 * Turns the default-emulator selection into a coroutine that runs nextDoing in the dialog
 * activity's lifecycleScope, so it is cancelled with that activity.
 */
package com.norvinor.market.main.ui.game

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * "选择默认模拟器"对话框的回调：选中后在所在页面的协程作用域里执行后续操作
 */
private class ShowSelectEmulatorDialogListener(
    private val dialog: SelectDefaultEmulatorDialogFragment,
    private val nextDoing: suspend CoroutineScope.() -> Unit
) : SelectDefaultEmulatorDialogFragment.OnDefaultPackageListener {

    /**
     * The selected packageName is not passed on, and nothing runs if the dialog has no activity.
     */
    override fun onPackageSelected(packageName: String) {
        this.dialog.activity?.lifecycleScope?.launch {
            this@ShowSelectEmulatorDialogListener.nextDoing(this)
        }
    }
}

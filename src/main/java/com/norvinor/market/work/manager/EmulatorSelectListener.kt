/*
 * Bridges the non-handheld emulator dialog's selection callback back into coroutine code by
 * launching nextDoing in the activity's lifecycle scope.
 */
package com.norvinor.market.work.manager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.norvinor.market.main.ui.game.SelectDefaultEmulatorDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class EmulatorSelectListener(
    private val activity: AppCompatActivity,
    private val nextDoing: suspend CoroutineScope.() -> Unit
) : SelectDefaultEmulatorDialogFragment.OnDefaultPackageListener {
    /**
     * The chosen package name is not used; a selection only starts nextDoing, which ends if the
     * activity's lifecycle is destroyed.
     */
    override fun onPackageSelected(packageName: String) {
        activity.lifecycleScope.launch { onSelectCoroutine(nextDoing) }
    }
}

/*
 * Wraps a suspending next step as a plain no-arg callback. Invoking it launches the step in the
 * activity's lifecycle scope, so the step is cancelled when that lifecycle ends.
 */
package com.norvinor.market.work.helper

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 继续下载：执行下一步操作
 */
internal class ShowEmuContinueDownloadAction(
    private val activity: AppCompatActivity,
    private val nextDoing: suspend CoroutineScope.() -> Unit
) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch {
            nextDoing()
        }
    }
}

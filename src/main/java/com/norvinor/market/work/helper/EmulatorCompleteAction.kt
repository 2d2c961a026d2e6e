/*
 * Turns a suspending nextDoing into a plain callback. Each call launches nextDoing in the
 * activity's lifecycleScope, so the work is cancelled if that lifecycle is destroyed.
 */
package com.norvinor.market.work.helper

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 启动运行
 */
fun emulatorCompleteAction(
    activity: AppCompatActivity,
    nextDoing: suspend CoroutineScope.() -> Unit
): () -> Unit {
    return {
        activity.lifecycleScope.launch {
            nextDoing()
        }
    }
}

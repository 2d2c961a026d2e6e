/*
 * Adapts nextDoing into a plain package-name callback for the handheld emulator dialog.
 */
package com.norvinor.market.work.manager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun nextDoingLambda(activity: AppCompatActivity,nextDoing: suspend CoroutineScope.() -> Unit): (packageName: String?) -> Unit{
    // Ignores the package name; each call launches nextDoing in the activity's lifecycleScope.
    return {
        activity.lifecycleScope.launch { nextDoingCoroutine(nextDoing) }
    }
}

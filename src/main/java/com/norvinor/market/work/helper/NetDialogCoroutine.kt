/*
 * Shows a confirm dialog warning that the network isn't Wi-Fi before a download continues. If no
 * activity can be found for the context, it returns without showing anything. The cancel button
 * has no action, so only the continue button leads to nextDoing.
 */
package com.norvinor.market.work.helper

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.core.utils.ActivityUtils
import com.norvinor.gamebox.R
import com.norvinor.market.util.android.NormalUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 网络提示弹框
 * @param context Context
 * @param nextDoing suspend CoroutineScope.() -> Unit
 */
internal suspend fun CoroutineScope.netDialogCoroutine(
    context: Context,
    nextDoing: suspend CoroutineScope.() -> Unit
) {
    val activity = ActivityUtils.findActivity(context) ?: return
    NormalUtil.showConfirmDialog(
        activity,
        getStringSafe(R.string.net_tip),
        getStringSafe(R.string.use_not_wifi_tip),
        getStringSafe(R.string.emu_continue_download), {
            // The dialog callback isn't a coroutine, so nextDoing runs in a new coroutine in the
            // activity's lifecycleScope. That scope is also its receiver, rather than the caller's
            // scope.
            activity.lifecycleScope.launch {
                nextDoing()
            }
        },
        getStringSafe(R.string.cancel),
        null,
        false,
        false
    )
}

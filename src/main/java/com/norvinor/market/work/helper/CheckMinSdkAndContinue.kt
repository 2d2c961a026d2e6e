/*
 * Runs a continuation after comparing the app's minSdkVersion with the device SDK. When a host
 * activity is found and the minimum is above the device SDK, a confirm dialog is shown, and the
 * continuation runs only from its confirm button. Otherwise it runs at once in the caller's scope.
 */
package com.norvinor.market.work.helper

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.device.BuildInfo
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.core.utils.ActivityUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.android.NormalUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.checkMinSdkAndContinue(
    context: Context,
    appModel: AppModel,
    nextDoing: suspend CoroutineScope.() -> Unit
) {
    val activity = ActivityUtils.findActivity(context)
    if (activity != null) {
        // Example: minSdkVersion 30 on SDK 29 shows the dialog; a value of 29 or lower continues
        // directly.
        if (appModel.minSdkVersion > BuildInfo.getInstance().getSdkInt("checkMinSdk")) {
            NormalUtil.showConfirm(
                activity,
                getStringSafe(this,R.string.download_sdk_version_prompt),
                getStringSafe(this, R.string.emu_continue_download),
                {
                    activity.lifecycleScope.launch {
                        nextDoing.invoke(
                            this
                        )
                    }
                },
                getStringSafe(this, R.string.get_it),
                null
            )
            return
        }
    }
    nextDoing.invoke(this)
}

/*
 * Runs a continuation after comparing the app's declared maximum SDK with the device SDK. If a
 * host activity is found and the device SDK is above a nonzero maxSdkVersion, a confirm dialog is
 * shown, and the continuation runs only from its confirm button. In every other case it runs at
 * once in the caller's scope.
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

suspend fun CoroutineScope.checkMaxSdkAndContinue(
    context: Context,
    appModel: AppModel,
    nextDoing: suspend CoroutineScope.() -> Unit
) {
    val activity = ActivityUtils.findActivity(context)
    if (activity != null) {
        // A max SDK version of 0 means the game sets no upper limit
        if (appModel.maxSdkVersion < BuildInfo.getInstance().getSdkInt("checkMaxSdk") && appModel.maxSdkVersion != 0) {
            // Example: maxSdkVersion 28 on SDK 33 shows this dialog; a value of 33 or 0 skips it.
            NormalUtil.showConfirm(
                activity,
                "此游戏专为旧版Android打造，因此可能无法正常运行。\n请确认是否继续下载。",
                getStringSafe(this, R.string.emu_continue_download),
                {
                    // The callback fires after this function has returned, so the continuation is
                    // launched in the activity's lifecycle scope instead.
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

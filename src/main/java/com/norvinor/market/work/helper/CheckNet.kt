package com.norvinor.market.work.helper

import android.content.Context
import app.activities.AppSettings
import com.norvinor.core.common.type.NetworkType
import com.norvinor.market.util.android.DeviceUtil
import kotlinx.coroutines.CoroutineScope

// Continues directly when the reminder is off or on Wi-Fi; otherwise asks first
suspend fun CoroutineScope.checkNet(context: Context, nextDoing: suspend CoroutineScope.() -> Unit) {
    if (!AppSettings.isWifiRemind()) {
        nextDoing.invoke(this)
    } else if (DeviceUtil.getNetworkType() == NetworkType.TYPE_WIFI.code) {
        nextDoing.invoke(this)
    } else {
        // nextDoing goes to the dialog bridge instead of running here, so continuing depends on
        // the user's answer.
        DownloadProgressBarHelper.showNetDialog(context, nextDoing)
    }
}

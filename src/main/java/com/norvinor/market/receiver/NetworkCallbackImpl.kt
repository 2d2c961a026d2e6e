/*
 * Hooks into ConnectivityManager network callbacks and tells a NetChangeListener about a change
 * only when the detected network type has moved on. onAvailable, onCapabilitiesChanged and onLost
 * all run the same check against the stored netType. That field starts at NetworkType.TYPE_INIT,
 * so the first callback whose detected type differs from it counts as a change.
 */
package com.norvinor.market.receiver

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.annotation.RequiresApi
import com.norvinor.core.common.type.NetworkType
import com.norvinor.core.getScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log.logWarning

/**
 * 监听网络状态的的具体实现
 */
@RequiresApi(21)
class NetworkCallbackImpl(mCallback: NetChangeListener) : ConnectivityManager.NetworkCallback() {
    private val callback: NetChangeListener

    /**
     * Several callbacks can fire for one change, so the listener runs only when
     * NetworkType.detectNetworkType() differs from the stored type.
     */
    private fun refreshNetType() {
        val currentNetType = NetworkType.detectNetworkType()
        val lastNetType = netType
        if (currentNetType == lastNetType) return
        // Stored before the coroutine is launched, so callbacks that arrive before the listener
        // runs already see the new type and return early.
        netType = currentNetType
        getScope().launch {
            // The listener is always called on the main dispatcher, whatever thread the system
            // callback came in on.
            withContext(Dispatchers.Main) {
                "onNetChanged->currentNetType=$currentNetType;mLastNetType=$lastNetType".logWarning()
                callback.onNetChanged()
            }

        }

    }

    private var netType = NetworkType.TYPE_INIT

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        refreshNetType()
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        refreshNetType()
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        refreshNetType()
    }

    init {
        callback = mCallback
    }
}

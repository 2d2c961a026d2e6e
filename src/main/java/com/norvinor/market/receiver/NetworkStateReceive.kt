/*
 * Forwards the CONNECTIVITY_ACTION broadcast to a NetChangeListener. Unlike NetworkCallbackImpl it
 * does not compare network types, so every matching broadcast triggers onNetChanged, and a null
 * intent or any other action is ignored.
 */
package com.norvinor.market.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 *
 * 使用广播接收网络变更
 *
 */
class NetworkStateReceive(mCallback: NetChangeListener) : BroadcastReceiver() {
    private val callback: NetChangeListener
    override fun onReceive(context: Context?, intent: Intent?) {
        // 如果相等的话,就说明网络状态发生了变化
        if (intent?.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            callback.onNetChanged()
        }
    }

    init {
        callback = mCallback
    }
}

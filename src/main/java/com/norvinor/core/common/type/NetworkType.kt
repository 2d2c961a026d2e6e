/*
 * Reports the device's current connection as a NetworkType by querying ConnectivityManager through
 * the application context from AppContext. detectNetworkType picks one of two probing paths by the
 * SDK level that BuildInfo reports, and getCurrentCode returns the code of that result. On the
 * newer path Wi-Fi wins over mobile, and other connected transports count as no connection. Any
 * error during probing falls back to TYPE_NONE.
 */
package com.norvinor.core.common.type

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import com.norvinor.core.AppContext
import app.device.BuildInfo

/**
 * 网络类型或状态
 */
enum class NetworkType(val code: Int) {
    TYPE_INIT(-2),//未初始化
    TYPE_NONE(-1),//未联网
    TYPE_MOBILE(0),//移动网络
    TYPE_WIFI(1),//无线网络
    TYPE_UNKNOWN(99);//未知网络

    companion object{
        /**
         * 获取当前联网状态
         */
        @SuppressLint("MissingPermission")
        fun detectNetworkType(): NetworkType {
            try {
                // A null cast result, from a missing service or one of another type, yields
                // TYPE_INIT rather than TYPE_NONE.
                val connectivityManager = AppContext.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                if (null != connectivityManager) {
                    return if (BuildInfo.getInstance().getSdkInt("currentType") >= Build.VERSION_CODES.LOLLIPOP) {
                        val network = connectivityManager.allNetworks
                        var is3G = false
                        var isWifi = false
                        // Every network is scanned, not only the active one; with both Wi-Fi and
                        // mobile connected, both flags end true and Wi-Fi is chosen below.
                        for (i in network.indices) {
                            val info = connectivityManager.getNetworkInfo(network[i])
                            if (info != null) {
                                if (info.type == ConnectivityManager.TYPE_WIFI) {
                                    // The or keeps a flag true once any network of that type is
                                    // connected, so a later disconnected entry cannot reset it.
                                    isWifi = isWifi or info.isConnected
                                }
                                if (info.type == ConnectivityManager.TYPE_MOBILE) {
                                    is3G = is3G or info.isConnected
                                }
                            }
                        }
                        when {
                            isWifi -> TYPE_WIFI
                            is3G -> TYPE_MOBILE
                            else -> TYPE_NONE
                        }
                    } else {
                        val networkInfo = connectivityManager.activeNetworkInfo
                        if (networkInfo != null && networkInfo.isConnected) {
                            // This older path looks only at the active network, and any other
                            // connected type maps to TYPE_UNKNOWN.
                            when (networkInfo.type) {
                                ConnectivityManager.TYPE_WIFI -> TYPE_WIFI
                                ConnectivityManager.TYPE_MOBILE -> TYPE_MOBILE
                                else -> TYPE_UNKNOWN
                            }
                        } else {
                            TYPE_NONE
                        }
                    }
                } else {
                    return TYPE_INIT
                }
            } catch (e: Exception) {
                // The exception is printed and the method falls through to TYPE_NONE.
                e.printStackTrace()
            }
            return TYPE_NONE
        }

        /**
         * 获取当前的网络状态
         *
         * @return 当前的网络状态code值
         */
        fun getCurrentCode(): Int {
            return detectNetworkType().code
        }
    }
}

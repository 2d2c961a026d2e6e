package com.norvinor.market.bt.mvvm.log

import com.norvinor.core.utils.AppLogger

/**
 * Log helper of the bt screens; it writes through [AppLogger] under one tag.
 */
object CLog {
    private const val TAG = "CLog"

    @JvmStatic
    fun log(msg: String?) {
        AppLogger.debug(TAG, msg.toString())
    }

    @JvmStatic
    fun log(tag: String, msg: String?) {
        AppLogger.debug(tag, msg.toString())
    }

    @JvmStatic
    fun warn(msg: String?) {
        AppLogger.warnWithTag(TAG, msg.toString(), null)
    }

    @JvmStatic
    fun error(msg: String?) {
        AppLogger.error(TAG, msg.toString())
    }
}

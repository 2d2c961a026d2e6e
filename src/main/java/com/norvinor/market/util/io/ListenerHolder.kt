package com.norvinor.market.util.io

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

/**
 * A main-thread Handler that passes its messages to [callback]. It holds the callback weakly, so
 * a pending message does not keep a finished activity or fragment alive.
 */
class ListenerHolder<T : HistoryCallback>(callback: T) : Handler(Looper.getMainLooper()) {
    private val callbackRef = WeakReference(callback)

    override fun handleMessage(msg: Message) {
        callbackRef.get()?.handleMessage(msg)
    }
}

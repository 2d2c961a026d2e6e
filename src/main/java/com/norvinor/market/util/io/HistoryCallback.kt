package com.norvinor.market.util.io

import android.os.Message

/** Receives the messages that a [ListenerHolder] delivers on the main thread. */
interface HistoryCallback {
    fun handleMessage(msg: Message?)
}

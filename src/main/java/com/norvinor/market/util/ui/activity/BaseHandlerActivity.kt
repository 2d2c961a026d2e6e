package com.norvinor.market.util.ui.activity

import android.annotation.SuppressLint
import android.os.Message
import com.norvinor.core.base.activity.GrayLevelModeActivity
import com.norvinor.market.util.io.HistoryCallback
import com.norvinor.market.util.io.ListenerHolder

/**
 * Activity基类（带Handler对象）
 */
@SuppressLint("Registered")
open class BaseHandlerActivity : GrayLevelModeActivity(), HistoryCallback {

    /**
     * A main-thread handler with this Activity passed as its callback; subclasses send their
     * messages through it.
     */
    @JvmField
    protected val handler: ListenerHolder<HistoryCallback> = ListenerHolder(this)

    /**
     * Empty by default. Subclasses override it to handle messages.
     */
    override fun handleMessage(msg: Message?) {

    }

}

/*
 * Activity base that calls registerReceivers once from onCreate, after the superclass setup;
 * subclasses override it to register their receivers.
 */
package com.norvinor.market.util.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle

/**
 * Activity基类（创建时注册广播接收者）
 */
@SuppressLint("Registered")
open class BaseBroadcastActivity : BaseHandlerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerReceivers()
    }

    private val activityLazy: Lazy<BaseBroadcastActivity> =
        lazy { this }

    /**
     * 注册广播接收者
     */
    protected open fun registerReceivers() {}

}

/*
 * Groups the one-shot events a view model raises toward its screen. These cover starting
 * activities by map, intent, container or scene, finishing, switching page state, showing or
 * hiding the loading dialog, toasts and handing over a BindingCommand. Each event is a separate
 * SingleLiveEvent created lazily on first access, so an event that is never read is never built.
 */
package com.norvinor.market.bt.livadata

import android.content.Intent
import app.binding.BindingCommand

/**
 * Also extends SingleLiveEvent<Any?>, so the holder itself can be observed and posted to, apart
 * from the events it holds.
 */
class BaseViewLiveEvent : SingleLiveEvent<Any?>() {

    /**
     * 使用 map 传值 的 跳转 activity的 事件
     */
    val startActivityEvent: SingleLiveEvent<Map<String, Any>?> by lazy{ SingleLiveEvent<Map<String, Any>?>()}


    /**
     * 使用 Intent 跳转 activity
     */
    val startActivityByIntentEvent: SingleLiveEvent<Intent?> by lazy{ SingleLiveEvent<Intent?>()}

    /**
     * Fragment容器的跳转
     */
    val startContainerActivityEvent: SingleLiveEvent<Map<String, Any>?> by lazy{ SingleLiveEvent<Map<String, Any>?>()}

    /**
     * 跳转界面的事件
     */
    val startActivityByScene: SingleLiveEvent<Map<String, Any>?> by lazy{ SingleLiveEvent<Map<String, Any>?>()}

    /**
     * 内部跳转的事件
     */
    private val jumpByTypeEvent: SingleLiveEvent<Map<String, Any>?> by lazy{ SingleLiveEvent<Map<String, Any>?>()}

    /**
     * Void? events carry no payload, so observers react to the emission alone.
     */
    val finishActivityEvent: SingleLiveEvent<Void?> by lazy{ SingleLiveEvent<Void?>()}

    val showNormalEvent: SingleLiveEvent<Void?>by lazy{ SingleLiveEvent<Void?>()}

    val showErrorEvent: SingleLiveEvent<Void?> by lazy{ SingleLiveEvent<Void?>()}

    val showLoadingEvent: SingleLiveEvent<Void?> by lazy{ SingleLiveEvent<Void?>()}

    val showEmptyEvent: SingleLiveEvent<Void?>by lazy{ SingleLiveEvent<Void?>()}

    /**显示隐藏loading*/
    val showLoadingDialogEvent: SingleLiveEvent<Boolean?> by lazy{ SingleLiveEvent<Boolean?>()}

    val dismissLoadingDialogEvent: SingleLiveEvent<Void?> by lazy{ SingleLiveEvent<Void?>()}

    /**
     * 专门通知一些状态的事件
     */
    private val notificationEvent: SingleLiveEvent<Any?> by lazy{ SingleLiveEvent<Any?>()}

    /**
     * The value delivered to observers is the BindingCommand itself.
     */
    val executeEvent: SingleLiveEvent<BindingCommand<Any?>?> by lazy{ SingleLiveEvent<BindingCommand<Any?>?>()}

    /**
     * Unlike the other events, the payload type is a non-null String.
     */
    val showToastEvent: SingleLiveEvent<String> by lazy{ SingleLiveEvent<String>()}
}

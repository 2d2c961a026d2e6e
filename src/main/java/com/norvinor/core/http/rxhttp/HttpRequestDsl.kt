package com.norvinor.core.http.rxhttp

import kotlinx.coroutines.CoroutineScope

/**
 * Options and callbacks of a coroutine based request.
 */
class HttpRequestDsl {
    var url: String? = null
    var timeout: Int = 0
    var tag: String? = null
    /**
     * These are private with no setter, so isAsync() and getParam() return false and null.
     */
    private var async: Boolean = false
    private var param: Any? = null
    var onError: ((Throwable) -> Unit)? = null
    var onStart: (() -> Unit)? = null
    var onFinally: (() -> Unit)? = null
    /**
     * Defaults to a no-op, so an unset request does nothing.
     */
    var request: suspend CoroutineScope.() -> Unit = {}

    /** Same as [request]; callers assign either name. */
    var onRequest: suspend CoroutineScope.() -> Unit
        get() = request
        set(value) {
            request = value
        }

    fun onRequest(block: suspend CoroutineScope.() -> Unit) {
        request = block
    }

    @JvmName("requestWith")
    /**
     * Block forms of setting [request], as callers write them: `request { }` and `setRequest { }`.
     */
    fun request(block: suspend CoroutineScope.() -> Unit) {
        request = block
    }

    @JvmName("setRequestBlock")
    fun setRequest(block: suspend CoroutineScope.() -> Unit) {
        request = block
    }

    fun onStart(block: () -> Unit) {
        onStart = block
    }

    @JvmName("onStartWith")
    fun setOnStart(block: () -> Unit) {
        onStart = block
    }

    fun onError(block: (Throwable) -> Unit) {
        onError = block
    }

    fun onFinally(block: () -> Unit) {
        onFinally = block
    }

    /** Sets [timeout], which the view model passes on as the loading type. */
    @JvmName("timeoutWith")
    fun setTimeout(timeout: Int) {
        this.timeout = timeout
    }

    fun loadingType(timeout: Int) {
        this.timeout = timeout
    }

    @JvmName("tagWith")
    fun setTag(tag: String?) {
        this.tag = tag
    }

    fun isAsync(): Boolean {
        return this.async
    }

    fun getParam(): Any? {
        return this.param
    }
}

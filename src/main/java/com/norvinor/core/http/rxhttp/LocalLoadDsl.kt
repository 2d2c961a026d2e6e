/*
 * Holds a local load's options and callbacks, which callers set either through properties or
 * through methods that take a block. The load block is a suspend lambda that returns T or null.
 */
package com.norvinor.core.http.rxhttp

import kotlinx.coroutines.CoroutineScope

/**
 * Options and callbacks of a coroutine based local load.
 */
class LocalLoadDsl<T> {
    var url: String? = null
    var timeout: Int = 0
    var tag: String? = null
        private set
    private var async: Boolean = false
    private var param: Any? = null
    var onError: ((Throwable) -> Unit)? = null
    var onStart: (() -> Unit)? = null
    /**
     * Until a block is set, the load just yields null.
     */
    var load: (suspend CoroutineScope.() -> T?) = { null }
    var onFinally: (() -> Unit)? = null
        private set

    fun onLoad(block: suspend CoroutineScope.() -> T?) {
        load = block
    }

    @JvmName("loadBlock")
    fun load(block: suspend CoroutineScope.() -> T?) {
        load = block
    }

    /**
     * Renamed on the JVM because the load property already generates a setLoad with the same
     * signature.
     */
    @JvmName("loadWith")
    fun setLoad(block: suspend CoroutineScope.() -> T?) {
        load = block
    }

    fun onStart(block: () -> Unit) {
        onStart = block
    }

    fun onError(block: (Throwable) -> Unit) {
        onError = block
    }

    @JvmName("timeoutWith")
    fun setTimeout(timeout: Int) {
        this.timeout = timeout
    }

    fun isAsync(): Boolean {
        return this.async
    }

    fun getParam(): Any? {
        return this.param
    }
}

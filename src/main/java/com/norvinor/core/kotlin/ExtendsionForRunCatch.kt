/*
 * Runs a suspend block on the IO dispatcher in GlobalScope and reports the outcome through
 * optional callbacks switched to the Main dispatcher.
 */
package com.norvinor.core.kotlin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Kotlin 携程执行结果封装
 */

fun launchOnIO(
    block: suspend CoroutineScope.() -> Unit = {}, onSuccess: (() -> Unit)? = null,
    onFailure: ((Throwable) -> Unit)? = null, onFinish: (() -> Unit)? = null
) {
    GlobalScope.launch(context = Dispatchers.IO) {
        // runCatching catches every Throwable from block, so errors reach onFailure rather than
        // the coroutine.
        runCatching {
            block()
        }.onSuccess {
            withContext(Dispatchers.Main){
                onSuccess?.invoke()
                // onFinish runs after onSuccess here and after onFailure below.
                onFinish?.invoke()
            }
        }.onFailure {
            withContext(Dispatchers.Main){
                onFailure?.invoke(it)
                onFinish?.invoke()
            }
        }
    }
}

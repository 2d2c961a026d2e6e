/*
 * Holds one process-wide scope on the immediate main dispatcher, created on first use, and runs
 * blocks on the main thread directly or through that scope.
 */
package com.norvinor.core

import android.os.Looper
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private val scope = AtomicReference<Any?>()

fun getScope(): CoroutineScope = scope.get().let {
    if (it is CoroutineScope) it else {
        val newScope = CloseableScope(Dispatchers.Main.immediate)
        // If another thread sets the scope first, the scope built here is dropped and the retry
        // returns the stored one.
        if (scope.compareAndSet(null, newScope)) newScope else getScope()
    }
}

fun isMainThread(): Boolean {
    return Looper.myLooper() == Looper.getMainLooper()
}

/**
 * Suspends until the block has run, unlike the plain version below.
 */
suspend fun CoroutineScope.runOnMainThread(block : () ->Unit) {
    if (isMainThread()) {
        block()
        return
    }
    withContext(Dispatchers.Main) {
        block()
    }

}

fun runOnMainThread(block:()-> Unit) {
    if (isMainThread()) {
        block()
        return
    }
    // Off the main thread the block is queued, so this returns before it runs.
    getScope().launch(Dispatchers.Main) {
        block()
    }
}

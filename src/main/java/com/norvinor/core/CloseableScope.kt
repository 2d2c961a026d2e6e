/*
 * A coroutine scope that close() cancels, where the supervisor job stops one failed child from
 * cancelling the others and uncaught failures are logged.
 */
package com.norvinor.core

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import com.norvinor.core.utils.AppLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * 可关闭协程作用域
 */
class CloseableScope internal constructor(context: CoroutineContext) : CoroutineScope, Closeable {

    /**
     * Later elements win, so this handler overrides any handler in the given context, and a Job in
     * that context would replace the SupervisorJob.
     */
    override val coroutineContext = SupervisorJob() + context + CoroutineExceptionHandler { _, e ->
        AppLogger.errorWithThrowable("CloseableScope", "uncaught: ${e.message}", e)
    }

    override fun close() {
        coroutineContext.cancel()
    }

}

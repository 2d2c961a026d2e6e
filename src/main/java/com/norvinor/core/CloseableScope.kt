package com.norvinor.core

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * 可关闭协程作用域
 */
class CloseableScope internal constructor(context: CoroutineContext) : CoroutineScope, Closeable {

    override val coroutineContext = SupervisorJob() + context + DownloadEventEntity()

    override fun close() {
        coroutineContext.cancel()
    }

}

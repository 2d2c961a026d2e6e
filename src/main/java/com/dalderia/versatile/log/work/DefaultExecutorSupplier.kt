/*
 * Holds one lazily created, process-wide set of executors: two background-priority thread pools
 * and a main-thread executor. Only the network pool is public.
 */
package com.dalderia.versatile.log.work

import android.os.Process
import app.concurrent.MainThreadExecutor
import app.concurrent.PriorityThreadFactory
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 默认线程池供应专线程池
 */

class DefaultExecutorSupplier private constructor() {
    val networkExecutor: ThreadPoolExecutor

    private val backgroundExecutor: ThreadPoolExecutor

    private val mainThreadExecutor: Executor

    init {
        val threadFactory = PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND)
        // Because the queue is unbounded, the pool never grows past its core size, for example 8
        // threads on 4 processors. Extra tasks wait in the queue.
        networkExecutor = ThreadPoolExecutor(cpuCount * 2, cpuCount * 2, 60, TimeUnit.SECONDS,
                LinkedBlockingQueue(), threadFactory)
        backgroundExecutor = ThreadPoolExecutor(cpuCount * 2, cpuCount * 2, 60, TimeUnit.SECONDS,
                LinkedBlockingQueue(), threadFactory)
        mainThreadExecutor = MainThreadExecutor()
    }

    companion object {

        private val cpuCount = Runtime.getRuntime().availableProcessors()

        /**
         * SYNCHRONIZED mode ensures that concurrent first accesses create only one instance.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DefaultExecutorSupplier() }

        val instance get() = lazyInstance.value
    }


}

package com.norvinor.core.kotlin.http

import com.norvinor.core.utils.AppLogger

import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import rxhttp.wrapper.exception.ParseException

/**
 * Launches [block] in this scope, running it in [blockContext] when one is given.
 * Failures are logged and passed to [onError] while the scope is still active;
 * [onFinally] always runs at the end.
 *
 * @param onError called with the failure, if the scope is still active
 * @param onStart called before [block] runs
 * @param onFinally called after [block] completes or fails
 * @param blockContext context in which [block] runs
 * @return Job
 */
fun CoroutineScope.launchSimple(
    block: suspend CoroutineScope.() -> Unit,
    onError: ((Throwable) -> Unit)? = null,
    onStart: (() -> Unit)? = null,
    onFinally: (() -> Unit)? = null,
    blockContext: CoroutineContext? = null
): Job {
    // Without blockContext, block runs on the same dispatcher as onStart, onError and onFinally.
    return launch(Dispatchers.Main) {
        try {
            onStart?.invoke()

            withContext(blockContext ?: Dispatchers.Main) {
                block()

            }
        } catch (e: Throwable) {
            // Timeouts and HTTP 500 parse errors get an extra log line; every failure still
            // reaches the handling below.
            if (e is SocketTimeoutException
                    || e is TimeoutException
                    || e is TimeoutCancellationException) {
                AppLogger.info("CoroutineScope launch e${e.message}")
            } else if (e is ParseException && e.errorCode() == 500) {
                AppLogger.info("CoroutineScope launch e.code${e.errorCode()}")
            }

            onError.run {
                // isActive belongs to the launched coroutine; after cancellation, including a
                // CancellationException caught here, onError is skipped and the failure is only
                // printed.
                if (this != null && isActive) {
                    // A failure inside onError is printed, not rethrown, so it never fails the
                    // job.
                    try {
                        e.printStackTrace()
                        this.invoke(e)
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                    }

                } else {
                    e.printStackTrace()
                }
            }
        } finally {
            onFinally?.invoke()
        }
    }
}

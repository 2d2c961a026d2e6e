/*
 * Runs a suspend block at once in the caller's thread without dispatching, and turns its immediate
 * outcome into a result. startCoroutineUndispatched gives a synchronous value or exception to the
 * completion itself. The ScopeCoroutine variants complete the scope through makeCompletingOnce
 * instead. They return the value, return COROUTINE_SUSPENDED while the block or its children still
 * run, or rethrow the failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

@Suppress("UNCHECKED_CAST")
public fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>): Unit {
    val probeCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        // The completion's thread-context elements apply only during the synchronous start, and
        // finally restores them even if the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, probeCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        probeCompletion.resumeWith(Result.failure(e))
        return
    }
    // A suspended block resumes the completion itself when it finishes, so resuming it here as
    // well would complete it twice.
    if (result !== COROUTINE_SUSPENDED)
        probeCompletion.resumeWith(Result.success(result as T))
}

internal fun <T, R> ScopeCoroutine<T>.invokeUndispatched(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // A synchronous throw becomes a CompletedExceptionally state, so it completes the scope
        // through makeCompletingOnce like any other result.
        CompletedExceptionally(e, false)
    }
    if (result === COROUTINE_SUSPENDED)
        return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    // The block is done, but child coroutines still run; the caller suspends until the scope
    // completes.
    if (state === COMPLETING_WAITING_CHILDREN)
        return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally)
        throw state.cause
    return state.unboxState()
}

internal fun <T, R> ScopeCoroutine<T>.invokeUndispatchedWithTimeout(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e, false)
    }
    if (result === COROUTINE_SUSPENDED)
        return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN)
        return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val cause = state.cause
        // A timeout of this very coroutine is not rethrown; the block's own result is returned instead
        if (cause !is TimeoutCancellationException || cause.coroutine !== this)
            throw cause
        // Even for this scope's own timeout, a block that failed by itself still throws its own
        // cause; otherwise its raw result is returned as is.
        if (result is CompletedExceptionally)
            throw result.cause
        return result
    }
    return state.unboxState()
}

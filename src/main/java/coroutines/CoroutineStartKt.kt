/*
 * Starts or resumes coroutines through their interceptor using cancellable resumption. If starting
 * throws, the exception is first reported to a completion continuation as a failure and then
 * rethrown, so the caller sees it too.
 */
@file:OptIn(InternalCoroutinesApi::class)

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

// Reports the failure to the completion, then rethrows it
private fun Throwable.resumeWithFailure(completion: Continuation<*>): Unit {
    completion.resumeWith(Result.failure(this))
    throw this
}

public fun Continuation<Unit>.resumeCancellable(fatalCompletion: Continuation<*>): Unit {
    try {
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        // The failure goes to fatalCompletion, not to this continuation, and is then rethrown.
        e.resumeWithFailure(fatalCompletion)
    }
}

public fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
    receiver: R, completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) = try {
    // The coroutine is created without being started; intercepted() wraps it with the context's
    // interceptor before the first resume, and onCancellation is passed along.
    createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
} catch (e: Throwable) {
    e.resumeWithFailure(completion)
}

// Stand-in for RxHttp's coroutine calls (rxhttp), which no registry serves: toParser and timeout, run through OkHttp.
package rxhttp

import app.http.parse.BodyParser
import java.io.IOException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.coroutines.Await
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Sends the request when awaited and parses the response with [parser]. */
fun <T> IRxHttp.toParser(parser: BodyParser<T>): Await<T> = object : Await<T> {
    override suspend fun await(): T {
        val call = newCall()
        return suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = cont.resumeWithException(e)

                override fun onResponse(call: Call, response: Response) {
                    val result = try {
                        response.use { parser.parse(it) }
                    } catch (t: Throwable) {
                        cont.resumeWithException(t)
                        return
                    }
                    cont.resume(result)
                }
            })
        }
    }
}

/** Fails with a TimeoutCancellationException when the result takes longer than [timeMillis]. */
fun <T> Await<T>.timeout(timeMillis: Long): Await<T> = object : Await<T> {
    override suspend fun await(): T = withTimeout(timeMillis) { this@timeout.await() }
}

/*
 * Handles URLs on the managed hosts and on three fixed hosts. intercept sends the request and
 * checks the reply with ResponseChecker. Any thrown exception or failed check goes to
 * retryOnError, which switches HostManager's host on timeouts or HTTP 404, 500 and 503 and sends
 * the request again. Every handled failure is reported to HostManager.notifyBlocked through
 * logError.
 */
package app.http

import app.config.HostManager
import app.log.logWarning
import app.response.ResponseChecker
import com.norvinor.core.kotlin.http.errorCode
import com.norvinor.core.kotlin.http.errorMessage
import com.norvinor.core.utils.AppLogger
import kotlinx.coroutines.TimeoutCancellationException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import rxhttp.wrapper.exception.ParseException
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

class RetryInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url().url().toString()
        // Other URLs pass straight through, with no checking or retry.
        if (!HostManager.getInstance().isAllowedUrl(url)
            && !url.startsWith("https://sdkmarket.vendor.example/", ignoreCase = true)
            && !url.startsWith("https://file.vendor.example/", ignoreCase = true)
            && !url.startsWith("https://emufile.vendor.example/", ignoreCase = true)
        ) {
            return chain.proceed(request)
        }
        // Computed before the call, so a retry can append it to whichever host is current after
        // the switch.
        val dropHostUrl = HostManager.stripApiPrefix(url)
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            // Transport failures such as socket timeouts skip the response check and go straight
            // to the retry logic.
            return retryOnError(e, chain, request, dropHostUrl)
        }
        return try {
            ResponseChecker.check(response)
            response
        } catch (e: Exception) {
            // A failed check becomes a ParseException that carries the HTTP status as text, so
            // retryOnError can match it. For example, a rejected 503 reply gets code "503" and
            // causes a host switch. The rejected response is closed because it is not returned.
            val error = ParseException(response.code().toString(), response.message(), response)
            response.close()
            retryOnError(
                error,
                chain,
                request,
                dropHostUrl,
            )
        }
    }

    private fun retryOnError(
        error: Exception,
        chain: Interceptor.Chain,
        request: Request,
        dropHostUrl: String,
    ): Response {
        logWarning(
            "onCaughtError->error=" + error.errorCode() + ";message=" + error.errorMessage(),
        )

        var retryOnError = false
        when (error) {
            is ParseException -> {
                // Codes that are not numeric parse to null and match no case, so they are only
                // logged, with no host switch.
                when (error.errorCode.toIntOrNull()) {
                    404, 500, 503 -> {
                        retryOnError = true
                        HostManager.getInstance().switchHost()
                        AppLogger.info("超时后自动切换到下一台服务器")
                    }
                }
                logError("Http错误", error, request)
            }

            is SocketTimeoutException,
            is TimeoutException,
            is TimeoutCancellationException,
            -> {
                retryOnError = true
                HostManager.getInstance().switchHost()
                AppLogger.info("超时后自动切换到下一台服务器")
                logError("超时报错", error, request)
            }

            else -> {
                logError("其他错误", error, request)
            }
        }

        // 切换服务器后使用新的主机地址重新请求
        return if (retryOnError) {
            // This is built after switchHost, so currentHost already names the new host. There is
            // exactly one retry, and its response is returned unchecked.
            val newRequest = request.newBuilder()
                .url(HostManager.getInstance().currentHost + dropHostUrl)
                .build()
            chain.proceed(newRequest)
        } else {
            // Without a host switch, the original request goes through the chain once more,
            // unchanged.
            chain.proceed(request)
        }
    }

    private fun logError(tag: String, exception: Exception, request: Request) {
        // The message is the tag, then the exception's own message when it is not blank, then the
        // errorMessage text.
        val msg = StringBuilder(tag)
        if (exception.message?.isNotBlank() == true) {
            msg.append(" message=").append(exception.message)
        }
        msg.append(" msg=").append(exception.errorMessage())
        HostManager.getInstance().notifyBlocked(request.url().toString(), exception.errorCode(), msg.toString())
    }
}

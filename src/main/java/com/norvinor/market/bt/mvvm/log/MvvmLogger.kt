package com.norvinor.market.bt.mvvm.log

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logging interceptor of the bt client: when debug is on it writes each request and its answer's
 * status through [CLog] under the tags set on the builder; otherwise it only passes the call on.
 */
class MvvmLogger private constructor(private val builder: Builder) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!builder.debug) return chain.proceed(request)
        val thread = if (builder.threadInfo) " [${Thread.currentThread().name}]" else ""
        val headers = if (builder.headers) "\n${request.headers()}" else ""
        CLog.log(builder.requestTag, "${request.method()} ${request.url()}$thread$headers")
        val response = chain.proceed(request)
        val responseHeaders = if (builder.headers) "\n${response.headers()}" else ""
        CLog.log(builder.responseTag, "${response.code()} ${request.url()}$thread$responseHeaders")
        return response
    }

    class Builder {
        internal var debug = false
        internal var threadInfo = false
        internal var headers = false
        internal var requestTag = "Request"
        internal var responseTag = "Response"

        fun setDebug(debug: Boolean) = apply { this.debug = debug }
        fun setThreadInfo() = apply { threadInfo = true }
        fun setHeaders() = apply { headers = true }
        fun requestTag(tag: String) = apply { requestTag = tag }
        fun responseTag(tag: String) = apply { responseTag = tag }
        fun build() = MvvmLogger(this)
    }
}

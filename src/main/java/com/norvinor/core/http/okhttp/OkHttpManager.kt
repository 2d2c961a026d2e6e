/*
 * Builds the OkHttp clients shared across the app from one process-wide OkHttpManager. Three
 * lazily built clients all go through configureBuilder: okGoClient via createClient with no
 * protocol list, downloadOrGlideClient with HTTP/2 and HTTP/1.1, and http1DownloadClient with
 * HTTP/1.1 only. configureBuilder runs the caller's hooks and adds four interceptors in a fixed
 * order. It then sets timeouts and protocols according to whether a protocol list was given, and
 * installs the SSL parameters, a direct (no-proxy) connection and CustomDns.
 */
package com.norvinor.core.http.okhttp

import app.http.DecryptInterceptor
import app.http.RetryInterceptor
import app.http.SignInterceptor

import interceptor.CustomInterceptor

import java.net.Proxy
import java.util.concurrent.TimeUnit

import okhttp3.CacheControl
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.internal.Util

import ssl.SslUtils

/**
 * @description 网络核心，请使用此类来适当组建OkHttp，应用范围包括GlideModule、OkGo核心，和多线程下载核心。
 */
class OkHttpManager private constructor() {
    companion object {
        @Volatile
        private var sInstance: OkHttpManager? = null

        private val HTTP1_PROTOCOLS = listOf(Protocol.HTTP_1_1)

        private val DEFAULT_PROTOCOLS = Util.immutableList(Protocol.HTTP_2, Protocol.HTTP_1_1)

        val defaultProtocols get() = DEFAULT_PROTOCOLS

        val http1Protocols get() = HTTP1_PROTOCOLS

        fun getInstance(): OkHttpManager {
                // Double-checked locking: the volatile read skips the lock once an instance
                // exists, and the second check inside the lock stops two threads from each
                // creating one.
                return sInstance ?: synchronized(this) {
                    sInstance ?: OkHttpManager().also { sInstance = it }
                }
            }
    }

    val okGoClient: OkHttpClient by lazy {
        createClient()
    }

    /**
     * OkHttp(Glide client)
     * 用于下载或Glide加载的OkHttp客户端。
     **/
    val downloadOrGlideClient by lazy {
        configureBuilder(OkHttpClient.Builder(), defaultProtocols).build()
    }

    /**
     * 仅使用HTTP/1.1协议的OkHttp多线程下载客户端。
     */
    val http1DownloadClient: OkHttpClient by lazy {
        configureBuilder(OkHttpClient.Builder(), http1Protocols).build()
    }

    /**
     * 不需要访问缓存的请求头
     */
    val noCacheControl by lazy {
        CacheControl.Builder().noStore().noCache().build()
    }

    /**
     * Every call builds a new client. Since no protocol list is passed, it gets the 15-second
     * timeouts and the default protocols.
     */
    fun createClient(
        beforeAddInterceptor: ((OkHttpClient.Builder) -> Unit)? = null,
        afterAddInterceptor: ((OkHttpClient.Builder) -> Unit)? = null,
        isSkipAddInterceptor: ((Interceptor) -> Boolean)? = null
    ): OkHttpClient {
        return configureBuilder(
            OkHttpClient.Builder(),
            null,
            beforeAddInterceptor,
            afterAddInterceptor,
            isSkipAddInterceptor
        ).build()
    }

    /**
     * 配置OKHttp
     * @param beforeAddInterceptor 添加拦截器之前回调
     * @param afterAddInterceptor 添加拦截器之后回调
     * @param isSkipAddInterceptor 返回true则不添加拦截器
     */
    private fun configureBuilder(
        builder: OkHttpClient.Builder,
        protocols: List<Protocol>? = null,
        beforeAddInterceptor: ((OkHttpClient.Builder) -> Unit)? = null,
        afterAddInterceptor: ((OkHttpClient.Builder) -> Unit)? = null,
        isSkipAddInterceptor: ((Interceptor) -> Boolean)? = null
    ): OkHttpClient.Builder {
        // Application interceptors run in the order they are added, so interceptors added by this
        // hook come before the four below.
        beforeAddInterceptor?.invoke(builder)
        SignInterceptor().let {
            // The skip predicate sees each interceptor instance, and returning true leaves that
            // one out of the chain.
            if(isSkipAddInterceptor==null||!isSkipAddInterceptor(it)){
                builder.addInterceptor(it)
            }
        }
        CustomInterceptor(level = 2).let {
            if(isSkipAddInterceptor==null||!isSkipAddInterceptor(it)){
                builder.addInterceptor(it)
            }
        }
        DecryptInterceptor().let {
            if(isSkipAddInterceptor==null||!isSkipAddInterceptor(it)){
                builder.addInterceptor(it)
            }
        }
        RetryInterceptor().let {
            if(isSkipAddInterceptor==null||!isSkipAddInterceptor(it)){
                builder.addInterceptor(it)
            }
        }
        // This hook runs before the timeout, protocol, SSL, proxy and DNS settings below, so any
        // of those it sets are overwritten.
        afterAddInterceptor?.invoke(builder)
        // A null or empty list, as okGoClient passes, gives 15 s for read, write and connect plus
        // the default protocols. The download clients get 100 s read, 60 s write and connect, and
        // a pool keeping up to 32 idle connections for 5 minutes.
        if (protocols.isNullOrEmpty()) {
            builder.readTimeout(15000, TimeUnit.MILLISECONDS)
            builder.writeTimeout(15000, TimeUnit.MILLISECONDS)//写入超时时间
            builder.connectTimeout(15000, TimeUnit.MILLISECONDS)//连结超时时间
            builder.protocols(DEFAULT_PROTOCOLS)
        } else {
            builder.readTimeout(100, TimeUnit.SECONDS)
            builder.writeTimeout(60, TimeUnit.SECONDS)//写入超时时间
            builder.connectTimeout(60, TimeUnit.SECONDS)//连接超时时间
            builder.connectionPool(ConnectionPool(32, 5L, TimeUnit.MINUTES))
            builder.protocols(protocols)
        }
        SslUtils.getSslParams().let {
            builder.sslSocketFactory(it.sslSocketFactory,it.trustManager)
        }
        builder.proxy(Proxy.NO_PROXY)
        // All clients share the CustomDns singleton, so every hostname they resolve is recorded
        // there.
        builder.dns(CustomDns.getInstance())
        return builder
    }
}

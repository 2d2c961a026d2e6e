/*
 * Builds one shared Retrofit client for MarketApi and hands out its service. The private
 * constructor wires an OkHttp client with signing and logging interceptors into Retrofit, using
 * the custom call adapter and converter. getInstance creates that manager once, and getApiService
 * creates the MarketApi proxy on first use.
 */
package com.norvinor.market.bt.network.manager

import adapter.ApiCallAdapterFactory
import api.market.MarketApi
import com.norvinor.core.http.okhttp.OkHttpManager
import converter.ApiConverterFactory
import retrofit2.Retrofit
import app.signing.RequestSigner

class NetWorkManager {
    private val retrofit: Retrofit

    private constructor() {
        var okHttpManager = OkHttpManager.getInstance()
        var okHttpClient = okHttpManager.createClient({
            it.addInterceptor(RequestSigner.getCreateInterceptor())
                .addInterceptor(RequestSigner.getCreateLogger())
        }, { }, { false })
        retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(MarketApi.baseUrl)
            .addCallAdapterFactory(ApiCallAdapterFactory.create())
            .addConverterFactory(ApiConverterFactory())
            .build()
    }

    companion object {
        private var instance: NetWorkManager? = null
        fun getInstance(): NetWorkManager {
            // The second null check inside the lock stops a thread that waited on the lock from
            // building another manager.
            if (instance == null) synchronized(NetWorkManager::class.java) {
                if (instance == null) instance = NetWorkManager()
            }
            return instance!!
        }
    }

    private var service: MarketApi? = null
    fun getApiService(): MarketApi {
        if (service == null) synchronized(MarketApi::class.java) {
            service = retrofit.create(MarketApi::class.java)
        }
        return service!!
    }

    /** The same service, read as a property. */
    val apiService: MarketApi
        /**
         * Renamed for the JVM because this getter would otherwise compile to the same signature as
         * getApiService.
         */
        @JvmName("apiServiceValue") get() = getApiService()
}

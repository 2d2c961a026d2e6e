package com.norvinor.market

import com.lzy.okgo.OkGo
import com.norvinor.core.http.okhttp.OkHttpManager
import com.norvinor.market.bt.network.manager.NetWorkManager
import com.norvinor.stub.server.StubApiServer
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import rxhttp.RxHttpPlugins

/**
 * Some screens ask full addresses on the app's other hosts, which this tree names "*.example".
 * A test sends those to the stand-in server, path kept, through each of the app's clients.
 */
object ExampleHosts {
    @Volatile
    private var target: HttpUrl? = null

    private val rewrite = Interceptor { chain ->
        val url = chain.request().url()
        val to = target
        if (to == null || !url.host().endsWith(".example")) return@Interceptor chain.proceed(chain.request())
        chain.proceed(
            chain.request().newBuilder()
                .url(url.newBuilder().scheme("http").host(to.host()).port(to.port()).build())
                .build()
        )
    }

    private fun routed(client: OkHttpClient): OkHttpClient =
        if (client.interceptors().contains(rewrite)) client else client.newBuilder().addInterceptor(rewrite).build()

    fun routeTo(server: StubApiServer) {
        target = HttpUrl.get(server.hostUrl())
        // The app sets its clients up as its first screen opens; done first here so the route stays.
        AppApplication.getInstance().initPlatforms()
        val okGo = OkGo.getInstance()
        okGo.setOkHttpClient(routed(okGo.getOkHttpClient() ?: OkHttpManager.getInstance().okGoClient))
        RxHttpPlugins.init(routed(RxHttpPlugins.getOkHttpClient()))
        // The trade/voucher API service keeps its own Retrofit.
        val manager = NetWorkManager.getInstance()
        val field = NetWorkManager::class.java.getDeclaredField("retrofit").apply { isAccessible = true }
        val retrofit = field.get(manager) as Retrofit
        field.set(manager, retrofit.newBuilder().client(routed(retrofit.callFactory() as OkHttpClient)).build())
        NetWorkManager::class.java.getDeclaredField("service").apply { isAccessible = true }.set(manager, null)
    }
}

package com.norvinor.market

import com.lzy.okgo.OkGo
import com.norvinor.core.http.okhttp.OkHttpManager
import com.norvinor.stub.server.StubApiServer
import okhttp3.HttpUrl
import okhttp3.Interceptor
import rxhttp.RxHttpPlugins

/**
 * Some screens ask full addresses on the app's other hosts, which this tree names "*.example".
 * A test sends those to the stand-in server, path kept, through both of the app's clients.
 */
object ExampleHosts {
    fun routeTo(server: StubApiServer) {
        // The app sets its clients up as its first screen opens; done first here so the route stays.
        AppApplication.getInstance().initPlatforms()
        val rewrite = Interceptor { chain ->
            val url = chain.request().url()
            if (!url.host().endsWith(".example")) return@Interceptor chain.proceed(chain.request())
            val target = HttpUrl.get(server.hostUrl())
            chain.proceed(
                chain.request().newBuilder()
                    .url(url.newBuilder().scheme("http").host(target.host()).port(target.port()).build())
                    .build()
            )
        }
        val okGo = OkGo.getInstance()
        val base = okGo.getOkHttpClient() ?: OkHttpManager.getInstance().okGoClient
        okGo.setOkHttpClient(base.newBuilder().addInterceptor(rewrite).build())
        RxHttpPlugins.init(RxHttpPlugins.getOkHttpClient().newBuilder().addInterceptor(rewrite).build())
    }
}

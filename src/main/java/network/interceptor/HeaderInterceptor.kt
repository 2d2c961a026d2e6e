package network.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import rxhttp.wrapper.utils.LogTime
import rxhttp.wrapper.utils.LogUtil

class HeaderInterceptor(private val okClient: OkHttpClient) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        chain.call()
        val request = chain.request().apply {
            LogUtil.log(this, okClient.cookieJar())
        }.newBuilder().run {
            // Keyed by the LogTime class, so a lookup with LogTime::class.java finds this instance; each
            // request gets a new one.
            tag(LogTime::class.java, LogTime())
            build()
        }
        return chain.proceed(request)
    }
}

package network.interceptor

import java.io.IOException
import net.ClientHeaders
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import rxhttp.wrapper.utils.e_2
import rxhttp.wrapper.utils.f_2

class HeaderInterceptor(private val okClient: OkHttpClient) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        chain.call()
        val request = chain.request().apply {
            f_2.j(this, ClientHeaders.fromClient(okClient))
        }.newBuilder().run {
            // Keyed by the e_2 class, so a lookup with e_2::class.java finds this instance; each
            // request gets a new one.
            tag(e_2::class.java, e_2())
            build()
        }
        return chain.proceed(request)
    }
}

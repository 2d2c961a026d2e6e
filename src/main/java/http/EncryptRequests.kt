package http

import com.norvinor.core.http.rxhttp.SignedPostRequest
import net2.HttpRequestFactory
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.NoBodyParam

/**
 * The app's RxHttp requests. A url is a page of the current server or a full address, resolved
 * as HttpRequestFactory resolves it; the requests run on the client RxHttp was set up with.
 */
object EncryptRequests {

    /** A form POST that goes out signed (Time and Sign added when its body is built). */
    @JvmStatic
    fun postEncryptForm(url: String): SignedPostRequest =
        SignedPostRequest(HttpRequestFactory.resolveUrl(url))

    /** A plain GET; the added pairs go into the query. */
    @JvmStatic
    fun get(url: String): NoBodyParam = NoBodyParam(HttpRequestFactory.resolveUrl(url), Method.GET)
}

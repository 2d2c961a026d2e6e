/*
 * Decrypts response bodies from hosts that HostManager accepts, after the request has already been
 * sent. intercept passes through other hosts and unsuccessful responses, and hands successful ones
 * to decryptResponse. Any exception from decryptResponse is printed and the original response is
 * returned. decryptResponse passes the Sign parameter of the request body to the decrypt call and
 * rebuilds the response with the trimmed result under the original content type.
 */
package app.http

import com.norvinor.core.AIWUJNIUtils
import com.norvinor.core.base.BaseApplication
import com.norvinor.core.kotlin.RequestBodyUtils
import com.norvinor.core.kotlin.ResponseBodyUtils
import app.config.HostManager
import app.log.logVerbose
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * 响应数据解密拦截器
 *
 * 拦截 HTTP 请求的返回报文，根据配置的主机地址列表进行解密。
 */
class DecryptInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        val url = request.url().url().toString()

        if (!HostManager.getInstance().isAllowedUrl(url)) {
            logVerbose("intercept->$url 非本平台地址，无需解密")
            return response
        }

        if (response.isSuccessful) {
            try {
                return decryptResponse(request, response)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            logVerbose("intercept->response.isSuccessful is false，无需解密")
        }
        return response
    }

    private fun decryptResponse(request: Request, response: Response): Response {
        // The response is returned untouched when the request has no body, the response has no
        // body or content type, or the response is multipart.
        val body = request.body() ?: return response
        val resBody = response.body() ?: return response
        val contentType = resBody.contentType() ?: return response
        if (contentType.type().equals("multipart", true)) {
            return response
        }

        val originalString = ResponseBodyUtils.readString(resBody) ?: return response
        if (!isEncrypted(originalString)) return response

        // The request's Sign field is passed to AIWUJNIUtils.instance.decrypt, so a request
        // without it leaves the response as it is.
        val sign = RequestBodyUtils.toParamMap(body)["Sign"] ?: return response
        val decrypted = AIWUJNIUtils.instance.decrypt(
            BaseApplication.instance(),
            sign,
            originalString
        ).trim()

        return response.newBuilder()
            .body(ResponseBody.create(contentType, decrypted))
            .build()
    }

    /**
     * Any body without a brace counts as encrypted: "abc" does, {"a":1} does not.
     */
    private fun isEncrypted(body: String) = !body.contains("{", true)
}

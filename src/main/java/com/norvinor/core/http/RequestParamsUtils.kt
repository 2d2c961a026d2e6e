package com.norvinor.core.http

import com.alibaba.fastjson.JSON
import com.lzy.okgo.request.PostRequest
import com.lzy.okgo.request.base.Request
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.http.rxhttp.RXHttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net2.HttpRequestFactory
import okhttp3.HttpUrl

/**
 * OkGo requests that a coroutine sends and waits for: a POST of one action carrying the app's
 * common fields, and its reply read as code, message and a body of the caller's class.
 */
object RequestParamsUtils {

    /** A full address as it is; a page joined to the current host. */
    @JvmStatic
    fun resolveUrl(url: String): String = HttpRequestFactory.resolveUrl(url)

    /** Adds the common fields (version, device, channel, login) that the host of url takes. */
    @JvmStatic
    fun applyCommonParams(url: String, request: Request<*, *>) {
        val host = HttpUrl.parse(url)?.host() ?: return
        RXHttpUtils.buildBaseParams(host).forEach { (key, value) ->
            if (value != null) request.params(key, value.toString())
        }
    }

    /** A POST to url, tagged with it, with the common fields and "Act" when action is given. */
    @JvmStatic
    fun requestPost(url: String, action: String?): PostRequest<Any> {
        val resolved = resolveUrl(url)
        @Suppress("UNCHECKED_CAST")
        val request = HttpRequestFactory.createPostRequest(url, resolved) as PostRequest<Any>
        applyCommonParams(resolved, request)
        if (!action.isNullOrEmpty()) request.params("Act", action)
        return request
    }

    /**
     * Sends request on the IO dispatcher. The reply's "Data" (or, without one, the whole reply)
     * becomes the body; null when the request fails or the reply is not JSON.
     */
    suspend fun <T> requestEntity(request: Request<*, *>, cls: Class<T>): BaseBodyEntity<T>? =
        withContext(Dispatchers.IO) {
            try {
                request.execute().use { response ->
                    val text = response.body()?.string() ?: return@use null
                    val json = JSON.parseObject(text) ?: return@use null
                    val entity = BaseBodyEntity<T>()
                    entity.codeString = json.getString("Code")
                    entity.message = json.getString("Message")
                    entity.pageIndexString = json.getString("PageIndex")
                    entity.pageSizeString = json.getString("PageSize")
                    entity.rowCountString = json.getString("RowCount")
                    entity.body = try {
                        JSON.parseObject(JSON.toJSONString(json["Data"] ?: json), cls)
                    } catch (e: Exception) {
                        null
                    }
                    entity
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
}

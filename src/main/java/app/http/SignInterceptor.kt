/*
 * Adds Time and Sign fields to POST bodies sent to hosts that HostManager accepts or to three
 * fixed URL prefixes; all other requests pass through unchanged. addSignToForm and
 * addSignToMultipart copy the existing fields, add Time in epoch seconds, and join the signed
 * fields, sorted by name, into a key=value& string. That string and the time go to
 * AIWUJNIUtils.instance.wlbHt, whose result becomes Sign. Any non-IO failure while signing sends
 * the original request instead.
 */
package app.http

import com.norvinor.core.AIWUJNIUtils
import app.config.HostManager
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import java.util.TreeMap

/**
 * API 签名拦截器。
 *
 *
 * 拦截 OkGo 的 POST 请求，根据请求体中的参数类型，对参数进行排序后签名。
 */
class SignInterceptor : Interceptor {

    companion object {
        private const val HTTP_METHOD_POST = "post"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val method = request.method().lowercase(Locale.CHINESE).trim()
        val url = request.url().url().toString()

        // A URL is considered for signing if HostManager allows it or it starts with one of three
        // fixed prefixes, compared case-insensitively.
        if (!HostManager.getInstance().isAllowedUrl(url)
            && !url.startsWith("https://sdkmarket.example/", ignoreCase = true)
            && !url.startsWith("https://file.example/", ignoreCase = true)
            && !url.startsWith("https://emufile.example/", ignoreCase = true)
        ) {
            return chain.proceed(request)
        }

        return if (method == HTTP_METHOD_POST) {
            signRequest(request, chain)
        } else {
            chain.proceed(request)
        }
    }

    private fun signRequest(request: Request, chain: Interceptor.Chain): Response {
        try {
            val originalBody = request.body()
            // Only bodies that are com.lzy.okgo.request.base.c instances are rebuilt, branching on
            // the type of the object d() returns; anything else is sent unchanged.
            if (originalBody is com.lzy.okgo.request.base.c) {
                when (val body = originalBody.d()) {
                    is FormBody -> {
                        val contentType = originalBody.contentType()
                        // A form whose wrapper reports no content type, or a multipart main type,
                        // is sent unsigned.
                        if (contentType == null || contentType.type().lowercase(Locale.CHINESE) == "multipart") {
                            return chain.proceed(request)
                        }
                        val newForm = addSignToForm(body)
                        val newRequest = request.newBuilder()
                            .post(newForm.build())
                            .build()
                        return chain.proceed(newRequest)
                    }

                    is MultipartBody -> {
                        val newMulti = addSignToMultipart(body)
                        val newRequest = request.newBuilder()
                            .post(newMulti.build())
                            .build()
                        return chain.proceed(newRequest)
                    }

                    else -> {
                        // 不支持的类型，直接放行
                    }
                }
            }
            return chain.proceed(request)
        } catch (e: Exception) {
            // An IOException from the chain is rethrown, so the request is not sent a second time
            // by the fallback below.
            if (e is IOException) throw e
            e.printStackTrace()
            // Any other exception while signing falls back to sending the unsigned request.
            return chain.proceed(request)
        }
    }

    /** 对 FormBody 添加签名，返回处理后的构造器 */
    private fun addSignToForm(body: FormBody): FormBody.Builder {
        val builder = FormBody.Builder()
        // The TreeMap keeps the signed fields sorted by name, which fixes their order in the
        // signature string.
        val treeMap = TreeMap<String, String>()
        // Time is in whole seconds, and the same value is both sent as a field and passed to
        // wlbHt.
        val time = System.currentTimeMillis() / 1000
        for (i in 0 until body.size()) {
            treeMap[body.name(i)] = body.value(i)
            builder.add(body.name(i), body.value(i))
        }
        treeMap["Time"] = time.toString()
        builder.add("Time", time.toString())
        // Example: fields b=2 and a=1 with time 100 give "Time=100&a=1&b=2&". Uppercase T sorts
        // before lowercase letters, and every pair, including the last, ends with &.
        val sb = StringBuilder()
        for (key in treeMap.keys) {
            sb.append(key).append("=").append(treeMap[key]).append("&")
        }
        val sign = AIWUJNIUtils.instance.wlbHt(sb.toString(), time)
        // A null result from wlbHt is sent as an empty Sign field.
        builder.add("Sign", sign ?: "")
        return builder
    }

    /** 对 MultipartBody 添加签名，返回处理后的构造器 */
    private fun addSignToMultipart(body: MultipartBody): MultipartBody.Builder {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val treeMap = TreeMap<String, String>()
        val time = System.currentTimeMillis() / 1000

        // 从 Buffer 中解析各 part 的 name
        val buffer = Buffer()
        // Part names are recovered by serialising the whole body and reading its
        // Content-Disposition lines; the i-th name found is used for the i-th part.
        body.writeTo(buffer)
        val postParams = buffer.readUtf8()
        val splitParts = postParams.split("\n")
        val partNames = ArrayList<String>()
        for (line in splitParts) {
            if (line.contains("Content-Disposition")) {
                // Example: Content-Disposition: form-data; name="a" followed by \r becomes a,
                // while a line that also has a filename keeps that text, giving f; filename=x.png.
                val nameValue = line.replace("Content-Disposition: form-data; name=", "")
                    .replace("\"", "")
                    .replace("\r", "")
                partNames.add(nameValue)
            }
        }

        for (i in 0 until body.size()) {
            val part = body.part(i)
            val partBody = part.body()
            val contentType = partBody.contentType()
            // A part without a content type gets an empty type and is treated as text.
            val partType = contentType?.type() ?: ""

            // Parts whose main type contains image, video, audio or application, or whose name
            // starts with application, are copied unchanged and left out of the signature.
            if (partType.contains("image", ignoreCase = true) ||
                partType.contains("video", ignoreCase = true) ||
                partType.contains("audio", ignoreCase = true) ||
                partType.contains("application", ignoreCase = true) ||
                partNames[i].startsWith("application")
            ) {
                builder.addPart(part)
            } else {
                // 普通文本字段，参与签名
                val name = partNames[i]
                // Text parts are read back as UTF-8, added to the signature map and added again as
                // plain form fields.
                val textBuf = Buffer()
                partBody.writeTo(textBuf)
                val value = textBuf.readUtf8()
                treeMap[partNames[i]] = value
                builder.addFormDataPart(name, value)
            }
        }
        treeMap["Time"] = time.toString()
        builder.addFormDataPart("Time", time.toString())
        val sb = StringBuilder()
        for (key in treeMap.keys) {
            sb.append(key).append("=").append(treeMap[key]).append("&")
        }
        val sign = AIWUJNIUtils.instance.wlbHt(sb.toString(), time)
        builder.addFormDataPart("Sign", sign ?: "")
        return builder
    }

}

/*
 * Builds the HTTP logger and an OkHttp interceptor. The interceptor adds a versionCode query
 * parameter to every request. For POST form bodies it also adds a timestamp in seconds and a Sign
 * field. It rebuilds the request twice: first the URL, then the body through signForm.
 */
package app.signing

import com.norvinor.core.AIWUJNIUtils
import com.norvinor.market.AppApplication
import com.norvinor.market.bt.mvvm.log.MvvmLogger
import java.nio.charset.Charset
import okhttp3.FormBody
import okhttp3.Interceptor
import app.storage.AppFileUtils

/**
 * 请求签名
 */
class RequestSigner {

    companion object {
        private var DASH_SEPARATOR = "----"
        private val UTF_8_CHARSET = Charset.forName("UTF-8")

        fun getCreateLogger() =  MvvmLogger.Builder().setDebug(false)
            .setThreadInfo()
            .requestTag("Request")
            .setHeaders()
            .responseTag("Response")
            .build()

        fun getCreateInterceptor(): Interceptor {
            return Interceptor { chain ->
                var request = chain.request()
                val originUrl = request.url()
                request = request.newBuilder()
                    .url(originUrl.newBuilder()
                        .addQueryParameter("versionCode", AppFileUtils.getVersionCode(AppApplication.getmApplicationContext()).toString())
                        .build())
                    .build()
                // Other methods, and POST bodies that are not forms, go out with only the extra
                // query parameter.
                if (request.method() == "POST") {
                    val requestBody = request.body()
                    if (requestBody is FormBody) {
                        // A HashMap keeps one value per name, so repeated form fields collapse to
                        // the last value.
                        val forms = HashMap<String, String>()

                        for (i in 0 until requestBody.size()) {
                            if (requestBody.value(i) != null)
                                forms[requestBody.name(i)] = requestBody.value(i)
                        }
                        // Time is added before signing, so it becomes part of the signed string.
                        val time = System.currentTimeMillis() / 1000
                        forms["Time"] = time.toString()
                        var formRequestBody = signForm(forms, time)
                        request = request.newBuilder().post(formRequestBody).build()
                    }
                }
                chain.proceed(request)
            }
        }

        // 按键排序拼接 key=value& 后生成 Sign，并重新组装表单
        private fun signForm(forms: HashMap<String, String>, time: Long): FormBody
        {
            // Natural String order puts uppercase first. For example, fields a=1 and b=2 with
            // Time=100 give the string Time=100&a=1&b=2&, trailing ampersand included.
            val map = forms.toSortedMap()
            val sb = StringBuilder()
            for ((k, v) in map) {
                sb.append("$k=$v&")
            }
            val url = sb.toString()

            // Sign is inserted after the string is built, so it is not part of the signed text. In
            // the rebuilt form it sits at its sorted position.
            map["Sign"] = AIWUJNIUtils.instance.wlbHt(url, time)
            val formBuilder = FormBody.Builder()
            val mapIter = map.entries.iterator()
            while (mapIter.hasNext()) {
                val entry = mapIter.next() as Map.Entry<*, *>
                formBuilder.add(entry.key as String, entry.value as String)
            }
            return formBuilder.build()
        }
    }
}

/*
 * Builds a POST form that, unless noEncrypt was called, gets Time and Sign fields just before its
 * body is built. add keeps one entry per key by replacing the earlier pair, which it tracks in
 * paramsByKey. getRequestBody sorts the fields by key, joins them as key=value& text and passes
 * that text with the time to AIWUJNIUtils.instance.wlbHt to get Sign.
 */
package com.norvinor.core.http.rxhttp

import com.norvinor.core.AIWUJNIUtils
import app.model.KeyValuePair
import okhttp3.RequestBody
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.Method

class SignedPostRequest(url: String) :
    FormParam(url.replace("gameHomeUrl", ""), Method.POST) {
    /**
     * Maps each key to the exact pair object in bodyParam so add can remove it by reference.
     */
    private val paramsByKey: MutableMap<String, KeyValuePair> = LinkedHashMap()

    /** Cleared by noEncrypt: the form then goes out as added, without Time and Sign. */
    private var isEncrypt = true

    fun noEncrypt(): SignedPostRequest {
        isEncrypt = false
        return this
    }

    override fun getRequestBody(): RequestBody {
        if (!isEncrypt) return super.getRequestBody()
        val paramList = bodyParam
        // Seconds, not milliseconds: 12345678 ms gives 12345, and the same value goes into the
        // form and into the signing call.
        val time = System.currentTimeMillis() / 1000
        add("Time", "$time")
        val stringBuilder = StringBuilder()
        if (paramList != null) {
            if (paramList.size > 1) {
                // Sorting is in place, so the sent form keeps this order; keys compare as
                // case-sensitive strings, e.g. b, a, Time become Time, a, b, giving
                // Time=12345&a=1&b=2&.
                paramList.sortWith(ParamComparator())
            }
            for (params in paramList) {
                stringBuilder.append(params.key + "=" + params.value + "&")
            }
        }

        var sign = AIWUJNIUtils.instance.wlbHt(stringBuilder.toString(), time)
        if (sign == null) sign = ""
        // Sign is added after the text is built, so it is not part of the signed text; a null
        // result is sent as an empty Sign.
        add("Sign", sign)
        return super.getRequestBody()
    }

    override fun add(key: String?, value: Any?): SignedPostRequest {
        if (key == null || key.isBlank()) return this
        val oldParam: KeyValuePair? = paramsByKey[key]
        if (oldParam != null) {
            try {
                // If removing the old pair fails, the call returns without adding the new value.
                bodyParam.remove(oldParam)
            } catch (e: Exception) {
                return this
            }
        }
        val rxHttpBodyParam = super.add(key, value)
        try {
            val newParam: KeyValuePair = rxHttpBodyParam.bodyParam.last()
            // The pair is recorded only if the last body entry carries this key; otherwise a later
            // add for this key does not remove this entry.
            if (newParam.key == key) {
                paramsByKey[key] = newParam
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    class ParamComparator : Comparator<KeyValuePair> {
        override fun compare(o1: KeyValuePair, o2: KeyValuePair): Int {
            return compareValues(o1.key, o2.key)
        }
    }
}

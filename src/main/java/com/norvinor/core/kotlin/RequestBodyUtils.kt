package com.norvinor.core.kotlin

import com.lzy.okgo.request.base.c
import okhttp3.FormBody
import okhttp3.RequestBody

object RequestBodyUtils {

    /** The fields of a form body (also inside OkGo's wrapper); empty for any other body. */
    @JvmStatic
    fun toParamMap(body: RequestBody?): Map<String, String> {
        val form = (if (body is c) body.d() else body) as? FormBody ?: return emptyMap()
        val map = LinkedHashMap<String, String>()
        for (i in 0 until form.size()) {
            map[form.name(i)] = form.value(i)
        }
        return map
    }
}

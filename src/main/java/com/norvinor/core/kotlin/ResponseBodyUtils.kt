package com.norvinor.core.kotlin

import okhttp3.ResponseBody
import java.nio.charset.StandardCharsets

object ResponseBodyUtils {

    /**
     * The body as text, read without using it up, so the response can still be handed on as it
     * is. Null when it cannot be read.
     */
    @JvmStatic
    fun readString(body: ResponseBody): String? = try {
        val source = body.source()
        source.request(Long.MAX_VALUE)
        val charset = body.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
        source.buffer.clone().readString(charset)
    } catch (e: Exception) {
        null
    }
}

/*
 * Turns a failure into a ParseException tied to the response, with code "-25500". Any other
 * throwable, or HTML that fails to render, makes it return without throwing.
 */
package com.norvinor.core.http.rxhttp

import androidx.core.text.HtmlCompat
import com.norvinor.core.kotlin.http.JsonConverterException
import okhttp3.Response
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

fun Throwable.rethrowAsParseException(response: Response) {
    if (this is JsonConverterException) throw ParseException("-25500", this.message, response)
    else if (this is HttpStatusCodeException) {
        val str = try {
            // The exception's result string is rendered from HTML to plain text to form the
            // message.
            HtmlCompat.fromHtml(this.result, HtmlCompat.FROM_HTML_MODE_COMPACT)
        } catch (e: Exception) {
            null
        }
        if (str != null) throw ParseException("-25500", str.toString(), response)
    }
}

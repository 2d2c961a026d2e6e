/*
 * Contract for turning a possibly null OkHttp Response into a possibly null result;
 * implementations may throw.
 */
package net.sydalor

import okhttp3.Response

interface ResponseConverter<T> {

    @Throws(Throwable::class)
    fun convert(response: Response?): T?
}

// Stand-in for RxHttp's response converters (rxhttp.wrapper.utils), which no registry serves.
@file:JvmName("Converter")

package rxhttp.wrapper.utils

import app.model.ParameterizedTypeImpl
import java.lang.reflect.Type
import kotlin.reflect.KClass
import okhttp3.Response
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.exception.HttpStatusCodeException

/** Converts the body to rawType<types...>. */
fun <R> Response.convertTo(rawType: KClass<*>, vararg types: Type): R =
    convert(ParameterizedTypeImpl(null, rawType.java, *types))

/** Converts the body to [type] with the converter set in RxHttpPlugins; a failed status throws HttpStatusCodeException. */
fun <R> Response.convert(type: Type): R {
    val body = body() ?: throw HttpStatusCodeException(this, null)
    if (!isSuccessful) throw HttpStatusCodeException(this, body.string())
    return RxHttpPlugins.getConverter().convert(body, type)
}

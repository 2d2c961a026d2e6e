/*
 * Converts a Response into the first generic argument of a subclass, using the types that
 * TypeTokenParser captured.
 */
package app.http.parse

import java.io.IOException
import okhttp3.Response
import rxhttp.wrapper.utils.convert

/** 按子类声明的泛型参数的真实类型解析 Response */
open class TypeParser<T> protected constructor() : TypeTokenParser<T>() {
    @Throws(IOException::class)
    override fun parse(response: Response): T = response.convert(types[0])

    companion object
}

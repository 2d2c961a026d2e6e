/*
 * Captures the actual generic type arguments of the runtime subclass at construction, for
 * subclasses to parse against.
 */
package app.http.parse

import java.lang.reflect.Type
import kotlin.jvm.JvmField
import rxhttp.wrapper.utils.TypeUtil

/** 能够获取到泛型参数真实类型的 BodyParser */
abstract class TypeTokenParser<T> : BodyParser<T> {
    @JvmField
    protected var types: Array<Type> = TypeUtil.getActualTypeParameters(javaClass)
}

/*
 * Implements ParameterizedType from an explicit owner, raw type and type arguments, and builds
 * nested generic types.
 */
package app.model

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ParameterizedTypeImpl(private val ownerType: Type?, private val rawType: Type, private vararg val actualTypeArguments: Type) : ParameterizedType {

    override fun getActualTypeArguments(): Array<out Type> = actualTypeArguments

    override fun getOwnerType(): Type? = ownerType

    override fun getRawType(): Type = rawType

    companion object Factory {
        /**
         * Nests the given types from the innermost (last) outwards, then wraps the result in [rawType].
         */
        @JvmStatic
        fun create(rawType: Type, vararg types: Type): ParameterizedTypeImpl {
            // For create(List, Map, String), result starts as String, becomes Map<String>, and
            // List<Map<String>> is returned. An empty types array throws on index -1.
            val len: Int = types.size
            var result = types[len - 1]
            for (i in len - 2 downTo 0) result = ParameterizedTypeImpl(types[i], result)
            return ParameterizedTypeImpl(rawType, result)
        }
    }

    /**
     * This constructor uses a null owner and a single type argument.
     */
    constructor(rawType: Type, actualType: Type) : this(null, rawType, actualType)
}

/*
 * Reads a pixel size from a styled attribute as a float. getTypedValue fetches the raw TypedValue,
 * getFloatAttrOrDefault converts it by type, and getFloatAttr is the zero-default form.
 */
package com.norvinor.core.utils

import android.content.Context
import android.content.res.TypedArray
import android.util.TypedValue

class AttributeUtils {
    companion object AttributeAccess {
        fun getTypedValue(typedArray: TypedArray, attrId: Int): TypedValue? {
            val value = TypedValue()
            // getValue returns false for an unset attribute, which becomes null here and then the
            // caller's default.
            if (typedArray.getValue(attrId, value)) {
                return value
            }
            return null
        }

        fun getFloatAttr(context: Context, typedArray: TypedArray, attrId: Int): Float {
            return getFloatAttrOrDefault(context, typedArray, attrId, 0.0f)
        }

        fun getFloatAttrOrDefault(
            context: Context,
            typedArray: TypedArray,
            attrId: Int,
            defValue: Float
        ): Float {
            val typedValue = getTypedValue(typedArray, attrId) ?: return defValue
            return run {
                when (typedValue.type) {
                    in TypedValue.TYPE_FIRST_INT..TypedValue.TYPE_LAST_INT -> {
                        ScreenUtils.dpToPx(typedValue.data.toFloat()).toFloat()
                    }

                    TypedValue.TYPE_DIMENSION -> {
                        // Dimension values are resolved against the display metrics and truncated
                        // to a whole pixel, so this branch never yields a fraction.
                        TypedValue.complexToDimensionPixelOffset(
                            typedValue.data,
                            context.resources.displayMetrics
                        )
                    }

                    else -> {
                        // Strings, floats, references and other types return the default from the
                        // whole function, skipping the final toFloat.
                        return defValue
                    }
                }
            }.toFloat()
        }
    }
}

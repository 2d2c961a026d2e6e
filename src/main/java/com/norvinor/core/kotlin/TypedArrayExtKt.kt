package com.norvinor.core.kotlin

import android.content.res.TypedArray
import android.util.TypedValue
import androidx.annotation.ColorInt

/**
 * 获取主题中指定属性的TypedValue
 * @param attrId 属性ID
 * @return 返回主题属性值，找不到时返回null
 */
fun TypedArray.getTypedValue(attrId: Int): TypedValue? {
    val typedValue = TypedValue()
    // getValue returns false when the attribute is not defined in this array.
    return if (getValue(attrId, typedValue)) typedValue else null
}

/**
 * 检查指定的主题属性是否存在，存在时返回对应的值，不存在时返回默认值
 * @param attrId 属性ID
 * @param defValue 默认值
 * @return 属性值或默认值
 */
fun TypedArray.getBooleanOrDefault(attrId: Int, defValue: Boolean): Boolean {
    // getBoolean is only reached when the attribute exists, so defValue covers the missing case.
    return if (hasAttribute(attrId)) getBoolean(attrId, defValue) else defValue
}

/**
 * 检查主题中的属性是否存在，存在时返回实际颜色值，否则返回默认值
 * @param attrId 属性ID
 * @param defaultColor 默认颜色值
 * @return 实际颜色值或默认值
 */
fun TypedArray.getColorOrDefault(attrId: Int, @ColorInt defaultColor: Int): Int {
    val typedValue = getTypedValue(attrId)
    // Only values whose type falls in the color int range are returned; anything else yields
    // defaultColor.
    return if (typedValue?.isColorTypeCompat() == true) {
        typedValue.data
    } else {
        defaultColor
    }
}

/**
 * 检查主题属性是否存在
 * @param attrId 属性ID
 * @return 属性存在返回true，否则返回false
 */
fun TypedArray.hasAttribute(attrId: Int) = getValue(attrId, TypedValue())

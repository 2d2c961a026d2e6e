/*
 * Tells whether a TypedValue holds a color, by platform check on Q and later, else by type range.
 */
package com.norvinor.core.kotlin

import android.os.Build
import android.util.TypedValue

/**
 * 检查TypedValue是否包含颜色值
 */
fun TypedValue.isColorTypeCompat(): Boolean {
    if (isOsVersionAtLeast(Build.VERSION_CODES.Q)) {
        return isColorType
    }
    return type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT
}

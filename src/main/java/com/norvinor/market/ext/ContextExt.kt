/*
 * Null-tolerant Context helpers that read the theme's primary color and a dimension resource as a
 * float, each giving 0 when the context is null.
 */
package com.norvinor.market.ext

import android.content.Context
import android.os.Build
import androidx.annotation.DimenRes
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.isOsVersionAtLeast
import com.norvinor.gamebox.R

fun Context?.getPrimaryColor(): Int {
    if (null == this) return 0
    val defValue = getColorCompat(R.color.colorPrimary)
    // Before Lollipop the theme attribute is not read.
    return if (isOsVersionAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
        val typedValue =
            theme.obtainStyledAttributes(intArrayOf(android.R.attr.colorPrimary))
        // A theme without android:colorPrimary yields the app's colorPrimary resource.
        val color = typedValue.getColor(0, defValue)
        typedValue.recycle()
        color
    } else {
        defValue
    }
}

fun Context?.getDimension(@DimenRes id: Int): Float {
    return this?.resources?.getDimension(id) ?: 0F
}

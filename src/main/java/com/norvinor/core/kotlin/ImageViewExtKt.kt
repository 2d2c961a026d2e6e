/*
 * Tints an ImageView with one color for every state by wrapping it in a ColorStateList and
 * applying it through ImageViewCompat.
 */
package com.norvinor.core.kotlin

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.widget.ImageViewCompat

/**
 * 设置 ImageView 的着色颜色
 */
fun ImageView.setTintColor(@ColorInt color: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
}

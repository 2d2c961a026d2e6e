/*
 * Finds a drawable resource whose name is built from a platform type integer and optionally tints
 * it. For a layered icon, only the two layers with the ids icon_platform_layer_main_1 and
 * icon_platform_layer_main_2 are tinted, so other layers keep their colors. Any other drawable is
 * tinted whole. A failed lookup returns null instead of throwing.
 */
package com.norvinor.core.kotlin

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.core.graphics.drawable.DrawableCompat
import com.norvinor.core.R

/** 同 [Int.getPlatformIcon]，以参数传平台类型 */
@JvmName("getPlatformIconOf")
fun getPlatformIcon(classType: Int, context: Context, tintColor: Int): Drawable? =
    classType.getPlatformIcon(context, tintColor)

/**
 * 尝试加载平台对应的图标，找不到则返回null
 */
@SuppressLint("DiscouragedApi")
fun Int.getPlatformIcon(context: Context, tintColor: Int): Drawable? {
    val iconId = try {
        // For a receiver of 3, the name looked up is icon_platform_3 among drawables in the app's
        // own package.
        context.resources.getIdentifier("icon_platform_${this}", "drawable", context.packageName)
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
    // getIdentifier returns 0 when no resource has that name.
    if (iconId == 0) {
        return null
    }
    val drawable = getDrawable(iconId) ?: return null
    // 修改着色
    if (drawable is LayerDrawable) {
        // A tintColor of 0 means no tint, so fully transparent black cannot be used as a tint.
        if (tintColor != 0) {
            try {
                // A missing layer id makes setTint fail. Each layer has its own try, so a missing
                // first layer does not stop the second from being tinted.
                val drawableCompat = drawable.findDrawableByLayerId(R.id.icon_platform_layer_main_1)
                DrawableCompat.setTint(drawableCompat, tintColor)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                val drawableCompat = drawable.findDrawableByLayerId(R.id.icon_platform_layer_main_2)
                DrawableCompat.setTint(drawableCompat, tintColor)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    } else {
        if (tintColor != 0) {
            DrawableCompat.setTint(drawable, tintColor)
        }
    }

    return drawable
}

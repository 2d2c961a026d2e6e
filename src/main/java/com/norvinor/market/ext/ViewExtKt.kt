/*
 * Extensions on View for switching visibility and for building a background that reacts to being
 * pressed. Most helpers take a nullable receiver and do nothing when it is null.
 * setRippleBackground always builds a rounded colour layer. Depending on the ripple type and the
 * OS level, it either uses that layer alone, puts a state selector over it, or stacks a
 * RippleDrawable on top of it.
 */
package com.norvinor.market.ext

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.content.res.ColorStateList
import android.os.Build
import android.view.View
import androidx.annotation.ColorInt
import com.norvinor.core.kotlin.isOsVersionBelow
import com.norvinor.core.kotlin.setVisible
import com.norvinor.market.util.SelectorDrawable

/**
 * 设置View的visibility为gone
 */
fun View?.setGone() {
    this?.visibility = View.GONE
}

/**
 * 设置View的visibility为Invisible
 */
fun View?.setInvisible() {
    this?.visibility = View.INVISIBLE
}

/**
 * View是否可见：设为true时VISIBLE，设为false时GONE
 */
var View.visibleOrGone: Boolean
    /**
     * The getter returns false for INVISIBLE as well as GONE. The JVM names keep the setter from
     * clashing with the setVisibleOrGone(Boolean) function below, which has the same JVM
     * signature.
     */
    @JvmName("isVisibleOrGone") get() = visibility == View.VISIBLE
    @JvmName("setVisibleOrGoneValue") set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

/**
 * 检查View的visibility是否为Visible
 */
fun View?.isVisible(): Boolean {
    // A null view counts as not visible.
    return this != null && visibility == View.VISIBLE
}

/**
 * 设置View的背景并赋值涟漪色
 * @param backgroundColor 背景颜色
 * @param pressedColor 涟漪颜色
 * @param rippleType 涟漪类型
 * @param radii 圆角值
 */
fun View?.setRippleBackground(
    @ColorInt backgroundColor: Int = 0,
    @ColorInt pressedColor: Int = Color.argb(25, 0, 0, 0),
    rippleType: RippleType = RippleType.RECTANGLE,
    radii: FloatArray = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
) {
    if (this == null) return
    val defaultDrawable = GradientDrawable().apply {
        setColor(backgroundColor)
        // cornerRadii takes eight values, an x/y radius pair for each corner, starting at top-left
        // and going clockwise.
        cornerRadii = radii
        shape = GradientDrawable.RECTANGLE
    }
    // NONE gives a plain colour background with no feedback when pressed.
    if (rippleType == RippleType.NONE) {
        background = defaultDrawable
        return
    }
    // RippleDrawable is not available below API 21. There, the pressed colour is layered over the
    // background and shown only in the pressed and focused states.
    if (isOsVersionBelow(Build.VERSION_CODES.LOLLIPOP)) {
        val pressedDrawable = GradientDrawable().apply {
            setColor(pressedColor)
            cornerRadii = radii
            shape = GradientDrawable.RECTANGLE
        }
        val pressedLayerDrawable = LayerDrawable(arrayOf(defaultDrawable, pressedDrawable))
        background = SelectorDrawable.Builder()
            .setDefaultDrawable(defaultDrawable)
            .setFocusedDrawable(pressedLayerDrawable)
            .setPressedDrawable(pressedLayerDrawable)
            .build()
    } else {
        // Rows are matched in order and the first match wins. Pressed, focused, enabled and
        // hovered states get pressedColor. The empty row matches all remaining states and gives 0,
        // which is transparent.
        val colorStateList =
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf(android.R.attr.state_focused),
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_hovered),
                    intArrayOf()
                ),
                intArrayOf(pressedColor, pressedColor, pressedColor, pressedColor, 0)
            )
        // With neither content nor a mask, the ripple is unbounded and can spread past the view's
        // bounds.
        val maskDrawable = if (rippleType == RippleType.EDGE) {
            null
        } else {
            //遮罩使用不透明的涟漪颜色
            val red = pressedColor shr 16 and 0xFF
            val greed = pressedColor shr 8 and 0xFF
            val blue = pressedColor and 0xFF
            GradientDrawable().apply {
                setColor(Color.argb(255, red, greed, blue))
                cornerRadii = radii
                // OVAL clips the ripple to an ellipse. RECTANGLE clips it to the rounded rectangle
                // set by radii.
                shape = if (rippleType == RippleType.OVAL) {
                    GradientDrawable.OVAL
                } else {
                    GradientDrawable.RECTANGLE
                }
            }
        }
        val rippleDrawable = RippleDrawable(colorStateList, null, maskDrawable)
        // The colour layer sits under the ripple, so the background colour stays visible in every
        // state.
        background = LayerDrawable(arrayOf(defaultDrawable, rippleDrawable))
    }
}

fun View?.setVisibleOrGone(visible: Boolean) {
    if (visible) setVisible() else setGone()
}

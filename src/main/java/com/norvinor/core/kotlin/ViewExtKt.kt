/*
 * Null-tolerant helpers for View visibility, margins, click throttling and an entrance animation.
 * The margin properties read and write through MarginLayoutParams; with other layout params, they
 * read 0 and ignore writes. setOnSingleClick keeps the last accepted click time in the view's tag
 * under core_view_click_time and ignores clicks that arrive within the interval.
 */
package com.norvinor.core.kotlin

import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import com.norvinor.core.R

/**
 * 设置View不可见并不需要占用布局空间，并清除当前View的动画
 */
fun View?.setGone() {
    if (this == null) return
    visibility = View.GONE
    try {
        // Stops any running animation, such as the one showWithAnimation starts, so it does not
        // keep going on a gone view.
        clearAnimation()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 设置View不可见并需要占用布局空间
 */
fun View?.setInvisible() {
    this?.visibility = View.INVISIBLE
}

/**
 * 当前View是否可见
 */
val View?.isVisible get() = this != null && this.visibility == View.VISIBLE

/**
 * 获取该View右边外边距
 */
var View.marginEnd: Int
    get() {
        val layoutParams = this.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // This is the end margin, so in right-to-left layouts it is the left side.
            return layoutParams.marginEnd
        }
        return 0
    }
    set(value) {
        val layoutParams = this.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.marginEnd = value
            // Reassigning layoutParams requests a new layout so the changed margin takes effect.
            this.layoutParams = layoutParams
        }
    }

/**
 * 获取该View上边外边距
 */
var View.marginTop: Int
    get() {
        val layoutParams = this.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            return layoutParams.topMargin
        }
        return 0
    }
    set(value) {
        val layoutParams = this.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin = value
            this.layoutParams = layoutParams
        }
    }

/**
 * 给View设置一个单击事件，并且设置每次间隔时间
 *
 * @param interval 单击间隔时间(毫秒)
 */
fun View.setOnSingleClick(interval: Long = 1000L, onClickListener: View.OnClickListener) {
    this.setOnClickListener {
        val id = R.id.core_view_click_time
        val currentTimeMillis = System.currentTimeMillis()
        // A missing tag, or a tag of another type, counts as no previous click.
        val lastClickTime: Long? = this.getTag(id) as? Long
        if (lastClickTime == null) {
            this.setTag(id, currentTimeMillis)
            onClickListener.onClick(this)
        } else {
            // With an interval of 1000, a click 400 ms after the last accepted one is dropped and
            // does not reset the time. A click at 1000 ms or later fires and becomes the new
            // reference.
            val time = currentTimeMillis - lastClickTime
            if (time < interval) {
                // 间隔时间过快，无效
            } else {
                this.setTag(id, currentTimeMillis)
                onClickListener.onClick(this)
            }
        }
    }
}

/**
 * 设置View可见并占用布局空间
 */
fun View?.setVisible() {
    this?.visibility = View.VISIBLE
}

/**
 * 根据条件设置View可见，或不可见且不占用布局空间
 */
fun View.setVisibility(isVisible: Boolean) {
    // false gives GONE, not INVISIBLE, so the view gives up its space.
    this.visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * 显示当前View及其父View并播放动画
 *
 * @param animResId 动画ID
 */
fun View?.showWithAnimation(@AnimRes animResId: Int = R.anim.loading_anim) {
    if (this == null) return

    // Only the direct parent is made visible, not any further ancestors.
    if (this.parent is View) {
        (this.parent as View).setVisible()
    }
    this.setVisible()
    try {
        clearAnimation()
        // Clearing first makes a running animation restart from the beginning. If the resource
        // fails to load, the error is printed and the view stays visible without animation.
        startAnimation(AnimationUtils.loadAnimation(context, animResId))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

package com.norvinor.core.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatImageView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

/**
 * 转圈的加载图标，显示在窗口上时转动
 */
open class MaterialLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val progressDrawable = CircularProgressDrawable(context).apply {
        setStyle(CircularProgressDrawable.DEFAULT)
        setColorSchemeColors(Color.GRAY)
    }

    init {
        setImageDrawable(progressDrawable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibility == VISIBLE) progressDrawable.start()
    }

    override fun onDetachedFromWindow() {
        progressDrawable.stop()
        super.onDetachedFromWindow()
    }

    /** Without an animation (as the handheld loading page calls it) the drawable spins. */
    override fun startAnimation(animation: Animation?) {
        if (animation == null) progressDrawable.start() else super.startAnimation(animation)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // The drawable only spins while the view can be seen.
        if (visibility == VISIBLE && isAttachedToWindow) progressDrawable.start() else progressDrawable.stop()
    }
}

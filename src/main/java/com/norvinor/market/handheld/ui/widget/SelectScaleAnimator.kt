/*
 * Animates a view's scaleX and scaleY between 1 and a given scale, using a TimeAnimator that calls
 * onTimeUpdate on every frame. Progress runs from 0 (unselected, scale 1) to 1 (selected, full
 * scale). animateTo sets the target, and applyProgress turns a progress value into a scale.
 */
package com.norvinor.market.handheld.ui.widget

import android.animation.TimeAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

/**
 * 缩放动画，提供symmetric(对称)的放大/缩小功能
 */
class SelectScaleAnimator(
    private val view: View,
    scale: Float, private val duration: Int
) : TimeAnimator.TimeListener {
    private val timeAnimator: TimeAnimator
    private val scaleRange: Float
    private var interpolator: AccelerateDecelerateInterpolator? = null
    private var progress = 0f
    private var startProgress = 0f
    private var progressDelta = 0f

    init {
        timeAnimator = TimeAnimator()
        timeAnimator.setTimeListener(this)
        // scaleRange is the extra scale above 1; for a scale of 1.1 it is 0.1, so progress 0.5
        // gives a scale of 1.05.
        scaleRange = scale - 1.0f
    }

    /**
     * 动画执行到指定点
     * @param select 是否选中（选中时放大）
     * @param immediately 是否立即生效，不执行动画
     */
    fun animateTo(select: Boolean, immediately: Boolean) {
        // Ending any running animation first lets a reversal start from the current progress
        // instead of jumping.
        cancel()
        val target = if (select) 1.0f else 0.0f
        if (immediately) {
            applyProgress(target)
        } else {
            // No animation starts when progress already equals the target.
            if (progress != target) {
                startProgress = progress
                progressDelta = target - startProgress
                timeAnimator.start()
            }
        }
    }

    fun cancel() {
        timeAnimator.end()
    }

    fun applyProgress(progress: Float) {
        this.progress = progress
        val scalePart: Float = this.progress * scaleRange
        view.scaleX = 1.0f + scalePart
        view.scaleY = 1.0f + scalePart
    }

    override fun onTimeUpdate(animation: TimeAnimator, totalTime: Long, deltaTime: Long) {
        // Example: with duration 200 and totalTime 50, the fraction is 0.25, so a move from 0.4
        // toward 1 lands at 0.4 + 0.25 × 0.6 = 0.55. Once totalTime reaches duration, which
        // happens at once for a duration of 0, the animator ends and the target is applied
        // exactly.
        var fraction = if (totalTime >= duration) {
            timeAnimator.end()
            1.0f
        } else {
            (totalTime.toDouble() / duration.toDouble()).toFloat()
        }
        // The fraction is reshaped only when an interpolator is present; otherwise progress
        // advances linearly with time.
        if (interpolator != null) {
            fraction = interpolator!!.getInterpolation(fraction)
        }
        applyProgress(startProgress + fraction * progressDelta)
    }
}

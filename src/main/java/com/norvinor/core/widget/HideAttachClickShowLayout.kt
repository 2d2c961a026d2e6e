/*
 * Turns a frame layout into a floating view that can be dragged inside its parent, snaps to the
 * nearer side when released, and can slide mostly off that edge and back. onLayout and ACTION_DOWN
 * record the parent's size and window position plus this view's margins. onTouchEvent moves the
 * view by raw-coordinate deltas clamped to the parent, and on release animates it to the chosen
 * side and remembers that side in attachedLeft and attachedX. hideToEdge and showFully read that
 * remembered side, and the hidden flag stops repeated hide calls from animating again.
 */
package com.norvinor.core.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout
import com.norvinor.core.R
import kotlin.math.sqrt

/**
 * 隐藏附加点击显示帧布局
 */
class HideAttachClickShowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Set once a gesture has moved at least moveDistance; a dragged gesture ends as a cancel
     * rather than a click.
     */
    private var isDragged: Boolean = false
    /**
     * Raw screen coordinates of the previous accepted touch point, used as the base for each move
     * delta.
     */
    private var lastRawX: Float = 0.0f
    private var lastRawY: Float = 0.0f
    private var parentWidth: Int = 0
    private var parentHeight: Int = 0
    /**
     * Parent's Y position in its window, from getLocationInWindow; it widens the allowed raw Y
     * range in ACTION_MOVE.
     */
    private var parentTop: Int = 0
    private var attachEnabled: Boolean = false
    private var dragEnabled: Boolean = false
    /**
     * Left bound for X, taken from the start margin, and the X used when attached to the left.
     */
    private var minX: Float = 0f
    private var topMargin: Float = 0f
    /**
     * Width plus end margin; parentWidth minus this is the X used when attached to the right.
     */
    private var widthWithMargin: Float = 0f
    private var heightWithMargin: Float = 0f
    private var hidden: Boolean = false
    private var attachedLeft = false
    /**
     * X reached by the last snap; stays 0 until a drag ends while attaching is enabled.
     */
    private var attachedX = 0f
    private val moveDistance: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.dp_1)
    }
    /**
     * Makes the first hideToEdge call do nothing.
     */
    private var initial: Boolean = true

    init {
        isClickable = true
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.AttachLayout)
            // Both flags default to true when attributes are present; with null attrs both stay
            // false, so dragging and snapping are off.
            this.attachEnabled = ta.getBoolean(R.styleable.AttachLayout_isAttach, true)
            this.dragEnabled = ta.getBoolean(R.styleable.AttachLayout_isDrag, true)
            ta.recycle()
        }
    }

    /**
     * 隐藏到边缘
     */
    fun hideToEdge() {
        if (initial) {
            initial = false
            return
        }
        if (hidden) return
        hidden = true
        alpha = 0.7f
        // Example with width 90 and parentWidth 1080: the left side animates to x -60, leaving 30
        // px visible; the right side animates to x 1020, leaving 60 px visible.
        if (attachedLeft) {
            animate().setInterpolator(BounceInterpolator()).setDuration(500)
                .x(-(measuredWidth * 1.0f / 3.0f) * 2f).start()
        } else {
            animate().setInterpolator(BounceInterpolator()).setDuration(500)
                .x(parentWidth - (measuredWidth * 1.0f / 3.0f) * 2f).start()
        }
    }

    /**
     * 是否被隐藏
     */
    fun isHidden() = hidden

    /**
     * 完全显示
     */
    fun showFully() {
        alpha = 1f
        hidden = false
        // With attachedX 0 and not attached left, the view goes to the right-edge position: parent
        // width minus width and end margin.
        if (attachedX == 0f && !attachedLeft) {
            animate().setInterpolator(BounceInterpolator()).setDuration(500)
                .x(parentWidth - widthWithMargin).start()
        } else {
            // Otherwise returns to the last snapped X; for a left attach that is minX.
            animate().setInterpolator(BounceInterpolator()).setDuration(500)
                .x(attachedX).start()
        }
    }


    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Returning true no matter what children or super did keeps this view the target for the
        // rest of each gesture, so it receives the moves and the up after a down.
        super.dispatchTouchEvent(event)
        return true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        this.layoutParams?.let {
            // Requires margin-capable layout params; any other type makes this cast throw.
            val lp = it as MarginLayoutParams
            minX = lp.marginStart.toFloat()
            topMargin = lp.topMargin.toFloat()
            widthWithMargin = measuredWidth.toFloat() + lp.marginEnd
            heightWithMargin = measuredHeight.toFloat() + lp.bottomMargin
        }
        if (parent is ViewGroup) {
            val vg = parent as ViewGroup
            val locationOnScreen = IntArray(2)
            vg.getLocationInWindow(locationOnScreen)
            parentHeight = vg.measuredHeight
            parentWidth = vg.measuredWidth
            parentTop = locationOnScreen[1]
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // With dragging off, or a null event, the view acts as a plain clickable frame and never
        // snaps.
        if (event == null || !this.dragEnabled) return super.onTouchEvent(event)

        val rawX = event.rawX
        val rawY = event.rawY
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录触摸位置
                isDragged = false
                this.lastRawX = rawX
                this.lastRawY = rawY
                // 重新计算一次父布局的大小
                if (parent is ViewGroup) {
                    val vg = parent as ViewGroup
                    val locationOnScreen = IntArray(2)
                    vg.getLocationInWindow(locationOnScreen)
                    parentHeight = vg.measuredHeight
                    parentWidth = vg.measuredWidth
                    parentTop = locationOnScreen[1]
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // 右下角边界值限制
                val maxX: Float = (parentWidth - measuredWidth).toFloat()
                val maxY: Float = (parentHeight - measuredHeight).toFloat()
                // Moves whose raw point falls outside the parent's width, or below its bottom in
                // window coordinates, are dropped without updating lastRawX and lastRawY. The next
                // accepted move then shifts by the whole offset since the last accepted point.
                if (rawX in 0f..parentWidth.toFloat() && rawY in 0f..(parentTop + parentHeight).toFloat()) {
                    // 触摸的位移
                    val rawOffsetX = rawX - this.lastRawX
                    val rawOffsetY = rawY - this.lastRawY
                    // Example with moveDistance 3 px: an offset of (-2, -2) has length about 2.83
                    // and is not yet a drag; (-3, 0) has length 3 and is.
                    if (!isDragged) isDragged =
                        rawOffsetX >= moveDistance || rawOffsetY >= moveDistance || sqrt((rawOffsetX * rawOffsetX + rawOffsetY * rawOffsetY).toDouble()) >= moveDistance.toDouble()
                    var cx: Float = x + rawOffsetX
                    var cy: Float = y + rawOffsetY
                    // 左上角边界值限制
                    if (cx < minX) {
                        cx = minX
                    } else if (cx > maxX) {
                        cx = maxX
                    }

                    // Y is clamped at 0, not at topMargin.
                    if (cy < 0) {
                        cy = 0F
                    } else if (cy > maxY) {
                        cy = maxY
                    }
                    this.setX(cx)
                    this.setY(cy)
                    lastRawX = rawX
                    lastRawY = rawY
                }
            }

            MotionEvent.ACTION_UP -> {
                if (attachEnabled && isDragged) {
                    // Snaps by the last accepted raw X against half the parent width (integer
                    // division): with parentWidth 1080, lastRawX 540 goes left and 541 goes right.
                    if (lastRawX <= parentWidth / 2) {
                        attachedLeft = true
                        attachedX = minX
                        animate().setInterpolator(BounceInterpolator()).setDuration(500)
                            .x(minX).start()
                    } else {
                        attachedLeft = false
                        // Example: parentWidth 1080 and widthWithMargin 150 give attachedX 930.
                        attachedX = parentWidth - widthWithMargin
                        animate().setInterpolator(BounceInterpolator()).setDuration(500)
                            .x(attachedX).start()
                    }
                }
            }
        }

        // After a drag, the remaining events reach super.onTouchEvent only as a cancel, so releasing
        // does not fire a click.
        return if (isDragged) {
            // A copy of the event with its action switched to cancel, so the original event stays
            // unchanged; the copy is recycled after use.
            val cancel = MotionEvent.obtain(event)
            cancel.action = MotionEvent.ACTION_CANCEL
            super.onTouchEvent(cancel)
            cancel.recycle()
            true
        } else {
            super.onTouchEvent(event)
        }
    }

    fun setHideStatus(hidden: Boolean) {
        // Sets only the flag, with no animation or alpha change; setting it to true makes
        // hideToEdge return early.
        this.hidden = hidden
    }
}

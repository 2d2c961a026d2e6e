package com.norvinor.core.swipe.menu

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.OverScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * List item whose first child is the content and whose other children are menus laid out to the
 * right of it. Swiping the item to the left (through [OnSwipeItemTouchListener] on its
 * RecyclerView) reveals the menus.
 */
class SwipeItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val scroller = OverScroller(context)

    /** The summed width of the menus: how far the item can be swiped open. */
    val menuWidth: Int
        get() = (1 until childCount).sumOf { getChildAt(it).measuredWidth }

    val isOpen: Boolean
        get() = menuWidth > 0 && scrollX >= menuWidth

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var x = paddingLeft
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val width = if (i == 0) right - left - paddingLeft - paddingRight else child.measuredWidth
            child.layout(x, paddingTop, x + width, paddingTop + child.measuredHeight)
            x += width
        }
        scrollTo(scrollX.coerceIn(0, menuWidth), 0)
    }

    fun open() = smoothScrollTo(menuWidth)

    fun close() = smoothScrollTo(0)

    private fun smoothScrollTo(x: Int) {
        scroller.abortAnimation()
        scroller.startScroll(scrollX, 0, x - scrollX, 0, 250)
        postInvalidateOnAnimation()
    }

    internal fun dragBy(dx: Int) {
        scroller.abortAnimation()
        scrollTo((scrollX - dx).coerceIn(0, menuWidth), 0)
    }

    /** Ends a drag: a fling decides the side, else the nearer side wins. */
    internal fun settle(velocityX: Float, minFling: Int) {
        when {
            velocityX < -minFling -> open()
            velocityX > minFling -> close()
            scrollX > menuWidth / 2 -> open()
            else -> close()
        }
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, 0)
            postInvalidateOnAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        scroller.abortAnimation()
        scrollTo(0, 0)
        super.onDetachedFromWindow()
    }

    /**
     * Turns horizontal drags on a RecyclerView's items into swipes of the SwipeItemLayout under
     * the finger. Only one item stays open: touching the list closes an open one first.
     */
    class OnSwipeItemTouchListener(context: Context) : RecyclerView.OnItemTouchListener {
        private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        private val minFling = ViewConfiguration.get(context).scaledMinimumFlingVelocity
        private var target: SwipeItemLayout? = null
        private var opened: SwipeItemLayout? = null
        private var downX = 0f
        private var downY = 0f
        private var lastX = 0f
        private var dragging = false
        private var consumeGesture = false
        private var velocityTracker: VelocityTracker? = null

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = e.x
                    downY = e.y
                    lastX = e.x
                    dragging = false
                    velocityTracker?.recycle()
                    velocityTracker = VelocityTracker.obtain()
                    target = rv.findChildViewUnder(e.x, e.y)?.let { findSwipeLayout(it) }
                    val open = opened?.takeIf { it.isAttachedToWindow && it.scrollX > 0 }
                    // A touch anywhere but on the open item's menus closes it and goes no further.
                    consumeGesture = open != null && (open !== target || !isOverMenu(open, e))
                    if (consumeGesture) {
                        open?.close()
                        opened = null
                    }
                    velocityTracker?.addMovement(e)
                    return consumeGesture
                }
                MotionEvent.ACTION_MOVE -> {
                    velocityTracker?.addMovement(e)
                    val dx = e.x - downX
                    val dy = e.y - downY
                    if (target != null && abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                        dragging = true
                        lastX = e.x
                        rv.parent?.requestDisallowInterceptTouchEvent(true)
                        return true
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> recycleTracker()
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            velocityTracker?.addMovement(e)
            val swipe = target
            when (e.actionMasked) {
                MotionEvent.ACTION_MOVE -> if (dragging && swipe != null) {
                    swipe.dragBy((e.x - lastX).toInt())
                    lastX = e.x
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (dragging && swipe != null) {
                        velocityTracker?.computeCurrentVelocity(1000)
                        swipe.settle(velocityTracker?.xVelocity ?: 0f, minFling)
                        opened = swipe
                    }
                    dragging = false
                    recycleTracker()
                }
            }
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

        private fun recycleTracker() {
            velocityTracker?.recycle()
            velocityTracker = null
        }

        private fun isOverMenu(swipe: SwipeItemLayout, e: MotionEvent): Boolean {
            val location = IntArray(2)
            swipe.getLocationOnScreen(location)
            return e.rawX >= location[0] + swipe.width - swipe.scrollX
        }

        private fun findSwipeLayout(view: View): SwipeItemLayout? {
            if (view is SwipeItemLayout) return view
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    findSwipeLayout(view.getChildAt(i))?.let { return it }
                }
            }
            return null
        }
    }
}

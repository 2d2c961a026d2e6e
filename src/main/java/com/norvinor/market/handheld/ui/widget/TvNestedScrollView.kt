/*
 * NestedScrollView for D-pad use that scrolls a newly focused child toward the vertical center of
 * the viewport, falling back to the default scroll amount when it cannot. It also routes
 * focusSearch through FocusInterceptHelper. Layout and drawing are forwarded to an RBaseHelper,
 * each after the super call.
 */
package com.norvinor.market.handheld.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import com.norvinor.market.R
import com.ruffian.library.widget.helper.RBaseHelper

/**
 * 电视版NestedScrollView
 * 重写computeScrollDeltaToGetChildRectOnScreen，使获得焦点的子View尽量滚动到垂直居中位置
 */
class TvNestedScrollView : NestedScrollView {
    /**
     * With an AttributeSet, this is read from XML and defaults to true when the attribute is
     * absent; with a null AttributeSet it stays false, so centering is off.
     */
    private var scrollOnFocusEnabled: Boolean = false
    var focusInterceptHelper: FocusInterceptHelper<TvNestedScrollView>? = null
    val helper: RBaseHelper<TvNestedScrollView>?

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.TvNestedScrollView)
            scrollOnFocusEnabled = a.getBoolean(0, true)
            a.recycle()
        }
        focusInterceptHelper = FocusInterceptHelper(
            context,
            this,
            attrs
        )
        helper = RBaseHelper(context, this, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Returns null in every case the centering cannot handle, which makes the caller fall back to
     * the super result. Those cases are: no rect, no child, a rect taller than the viewport, or a
     * rect outside the visible band.
     */
    private fun computeChildScrollDelta(childRect: Rect?): Int? {
        if (childRect == null) return null
        if (childCount == 0) return null
        val parentHeight: Int = height
        if (childRect.height() > parentHeight) {
            return null
        }
        val scrollYOffset: Int = scrollY
        val parentBottom: Int = scrollYOffset + parentHeight

        val fadingEdgeHeight = verticalFadingEdgeLength
        // 不在最顶部时，可见区域顶部需要排除fading边缘
        val parentTop: Int = if (childRect.top > 0) {
            scrollYOffset + fadingEdgeHeight
        } else {
            scrollYOffset
        }
        // 未到最底部时，可见区域底部需要排除fading边缘
        val child: View? = getChildAt(0)
        // The child carries FrameLayout.LayoutParams because NestedScrollView is a FrameLayout.
        // The !! holds because childCount was checked above.
        val lp: FrameLayout.LayoutParams = child!!.layoutParams as FrameLayout.LayoutParams
        val adjustBottom =
            if (childRect.bottom < child.height + lp.topMargin + lp.bottomMargin) parentBottom - fadingEdgeHeight else parentBottom
        // Only rects that are already at least partly inside the visible band, with fading edges
        // excluded, get centered; any other rect goes to the default computation.
        if (!childRect.intersects(0, parentTop, width, adjustBottom)) {
            return null
        }
        val spaceAbove: Int = childRect.top - scrollYOffset
        // spaceBelow is how far the content can still scroll down. Taking the min with it keeps
        // the scroll from passing the bottom, and the max with -scrollY keeps it from going above
        // the top.
        val spaceBelow: Int = child.bottom + lp.bottomMargin - parentBottom
        // Example: with height 1000, scrollY 200, and a rect with top 900 and height 200,
        // spaceAbove is 700, so 700 - 400 = 300. With the child's bottom at 2000, spaceBelow is
        // 800, so the delta is 300 and the rect ends 400 px from each edge.
        val resultScroll: Int =
            Math.min((spaceAbove - (parentHeight - childRect.height()) / 2), spaceBelow)
        return Math.max(resultScroll, -scrollYOffset)
    }

    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect?): Int {
        if (scrollOnFocusEnabled) {
            val number: Int? = computeChildScrollDelta(rect)
            if (number != null) {
                return number
            }
        }
        return super.computeScrollDeltaToGetChildRectOnScreen(rect)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        val mHelper: RBaseHelper<TvNestedScrollView>? = helper
        if (mHelper != null) {
            mHelper.onLayout(changed, l, t, r, b)
        }
    }

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)

        val mHelper: RBaseHelper<TvNestedScrollView>? = helper
        if (mHelper != null) {
            // Called after super.dispatchDraw, so anything the helper draws is painted over the
            // children.
            mHelper.onDispatchDraw(canvas)
        }
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        focusInterceptHelper?.let {
            return it.interceptFocusSearch(focused, direction) { focused, direction ->
                super.focusSearch(focused, direction)
            }
        }
        return super.focusSearch(focused, direction)
    }
}

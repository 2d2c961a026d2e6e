package com.norvinor.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

/**
 * 流式布局：子View从左到右排列，一行放不下时换行
 */
open class FloatLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private var childHorizontalSpacing = 0
    private var childVerticalSpacing = 0
    private var maxLines = Int.MAX_VALUE
    private var gravity = Gravity.START or Gravity.TOP

    /* 每行的子View，onMeasure时算出，onLayout时使用 */
    private val lines = ArrayList<List<View>>()

    fun setChildHorizontalSpacing(spacing: Int) {
        childHorizontalSpacing = spacing
        requestLayout()
    }

    fun setChildVerticalSpacing(spacing: Int) {
        childVerticalSpacing = spacing
        requestLayout()
    }

    /**
     * 最多显示的行数，超出的子View不显示
     */
    fun setMaxLines(maxLines: Int) {
        this.maxLines = maxLines
        requestLayout()
    }

    /**
     * 水平方向决定每行的对齐，竖直方向决定行内子View的对齐
     */
    fun setGravity(gravity: Int) {
        this.gravity = gravity
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val maxLineWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else widthSize - paddingLeft - paddingRight
        lines.clear()
        var line = ArrayList<View>()
        var lineWidth = 0
        var usedWidth = 0
        var usedHeight = 0
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val childWidth = child.measuredWidth
            val needed = if (line.isEmpty()) childWidth else lineWidth + childHorizontalSpacing + childWidth
            if (line.isNotEmpty() && needed > maxLineWidth) {
                lines.add(line)
                usedWidth = max(usedWidth, lineWidth)
                usedHeight += lineHeight + childVerticalSpacing
                if (lines.size >= maxLines) {
                    line = ArrayList()
                    break
                }
                line = ArrayList()
                lineWidth = childWidth
                lineHeight = child.measuredHeight
            } else {
                lineWidth = needed
                lineHeight = max(lineHeight, child.measuredHeight)
            }
            line.add(child)
        }
        if (line.isNotEmpty() && lines.size < maxLines) {
            lines.add(line)
            usedWidth = max(usedWidth, lineWidth)
            usedHeight += lineHeight
        } else if (lines.isNotEmpty()) {
            usedHeight -= childVerticalSpacing
        }
        val width = resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec)
        val height = resolveSize(usedHeight + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val shown = HashSet<View>()
        val contentWidth = r - l - paddingLeft - paddingRight
        val horizontal = Gravity.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK
        val vertical = gravity and Gravity.VERTICAL_GRAVITY_MASK
        var top = paddingTop
        for (line in lines) {
            val lineWidth = line.sumOf { it.measuredWidth } + childHorizontalSpacing * (line.size - 1)
            val lineHeight = line.maxOf { it.measuredHeight }
            var left = paddingLeft + when (horizontal) {
                Gravity.CENTER_HORIZONTAL -> (contentWidth - lineWidth) / 2
                Gravity.RIGHT -> contentWidth - lineWidth
                else -> 0
            }
            for (child in line) {
                val offset = when (vertical) {
                    Gravity.CENTER_VERTICAL -> (lineHeight - child.measuredHeight) / 2
                    Gravity.BOTTOM -> lineHeight - child.measuredHeight
                    else -> 0
                }
                child.layout(left, top + offset, left + child.measuredWidth, top + offset + child.measuredHeight)
                left += child.measuredWidth + childHorizontalSpacing
                shown.add(child)
            }
            top += lineHeight + childVerticalSpacing
        }
        // Children past maxLines get no room.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child !in shown) child.layout(0, 0, 0, 0)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}

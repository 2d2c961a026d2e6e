/*
 * Draws one drawable behind the items from startIndex to endIndex inclusive, spanning the
 * RecyclerView's left to right. onDraw measures every laid-out, non-GONE item in the range,
 * including decorations and margins, and records each height. When the first items of the block
 * have scrolled off, their recorded heights stretch the top upward. The bottom follows the last
 * such item found.
 */
package com.norvinor.core.widget.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.kotlin.getDrawableFor
import kotlin.math.max

class LinearItemBackgroundDecoration(
    @DrawableRes drawableRes: Int,
    @IntRange(from = 0) startItemIndex: Int,
    @IntRange(from = 0) endItemIndex: Int
) : RecyclerView.ItemDecoration() {

    @DrawableRes
    private var drawableRes: Int? = null
    private var drawable: Drawable? = null

    @IntRange(from = 0)
    private var startIndex = 0

    @IntRange(from = 0)
    private var endIndex = 0

    init {
        this.drawableRes = drawableRes
        this.startIndex = startItemIndex
        this.endIndex = endItemIndex
        normalizeRange()
    }

    /**
     * Clamps a negative start to 0 and raises an end below the start to the start, e.g. (5, 2)
     * becomes 5..5.
     */
    private fun normalizeRange() {
        this.startIndex = max(0, startIndex)
        if (endIndex < this.startIndex) {
            this.endIndex = this.startIndex
        }
    }

    private val tempRectLazy = lazy {
        Rect()
    }

    private val tempRect by tempRectLazy

    //用于计算每个item的高度
    private val heightArrayLazy = lazy {
        SparseIntArray()
    }

    /**
     * Returns drawable when it is set, otherwise loads drawableRes through getDrawableFor; a null
     * result means nothing is drawn.
     */
    private fun resolveDrawable(): Drawable? {
        if (drawable != null) {
            return drawable
        }
        val resId = drawableRes ?: return null
        return getDrawableFor(id = resId)
    }

    private val heightArray by heightArrayLazy

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        val dividerDrawable = resolveDrawable() ?: return

        val layoutManager = parent.layoutManager
        // Works with any LinearLayoutManager, grid subclasses included; other layout managers draw
        // nothing.
        if (layoutManager !is LinearLayoutManager) return

        var top = -1
        var bottom = -1

        for (i in startIndex..endIndex) {
            val view = layoutManager.findViewByPosition(i)
            if (view != null && view.visibility != View.GONE) {
                //获取Item应该佔用的具体位置
                parent.getDecoratedBoundsWithMargins(view, tempRect)
                // Heights stay in the array across frames; an item that was never measured reads
                // as 0 below.
                heightArray.put(i, tempRect.height())

                //获取第一个显示Item的top值
                if (top == -1) {
                    top = tempRect.top
                    if (i != startIndex) {
                        for (j in startIndex until i) {
                            // E.g. start 2, first visible item 4 with top 10, and recorded heights
                            // of 50 for items 2 and 3 give a top of 10 - 100 = -90.
                            top -= heightArray[j]
                        }
                    }
                }
                bottom = tempRect.bottom
            }

        }

        // No item in the range is on screen, so nothing is drawn.
        if (top == -1 || bottom == -1) return
        dividerDrawable.setBounds(parent.left, top, parent.right, bottom)
        dividerDrawable.draw(canvas)
    }
}

package com.norvinor.market.ui.widget

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Page indicator under a horizontal menu list paged by pageSize items (item_channel_for_24): one
 * short line per page, the current one highlighted, sliding along as the list scrolls.
 */
class LinePagerFor24IndicatorDecoration(val pageSize: Int) : RecyclerView.ItemDecoration() {
    private val density = Resources.getSystem().displayMetrics.density
    private val bottomOffset = (12 * density).toInt()
    private val lineLength = 8 * density
    private val paint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 3 * density
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = bottomOffset
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.adapter?.itemCount ?: 0
        val pageCount = (itemCount + pageSize - 1) / pageSize
        // A single page needs no indicator.
        if (pageCount <= 1) return
        val startX = (parent.width - lineLength * pageCount) / 2f
        val y = parent.height - 4 * density
        paint.color = 0xFFF2F2F2.toInt()
        for (i in 0 until pageCount) {
            c.drawLine(startX + i * lineLength, y, startX + (i + 1) * lineLength, y, paint)
        }
        val range = parent.computeHorizontalScrollRange() - parent.computeHorizontalScrollExtent()
        val position = if (range > 0) parent.computeHorizontalScrollOffset().toFloat() / range * (pageCount - 1) else 0f
        paint.color = 0xFF0079FE.toInt()
        val activeStart = startX + position * lineLength
        c.drawLine(activeStart, y, activeStart + lineLength, y, paint)
    }
}

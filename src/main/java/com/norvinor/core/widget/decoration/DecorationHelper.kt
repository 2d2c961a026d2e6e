/*
 * Base for the layout-specific strategies that SuperOffsetDecoration forwards item offsets and
 * drawing to. Each subclass gets the shared Builder and reads its spaces, show-divider mask and
 * listener through getBuilder(). The mask tests and shouldDrawItem are helpers that subclasses can
 * call while they compute offsets or draw.
 */
package com.norvinor.core.widget.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.widget.decoration.SuperOffsetDecoration.Companion.SHOW_DIVIDER_BEGINNING
import com.norvinor.core.widget.decoration.SuperOffsetDecoration.Companion.SHOW_DIVIDER_END
import com.norvinor.core.widget.decoration.SuperOffsetDecoration.Companion.SHOW_DIVIDER_MIDDLE

abstract class DecorationHelper(mBuilder: SuperOffsetDecoration.Builder) {
    private val builder = mBuilder
    abstract fun getItemOffsets(
        outRect: Rect,
        childAdapterPosition: Int,
        itemCount: Int,
        child: View,
        parent: RecyclerView
    )

    abstract fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    )

    /**
     * Each isShow* test masks the value of the builder passed in, not the stored one. E.g. mask 5
     * (BEGINNING or END) makes first and last true and middle false, because 5 and 2 is 0.
     */
    fun isShowLastDivider(builder: SuperOffsetDecoration.Builder): Boolean {
        return (builder.getShowDividers() and SHOW_DIVIDER_END) != 0
    }

    fun isShowMiddleDivider(builder: SuperOffsetDecoration.Builder): Boolean {
        return (builder.getShowDividers() and SHOW_DIVIDER_MIDDLE) != 0
    }

    fun isShowFirstDivider(builder: SuperOffsetDecoration.Builder): Boolean {
        return (builder.getShowDividers() and SHOW_DIVIDER_BEGINNING) != 0
    }


    /**
     * With no listener every item is drawn; otherwise the listener decides by the view's adapter
     * position.
     */
    fun shouldDrawItem(view: View,parent: RecyclerView):Boolean{
        return if (builder.getListener() != null) {
            val isDecorated = builder.getListener()?.isDecorated(parent.getChildAdapterPosition(view))
            isDecorated!!
        } else true

    }

    protected fun getBuilder(): SuperOffsetDecoration.Builder {
        return builder
    }
}

/*
 * ItemDecoration that takes its settings from a Builder and hands its work to a DecorationHelper
 * chosen by the RecyclerView's layout manager. The helper is created on the first getItemOffsets
 * or onDraw call and then kept, so it matches the layout manager present at that moment. Offsets
 * are computed only when the adapter has items. Drawing happens only when there are children and
 * the show-divider mask is not SHOW_DIVIDER_NONE.
 */
package com.norvinor.core.widget.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionSize

class SuperOffsetDecoration(
    private val builder: Builder
) : RecyclerView.ItemDecoration() {

    companion object {
        const val SHOW_DIVIDER_NONE = 0
        /**
         * Each show-divider flag is a single bit meant to be or-ed into the mask passed to
         * setShowDividers; e.g. BEGINNING or END is 5.
         */
        const val SHOW_DIVIDER_BEGINNING: Int = 1 shl 0
        const val SHOW_DIVIDER_MIDDLE: Int = 1 shl 1
        const val SHOW_DIVIDER_END: Int = 1 shl 2
    }

    /**
     * Set once by ensureHelper and not replaced afterwards.
     */
    private var helper: DecorationHelper? = null

    /**
     * Mutable settings that the decoration and its helper share by reference. Every value defaults
     * to 0 except the show-divider mask, which defaults to SHOW_DIVIDER_MIDDLE. The *Res setters
     * resolve their resource when called.
     */
    class Builder {

        @ColorInt
        private var startColor = 0

        @ColorInt
        private var endColor = 0

        private var mainAxisStartEdgeSpace = 0
        private var mainAxisEndEdgeSpace = 0

        private var crossAxisEdgeSpace = 0

        private var mainAxisSpace = 0

        private var crossAxisSpace = 0

        private var dividerSize = 0

        private var paddingStart = 0
        private var paddingEnd = 0

        private var firstItemOffset = 0
        private var lastItemOffset = 0

        private var listener: ItemDecorationListener? = null

        private var showDividers = SHOW_DIVIDER_MIDDLE

        /**
         * Sets the start and end main-axis edge space to the same resolved size.
         */
        fun setMainEdgeSpaceAllRes(@DimenRes mainAxisEdgeSpaceRes: Int): Builder {
            this.mainAxisStartEdgeSpace = getDimensionSize(mainAxisEdgeSpaceRes)
            this.mainAxisEndEdgeSpace = this.mainAxisStartEdgeSpace
            return this
        }

        fun setMainStartEdgeSpaceRes(@DimenRes mainAxisEdgeSpaceRes: Int): Builder {
            this.mainAxisStartEdgeSpace = getDimensionSize(mainAxisEdgeSpaceRes)
            return this
        }

        fun setMainEndEdgeSpaceRes(@DimenRes mainAxisEdgeSpaceRes: Int): Builder {
            this.mainAxisEndEdgeSpace = getDimensionSize(mainAxisEdgeSpaceRes)
            return this
        }

        fun setMainAxisSpace(mainAxisASpace: Int): Builder {
            this.mainAxisSpace = mainAxisASpace
            return this
        }

        fun setMainAxisSpaceRes(@DimenRes mainAxisASpaceRes: Int): Builder {
            this.mainAxisSpace = getDimensionSize(mainAxisASpaceRes)
            return this
        }

        // Property forms of the set*Res calls, as builder blocks write them
        // (`mainAxisSpaceRes = R.dimen.x`); each assignment runs the matching setter.
        @set:JvmName("assignMainEdgeSpaceAllRes")
        var mainEdgeSpaceAllRes: Int = 0
            set(value) { field = value; setMainEdgeSpaceAllRes(value) }
        @set:JvmName("assignMainStartEdgeSpaceRes")
        var mainStartEdgeSpaceRes: Int = 0
            set(value) { field = value; setMainStartEdgeSpaceRes(value) }
        @set:JvmName("assignMainEndEdgeSpaceRes")
        var mainEndEdgeSpaceRes: Int = 0
            set(value) { field = value; setMainEndEdgeSpaceRes(value) }
        @set:JvmName("assignMainAxisSpaceRes")
        var mainAxisSpaceRes: Int = 0
            set(value) { field = value; setMainAxisSpaceRes(value) }
        @set:JvmName("assignCrossAxisEdgeSpaceRes")
        var crossAxisEdgeSpaceRes: Int = 0
            set(value) { field = value; setCrossAxisEdgeSpaceRes(value) }
        @set:JvmName("assignCrossAxisSpaceRes")
        var crossAxisSpaceRes: Int = 0
            set(value) { field = value; setCrossAxisSpaceRes(value) }

        fun setListener(listener: ItemDecorationListener): Builder {
            this.listener = listener
            return this
        }

        /**
         * Replaces the whole mask rather than adding bits; SHOW_DIVIDER_NONE turns off drawing in
         * onDraw.
         */
        fun setShowDividers(showDividers: Int): Builder {
            this.showDividers = showDividers
            return this
        }

        /**
         * The decoration keeps this same builder, so setters called after build still change what
         * helpers read later. Values the grid helper already read at construction are the
         * exception.
         */
        fun build(): SuperOffsetDecoration {
            return SuperOffsetDecoration(this)
        }

        fun getFirstItemOffset(): Int {
            return firstItemOffset
        }

        fun getLastItemOffset(): Int {
            return lastItemOffset
        }

        fun getEndColor(): Int {
            return endColor
        }

        fun getCrossAxisEdgeSpace(): Int {
            return crossAxisEdgeSpace
        }

        fun getCrossAxisSpace(): Int {
            return crossAxisSpace
        }

        fun getStartColor(): Int {
            return startColor
        }

        fun getDividerSize(): Int {
            return dividerSize
        }

        fun getMainAxisStartEdgeSpace(): Int {
            return mainAxisStartEdgeSpace
        }

        fun getMainAxisEndEdgeSpace(): Int {
            return mainAxisEndEdgeSpace
        }

        fun getMainAxisSpace(): Int {
            return mainAxisSpace
        }

        fun getListener(): ItemDecorationListener? {
            return listener
        }

        fun getShowDividers(): Int {
            return showDividers
        }

        fun getPaddingStart(): Int {
            return paddingStart
        }

        fun getPaddingEnd(): Int {
            return paddingEnd
        }

        fun setCrossAxisEdgeSpace(crossAxisEdgeSpace: Int): Builder {
            this.crossAxisEdgeSpace = crossAxisEdgeSpace
            return this
        }

        fun setCrossAxisEdgeSpaceRes(@DimenRes crossAxisEdgeSpaceRes: Int): Builder {
            this.crossAxisEdgeSpace = getDimensionSize(crossAxisEdgeSpaceRes)
            return this
        }

        fun setCrossAxisSpace(crossAxisSpace: Int): Builder {
            this.crossAxisSpace = crossAxisSpace
            return this
        }

        fun setCrossAxisSpaceRes(@DimenRes crossAxisSpaceRes: Int): Builder {
            this.crossAxisSpace = getDimensionSize(crossAxisSpaceRes)
            return this
        }

        fun setEndColorRes(@ColorRes colorRes: Int): Builder {
            endColor = getColorCompat(colorRes)
            return this
        }

        fun setStartColorRes(@ColorRes colorRes: Int): Builder {
            startColor = getColorCompat(colorRes)
            return this
        }

        /**
         * Start and end padding both get the same resolved size.
         */
        fun setPaddingRes(@DimenRes paddingRes: Int): Builder {
            paddingStart = getDimensionSize(paddingRes)
            paddingEnd = paddingStart
            return this
        }

        fun setDividerSizeRes(@DimenRes sizeRes: Int): Builder {
            dividerSize = getDimensionSize(sizeRes)
            return this
        }

        /**
         * Sets start and end main-axis edge space to the same raw value.
         */
        fun setMainAxisEdgeSpaceAll(mainAxisEdgeSpace: Int): Builder {
            this.mainAxisStartEdgeSpace = mainAxisEdgeSpace
            this.mainAxisEndEdgeSpace = mainAxisEdgeSpace
            return this
        }

        fun setMainAxisStartEdgeSpace(mainAxisEdgeSpace: Int): Builder {
            this.mainAxisStartEdgeSpace = mainAxisEdgeSpace
            return this
        }

        fun setMainAxisEndEdgeSpace(mainAxisEdgeSpace: Int): Builder {
            this.mainAxisEndEdgeSpace = mainAxisEdgeSpace
            return this
        }
    }


    /**
     * GridLayoutManager has to be tested before LinearLayoutManager because it extends it. Any
     * other layout manager, null included, throws IllegalArgumentException.
     */
    private fun ensureHelper(parent: RecyclerView, layoutManager: RecyclerView.LayoutManager?) {
        if (null != helper) {
            return
        }
        helper = when (layoutManager) {
            is GridLayoutManager -> {
                GridDecorationHelper(builder, layoutManager)
            }

            is LinearLayoutManager -> {
                LinearOffsetDecoration(builder, layoutManager)
            }

            is StaggeredGridLayoutManager -> {
                SimpleStaggeredGridDecorationHelper(builder, layoutManager)
            }

            else -> {
                throw IllegalArgumentException("未支持的LayoutManager")
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {

        ensureHelper(parent, parent.layoutManager)

        // A missing adapter counts as 0 items.
        val itemCount = parent.adapter?.itemCount ?: 0
        // May be RecyclerView.NO_POSITION; it is passed on unchanged.
        val childAdapterPosition = parent.getChildAdapterPosition(view)

        // run is inline, so this return leaves getItemOffsets without touching outRect.
        helper?.run {
            if (itemCount <= 0) {
                return
            }
            getItemOffsets(outRect, childAdapterPosition, itemCount, view, parent)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        ensureHelper(parent, parent.layoutManager)
        // This check runs after ensureHelper, so an unsupported layout manager throws even when
        // there are no children.
        if (parent.childCount <= 0 || builder.getShowDividers() == SHOW_DIVIDER_NONE) {
            return
        }
        // ensureHelper has either set helper or thrown, so helper is non-null here.
        helper!!.onDraw(canvas, parent, state)
    }
}

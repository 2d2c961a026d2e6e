package com.norvinor.market.ui.widget.indicator

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Indicator of a pager's pages: it follows the pager's page count and scroll position and draws
 * them in [onDraw] of the subclass.
 */
abstract class BaseDotsIndicator(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var viewPager: ViewPager? = null

    /** Pages of the pager's adapter. */
    protected var pageCount = 0
        private set

    /** The page shown, plus how far (0..1) the pager has moved towards the next one. */
    protected var position = 0
        private set
    protected var positionOffset = 0f
        private set

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            this@BaseDotsIndicator.position = position
            this@BaseDotsIndicator.positionOffset = positionOffset
            invalidate()
        }

        override fun onPageSelected(position: Int) {
            this@BaseDotsIndicator.position = position
            this@BaseDotsIndicator.positionOffset = 0f
            invalidate()
        }
    }

    private val adapterObserver = object : DataSetObserver() {
        override fun onChanged() = refresh()
    }

    fun setViewPager(viewPager: ViewPager) {
        this.viewPager?.removeOnPageChangeListener(pageListener)
        this.viewPager?.adapter?.let { runCatching { it.unregisterDataSetObserver(adapterObserver) } }
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(pageListener)
        viewPager.adapter?.registerDataSetObserver(adapterObserver)
        refresh()
    }

    private fun refresh() {
        val pager = viewPager
        pageCount = pager?.adapter?.count ?: 0
        position = pager?.currentItem ?: 0
        positionOffset = 0f
        requestLayout()
        invalidate()
    }
}

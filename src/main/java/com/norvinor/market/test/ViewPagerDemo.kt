/*
 * Shows four full-page coloured pages in a ViewPager2 built entirely in code, each labelled with
 * its one-based number. A composite transformer puts a gap between neighbouring pages and shrinks
 * each page vertically as it moves off centre.
 */
package com.norvinor.market.test

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * The "滚动效果" test entry: a few coloured pages in a ViewPager2, spaced apart and scaled down as
 * they scroll away from the centre.
 */
class ViewPagerDemo : AppCompatActivity() {

    /**
     * Four colours, so four pages: getItemCount returns this array's size and onBindViewHolder
     * picks its background from it.
     */
    private val colors = intArrayOf(Color.parseColor("#FF7043"), Color.parseColor("#42A5F5"), Color.parseColor("#66BB6A"), Color.parseColor("#AB47BC"))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pager = ViewPager2(this)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Each page is a centred white TextView sized MATCH_PARENT, since ViewPager2 requires
            // its pages to fill the pager.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                TextView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    gravity = Gravity.CENTER
                    textSize = 32f
                    setTextColor(Color.WHITE)
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).apply {
                    // Position 0 is labelled "1"; with the item count equal to the colour count,
                    // the modulo picks each colour once.
                    text = "${position + 1}"
                    setBackgroundColor(colors[position % colors.size])
                }
            }

            override fun getItemCount() = colors.size
        }
        pager.setPageTransformer(CompositePageTransformer().apply {
            // MarginPageTransformer takes pixels, so neighbours are 24 px apart while scrolling.
            addTransformer(MarginPageTransformer(24))
            // position is 0 for the centred page and ±1 for a page one width away, e.g. 0.5 gives
            // 0.85 + 0.5 × 0.15 = 0.925; from one page away on, the scale stays 0.85.
            addTransformer { page, position -> page.scaleY = 0.85f + (1 - abs(position).coerceAtMost(1f)) * 0.15f }
        })
        setContentView(pager)
    }
}

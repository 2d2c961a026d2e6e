/*
 * Lays out the tag chips of one parent tag as a grid of mSpanCount columns. While collapsed, the
 * grid shows at most two rows. Expand status and selection are not stored here; they are read
 * through callbacks on every count and bind, and each click is reported with the tag's name.
 */
package com.norvinor.market.handheld.ui.category

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import com.norvinor.core.base.BaseBindingViewHolderAdapter.BaseBindingViewHolder
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.GameTagEntity
import com.norvinor.market.databinding.HandheldItemCategoryTagBinding
import com.norvinor.market.handheld.base.adapter.BaseBindingDelegateAdapter
import com.norvinor.market.handheld.util.setSelectedStyle
import com.alibaba.android.vlayout.layout.GridLayoutHelper

class CategoryTagAdapter(
    private val parentTagId: String,
    private val mTagList: List<GameTagEntity>,
    private val mSpanCount: Int,
    private val getExpandStatus: (String) -> Boolean,
    private val getTagSelectStatus: (String) -> Boolean,
    private val onTagClick: (String) -> Unit,
) : BaseBindingDelegateAdapter<HandheldItemCategoryTagBinding>() {

    // 标签超过两行
    private val hasOverflow get() = mTagList.size > mSpanCount * 2

    /**
     * Example: with mSpanCount 4 and 11 tags, the grid shows 8 collapsed and 11 expanded; with 5
     * tags it shows 5 either way.
     */
    override fun getItemCount(): Int {
        val isExpand = getExpandStatus(parentTagId)
        val result = if (isExpand) {
            mTagList.size
        } else {
            kotlin.math.min(mTagList.size, mSpanCount * 2)
        }
        return result
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<HandheldItemCategoryTagBinding>,
        position: Int
    ) {
        // Guards against positions past the end of the list.
        val tag = mTagList.getOrNull(position) ?: return
        // A null name becomes an empty string, and that string is what both the selection lookup
        // and the click callback receive.
        val tagName = tag.tagName ?: ""
        val binding = holder.binding
        val tagView = binding.root
        tagView.text = tagName
        val isSelected = getTagSelectStatus(tagName)
        tagView.setSelectedStyle(isSelected)
        tagView.setOnClickListener {
            onTagClick(tagName)
        }
    }


    override fun onCreateLayoutHelper(): GridLayoutHelper {
        // itemCount is read when the helper is built, so the helper reflects the expand state at
        // that moment. The gap between cells is dp_10_handheld.
        return GridLayoutHelper(mSpanCount, itemCount, getDimensionSize(R.dimen.dp_10_handheld))
            .apply {
                setAutoExpand(false)
                val margin = getDimensionSize(R.dimen.dp_20_handheld)
                val bottom =
                    if (hasOverflow) {
                        getDimensionSize(R.dimen.dp_15_handheld)
                    } else {
                        margin
                    }
                setMargin(margin, 0, margin, bottom)
                setLayoutViewBindListener { view, _ ->
                    view.background = GradientDrawable().apply {
                        setColor(getColorCompat(R.color.color_surface_unfocused_handheld))
                        // cornerRadii holds x/y pairs for top-left, top-right, bottom-right and
                        // bottom-left, so only the bottom corners are rounded. With overflow, all
                        // corners stay square.
                        if (!hasOverflow) {
                            val radiusPx = getDimensionFloat(R.dimen.dp_5_handheld)
                            cornerRadii = floatArrayOf(
                                0f,
                                0f,
                                0f,
                                0f,
                                radiusPx,
                                radiusPx,
                                radiusPx,
                                radiusPx
                            )
                        }
                    }
                }
            }
    }

}

/*
 * Shows topic entities as one horizontally scrolling row inside a vlayout page, following the same
 * one-item delegate pattern as the menu strip. The row's RecyclerView gets a horizontal
 * TvLinearLayoutManager and spacing once per holder, with its height left to the layout. The
 * shared ThematicAdapter is attached on bind and removed on recycle. Each card shows cover, title,
 * follower count and heat value, and a click opens AlbumDetailActivity with the card's thematicId.
 * Focus changes set or clear the title view's selected state.
 */
package com.norvinor.market.handheld.ui.module

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alibaba.android.vlayout.LayoutHelper
import com.norvinor.core.base.BaseBindingViewHolderAdapter.BaseBindingViewHolder
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HandheldModuleHorizontalThematicBinding
import com.norvinor.market.databinding.HandheldModuleRecylerviewBinding
import com.norvinor.market.handheld.base.adapter.BaseBindingDelegateAdapter
import com.norvinor.market.handheld.base.adapter.BaseSingleFocusAdapter
import com.norvinor.market.handheld.ui.album.AlbumDetailActivity
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvLinearLayoutManager
import com.norvinor.market.main.entity.ThematicEntity
import com.norvinor.market.util.extension.loadCover

/**
 * 专题横向滚动列表
 */
class HorizontalThematicAdapter(
    private val thematics: MutableList<ThematicEntity>,
    private val horizontalMargin: Int
) : BaseBindingDelegateAdapter<HandheldModuleRecylerviewBinding>() {

    /**
     * A single helper instance, returned by every onCreateLayoutHelper call.
     */
    private val layoutHelper by lazy { LinearLayoutHelper() }
    /**
     * Created on first bind and shared by every bind, so the click listener is registered only
     * once.
     */
    private val thematicAdapter by lazy {
        ThematicAdapter(thematics).apply {
            setOnItemClickListener { _, view, position ->
                val model = getItem(position)
                if (model != null) {
                    AlbumDetailActivity.startActivity(
                        view.context,
                        model.thematicId
                    )
                }
            }
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper = layoutHelper

    /**
     * The whole row counts as one item of the outer page.
     */
    override fun getItemCount(): Int = 1

    /**
     * The same fixed view type is used for the only position.
     */
    override fun getItemViewType(position: Int): Int = 47

    /**
     * Layout manager and decoration are set here, once per holder; setting them in
     * onBindViewHolder would add the decoration again on every bind.
     */
    override fun onViewHolderCreated(holder: BaseBindingViewHolder<HandheldModuleRecylerviewBinding>) {
        super.onViewHolderCreated(holder)
        val recyclerView = holder.binding.rv
        recyclerView.layoutManager =
            TvLinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.setupOffsetDecoration {
            setMainAxisEdgeSpaceAll(horizontalMargin)
            setMainAxisSpaceRes(R.dimen.dp_10_handheld)
        }
    }

    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<HandheldModuleRecylerviewBinding>,
        position: Int
    ) {
        // Attaching the same instance again after recycling shows the current thematics without
        // building a new adapter.
        holder.binding.rv.adapter = thematicAdapter
    }

    override fun onViewRecycled(holder: BaseBindingViewHolder<HandheldModuleRecylerviewBinding>) {
        super.onViewRecycled(holder)
        // Clears the adapter so the recycled holder no longer holds the thematic cards;
        // onBindViewHolder restores it.
        holder.binding.rv.adapter = null
    }

    inner class ThematicAdapter(data: MutableList<ThematicEntity>?) :
        BaseSingleFocusAdapter<ThematicEntity, HandheldModuleHorizontalThematicBinding>(data) {
        /**
         * A fixed view type is returned for every card position.
         */
        override fun getDefItemViewType(position: Int): Int = 1048647

        override fun convert(
            holder: BaseBindingViewHolder<HandheldModuleHorizontalThematicBinding>,
            item: ThematicEntity?
        ) {
            // Null entries leave the recycled card showing its previous content.
            item ?: return
            holder.binding.apply {
                coverView.loadCover(item.thematicCover, false)
                // Line breaks in the title become two spaces, so a multi-line title reads as one
                // line.
                nameView.text = item.thematicTitle?.replace("\n", "  ")
                favoriteCountView.text = "${item.followerCount}"
                hotCountView.text = "${item.heatDegree}"
            }
        }

        /**
         * Runs the base focus handling first, then selects the title view so its selected state
         * follows focus.
         */
        override fun onItemFocused(
            binding: HandheldModuleHorizontalThematicBinding,
            position: Int
        ) {
            super.onItemFocused(binding, position)
            binding.nameView.isSelected = true
        }

        /**
         * Mirrors onItemFocused: clears the selected state that focusing set on the title view.
         */
        override fun onItemUnfocused(
            binding: HandheldModuleHorizontalThematicBinding,
            position: Int
        ) {
            super.onItemUnfocused(binding, position)
            binding.nameView.isSelected = false
        }
    }

    companion object {
    }

}

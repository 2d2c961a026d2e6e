/*
 * Binds each ThematicEntity into a card with a cover, the first line of its title, a description,
 * follower and heat counts, and a grid of at most spanCount apps. onCreatedViewHolder sets up the
 * inner grid and its HomeTabThematicGroupItemAdapter once per holder. convert then pushes the
 * trimmed app list into that adapter. Tapping the card opens ThematicDetailActivity with the
 * entity.
 */
package com.norvinor.market.main.adapter

import android.view.View
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HomeTabItemThematicGroupListBinding
import com.norvinor.market.main.entity.ThematicEntity
import com.norvinor.market.main.ui.thematic.ThematicDetailActivity
import com.norvinor.market.util.extension.loadCover
import com.norvinor.market.util.formatCount

/**
 * ## 主页-精品专题-相关游戏专题列表项
 */
class HomeTabThematicGroupAdapter : BaseBindingAdapter<ThematicEntity, HomeTabItemThematicGroupListBinding>() {

    /**
     * The same value sets the grid's column count and caps how many apps are shown, so exactly one
     * row is filled.
     */
    private val spanCount : Int = 4


    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HomeTabItemThematicGroupListBinding>,
        item: ThematicEntity?
    ) {
        if (item == null) {
            return
        }
        holder.binding.apply {
            coverImageView.loadCover(item.thematicCover, false)
            // 标题只显示第一行
            nameView.setContent(item.thematicTitle.let {
                // A null or empty title becomes an empty string.
                if (it.isNullOrEmpty()) {
                    return@let ""
                }
                if (it.contains("\n")) {
                    val index: Int = it.indexOf("\n")
                    // Only text before the first newline is kept, so "Top RPGs\nMore" shows "Top
                    // RPGs". A title that starts with a newline is kept whole, because the index
                    // is then 0.
                    if (index > 0) {
                        return@let it.substring(0,index)
                    }
                }
                return@let it
            })
            descriptionView.text = item.thematicContent
            favoriteView.text = item.followerCount.formatCount()
            hotView.text = item.heatDegree.formatCount()
            val appModelList = item.appModelList
            (recyclerView.adapter as? HomeTabThematicGroupItemAdapter)
                ?.setNewData(
                    if (appModelList.isNullOrEmpty()) null
                    else if (appModelList.size > spanCount) appModelList.subList(0, spanCount)
                    else appModelList
                )
            root.setOnClickListener { openThematicDetail(item,it) }
        }
    }

    override fun onCreatedViewHolder(binding: HomeTabItemThematicGroupListBinding) {
        super.onCreatedViewHolder(binding)
        binding.recyclerView.apply {
            setVerticalLayout(spanCount)
            isNestedScrollingEnabled = false
            setupOffsetDecoration {
                setMainStartEdgeSpaceRes(R.dimen.dp_15)
                setCrossAxisEdgeSpaceRes(R.dimen.dp_10)
                setCrossAxisSpaceRes(R.dimen.dp_10)
            }
            // The grid is built once per holder. convert finds it again through the safe cast on
            // recyclerView.adapter.
            HomeTabThematicGroupItemAdapter(spanCount).bindToRecyclerView(this)
        }
    }

    private fun openThematicDetail(thematicEntity: ThematicEntity, view: View) {
        ThematicDetailActivity.startActivity(view.context, thematicEntity)
    }
}

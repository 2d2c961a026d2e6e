/*
 * Each row is one ranking whose root is a RecyclerView listing that ranking's games. Inner
 * NewRankListAdapter instances are cached in a SparseArray under a key built from the ranking and
 * the row's root view. A row that comes back with the same ranking reuses its inner adapter.
 * onCreatedViewHolder makes the inner list horizontal and turns off nested scrolling once per
 * holder.
 */
package com.norvinor.market.main.ui.module.adapter

import android.util.SparseArray
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.market.data.entity.NewRankClassifyDataListEntity
import com.norvinor.market.databinding.ItemHomeRankBinding
import com.norvinor.market.ui.adapter.NewRankListAdapter

/**
 * 游戏排行滚动列表适配器
 * 每个item是一个排行榜，内部有一个RecyclerView显示该排行榜下的游戏列表
 */
class RankRollAdapter :
    BaseBindingAdapter<NewRankClassifyDataListEntity, ItemHomeRankBinding>() {

    // 缓存内部Adapter，避免重复创建
    private val rankListAdapters = SparseArray<NewRankListAdapter>()

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemHomeRankBinding>,
        item: NewRankClassifyDataListEntity?
    ) {
        if (item == null) return

        val binding = holder.binding

        // 计算唯一标识：结合数据和RecyclerView的hashCode
        val key = "${item.rankType}-${item.jumpType}-${binding.root.hashCode()}".hashCode()

        // 从缓存中获取或创建内部Adapter
        val rankListAdapter = rankListAdapters.get(key) ?: run {
            val newAdapter = NewRankListAdapter(item.jumpType)
            rankListAdapters.put(key, newAdapter)
            // bindToRecyclerView runs only when a new adapter is created. Reused adapters skip it.
            newAdapter.bindToRecyclerView(binding.root)
            newAdapter
        }

        // The adapter is set again on every bind, because a recycled row may still hold another
        // ranking's inner adapter.
        binding.root.adapter = rankListAdapter
        // 每次绑定时都更新数据
        rankListAdapter.setNewData(item.list)
    }


    override fun onCreatedViewHolder(binding: ItemHomeRankBinding) {
        super.onCreatedViewHolder(binding)
        binding.root.apply {
            setHorizontalLayout()
            isNestedScrollingEnabled = false
        }
    }
}

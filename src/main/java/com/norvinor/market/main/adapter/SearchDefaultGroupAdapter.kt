/*
 * Shows the default search page as a list of sections, one per SearchDefaultType present in the
 * grouped hot data, and each section hosts its own inner list. setGroupedHotData must be called to
 * fill it: it keeps the map and hands the adapter only the type ordinals, and convert later looks
 * up each row's entries in that map. History rows get a clear action routed to onClearClick, and
 * the hot row gets a ranked horizontal game list. The other rows get a wrapping list of keyword
 * chips whose taps go to onKeyClick.
 */
package com.norvinor.market.main.adapter

import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.clearItemDecorations
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.SearchHotEntity
import com.norvinor.market.databinding.SearchItemDefaultGroupBinding
import com.norvinor.market.ext.setGone
import com.norvinor.market.main.ui.search.SearchDefaultType
import com.norvinor.market.ui.widget.MaxLineEnableFlexBoxLayoutManager
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent

class SearchDefaultGroupAdapter : BaseBindingAdapter<Int, SearchItemDefaultGroupBinding>() {

    /**
     * Keyed by SearchDefaultType ordinal. It stays null until setGroupedHotData runs, and until
     * then the inner lists receive null data.
     */
    private var groupedHotData: Map<Int, List<SearchHotEntity>>? = null
    private var onClearClick: (() -> Unit)? = null
    private var onKeyClick: ((String)->Unit)? = null

    fun setGroupedHotData(data: Map<Int, List<SearchHotEntity>>) {
        // Walking the enum rather than the map fixes the section order to declaration order, so
        // map keys {2, 0} give rows [0, 2]. Keys that match no ordinal are dropped.
        val types = mutableListOf<Int>()
        SearchDefaultType.values().forEach {
            if (data.containsKey(it.ordinal)) {
                types.add(it.ordinal)
            }
        }
        // The map is stored before setNewData so rows bound from the new list read the matching
        // entries.
        groupedHotData = data
        setNewData(types)
    }

    fun setOnClearClickListener(block: () -> Unit) {
        onClearClick = block
    }

    fun setOnKeyClickListener(block: (String) -> Unit) {
        onKeyClick = block
    }

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<SearchItemDefaultGroupBinding>,
        item: Int?
    ) {
        item?:return
        val binding = holder.binding
        // Both optional views are hidden first because holders are recycled across types; only the
        // HISTORY and HOT branches show them again.
        binding.iconView.setGone()
        binding.actionView.setGone()
        binding.recyclerView.isNestedScrollingEnabled = false
        when(item) {
            SearchDefaultType.HISTORY.ordinal -> {
                binding.actionView.setVisible()
                binding.actionView.setImageResource(R.drawable.icon_delete_history_search)
                binding.actionView.setOnClickListener {
                    // Read through the field at click time, so a listener set after binding still
                    // applies.
                    onClearClick?.invoke()
                }
                binding.titleView.text = "历史搜索"
            }
            SearchDefaultType.RECOMMEND.ordinal -> {
                binding.titleView.text = "热门搜索"
            }
            SearchDefaultType.HOT.ordinal -> {
                binding.iconView.setVisible()
                binding.iconView.setImageResource(R.drawable.icon_search_hot)
                binding.titleView.text = "热门游戏"
                // This branch sets up its own layout manager; the flexbox setup below is
                // skipped for the HOT row.
                binding.recyclerView.setHorizontalLayout(2)
                binding.recyclerView.setupOffsetDecoration {
                    setCrossAxisSpaceRes(R.dimen.dp_24)
                    setMainAxisSpaceRes(R.dimen.dp_15)
                }
                // A fresh inner adapter is created and attached on every bind, replacing the
                // previous one.
                SearchDefaultHotGameAdapter().apply {
                    bindToRecyclerView(binding.recyclerView)
                    setNewData(groupedHotData?.get(item))
                }
            }
        }
        // The flexbox layout and key adapter are set up on every bind of a non-HOT row, so the
        // list always shows the current data for this type.
        if (item != SearchDefaultType.HOT.ordinal) {
            binding.recyclerView.layoutManager =
                MaxLineEnableFlexBoxLayoutManager(binding.recyclerView.context, FlexDirection.ROW, FlexWrap.WRAP).apply {
                    alignItems = AlignItems.CENTER //设置项目对齐方式
                    justifyContent = JustifyContent.FLEX_START //设置主轴对齐方式，起点对齐
                }
            binding.recyclerView.clearItemDecorations()
            binding.recyclerView.setupOffsetDecoration {
                setCrossAxisEdgeSpaceRes(R.dimen.dp_15)
                setCrossAxisSpaceRes(R.dimen.dp_10)
                setMainAxisSpaceRes(R.dimen.dp_10)
            }
            SearchDefaultKeyAdapter().apply {
                bindToRecyclerView(binding.recyclerView)
                setNewData(groupedHotData?.get(item))
                setKeyClickListener {
                    onKeyClick?.invoke(it)
                }
            }
        }
    }

}

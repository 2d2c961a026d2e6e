/*
 * Shows a list of channel items as one horizontally scrolling strip that takes up a single row of
 * a vlayout page. The outer delegate adapter reports one item. When its holder is created, the
 * holder's RecyclerView gets a fixed height, a horizontal TvLinearLayoutManager and spacing. The
 * lazily built inner MenuAdapter is attached on bind and detached on recycle. Each menu cell shows
 * an icon picked from platform codes in the item's param, plus the item text. A click passes the
 * item's jump fields to the companion jump, which sends them on to JumpTypeUtil.
 */
package com.norvinor.market.handheld.ui.module

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alibaba.android.vlayout.LayoutHelper
import com.norvinor.core.base.BaseBindingViewHolderAdapter.BaseBindingViewHolder
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionOffset
import com.norvinor.core.kotlin.getDrawableFor
import com.norvinor.core.kotlin.getPlatformIcon
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.ChannelItem
import com.norvinor.market.databinding.HandheldModuleHorizontalMenuBinding
import com.norvinor.market.databinding.HandheldModuleRecylerviewBinding
import com.norvinor.market.handheld.base.adapter.BaseBindingDelegateAdapter
import com.norvinor.market.handheld.base.adapter.BaseHandheldBindingAdapter
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvLinearLayoutManager
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.extension.loadAppIcon
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.fastjson.JSONObject

/**
 * 菜单横向滚动
 */
class HorizontalMenuAdapter(
    private val channels: MutableList<ChannelItem>,
    private val horizontalMargin: Int
) : BaseBindingDelegateAdapter<HandheldModuleRecylerviewBinding>() {

    /**
     * Created once and returned by every onCreateLayoutHelper call, so the row keeps the same
     * helper.
     */
    private val layoutHelper by lazy { LinearLayoutHelper() }
    /**
     * Built on first bind and reused by every later bind, so the strip keeps one adapter and one
     * click listener across holder recycling.
     */
    private val menuAdapter by lazy {
        MenuAdapter(channels).apply {
            // The ?.apply skips the jump when getItem returns null for the clicked position.
            setOnItemClickListener { _, view, position ->
                getItem(position)?.apply {
                    jump(
                        context = view.context,
                        jumpType = jumpType,
                        action = action,
                        param = param,
                        title = text
                    )
                }
            }
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper = layoutHelper

    /**
     * The whole strip is one row, so the outer adapter always has exactly one item.
     */
    override fun getItemCount(): Int = 1

    /**
     * The same fixed view type is returned for the single position.
     */
    override fun getItemViewType(position: Int): Int = 44

    /**
     * Setup runs once per holder, not per bind, so the spacing decoration is not stacked again
     * each time the row is rebound.
     */
    override fun onViewHolderCreated(holder: BaseBindingViewHolder<HandheldModuleRecylerviewBinding>) {
        super.onViewHolderCreated(holder)
        val recyclerView = holder.binding.rv
        val height = recyclerView.getDimensionOffset(R.dimen.dp_80_handheld)
        // The outer manager is vlayout's, so the params must be VirtualLayoutManager.LayoutParams;
        // width fills the parent and height is the dp_80_handheld dimension.
        recyclerView.layoutParams =
            VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        recyclerView.layoutManager =
            TvLinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        // Along the scroll axis, horizontalMargin pads both ends of the strip and the
        // dp_10_handheld dimension separates neighbouring cells.
        recyclerView.setupOffsetDecoration {
            setMainAxisEdgeSpaceAll(horizontalMargin)
            setMainAxisSpaceRes(R.dimen.dp_10_handheld)
        }
    }

    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<HandheldModuleRecylerviewBinding>,
        position: Int
    ) {
        holder.binding.rv.adapter = menuAdapter
    }

    override fun onViewRecycled(holder: BaseBindingViewHolder<HandheldModuleRecylerviewBinding>) {
        super.onViewRecycled(holder)
        // Detaching lets the recycled holder let go of menuAdapter; the next onBindViewHolder
        // attaches it again.
        holder.binding.rv.adapter = null
    }

    inner class MenuAdapter(data: MutableList<ChannelItem>?) :
        BaseHandheldBindingAdapter<ChannelItem, HandheldModuleHorizontalMenuBinding>(data) {

        override fun getDefItemViewType(position: Int): Int = 1048644

        override fun convert(
            holder: BaseBindingViewHolder<HandheldModuleHorizontalMenuBinding>,
            item: ChannelItem?
        ) {
            // A null item returns before any view is touched, so the cell keeps whatever icon and
            // text it last showed.
            item ?: return
            val binding = holder.binding
            binding.loadMenuIcon(item)
            binding.nameView.text = item.text
        }

        /**
         * Collects platform codes from param and shows the icon for the first one. For example,
         * ClassType "3" with ClassType_Multiple "5,x,7" gives {3, 5, 7}; "x" is dropped and the
         * icon for 3 is used. If no codes are found, 0 is passed. A null icon falls back to the
         * default drawable, and any throw falls back to loading item.icon.
         */
        private fun HandheldModuleHorizontalMenuBinding.loadMenuIcon(item: ChannelItem) {
            try {
                // 从ClassType获取类型
                val platformSet = mutableSetOf<Int>()
                item.param?.apply {
                    // A failure while reading param is only logged; codes already added stay in
                    // the set and icon selection still goes ahead.
                    try {
                        if (containsKey("ClassType")) {
                            val classType = getString("ClassType")
                            classType.toIntOrNull()?.let {
                                platformSet.add(it)
                            }
                        }
                        if (containsKey("ClassType_Multiple")) {
                            val classTypeMultiple = getString("ClassType_Multiple")
                            // Parts are not trimmed, so " 7" fails toIntOrNull and is skipped just
                            // like non-numeric text.
                            classTypeMultiple?.split(",")?.forEach {
                                it.toIntOrNull()?.let { classTypeInt ->
                                    platformSet.add(classTypeInt)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // mutableSetOf keeps insertion order, so a numeric ClassType always wins over any
                // ClassType_Multiple entries.
                val classType = if (platformSet.isEmpty()) {
                    0
                } else {
                    platformSet.iterator().next()
                }
                // The platform icon is drawn in the hint colour; when it returns null, the elvis
                // branch sets the default app-icon drawable instead.
                getPlatformIcon(
                    classType,
                    iconView.context,
                    getColorCompat(R.color.color_hint_handheld)
                )?.apply {
                    iconView.setImageDrawable(this)
                } ?: iconView.setImageDrawable(
                    getDrawableFor(
                        R.drawable.ic_default_for_app_icon
                    )
                )
            } catch (e: Throwable) {
                e.printStackTrace()
                // This path is reached only when the code above throws; it loads item.icon, with
                // the default drawable as placeholder.
                iconView.loadAppIcon(item.icon, 0, R.drawable.ic_default_for_app_icon)
            }
        }

    }

    companion object {
        /**
         * Passes the jump fields to JumpTypeUtil.jumpByType. A "Title" key in param replaces the
         * given title, even when its value is null.
         */
        fun jump(
            context: Context,
            jumpType: Int,
            action: String?,
            param: JSONObject?,
            title: String?
        ) {
            JumpTypeUtil.jumpByType(
                context,
                jumpType,
                action,
                param,
                if (param != null && param.containsKey("Title")) param.getString("Title") else title
            )
        }
    }

}

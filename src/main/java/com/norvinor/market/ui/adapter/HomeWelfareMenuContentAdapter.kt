/*
 * Binds channel items to menu cells in a welfare section. Each bind loads the item's icon, falling
 * back to the default app icon, and shows the item's text as its name. A tap goes through
 * openTarget, which picks a title and passes the jump type, action and parameters to JumpTypeUtil
 * for navigation.
 */
package com.norvinor.market.ui.adapter

import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.utils.AppLogger
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.ChannelItem
import com.norvinor.market.databinding.ItemHomeWelfareMenuContentNewBinding
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.JumpTypeUtil
import com.alibaba.fastjson.JSONObject

class HomeWelfareMenuContentAdapter :
    BaseBindingAdapter<ChannelItem, ItemHomeWelfareMenuContentNewBinding>() {

    private fun openTarget(jumpType: Int, action: String, param: JSONObject?, title: String?) {
        // A "Title" key in the param JSON takes precedence over the item's text. For example,
        // param {"Title":"Gift"} with item text "Welfare" opens with "Gift". A null param or one
        // without the key falls back to the text.
        val realTitle = if (param != null && param.containsKey("Title")) param.getString("Title") else title
        JumpTypeUtil.jumpByType(mContext, jumpType, action, param, realTitle)
    }

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemHomeWelfareMenuContentNewBinding>,
        item: ChannelItem
    ) {
        // Logs the icon value on every bind, so it fires once per cell each time the list scrolls
        // or refreshes.
        AppLogger.info("convert item.icon=${item.icon}")
        GlideImageLoader.loadImageNoSize(mContext,
            item.icon,
            holder.binding.backgroundImageView,
            R.drawable.ic_default_for_app_icon)
        holder.binding.nameView.text = item.text
        (holder.binding.root).setOnClickListener {
            // Reads item fields when the click happens. The values come from the item bound to
            // this holder when the listener was set.
            openTarget(item.jumpType, item.action, item.param, item.text)
        }
    }
}

/*
 * Binds each row's recycled view through the same generated item binding that the style-31 pager
 * inflates for its cells. The constructor takes no data, so the rows come from whatever list the
 * base adapter is later given.
 */
package com.norvinor.market.ui.adapter

import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ItemHomeRecentlyStyle32RecyclerItemBinding
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.JumpTypeUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Advert style 32: a horizontal row of game icons with their names; a tap opens the game.
 */
class ModuleItemStyle32Adapter :
    BaseQuickAdapter<AppModel, BaseViewHolder>(R.layout.item_home_recently_style_32_recycler_item) {

    override fun convert(helper: BaseViewHolder, item: AppModel) {
        // bind() wraps the holder's existing view, so each call overwrites the icon, name and
        // listener left by the previous item.
        val binding = ItemHomeRecentlyStyle32RecyclerItemBinding.bind(helper.itemView)
        GlideImageLoader.loadAppIcon(
            mContext, item.appIcon, binding.iconView,
            mContext.resources.getDimensionPixelSize(R.dimen.dp_10)
        )
        binding.nameView.text = item.appName
        // The listener is set again on every bind, so a recycled row opens the game it now shows.
        helper.itemView.setOnClickListener {
            JumpTypeUtil.jumpByJumpId(it.context, item.appId, item.platform)
        }
    }
}

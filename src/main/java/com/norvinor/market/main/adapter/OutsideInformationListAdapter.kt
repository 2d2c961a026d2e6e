/*
 * Fills a news list row from an OutsideInformationEntity. Rows for null entities are hidden. The
 * divider is hidden for the first entity. The cover is loaded through GlideUtils with a dp_10
 * pixel size and a default-cover drawable, and the title, normalized post date and source label
 * are then set.
 */
package com.norvinor.market.main.adapter

import android.view.View
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.ItemOutsideInformationListBinding
import com.norvinor.market.main.entity.OutsideInformationEntity
import com.norvinor.market.util.DateUtils

/**
 * 站外资讯列表Adapter
 */
class OutsideInformationListAdapter : BaseBindingAdapter<OutsideInformationEntity, ItemOutsideInformationListBinding>() {
    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemOutsideInformationListBinding>,
        entity: OutsideInformationEntity?
    ) {
        // Visibility is reset to VISIBLE in the non-null case because a recycled row may still be
        // GONE from an earlier null entity.
        if(entity == null){
            holder.itemView.visibility = View.GONE
            return
        }else{
            holder.itemView.visibility = View.VISIBLE
        }
        // indexOf does a linear search using equals. If an entity equal to the first one appears
        // again later, that later row also reports index 0 and hides its divider.
        val index = this.data.indexOf(entity)
        holder.binding.run {
            dividerView.visibility = if(index == 0) View.INVISIBLE else View.VISIBLE
            GlideUtils.loadUrlImage(coverImageView.context,entity.cover,coverImageView,coverImageView.resources.getDimensionPixelSize(R.dimen.dp_10),R.drawable.ic_default_cover)
            titleView.text = entity.title
            dateView.text = DateUtils.normalizeDate(entity.postDate)
            sourceView.text = "来源：${entity.source}"
        }
    }
}

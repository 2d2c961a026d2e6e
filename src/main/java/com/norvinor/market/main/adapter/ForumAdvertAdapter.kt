/*
 * Shows each advert as a cover image and opens the topic detail screen for the advert's appId when
 * the row is tapped.
 */
package com.norvinor.market.main.adapter

import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.market.data.entity.AdvertEntity
import com.norvinor.market.databinding.ForumItemAdvertListBinding
import com.norvinor.market.ui.activity.TopicDetailActivity
import com.norvinor.market.util.extension.loadCover

class ForumAdvertAdapter : BaseBindingAdapter<AdvertEntity, ForumItemAdvertListBinding>() {

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ForumItemAdvertListBinding>,
        itemEntity: AdvertEntity?
    ) {
        if (null == itemEntity) {
            return
        }
        holder.binding.apply {
            coverImageView.loadCover(itemEntity.advertCover, false)
            holder.itemView.setOnClickListener {
                openTopicDetail(itemEntity)
            }
        }
    }

    companion object {
        /**
         * Declared as an extension on the adapter so this companion function can use the adapter's
         * mContext to start the activity.
         */
        private fun ForumAdvertAdapter.openTopicDetail(entity: AdvertEntity) {
            TopicDetailActivity.startActivity(mContext, entity.appId, false)
        }
    }
}

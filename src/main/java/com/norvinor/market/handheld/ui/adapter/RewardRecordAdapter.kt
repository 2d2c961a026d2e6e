/*
 * Binds reward records to rows. Records with no user show a fixed amount icon and the plain
 * amount. Records with a user show the avatar and the amount with a plus sign.
 */
package com.norvinor.market.handheld.ui.adapter

import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.TopicRewardRecordEntity
import com.norvinor.market.databinding.HandheldItemRewardRecordBinding
import com.norvinor.market.handheld.base.adapter.BaseHandheldBindingAdapter
import com.norvinor.market.util.extension.loadAvatar

class RewardRecordAdapter(
    data: List<TopicRewardRecordEntity>? = null
) : BaseHandheldBindingAdapter<TopicRewardRecordEntity, HandheldItemRewardRecordBinding>(data) {

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldItemRewardRecordBinding>,
        item: TopicRewardRecordEntity?
    ) {
        if (item == null) {
            return
        }
        val binding = holder.binding
        // Only when both userId and nickname are null is the row treated as userless. For a user
        // row, an amount of "5" displays as "+5".
        if (item.userId == null && item.nickname == null) {
            binding.avatarIv.setImageResource(R.drawable.ic_archive_reward_amount)
            binding.tv.text = item.amount
        } else {
            binding.avatarIv.loadAvatar(item.avatar)
            binding.tv.text = "+${item.amount}"
        }
    }
}

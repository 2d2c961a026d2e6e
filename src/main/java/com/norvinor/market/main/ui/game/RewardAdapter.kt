/*
 * Binds reward records to avatar rows. The total row gets a fixed icon, the 总打赏金币 label and its
 * amount with the symbol hidden. Every other record shows its avatar, nickname and amount with the
 * symbol visible.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.TopicRewardRecordEntity
import com.norvinor.market.databinding.ItemTopicRewardAvatarBinding
import com.norvinor.market.util.extension.loadAvatar

private class RewardAdapter : BaseBindingAdapter<TopicRewardRecordEntity, ItemTopicRewardAvatarBinding>() {
    override fun convert(holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemTopicRewardAvatarBinding>, item: TopicRewardRecordEntity?) {
        val entity = item ?: return
        val binding = holder.binding
        
        // An entry without user id and nickname is the total reward row
        val isCumulative = entity.getUserId().isNullOrBlank() && entity.getNickname().isNullOrBlank()
        
        // Blank counts as empty here, so an entry with a null user id and null nickname, like the
        // first row updateRewardData builds, meets this test.
        if (isCumulative) {
            binding.avatarView.setImageResource(R.drawable.ic_archive_reward_amount)
            binding.nameView.text = "总打赏金币"
            binding.amountView.text = entity.getAmount()
            binding.symbolView.setGone()
        } else {
            binding.avatarView.loadAvatar(entity.getAvatar())
            binding.nameView.text = entity.getNickname()
            binding.amountView.text = entity.getAmount()
            binding.symbolView.setVisible()
        }
    }
}

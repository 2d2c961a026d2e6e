/*
 * Binds one reward record row: the avatar or a fixed icon, the name, the text colors and a capped
 * amount. The userId "-1" marks a special summary row with its own icon and colors, and the userId
 * "0" is labeled as a system reward.
 */
package com.norvinor.market.ui.adapter

import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.TopicRewardRecordEntity
import com.norvinor.market.databinding.ItemTopicDetailRewardListBinding
import com.norvinor.market.util.extension.loadAvatar

class TopicDetailRewardListAdapter : BaseBindingAdapter<TopicRewardRecordEntity, ItemTopicDetailRewardListBinding>() {
    override fun convert(holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemTopicDetailRewardListBinding>, recordEntity: TopicRewardRecordEntity?) {
        recordEntity ?: return

        holder.binding.apply {

            // The "-1" row gets a fixed reward icon, hides the symbol and uses the surface color.
            // All other rows load the user's avatar and use the hint color.
            if (recordEntity.userId == "-1") {
                avatarView.setImageResource(R.drawable.ic_archive_reward_amount)
                symbolView.setGone()
                countView.setTextColor(this.getColorCompat(R.color.color_on_surface))
                nameView.setTextColor(this.getColorCompat(R.color.color_on_surface))
            } else {
                avatarView.loadAvatar(recordEntity.avatar)
                symbolView.setVisible()
                countView.setTextColor(this.getColorCompat(R.color.color_hint))
                nameView.setTextColor(this.getColorCompat(R.color.color_hint))
            }
            nameView.text = if (recordEntity.userId == "0") "系统打赏" else recordEntity.nickname

            // A non-numeric amount is treated as 0, so "abc" shows "0".
            val amount = try {
                recordEntity.amount.toLongOrNull() ?: 0L
            } catch (e: Exception) {
                0L
            }
            // Amounts above 99 are capped in the display: "150" shows "99+" and "99" shows "99".
            countView.text = if (amount > 99) "99+" else amount.toString()
        }

    }

}

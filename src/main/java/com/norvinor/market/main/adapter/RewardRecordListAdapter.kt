/*
 * Fills one row of a topic reward record list, either as a user reward or as a system reward. The
 * choice depends only on whether userId parses to 0. Each branch sets the visibility of every view
 * it toggles, and also the row background, so a recycled row from the other branch shows no stale
 * state. Name and medals are filled the same way in both cases.
 */
package com.norvinor.market.main.adapter

import android.annotation.SuppressLint
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.TopicRewardRecordEntity
import com.norvinor.market.databinding.ItemTopicRewardRecordBinding
import com.norvinor.market.ext.setGone
import com.norvinor.market.util.extension.loadAvatar
import com.norvinor.market.util.extension.loadMedal

class RewardRecordListAdapter : BaseBindingAdapter<TopicRewardRecordEntity, ItemTopicRewardRecordBinding>(){
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemTopicRewardRecordBinding>,
                         item: TopicRewardRecordEntity?) {
        item?:return
        holder.binding.run {
            // The first row has no divider. RecyclerView.NO_POSITION (-1) also falls into the
            // hidden branch.
            if(holder.bindingAdapterPosition > 0){
                divideView.setVisible()
            }else{
                divideView.setGone()
            }

            // 用户id为0时表示系统打赏
            if (item.userId.toLongOrNull() != 0L) {
                rewardCountView.setVisible()
                systemRewardCountView.setGone()
                // An amount that is not a whole number shows as 0. For example, "12.5" fails
                // toLongOrNull and renders as 打赏0金币.
                rewardCountView.text = "打赏${item.amount.toLongOrNull() ?: 0}金币"
                avatarImageView.loadAvatar(item.avatar)
                contentView.setVisible()
                contentView.text = item.explain
                root.setBackgroundColor(getColorCompat(R.color.color_surface))
            } else {
                systemRewardCountView.setVisible()
                // The system row shows only the parsed number, with the same 0 fallback.
                systemRewardCountView.text = "${item.amount.toLongOrNull() ?: 0}"
                rewardCountView.setGone()
                GlideUtils.loadDrawableResource(
                    avatarImageView.context,
                    R.drawable.icon_system_aiwu,
                    avatarImageView
                )
                contentView.setGone()
                root.setBackgroundColor(getColorCompat(R.color.silver_f8))
            }
            // Nickname and medals are set after the branch, so they apply to both user and system
            // records.
            nameView.text = item.nickname
            medalRecyclerView.loadMedal(item.medalIconPath, item.medalName)
        }
    }
}

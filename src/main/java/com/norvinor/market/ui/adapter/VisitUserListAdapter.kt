/*
 * Binds each recent-visitor row from a VisitUserEntity through view binding, showing avatar,
 * gender icon, medals, nickname and a relative visit time. Tapping the row opens that user's
 * profile.
 */
package com.norvinor.market.ui.adapter

import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.user.VisitUserEntity
import com.norvinor.market.databinding.ItemUserlistForFansBinding
import com.norvinor.market.ext.setGone
import com.norvinor.market.ui.activity.UserInfoActivity
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.extension.loadAvatar
import com.norvinor.market.util.extension.loadMedal

/**
 * 用户信息页面（卷）-最近访问用户-adapter
 *
 */
class VisitUserListAdapter : BaseBindingAdapter<VisitUserEntity, ItemUserlistForFansBinding>() {
    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemUserlistForFansBinding>,
        itemEntity: VisitUserEntity
    ) {
        val binding = holder.binding
        binding.div.loadAvatar(itemEntity.avatar)
        // Only the exact gender "男" picks the male icon; any other value shows the female one.
        binding.ivUsersex.setImageResource(
            if ("男" == itemEntity.gender) R.drawable.icon_my_follow_man else R.drawable.icon_my_follow_woman
        )
        binding.medalRecyclerView.loadMedal(itemEntity.medal, itemEntity.medalName)

        binding.tvName.text = itemEntity.nickName
        binding.tvTime.text = DateUtils.formatRelativeTime(itemEntity.postDate)
        // The listener captures this item's userId and is replaced on every bind, so a recycled
        // row opens the profile of the user it currently shows.
        binding.root.setOnClickListener {
            UserInfoActivity.startActivity(mContext, itemEntity.userId)
        }
        // The layout's download button gets no handler in this list; setGone is applied to it on
        // every bind.
        binding.downloadButton.setGone()
    }
}

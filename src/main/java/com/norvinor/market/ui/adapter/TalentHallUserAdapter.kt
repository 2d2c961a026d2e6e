/*
 * Binds one user row in a ranking list: the rank number, avatar, nickname and a hint text whose
 * wording and color depend on the list type. Tapping the row opens that user's info screen.
 */
package com.norvinor.market.ui.adapter

import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.user.TalentHallUserEntity
import com.norvinor.market.databinding.ItemTalentHallUserBinding
import com.norvinor.market.ui.activity.UserInfoActivity
import com.norvinor.market.util.extension.loadAvatar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TalentHallUserAdapter(private val type: String, private val rankStart: Int)
    : BaseQuickAdapter<TalentHallUserEntity, BaseViewHolder>(R.layout.item_talent_hall_user) {

    override fun convert(holder: BaseViewHolder, userEntity: TalentHallUserEntity?) {
        userEntity ?: return

        val binding = ItemTalentHallUserBinding.bind(holder.itemView)

        // The rank comes from the item's index in the current data plus rankStart. For example,
        // rankStart 4 and index 0 give rank 4.
        val rank = rankStart + data.indexOf(userEntity)
        // Positive ranks are zero-padded to two digits: 4 shows "04" and 12 shows "12". A rank of
        // zero or less shows "-".
        binding.nounView.text = if (rank > 0) String.format("%02d", rank) else "-"
        binding.avatarImageView.loadAvatar(userEntity.avatar)
        binding.nameView.text = userEntity.nickName
        // The "Sign" list shows sign-in days in the surface text color. Any other type shows the
        // total coin reward in orange.
        val hintText = if (type == "Sign") {
            String.format("签到 %d 天", userEntity.maxDay)
        } else {
            String.format("%d金币", userEntity.rewardTotal)
        }
        binding.hintView.setTextColor(if (type == "Sign") getColorCompat(R.color.color_on_surface)
        else getColorCompat(R.color.orange_ff9d1b))
        binding.hintView.text = hintText

        binding.root.setOnClickListener {
            UserInfoActivity.startActivity(it.context, userEntity.userId)
        }

    }

}

/*
 * Shows at least five invitation slots. setNewData pads the user list with nulls, and convert
 * draws each null as an empty "待邀请" slot with addView shown. Tapping an empty slot calls the
 * constructor's onAddClickListener, and tapping an invited user's slot does nothing.
 */
package com.norvinor.market.main.adapter

import android.view.View
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.market.data.entity.user.UserEntity
import com.norvinor.market.databinding.CampaignItemFriendsInvitationUserBinding
import com.norvinor.market.util.extension.loadAppIcon

class FriendsInvitationUserAdapter(
    private val onAddClickListener: () -> Unit
) : BaseBindingAdapter<UserEntity?, CampaignItemFriendsInvitationUserBinding>() {

    override fun setNewData(data: MutableList<UserEntity?>?) {
        // Example: two users become five rows after three nulls are appended, and seven users stay
        // seven rows. A non-null list is padded in place, and null data starts from a new list.
        val currentData: MutableList<UserEntity?> = if (data != null && data.size >= 5) {
            data
        } else {
            data ?: mutableListOf()
        }
        val add = 5 - currentData.size
        if (add > 0)
            for (i in 0 until add) {
                currentData.add(null)
            }
        super.setNewData(currentData)
    }

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<CampaignItemFriendsInvitationUserBinding>,
        user: UserEntity?
    ) {
        holder.binding.run {
            if (user == null) {
                // The avatar, label and click listener are reset on every bind because a recycled
                // holder may have shown a user before.
                avatarView.setImageDrawable(null)
                addView.setVisible()
                nickNameView.text = "待邀请"
                root.setOnClickListener {
                    onAddClick(it)
                }
            } else {
                avatarView.loadAppIcon(user.avatar)
                addView.setGone()
                nickNameView.text = user.nickName
                root.setOnClickListener {
                    onPlaceholderClick(it)
                }
            }
        }
    }

    private fun onAddClick(view: View) {
        onAddClickListener.invoke()
    }

    /**
     * 已邀请用户的点击，不做处理
     */
    private fun onPlaceholderClick(view: View) {
    }
}

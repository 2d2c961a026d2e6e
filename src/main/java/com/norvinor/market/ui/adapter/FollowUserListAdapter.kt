/*
 * Binds followed-user entities into rows that show the avatar, a gender icon, medals, the name and
 * the last-login time; tapping a row opens that user's profile. Two mutually exclusive flags
 * choose the action button. Say-hi mode shows a greeting button gated by AppSettings, chat mode
 * shows a share button, and with neither set the button is hidden and the time is shown. Button
 * taps are registered as child clicks for the host to handle.
 */
package com.norvinor.market.ui.adapter

import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.user.FollowedUserEntity
import com.norvinor.market.databinding.ItemUserlistForFansBinding
import com.norvinor.core.kotlin.setGone
import com.norvinor.market.ui.activity.UserInfoActivity
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.extension.loadAvatar
import com.norvinor.market.util.extension.loadMedal
import app.activities.AppSettings

/**
 * 关注、粉丝等用户列表使用的适配器
 */
class FollowUserListAdapter : BaseBindingAdapter<FollowedUserEntity, ItemUserlistForFansBinding>() {
    /**
     * 0自己关注的，1是自己的粉丝
     */
    var followType: Int = 0
    /**
     * Turning one mode on turns the other off. Setting false does nothing more, so the two setters
     * never call each other endlessly.
     */
    var chatMode: Boolean = false
        set(chat) {
            field = chat
            if (chat) {
                this.isSayHiMode = false
            }
        }
    var isSayHiMode: Boolean = false
        set(sayHiMode) {
            field = sayHiMode
            if (sayHiMode) {
                this.chatMode = false
            }
        }

    override fun convert(
        helper: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemUserlistForFansBinding>,
        itemEntity: FollowedUserEntity
    ) {
        val binding = helper.binding
        // Only the last row hides its divider line; every other row shows it again, which matters
        // after recycling.
        if (helper.absoluteAdapterPosition == this.itemCount - 1) {
            binding.line.setGone()
        } else {
            binding.line.setVisible()
        }
        binding.div.loadAvatar(itemEntity.avatar)
        // Any gender value other than 男, including null, gets the woman icon.
        binding.ivUsersex.setImageResource(if ("男" == itemEntity.gender) R.drawable.icon_my_follow_man else R.drawable.icon_my_follow_woman)
        binding.medalRecyclerView.loadMedal(itemEntity.medal, itemEntity.medalName)
        binding.tvName.text = itemEntity.nickName
        binding.tvTime.text = DateUtils.formatRelativeTime(itemEntity.lastLoginTime)
        var userId: Long = 0
        // In say-hi mode the profile target is whichever side of the follow pair is not the
        // current user. For example, current user 5 with follower 5 and followed 9 gives 9. If the
        // current user is on neither side, the result is 0 and the fallback below applies.
        if (this.isSayHiMode) {
            val currentId = AppSettings.getUserIdNumber()
            userId = when (currentId) {
                itemEntity.followerUserId -> {
                    itemEntity.followedUserId
                }
                itemEntity.followedUserId -> {
                    itemEntity.followerUserId
                }
                else -> {
                    0
                }
            }
        }
        // Fallback by followType: 0 opens the followed user, and any other value opens the
        // follower.
        if (userId == 0L) {
            userId = if (this.followType == 0) itemEntity.followedUserId else itemEntity.followerUserId
        }
        binding.root.setOnClickListener {
            UserInfoActivity.startActivity(this.mContext, userId)
        }
        if (this.isSayHiMode) {
            binding.downloadButton.setVisible()
            binding.tvTime.setGone()
            // The button is enabled only when AppSettings.isSayHiDue returns true for the resolved
            // user.
            binding.downloadButton.setEnabled(AppSettings.isSayHiDue(userId))
            binding.downloadButton.setText("打招呼")
            helper.addOnClickListener(binding.downloadButton.id)
        } else if (this.chatMode) {
            binding.downloadButton.setVisible()
            binding.tvTime.setGone()
            binding.downloadButton.setEnabled(true)
            binding.downloadButton.setText("分享")
            helper.addOnClickListener(binding.downloadButton.id)
        } else {
            binding.downloadButton.setGone()
            binding.tvTime.setVisible()
        }
    }
}

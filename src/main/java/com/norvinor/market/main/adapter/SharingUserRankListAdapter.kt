/*
 * Binds one row of the sharing-user ranking: avatar, nickname, medals, follow button, resource and
 * follower counts, and a rank marker. Follow state is read from FavoriteDao on every bind. Taps on
 * the follow button reach the adapter's child-click listener and are not handled here. The rank
 * comes from the holder's adapter position, so list order is the ranking.
 */
package com.norvinor.market.main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.FavoriteDao
import com.norvinor.market.data.entity.UserInfoForSharingEntity
import com.norvinor.market.ui.helper.MedalIconHelper
import com.norvinor.market.util.GlideImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 分享用户排行榜
 */
class SharingUserRankListAdapter:
    BaseQuickAdapter<UserInfoForSharingEntity, BaseViewHolder>(R.layout.sharing_item_list_for_user_rank) {

    override fun convert(holder: BaseViewHolder, entity: UserInfoForSharingEntity?) {
        if (entity==null) return
        // A missing or non-numeric userId becomes 0, which the follow check below treats as not
        // followed.
        val uId = entity.userId?.toLongOrNull() ?: 0L
        holder.getView<ImageView>(R.id.iconView)?.run {
            GlideImageLoader.loadImageNoSize(mContext,entity.avatar, this, R.drawable.ic_default_avatar)
        }
        holder.getView<TextView>(R.id.nameView)?.run {
            text = entity.nickName
        }
        // 勋章显示
        holder.getView<RecyclerView>(R.id.medalRecyclerView)?.apply {
            MedalIconHelper().bind(this, entity.medal, entity.medalName)
        }
        holder.getView<ProgressBar>(R.id.followButton)?.run {
            setState(0)

            // Only a positive id is looked up, and a followed user gets a disabled button so it
            // cannot be tapped again.
            if (uId > 0 && FavoriteDao.isFavorite(uId, 9)) {
                text = "已关注"
                isEnabled = false
            } else {
                text = "关注"
                isEnabled = true
            }

            // Registers the button's id so its taps reach the listener set with
            // setOnItemChildClickListener.
            holder.addOnClickListener(id)
        }
        holder.getView<TextView>(R.id.info1View)?.run {
            text = "${entity.uploadedCount}个资源"
        }
        holder.getView<TextView>(R.id.info2View)?.run {
            text = "${entity.followersCount}个粉丝"
        }
        holder.getView<ImageView>(R.id.rankNumberIconView)?.run {
            // Position 0 becomes rank 1. Positions 0 to 2 show the icons for ranks 1 to 3, and
            // every later row hides the icon.
            val rank = holder.adapterPosition + 1
            when (rank) {
                1 -> {
                    this.visibility = View.VISIBLE
                    setBackgroundResource(R.drawable.icon_rank_1)
                }
                2 -> {
                    this.visibility = View.VISIBLE
                    setBackgroundResource(R.drawable.icon_rank_2)
                }
                3 -> {
                    this.visibility = View.VISIBLE
                    setBackgroundResource(R.drawable.icon_rank_3)
                }
                else -> this.visibility = View.GONE
            }
        }
        holder.getView<TextView>(R.id.rankNumberView)?.run {
            val rank = holder.adapterPosition + 1
            // The text is hidden for the top three, which use the icon instead. From rank 4 the
            // number is padded to two digits: position 4 gives rank 5, shown as "05", while
            // position 11 gives "12".
            if (rank < 4) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
            if (rank > 9) {
                text = "$rank"
            } else {
                if (rank < 4) visibility = View.GONE
                text = "0$rank"
            }
        }
    }
}

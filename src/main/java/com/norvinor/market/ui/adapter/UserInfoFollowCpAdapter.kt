/*
 * Binds followed developer entries with name, game count, a rounded logo and a follow button.
 * Follow state is read from FavoriteDao with type 2: followed entries show a disabled "已关注"
 * button, others an enabled "关注" button. Button and row clicks go to the adapter's child click
 * listener.
 */
package com.norvinor.market.ui.adapter

import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.FavoriteDao
import com.norvinor.market.data.entity.UserInfoFollowEntity
import com.norvinor.market.util.GlideImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * @desc 用户中心-关注-CP
 */
class UserInfoFollowCpAdapter(
    data: List<UserInfoFollowEntity>?
) : BaseQuickAdapter<UserInfoFollowEntity, BaseViewHolder>(R.layout.item_user_info_follow_cp, data) {

    override fun convert(helper: BaseViewHolder, item: UserInfoFollowEntity) {
        helper
            .setText(R.id.tv_name, item.name)
            .setText(R.id.tv_tag, "${item.appCount}个游戏")
        GlideImageLoader.loadRectImage(
            mContext, item.logo,
            helper.getView(R.id.iv_cp),
            com.norvinor.gamebox.R.drawable.ic_default_for_app_icon,
            mContext.resources.getDimensionPixelSize(R.dimen.dp_10))
        val followButton =
            helper.getView<ProgressBar>(R.id.downloadButton)
        // Because the store is queried on each bind, the button reflects a follow made elsewhere
        // once the row is rebound.
        if (FavoriteDao.isFavorite(item.id, 2)) {
            followButton.setText("已关注")
            followButton.isEnabled = false
        } else {
            followButton.setText("关注")
            followButton.isEnabled = true
        }
        helper
            .addOnClickListener(R.id.downloadButton)
            .addOnClickListener(R.id.root)
    }
}

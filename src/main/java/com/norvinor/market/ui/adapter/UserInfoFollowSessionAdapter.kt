/*
 * Binds each followed entry to a row with its icon, its name and its topic count formatted by
 * StringUtil.formatLargeCount. The follow button's state is read from FavoriteDao.isFavorite with
 * type 4. Clicks on the button and on the row root are registered as child clicks, so whoever owns
 * this adapter handles them through BaseQuickAdapter's child-click listener.
 */
package com.norvinor.market.ui.adapter

import android.widget.ImageView
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.FavoriteDao
import com.norvinor.market.data.entity.UserInfoFollowEntity
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.extension.loadAppIcon
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class UserInfoFollowSessionAdapter(data: List<UserInfoFollowEntity>?) :
    BaseQuickAdapter<UserInfoFollowEntity, BaseViewHolder>(
        R.layout.item_user_info_follow_session, data
    ) {
    /**
     * 设置界面数据
     * @param helper BaseViewHolder
     * @param item 关注信息实体类对象
     */
    override fun convert(helper: BaseViewHolder, item: UserInfoFollowEntity) {
        val iconView = helper.getView<ImageView>(R.id.iconView)
        iconView.loadAppIcon(item.icon)
        helper.setText(R.id.nameView, item.name)
            .setText(
                R.id.topicCountView,
                StringUtil.formatLargeCount(item.getTopicCount())
            )
        val buttonView = helper.getView<ProgressBar>(R.id.buttonView)
        // Both branches set the enabled state and the text, because rows are recycled. A row
        // reused from a followed entry would otherwise stay disabled with "已关注" shown. An
        // already-followed entry gets a disabled button, so only unfollowed rows can be tapped.
        if (FavoriteDao.isFavorite(item.getId(), 4)) {
            buttonView.isEnabled = false
            buttonView.setText("已关注")
        } else {
            buttonView.isEnabled = true
            buttonView.setText("关注")
        }
        helper.addOnClickListener(R.id.buttonView)
            .addOnClickListener(com.umeng.R.id.root)
    }
}

/*
 * Binds each followed post to a row holding a title, plain-text content and up to three
 * thumbnails. The raw vContent is parsed once per bind by UbbParsedContent into display text and a
 * list of image URLs. The size of that list alone picks which picture layout is visible and which
 * image views get loaded through GlideImageLoader. Every visibility is set on every bind, so
 * recycled rows never keep a previous entry's layout.
 */
package com.norvinor.market.ui.adapter

import android.widget.ImageView
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.UserInfoFollowEntity
import com.norvinor.market.util.GlideImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.ubb.UbbParsedContent

class UserInfoFollowTopicAdapter(data: List<UserInfoFollowEntity>?) :
    BaseQuickAdapter<UserInfoFollowEntity, BaseViewHolder>(R.layout.item_user_info_follow_topic, data) {
    /**
     * 设置界面数据
     * @param helper BaseViewHolder
     * @param item 关注信息实体类对象
     */
    override fun convert(helper: BaseViewHolder, item: UserInfoFollowEntity) {
        // BaseViewHolder.setGone(id, false) hides a view and true shows it. The split line is
        // therefore hidden on the first row and shown on every later row.
        if (helper.layoutPosition == 0) {
            helper.setGone(R.id.v_split, false)
        } else {
            helper.setGone(R.id.v_split, true)
        }
        // Despite its name, picCount is the list of image URLs and not a number. Its size drives
        // all the layout choices below.
        val parsed = UbbParsedContent(mContext, item.vContent)
        val vContent = parsed.text
        val picCount = parsed.imageUrls

        // The picture layouts follow the URL count. With 5 URLs the three-picture layout shows the
        // first three, and the count overlay reads "5". With exactly 3, the count overlay stays
        // hidden. With 2 only the two-picture layout is visible, with 1 only the single image, and
        // with 0 none of them. The content text is hidden when parsing leaves it empty.
        helper
            .setText(com.beizi.ad.R.id.tv_title, item.title)
            .setText(R.id.tv_content, vContent)
            .setGone(R.id.tv_content, vContent.isNotEmpty())
            .setGone(R.id.layout_three_pic, picCount.size >= 3)
            .setGone(R.id.countLayout, picCount.size > 3)
            .setText(R.id.countTextView, (picCount.size).toString())
            .setGone(R.id.iv_three_pic_1, picCount.size >= 3)
            .setGone(R.id.iv_three_pic_2, picCount.size >= 3)
            .setGone(R.id.iv_three_pic_3, picCount.size >= 3)
            .setGone(R.id.layout_two_pic, picCount.size == 2)
            .setGone(R.id.iv_one_pic, picCount.size == 1)
        val ivOnePic = helper.getView<ImageView>(R.id.iv_one_pic)
        val ivTwoPic1 = helper.getView<ImageView>(R.id.iv_two_pic_1)
        val ivTwoPic2 = helper.getView<ImageView>(R.id.iv_two_pic_2)
        val ivThreePic1 = helper.getView<ImageView>(R.id.iv_three_pic_1)
        val ivThreePic2 = helper.getView<ImageView>(R.id.iv_three_pic_2)
        val ivThreePic3 = helper.getView<ImageView>(R.id.iv_three_pic_3)
        // Only as many URLs as the visible layout needs are loaded, so anything past the third is
        // never fetched. The single picture uses the cover placeholder, and the multi-picture
        // slots use the app-icon placeholder. All of them are cut with a dp_10 corner radius.
        if (picCount.size == 1) {
            GlideImageLoader.loadRectImage(
                    mContext,
                    picCount[0],
                    ivOnePic,
                    R.drawable.ic_default_cover,
                    mContext.resources.getDimensionPixelSize(R.dimen.dp_10)
                )
        } else if (picCount.size == 2) {
            GlideImageLoader.loadRectImage(
                    mContext,
                    picCount[0],
                    ivTwoPic1,
                    R.drawable.ic_default_for_app_icon,
                    mContext.resources.getDimensionPixelSize(R.dimen.dp_10)
                )
            GlideImageLoader.loadRectImage(
                    mContext,
                    picCount[1],
                    ivTwoPic2,
                    R.drawable.ic_default_for_app_icon,
                    mContext.resources.getDimensionPixelSize(R.dimen.dp_10)
                )
        } else if (picCount.size >= 3) {
            GlideImageLoader.loadRectImage(
                    mContext,
                    picCount[0],
                    ivThreePic1,
                    R.drawable.ic_default_for_app_icon,
                    mContext.resources.getDimensionPixelSize(R.dimen.dp_10)
                )
            GlideImageLoader.loadRectImage(
                    mContext,
                    picCount[1],
                    ivThreePic2,
                    R.drawable.ic_default_for_app_icon,
                    mContext.resources.getDimensionPixelSize(R.dimen.dp_10)
                )
            GlideImageLoader.loadRectImage(
                    mContext,
                    picCount[2],
                    ivThreePic3,
                    R.drawable.ic_default_for_app_icon,
                    mContext.resources.getDimensionPixelSize(R.dimen.dp_10)
                )
        }
    }
}

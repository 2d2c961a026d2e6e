/*
 * Binds home-page topic rows from the title plus text and image URLs parsed from the topic
 * content. The image count decides the layout: exactly one image goes into a single large view
 * with a dp_10 corner, and two or more fill the first slots of a three-image row with dp_5
 * corners. Every image past the third is dropped from the row, but the total count is still
 * written into the count label, which is tied to a count above three.
 */
package com.norvinor.market.ui.adapter

import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.TopicListEntity
import com.norvinor.market.util.GlideImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.ubb.UbbParsedContent
import android.widget.ImageView

/**
 * 首页帖子列表Adapter
 */
class HomeTopicAdapter : BaseQuickAdapter<TopicListEntity.TopicEntity, BaseViewHolder>(R.layout.item_home_topic) {

    override fun convert(helper: BaseViewHolder, item: TopicListEntity.TopicEntity) {
        val parser = UbbParsedContent(mContext, item.content)
        val textEvent = parser.text
        val imgArray = parser.imageUrls
        // Each visibility flag is the condition for that view: the count badge above 3 images, the
        // three-slot row above 1, the third slot from 3, and the single view at exactly 1.
        helper.setText(com.beizi.ad.R.id.tv_title, item.title)
            .setText(R.id.tv_content, textEvent)
            .setText(R.id.tv_pic_numb, imgArray.size.toString())
            .setGone(R.id.layout_pic_numb, imgArray.size > 3)
            .setGone(R.id.layout_three_pic, imgArray.size > 1)
            .setGone(R.id.iv_three_pic_1, imgArray.size > 1)
            .setGone(R.id.iv_three_pic_2, imgArray.size >= 2)
            .setGone(R.id.iv_three_pic_3, imgArray.size >= 3)
            .setGone(R.id.layout_three_pic_3, imgArray.size >= 3)
            .setGone(R.id.iv_one_pic, (imgArray.size == 1))
        
        val imageView1: ImageView = helper.getView(R.id.iv_one_pic)
        val imageView2: ImageView = helper.getView(R.id.iv_three_pic_1)
        val imageView3: ImageView = helper.getView(R.id.iv_three_pic_2)
        val imageView4: ImageView = helper.getView(R.id.iv_three_pic_3)
        
        // Zero images load nothing, so the views keep whatever they last showed.
        if (imgArray.size == 1) {
            GlideImageLoader.loadRectImage(mContext, imgArray[0], imageView1, R.drawable.ic_default_cover,
                mContext.resources.getDimensionPixelSize(R.dimen.dp_10))
        } else if (imgArray.size == 2) {
            GlideImageLoader.loadRectImage(mContext, imgArray[0], imageView2, R.drawable.ic_default_for_app_icon,
                mContext.resources.getDimensionPixelSize(R.dimen.dp_5))
            GlideImageLoader.loadRectImage(mContext, imgArray[1], imageView3, R.drawable.ic_default_for_app_icon,
                mContext.resources.getDimensionPixelSize(R.dimen.dp_5))
        } else if (imgArray.size >= 3) {
            GlideImageLoader.loadRectImage(mContext, imgArray[0], imageView2, R.drawable.ic_default_for_app_icon,
                mContext.resources.getDimensionPixelSize(R.dimen.dp_5))
            GlideImageLoader.loadRectImage(mContext, imgArray[1], imageView3, R.drawable.ic_default_for_app_icon,
                mContext.resources.getDimensionPixelSize(R.dimen.dp_5))
            GlideImageLoader.loadRectImage(mContext, imgArray[2], imageView4, R.drawable.ic_default_for_app_icon,
                mContext.resources.getDimensionPixelSize(R.dimen.dp_5))
        }
    }
}

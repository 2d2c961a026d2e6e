/*
 * Binds one topic row in a search result list. Each topic's markup content goes through
 * UbbParsedContent, which yields the plain text shown as the body and the list of image URLs. The
 * number of images then picks the picture layout, how many lines the body may use and which images
 * are loaded. The like and comment counters are looked up as nullable views, so rows whose layout
 * lacks them skip that part.
 */
package com.norvinor.market.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ubb.UbbParsedContent
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.IdTypeRecordUtil
import com.norvinor.market.data.entity.TopicListEntity
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.StringUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SearchResultUiTopicListAdapter : BaseQuickAdapter<TopicListEntity.TopicEntity, BaseViewHolder>(R.layout.item_search_result_ui_topic_list) {
    override fun convert(helper: BaseViewHolder, item: TopicListEntity.TopicEntity) {
        // The divider is visible on every row except the one whose layout position equals the last
        // data index.
        helper.setGone(R.id.line, helper.layoutPosition != data.size - 1)
        val parsed = UbbParsedContent(mContext, item.content)
        val topicContent = parsed.text
        val uriList = parsed.imageUrls
        // In BaseQuickAdapter, setGone(id, true) makes a view visible and false makes it gone. For
        // example, 5 images show the three-picture block with all three slots and the count badge
        // "5". A single image shows only the large view. With no images, every picture view is
        // hidden.
        helper.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_content, topicContent)
            .setText(R.id.tv_pic_numb, "${uriList.size}")
            .setGone(R.id.layout_pic_numb, uriList.size > 3)
            .setGone(R.id.layout_three_pic, uriList.size > 1)
            .setGone(R.id.iv_three_pic_1, uriList.size > 1)
            .setGone(R.id.iv_three_pic_2, uriList.size >= 2)
            .setGone(R.id.iv_three_pic_3, uriList.size >= 3)
            .setGone(R.id.layout_three_pic_3, uriList.size >= 3)
            .setGone(R.id.iv_one_pic, uriList.size == 1)
            .setText(R.id.tv_session_name, item.sessionName)

        val likeCountView = helper.getView<TextView?>(R.id.likeCountView)
        likeCountView?.let {
            val spannable = android.text.SpannableStringBuilder()
                .append(mContext.resources.getString(R.string.icon_dianzan_e6ae))
            // The thumb glyph is tinted blue when a record of type 5 exists locally for this topic
            // id, and the title colour is used otherwise.
            val color = if (IdTypeRecordUtil.hasRecord(mContext, item.topicId, 5)) {
                R.color.theme_blue_1872e6
            } else {
                R.color.text_title
            }
            // The span runs from 0 to the current length, before the spacing and count are
            // appended, so only the glyph is coloured.
            spannable.setSpan(android.text.style.ForegroundColorSpan(ContextCompat.getColor(mContext, color)), 0, spannable.length, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.append("  ")
            spannable.append(StringUtil.formatCount(item.likes))
            it.text = spannable
        }
        val commentCountView = helper.getView<TextView?>(R.id.commentCountView)
        commentCountView?.let {
            // The comment counter is plain text: the glyph, two spaces and the formatted count,
            // with no colour span.
            it.text = mContext.resources.getString(R.string.icon_pinglun_e6a9) + "  " + StringUtil.formatCount(item.comments)
        }
        GlideImageLoader.loadImageNoSize(mContext, item.sessionIcon, helper.getView(R.id.iv_session_icon), R.drawable.ic_default_avatar)
        val contentTv = helper.getView<View>(R.id.tv_content) as TextView
        // The body gets three lines when there are no pictures and one line when any picture is
        // shown.
        if (uriList.size == 0) {
            contentTv.maxLines = 3
        } else {
            contentTv.maxLines = 1
        }
        val onePicIv = helper.getView<ImageView>(R.id.iv_one_pic)
        val threePicIv1 = helper.getView<ImageView>(R.id.iv_three_pic_1)
        val threePicIv2 = helper.getView<ImageView>(R.id.iv_three_pic_2)
        val threePicIv3 = helper.getView<ImageView>(R.id.iv_three_pic_3)
        // These branches match the visibility set above. With 1 image, it goes into the large view
        // with 10dp corners. With 2 images, they fill the first two small slots. From 3 images on,
        // only the first three URLs are loaded into the three slots with 5dp corners.
        if (uriList.size == 1) {
            GlideImageLoader.loadRectImage(
                mContext,
                uriList[0],
                onePicIv,
                R.drawable.ic_default_cover,
                mContext.resources.getDimensionPixelSize(R.dimen.dp_10)
            )
        } else if (uriList.size == 2) {
            GlideImageLoader.loadRectImage(
                mContext,
                uriList[0],
                threePicIv1,
                R.drawable.ic_default_for_app_icon,
                mContext.resources.getDimensionPixelSize(R.dimen.dp_5)
            )
            GlideImageLoader.loadRectImage(
                mContext,
                uriList[1],
                threePicIv2,
                R.drawable.ic_default_for_app_icon,
                mContext.resources.getDimensionPixelSize(R.dimen.dp_5)
            )
        } else if (uriList.size >= 3) {
            GlideImageLoader.loadRectImage(
                mContext,
                uriList[0],
                threePicIv1,
                R.drawable.ic_default_for_app_icon,
                mContext.resources.getDimensionPixelSize(R.dimen.dp_5)
            )
            GlideImageLoader.loadRectImage(
                mContext,
                uriList[1],
                threePicIv2,
                R.drawable.ic_default_for_app_icon,
                mContext.resources.getDimensionPixelSize(R.dimen.dp_5)
            )
            GlideImageLoader.loadRectImage(
                mContext,
                uriList[2],
                threePicIv3,
                R.drawable.ic_default_for_app_icon,
                mContext.resources.getDimensionPixelSize(R.dimen.dp_5)
            )
        }
    }

}

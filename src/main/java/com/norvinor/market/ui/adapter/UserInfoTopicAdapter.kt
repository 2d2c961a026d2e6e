/*
 * Binds each row of a user's posts and replies, and picks a topic layout or a comment layout in
 * convert based on isTopic. Both paths first run bindHeader. It registers click targets and, only
 * on items flagged isFirst, shows a section title whose prefix comes from the userId and gender
 * stored by setUserInfo. setUserInfo should run before binding; otherwise userId stays 0 and
 * gender stays empty, so the title gets the "她的" prefix. Topic rows parse UBB content into text
 * and up to three images. Comment rows show the raw content, likes, reply count and a delete
 * action.
 */
package com.norvinor.market.ui.adapter

import android.widget.ImageView
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.UserInfoTopicEntity
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.ui.widget.CheckOverSizeTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.activities.AppSettings
import app.ubb.UbbParsedContent

/**
 * 用户信息页面（卷）-TA的帖子-adapter
 *
 */
class UserInfoTopicAdapter :
    BaseQuickAdapter<UserInfoTopicEntity, BaseViewHolder>(R.layout.item_user_info_topic) {

    /**
     * Profile owner's id, compared as a string with AppSettings.getUserId() in bindHeader; it is 0
     * until setUserInfo runs.
     */
    private var userId: Long = 0
    /**
     * Only the exact value "男" selects "他的" in the title; any other value, including this empty
     * default, selects "她的".
     */
    private var gender: String = ""

    /**
     * 绑定评论项
     *
     * @param helper BaseViewHolder
     * @param item 评论数据
     */
    private fun bindCommentItem(helper: BaseViewHolder, item: UserInfoTopicEntity) {
        bindHeader(helper, item)
        // BaseViewHolder.setGone(id, true) shows a view and false hides it, so this hides the
        // topic block and shows the comment block. Both must be set on every bind because a
        // recycled holder may still show the other block from its previous item.
        helper.setGone(R.id.cl_topic, false)
            .setGone(R.id.cl_comment, true)

        helper.getView<CheckOverSizeTextView>(R.id.tv_comment_content).setContent(item.vContent)
        helper.setText(R.id.tv_topic_title, item.title)
            .setText(R.id.tv_topic_tag, item.sessionName)
            .setText(R.id.phoneNameView, item.phone)
            .setText(R.id.likeCountView, item.good.toString())
            .setText(R.id.commentCountView, item.replySum.toString())
            .addOnClickListener(R.id.ll_delete)
        GlideImageLoader.loadImageNoSize(mContext, item.sessionIcon, helper.getView<ImageView>(R.id.iv_topic), R.drawable.ic_default_for_app_icon)
        // The delete action depends on the item author's id matching
        // AppSettings.getUserIdNumber(), not on the profile id used for the header; the else
        // branch hides it again on recycled rows.
        if (item.userId == AppSettings.getUserIdNumber()){
            helper.setGone(R.id.ll_delete,true)
        }else{
            helper.setGone(R.id.ll_delete,false)

        }

    }

    /**
     * 绑定标题
     *
     * @param helper BaseViewHolder
     * @param item 评论或帖子数据
     */
    private fun bindHeader(helper: BaseViewHolder, item: UserInfoTopicEntity) {
        // Row and "more" clicks go through the adapter's child-click mechanism, so the hosting
        // screen tells them apart by view id.
        helper.addOnClickListener(R.id.root)
            .addOnClickListener(R.id.tv_more)
        val tip: String
        // The viewer counts as the profile owner only when a user id is stored and equals the
        // profile id as text; for example, userId 1024 matches the stored string "1024".
        if (!AppSettings.isUserIdEmpty() && AppSettings.getUserId() == userId.toString()) {
            tip = "我的"
        } else {
            tip = if ("男" == gender) {
                "他的"
            } else {
                "她的"
            }
        }
        // Only the first item of a section shows the divider and title, reading tip + "帖子" for
        // topics or tip + "回帖" for replies. Other items hide both, so a recycled row never keeps a
        // stale header.
        if (item.isFirst) {
            helper.setGone(R.id.v_split, true)
                .setGone(R.id.rl_title, true)
            if (item.isTopic) {
                helper.setText(R.id.tv_tip, tip + "帖子")

            } else {
                helper.setText(R.id.tv_tip, tip + "回帖")
            }
        } else {
            helper.setGone(R.id.v_split, false)
                .setGone(R.id.rl_title, false)
        }
    }

    /**
     * 绑定帖子项
     *
     * @param helper BaseViewHolder
     * @param item 帖子数据
     */
    private fun bindTopicItem(helper: BaseViewHolder, item: UserInfoTopicEntity) {
        bindHeader(helper, item)
        helper.setGone(R.id.cl_topic, true)
            .setGone(R.id.cl_comment, false)

        // UBB markup is parsed once per bind, giving the plain text for tv_content and the image
        // URL list that selects the picture layout.
        val ubbParseManager = UbbParsedContent(mContext, item.vContent)
        val text = ubbParseManager.text
        val imageUrlList = ubbParseManager.imageUrls
        // At most one picture layout is visible: 1 URL shows iv_one_pic, 2 show layout_two_pic,
        // and 3 or more show the three-image layout, with URLs past the third not displayed. With
        // 0 URLs all are hidden, and empty text hides tv_content.
        helper.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_content, text)
            .setGone(R.id.tv_content, text.isNotEmpty())
            .setGone(R.id.layout_three_pic, imageUrlList.size >= 3)
            .setGone(R.id.iv_three_pic_1, imageUrlList.size >= 3)
            .setGone(R.id.iv_three_pic_2, imageUrlList.size >= 3)
            .setGone(R.id.iv_three_pic_3, imageUrlList.size >= 3)
            .setGone(R.id.layout_two_pic, imageUrlList.size == 2)
            .setGone(R.id.iv_one_pic, imageUrlList.size == 1)

        val ivOnePic = helper.getView<ImageView>(R.id.iv_one_pic)
        val ivTwoPic1 = helper.getView<ImageView>(R.id.iv_two_pic_1)
        val ivTwoPic2 = helper.getView<ImageView>(R.id.iv_two_pic_2)
        val ivThreePic1 = helper.getView<ImageView>(R.id.iv_three_pic_1)
        val ivThreePic2 = helper.getView<ImageView>(R.id.iv_three_pic_2)
        val ivThreePic3 = helper.getView<ImageView>(R.id.iv_three_pic_3)

        // These branches mirror the visibility rules above. A single image uses ic_default_cover
        // as placeholder, the grids use ic_default_for_app_icon, and every call passes the dp_10
        // dimension in pixels.
        if (imageUrlList.size == 1) {
            GlideImageLoader.loadRectImage(mContext, imageUrlList[0], ivOnePic, R.drawable.ic_default_cover, mContext.resources.getDimensionPixelSize(R.dimen.dp_10))
        } else if (imageUrlList.size == 2) {
            GlideImageLoader.loadRectImage(mContext, imageUrlList[0], ivTwoPic1, R.drawable.ic_default_for_app_icon, mContext.resources.getDimensionPixelSize(R.dimen.dp_10))
            GlideImageLoader.loadRectImage(mContext, imageUrlList[1], ivTwoPic2, R.drawable.ic_default_for_app_icon, mContext.resources.getDimensionPixelSize(R.dimen.dp_10))
        } else if (imageUrlList.size >= 3) {
            GlideImageLoader.loadRectImage(mContext, imageUrlList[0], ivThreePic1, R.drawable.ic_default_for_app_icon, mContext.resources.getDimensionPixelSize(R.dimen.dp_10))
            GlideImageLoader.loadRectImage(mContext, imageUrlList[1], ivThreePic2, R.drawable.ic_default_for_app_icon, mContext.resources.getDimensionPixelSize(R.dimen.dp_10))
            GlideImageLoader.loadRectImage(mContext, imageUrlList[2], ivThreePic3, R.drawable.ic_default_for_app_icon, mContext.resources.getDimensionPixelSize(R.dimen.dp_10))
        }
    }

    /**
     * Row type is decided only by isTopic, and bindHeader reads the same flag for its title text,
     * so layout and title always agree.
     */
    override fun convert(helper: BaseViewHolder, item: UserInfoTopicEntity) {
        if (item.isTopic) {
            bindTopicItem(helper, item)
        } else {
            bindCommentItem(helper, item)
        }
    }

    /**
     * 设置用户ID和性别
     *
     * @param userId 用户ID
     * @param gender 用户性别
     */
    fun setUserInfo(userId: Long, gender: String) {
        // The values are only read while binding, so rows bound before this call keep their old
        // title until they are rebound.
        this.userId = userId
        this.gender = gender
    }

}

/*
 * Lists the user's topic reviews. Each row shows the game icon and name, up to eight tags,
 * UBB-parsed content, a status badge and up to four rating lines. Tapping a row asks the supplied
 * TopicLauncher to open the topic detail, passing REQUEST_CODE_TOPIC and the row position. The
 * host must forward its result to onActivityResult. That method reads the position and action from
 * the extras, then edits or removes the row, but only after checking that the topic id at that
 * position still matches.
 */
package com.norvinor.market.ui.adapter

import android.app.Activity
import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norvinor.core.widget.EllipsizeTextView
import com.norvinor.core.widget.FloatLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.TopicDetailEntity
import com.norvinor.market.data.entity.TopicListEntity
import com.norvinor.market.main.ui.game.AppDetailActivity
import com.norvinor.market.ui.activity.TopicDetailActivity
import com.norvinor.market.util.GlideImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.ubb.UbbParsedContent

/**
 * 话题列表适配item适配器
 */
class MyReviewTopicAdapter(private val topicSupporter: TopicLauncher?) :
    BaseQuickAdapter<TopicListEntity.TopicEntity, BaseViewHolder>(
        R.layout.item_my_review_topic
    ) {

    private fun bindItem(helper: BaseViewHolder, item: TopicListEntity.TopicEntity) {
        // Position comes from indexOf at bind time and travels with the detail intent; the topicId
        // check in updateTopic and removeTopic covers the case where the row has moved since then.
        val position = data.indexOf(item)
        val marginSpace = mContext.resources.getDimensionPixelOffset(R.dimen.dp_9)
        val layoutParams =
            helper.getView<View>(R.id.root).layoutParams as ViewGroup.MarginLayoutParams?
        layoutParams?.run {
            leftMargin = marginSpace
            rightMargin = marginSpace
            helper.getView<View>(R.id.root)
                .layoutParams = this
        }

        //更新游戏内容
        GlideImageLoader.loadRectImage(
            mContext, item.gameIcon,
            helper.getView(R.id.iconImageView),
            R.drawable.ic_default_for_app_icon,
            mContext.resources.getDimensionPixelSize(R.dimen.dp_5)
        )
        helper.setText(R.id.nameView, item.gameName)
        // Tags come from gameTag split on '|'. For example, "|A|B" gives ["", "A", "B"], and
        // dropping the leading empty entry leaves ["A", "B"]. A null gameTag yields an empty list,
        // which hides the tag layout.
        val tagList = mutableListOf<String>()
        item.gameTag?.run {
            tagList.addAll(split("|"))
        }
        if (tagList.isNotEmpty() && tagList[0].isEmpty()) {
            tagList.removeAt(0)
        }
        // subList is a view of the first eight tags, not a copy; bindTags only reads it.
        val subTagList = if (tagList.size > 8) {
            tagList.subList(0, 8)
        } else {
            tagList
        }

        bindTags(helper, subTagList)

        //更新内容
        val parseManager = UbbParsedContent(mContext, item.content)
        // The content view is nullable here, so when the layout lacks it the content is not bound.
        val contentView: EllipsizeTextView? = helper.getView(R.id.tv_content)
        if (contentView != null) {
            val content = parseManager.getText()
            // Parsed text that is only whitespace hides the content view.
            if (content.trim().isEmpty()) {
                contentView.visibility = View.GONE
            } else {
                contentView.visibility = View.VISIBLE
                contentView.setContent(content)
            }
        }
        // Status 2 and status 6 each select a badge drawable; any other status hides the badge, so
        // every branch sets visibility for recycled rows.
        helper.getView<ImageView>(R.id.iv_status).visibility = View.VISIBLE
        helper.getView<ImageView>(R.id.iv_status)?.let {
            when (item.status) {
                2 -> {
                    it.setBackgroundResource(R.drawable.icon_subject_0)
                    helper.getView<ImageView>(R.id.iv_status).visibility = View.VISIBLE
                }
                6 -> {
                    it.setBackgroundResource(R.drawable.icon_subject_2)
                    helper.getView<ImageView>(R.id.iv_status).visibility = View.VISIBLE
                }
                else -> helper.getView<ImageView>(R.id.iv_status).visibility = View.GONE
            }
        }
        // All four rating slots are hidden first, then shown one by one while evalContent has
        // entries, so entries past the fourth are ignored.
        helper.setVisible(R.id.reviewItemView1, false)
            .setVisible(R.id.reviewItemView2, false)
            .setVisible(R.id.reviewItemView3, false)
            .setVisible(R.id.reviewItemView4, false)
        if (item.evalContent.size >= 1) {
            helper.setVisible(R.id.reviewItemView1, true)
            val evalMap = item.evalContent[0]
            // One decimal place in the default locale is prefixed to the title; a starCount of 4
            // renders as "4.0" followed by the title.
            val count = String.format("%.1f", evalMap.starCount)
            helper.setText(R.id.reviewTitle1, "$count${evalMap.title}")
        }
        if (item.evalContent.size >= 2) {
            helper.setVisible(R.id.reviewItemView2, true)
            val evalMap = item.evalContent[1]
            val count = String.format("%.1f", evalMap.starCount)
            helper.setText(R.id.reviewTitle2, "$count${evalMap.title}")
        }
        if (item.evalContent.size >= 3) {
            helper.setVisible(R.id.reviewItemView3, true)
            val evalMap = item.evalContent[2]
            val count = String.format("%.1f", evalMap.starCount)
            helper.setText(R.id.reviewTitle3, "$count${evalMap.title}")
        }
        if (item.evalContent.size >= 4) {
            helper.setVisible(R.id.reviewItemView4, true)
            val evalMap = item.evalContent[3]
            val count = String.format("%.1f", evalMap.starCount)
            helper.setText(R.id.reviewTitle4, "$count${evalMap.title}")
        }
        helper.itemView.setOnClickListener {
            // Without a launcher, tapping a row does nothing.
            if (topicSupporter != null) {
                val intent = TopicDetailActivity.createIntent(
                    mContext,
                    item.topicId,
                    position,
                    false
                )
                topicSupporter.startForResult(
                    intent,
                    REQUEST_CODE_TOPIC
                )
            }
        }
        // The game area has its own listener, which opens the app detail page by gameId instead of
        // the topic.
        helper.getView<View>(R.id.gameView).setOnClickListener {
            AppDetailActivity.start(mContext, item.gameId)
        }

    }

    /**
     * Removes the row only when the topic at that index still has the returned id; an index out of
     * range or a failed cast is caught and printed.
     */
    private fun removeTopic(position: Int, topicDetailEntity: TopicDetailEntity) {
        try {
            val topic = data[position] as TopicListEntity.TopicEntity
            if (topic.topicId == topicDetailEntity.topicId) {
                remove(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bindTags(helper: BaseViewHolder, tagList: MutableList<String>?) {
        val tagLayout: FloatLayout = helper.getView(R.id.tagLayout)
        // Old tag views are cleared first because rows are recycled; a null list returns here
        // without changing the layout's visibility.
        tagLayout.removeAllViews()
        if (tagList == null) {
            return
        }
        if (tagList.isEmpty()) {
            tagLayout.setVisibility(View.GONE)
            return
        } else {
            tagLayout.setVisibility(View.VISIBLE)
        }
        val spitSpace = mContext.resources.getDimensionPixelOffset(R.dimen.dp_5)
        tagLayout.setChildHorizontalSpacing(spitSpace)
        tagLayout.setMaxLines(1)
        tagLayout.setGravity(Gravity.BOTTOM)

        val maxHeight = mContext.resources.getDimensionPixelOffset(R.dimen.dp_16)
        for ((index, tag: String) in tagList.withIndex()) {
            val linearLayout = LinearLayout(mContext)
            linearLayout.orientation = LinearLayout.HORIZONTAL
            linearLayout.gravity = Gravity.BOTTOM

            // Every tag after the first gets a 1×6 dp divider bar raised by a dp_3 bottom margin,
            // plus dp_5 left padding on its text; the first tag has neither.
            if (index > 0) {
                val splitView = View(mContext)
                splitView.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.silver_e6
                    )
                )
                val childParams = ViewGroup.MarginLayoutParams(
                    mContext.resources.getDimensionPixelSize(R.dimen.dp_1),
                    mContext.resources.getDimensionPixelSize(R.dimen.dp_6)
                )
                linearLayout.gravity = Gravity.BOTTOM
                childParams.bottomMargin = mContext.resources.getDimensionPixelOffset(R.dimen.dp_3)
                linearLayout.addView(splitView, childParams)
            }

            val textView = TextView(mContext)
            textView.text = tag


            textView.setTextColor(
                ContextCompat.getColor(mContext, R.color.silver_c2)
            )
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                mContext.resources.getDimension(R.dimen.sp_10)
            )
            textView.setPadding((if (index == 0) 0 else spitSpace), 0, 0, 0)
            textView.includeFontPadding = false
            val childParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            childParams.gravity = Gravity.BOTTOM
            linearLayout.addView(textView, childParams)

            // Each tag wrapper is WRAP_CONTENT wide and dp_16 tall, with its children aligned to
            // the bottom.
            tagLayout.addView(linearLayout, ViewGroup.LayoutParams.WRAP_CONTENT, maxHeight)
        }
    }

    /**
     * Copies the edited fields from the returned entity, takes the like and dislike counts from
     * the caller, then rebinds only that row.
     */
    private fun updateTopic(
        position: Int,
        topicDetailEntity: TopicDetailEntity,
        likeCount: Int,
        dislikeCount: Int
    ) {
        try {
            val topic = data[position] as TopicListEntity.TopicEntity
            if (topic.topicId == topicDetailEntity.topicId) {
                topic.emotion = topicDetailEntity.emotion
                topic.title = topicDetailEntity.title
                topic.content = topicDetailEntity.content
                topic.rewardTotal = topicDetailEntity.rewardTotal
                topic.comments = topicDetailEntity.comments
                topic.likes = likeCount
                topic.disagrees = dislikeCount
                notifyItemChanged(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun convert(helper: BaseViewHolder, item: TopicListEntity.TopicEntity) {
        bindItem(helper, item)
    }

    companion object {
        /**
         * Used both to launch the detail screen and to recognize its result in onActivityResult.
         */
        const val REQUEST_CODE_TOPIC = 9522
    }

    /**
     * Ignores results that are not OK, that have no data, or that lack POSITION (default -1) or
     * the entity; any exception while reading the extras is caught and printed.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_TOPIC -> {
                if (resultCode != Activity.RESULT_OK) {
                    return
                }
                if (data == null) {
                    return
                }
                try {
                    val position = data.getIntExtra("POSITION", -1)
                    if (position == -1) {
                        return
                    }
                    val action = data.getStringExtra("ACTION")
                    // A serializable extra of another type throws ClassCastException, which the
                    // catch below absorbs.
                    val topicDetailEntity =
                        data.getSerializableExtra("TOPIC_DETAIL_ENTITY") as TopicDetailEntity?
                            ?: return

                    // Only ACTION_EDIT and ACTION_DELETE change the list; any other action value
                    // is ignored.
                    if ("ACTION_EDIT" == action) {
                        var likeCount = topicDetailEntity.likes
                        // LIKE_COUNT and DISLIKE_COUNT extras override the entity's likes and
                        // disagrees; when an extra is absent, the entity's value is kept.
                        likeCount = data.getIntExtra("LIKE_COUNT", likeCount)
                        val dislikeCount = data.getIntExtra("DISLIKE_COUNT", topicDetailEntity.disagrees)
                        updateTopic(position, topicDetailEntity, likeCount, dislikeCount)
                    } else if ("ACTION_DELETE" == action) {
                        removeTopic(position, topicDetailEntity)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 用户启动话题的接口
     */
    interface TopicLauncher {
        /**
         * 用于进入话题的Activity
         */
        fun startForResult(intent: Intent, requestCode: Int)
    }

}

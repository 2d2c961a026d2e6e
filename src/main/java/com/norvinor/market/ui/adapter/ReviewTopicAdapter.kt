package com.norvinor.market.ui.adapter

import android.app.Activity
import android.content.Intent
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.TopicDetailEntity
import com.norvinor.market.data.entity.TopicListEntity
import com.norvinor.market.databinding.ItemReviewTopicBinding
import com.norvinor.market.ui.activity.TopicDetailActivity
import com.norvinor.market.ui.activity.UserInfoActivity
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.extension.loadAvatar
import com.norvinor.market.util.extension.loadMedal
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.ubb.UbbParsedContent

/**
 * Review topics of one game: author, date, medals, overall score, up to four rated items and the
 * content. Mode 0 is the short preview on the game detail page (content folded to three lines),
 * mode 1 the full review list.
 */
class ReviewTopicAdapter(private val starter: ResultStarter?, private val mode: Int) :
    BaseQuickAdapter<TopicListEntity.TopicEntity, BaseViewHolder>(R.layout.item_review_topic) {

    override fun convert(helper: BaseViewHolder, item: TopicListEntity.TopicEntity) {
        val binding = ItemReviewTopicBinding.bind(helper.itemView)
        val position = data.indexOf(item)
        binding.avatarView.loadAvatar(item.avatar)
        binding.nameView.text = item.nickName
        binding.dateView.text = DateUtils.formatRelativeTime(item.postDate)
        binding.medalRecyclerView.loadMedal(item.medalIconPath, item.medalName)
        binding.avatarView.setOnClickListener { UserInfoActivity.startActivity(mContext, item.userId) }
        binding.nameView.setOnClickListener { UserInfoActivity.startActivity(mContext, item.userId) }

        binding.reviewScoreView.text = String.format("%.1f", item.evalScore)
        val dataViews = listOf(
            binding.reviewData1View, binding.reviewData2View,
            binding.reviewData3View, binding.reviewData4View
        )
        // Rated items past the fourth are not shown; a review without any hides the whole block.
        if (item.evalContent.isEmpty()) {
            binding.reviewDataLayout.setGone()
        } else {
            binding.reviewDataLayout.setVisible()
        }
        for ((index, view) in dataViews.withIndex()) {
            val evalItem = item.evalContent.getOrNull(index)
            if (evalItem == null) {
                view.setGone()
            } else {
                view.setVisible()
                view.text = "${evalItem.title} ${String.format("%.1f", evalItem.starCount)}"
            }
        }

        val content = UbbParsedContent(mContext, item.content).getText()
        if (content.trim().isEmpty()) {
            binding.contentView.setGone()
        } else {
            binding.contentView.setVisible()
            binding.contentView.maxLines = if (mode == 0) 3 else 6
            binding.contentView.setContent(content)
        }

        // The detail screen answers through the host's onActivityResult with REQUEST_CODE_TOPIC.
        helper.itemView.setOnClickListener {
            starter?.startForResult(
                TopicDetailActivity.createIntent(mContext, item.topicId, position, false),
                REQUEST_CODE_TOPIC
            )
        }
    }

    /**
     * The host forwards its results here: an edited topic is updated in place, a deleted one
     * removed, both only when the row at POSITION still holds the same topic.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CODE_TOPIC || resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        val position = data.getIntExtra("POSITION", -1)
        val topicDetail = data.getSerializableExtra("TOPIC_DETAIL_ENTITY") as TopicDetailEntity?
        val topic = this.data.getOrNull(position)
        if (topicDetail == null || topic == null || topic.topicId != topicDetail.topicId) {
            return
        }
        when (data.getStringExtra("ACTION")) {
            "ACTION_EDIT" -> {
                topic.emotion = topicDetail.emotion
                topic.title = topicDetail.title
                topic.content = topicDetail.content
                topic.rewardTotal = topicDetail.rewardTotal
                topic.comments = topicDetail.comments
                topic.likes = data.getIntExtra("LIKE_COUNT", topicDetail.likes)
                topic.disagrees = data.getIntExtra("DISLIKE_COUNT", topicDetail.disagrees)
                notifyItemChanged(position)
            }
            "ACTION_DELETE" -> remove(position)
        }
    }

    /**
     * The host that starts the topic detail screen for a result.
     */
    interface ResultStarter {
        fun startForResult(intent: Intent, requestCode: Int)
    }

    companion object {
        const val REQUEST_CODE_TOPIC = 9523
    }
}

/*
 * Lists a user's browsed topics as cards, each row having a check icon that shows only in
 * selection mode. convert binds the check icon and shifts the card sideways by the icon's measured
 * width, then hands the inner card to bindTopic. bindTopic fills the author, the browse time, the
 * reward, the parsed content, the image grid, the score and the like count. A like tap runs
 * praiseTopic, which updates the row's like count once the server answers. The checked ids are
 * kept as topicId strings, so convert, the toggle and fillCheckedIdsWithAll must all use that same
 * string form.
 */
package com.norvinor.market.ui.adapter

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setInvisible
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.DisagreeDao
import com.norvinor.market.data.database.IdTypeRecordUtil
import com.norvinor.market.data.entity.TopicListEntity
import com.norvinor.market.databinding.ItemHistoryTopicBinding
import com.norvinor.market.databinding.ItemTopicBinding
import com.norvinor.market.ui.activity.LoginActivity
import com.norvinor.market.ui.activity.SessionDetailActivity
import com.norvinor.market.ui.activity.UserInfoActivity
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.extension.loadAvatar
import com.norvinor.market.util.extension.loadMedal
import com.norvinor.market.util.network.http.BaseEntity
import com.chad.library.adapter.base.BaseViewHolder
import app.activities.AppSettings
import app.callback2.ErrorToastCallback
import app.ubb.UbbParsedContent
import api.ApiConstants
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HistoryTopicAdapter : CheckAdapter<TopicListEntity.TopicEntity, BaseViewHolder>(R.layout.item_history_topic) {

    // 测量缓存，仅测量一次
    private var measuredWidth = 0f
    /**
     * Lazy and reused across binds; turns historyTime millis into the pattern string that
     * DateUtils.formatRelativeTime receives.
     */
    private val dateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE)
    }

    /**
     * Replaces the selection with every loaded topic; on empty data the existing checked ids are
     * left untouched.
     */
    override fun fillCheckedIdsWithAll() {
        if (data.isNotEmpty()) {
            checkedIds.clear()
            data.forEach { topic ->
                addCheckedId(topic.topicId.toString())
            }
        }
    }

    /**
     * 赞帖子
     */
    private fun praiseTopic(topic: TopicListEntity.TopicEntity, position: Int) {
        // Without a logged-in user the login screen opens and no request is sent.
        if (AppSettings.isUserIdEmpty()) {
            val intent = Intent(mContext, LoginActivity::class.java)
            mContext.startActivity(intent)
            return
        }
        HttpRequestFactory.createPostRequest(ApiConstants.NORMAL_HOST, mContext)
            .E("Act", "PraiseTopic")
            .D("TopicId", topic.topicId)
            .d(object : ErrorToastCallback<BaseEntity>(mContext) {
                // A null body yields null; otherwise the whole body string is parsed into a
                // BaseEntity.
                override fun convertResponse(response: Response): BaseEntity? {
                    val body = response.body()
                    if (body != null) {
                        val baseEntity = BaseEntity()
                        baseEntity.parseResult(body.string())
                        return baseEntity
                    }
                    return null
                }

                override fun onSuccess(response: HttpResponse<BaseEntity>) {
                    response.body()?.let {
                        // Code 0 bumps the local count (e.g. 12 to 13), stores a record under type
                        // 5 and redraws the row; any other code shows the server message.
                        if (it.code == 0) {
                            try {
                                // position comes from data.indexOf at tap time; an index outside
                                // data throws here, is caught and printed, and the count stays
                                // unchanged.
                                val item = data[position]
                                item.likes = item.likes + 1
                                IdTypeRecordUtil.insertRecordAsync(mContext, topic.topicId, 5)
                                refreshNotifyItemChanged(position)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            NormalUtil.showToast(mContext, it.message)
                        }
                    }
                }
            })
    }

    /**
     * Primary color marks a checked row, text_tip2 an unchecked one.
     */
    private fun updateCheckColor(checkView: TextView, isChecked: Boolean) {
        if (isChecked) {
            checkView.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
        } else {
            checkView.setTextColor(ContextCompat.getColor(mContext, R.color.text_tip2))
        }
    }

    /**
     * Fills one topic card; it is called on every bind, so each view is set in both branches to
     * clear values left by a recycled row.
     */
    private fun bindTopic(binding: ItemTopicBinding, item: TopicListEntity.TopicEntity) {
        binding.root.apply {
            val params: ViewGroup.LayoutParams? = layoutParams
            params?.let {
                // Only margin-capable params get the symmetric dp_15 start and end margins; other
                // params are left unchanged.
                if (params is ViewGroup.MarginLayoutParams) {
                    val deviceMargin = getDimensionSize(R.dimen.dp_15)
                    params.marginStart = deviceMargin
                    params.marginEnd = params.marginStart
                    setLayoutParams(params)
                }
            }
        }
        binding.layoutUser.setVisible()
        binding.tvTimeByUser.setGone()
        binding.apply {
            // 作者头像、名称
            ivAvatar.loadAvatar(item.avatar)
            tvName.text = item.nickName
            // 浏览时间
            tvTime.text =
                "${DateUtils.formatRelativeTime(dateFormat.format(Date(item.historyTime)))} 浏览"
            tvTime.setTextColor(this@HistoryTopicAdapter.getColorCompat(R.color.color_hint))
            tvTimeByUser.text = tvTime.text
            // 勋章
            medalRecyclerView.loadMedal(item.medalIconPath, item.medalName)
            ivAvatar.setOnClickListener {
                UserInfoActivity.startActivity(mContext, item.userId)
            }
            tvName.setOnClickListener {
                UserInfoActivity.startActivity(mContext, item.userId)
            }
            // 标签
            TopicTagAdapter.fillTag(item, tagRecyclerView)
            // 标题
            tvTitle.text = item.title
            // 金币悬赏
            val total = StringUtil.formatLargeCount(item.rewardTotal)
            // An empty result or "0" hides the reward; "120" would show "获得 120 金币".
            if (total.isNullOrEmpty() || total == "0") {
                rewardCountView.setGone()
            } else {
                rewardCountView.setVisible()
                rewardCountView.text = buildString {
                    append("获得")
                    append(" ")
                    append(total)
                    append(" ")
                    append("金币")
                }
            }
            // 内容
            val parser = UbbParsedContent(mContext, item.content)
            val textEvent = parser.text
            // Whitespace-only text counts as empty and hides the content view.
            if (textEvent.trim().isEmpty()) {
                tvContent.setGone()
            } else {
                tvContent.setVisible()
                tvContent.setContent(textEvent)
            }
            // 图片RecyclerView
            imageRecyclerView.apply {
                val imgArray = parser.imageUrls
                if (imgArray.isEmpty()) {
                    // Clearing the views when there are no images keeps a recycled row from
                    // showing stale thumbnails.
                    removeAllViews()
                    visibility = View.GONE
                } else {
                    val gridBuilder = ImageGridAdapter.GridBuilder().apply {
                        imagePaths = imgArray
                        enableClick = false
                        cornerRadius = mContext.resources.getDimension(R.dimen.dp_10)
                        // Columns follow the image count up to three: 1 image gives 1 column, 2
                        // give 2, 5 give 3.
                        columnCount = imgArray.size.coerceAtMost(3)
                        showDeleteButton = false
                        edgeOffset = 0
                        horizontalSpacing = mContext.resources.getDimensionPixelOffset(R.dimen.dp_10)
                        itemOffset = horizontalSpacing
                        verticalSpacing = itemOffset
                        showCount = true
                        when (imgArray.size) {
                            1 -> {
                                // A single image gets a wide 33:17 cell and a cover placeholder;
                                // two or more get square cells.
                                setRatio(33, 17)
                                placeholderRes = R.drawable.ic_default_cover
                            }
                            2 -> {
                                setRatio(1, 1)
                                placeholderRes = R.drawable.ic_default_for_app_icon
                            }
                            else -> {
                                setRatio(1, 1)
                                placeholderRes = R.drawable.ic_default_for_app_icon
                            }
                        }
                    }
                    layoutManager = GridLayoutManager(mContext, gridBuilder.columnCount)
                    adapter = ImageGridAdapter(gridBuilder)
                    isNestedScrollingEnabled = false
                    visibility = View.VISIBLE
                    // Image clicks are off, so touches on the grid are passed to the card root and
                    // its result is returned, letting the whole card react.
                    setOnTouchListener { _, event ->
                        binding.root.onTouchEvent(event)
                    }
                }
            }
            // 给App打分数
            tvStatusText.setGone()
            if (item.evalScore > 0) {
                // 10 prints as "10"; any other positive score keeps one decimal, e.g. 8.5 gives
                // "8.5" and 7 gives "7.0".
                tvReviewScore.text = if (item.evalScore == 10f) {
                    String.format("%.0f", item.evalScore)
                } else {
                    String.format("%.1f", item.evalScore)
                }
                reviewScoreLayout.setVisible()
            } else {
                reviewScoreLayout.setGone()
            }
            if (reviewScoreLayout.visibility == View.GONE && tvStatusText.visibility == View.GONE) {
                extraLayout.setGone()
            } else {
                extraLayout.setVisible()
            }
            sessionNameView.text = item.sessionName
            sessionNameView.setOnClickListener {
                SessionDetailActivity.startActivity(mContext, item.sessionId)
            }
            val emotion = item.emotion
            val radius = this@HistoryTopicAdapter.getDimensionFloat(R.dimen.dp_3)
            // With no emotion the session tag is rounded on all corners; otherwise the radius is
            // split between session tag and emotion tag on opposite corner arguments.
            if (emotion.isBlank()) {
                sessionNameView.helper.setCornerRadius(radius)
                emotionNameView.setGone()
            } else {
                sessionNameView.helper.setCornerRadius(radius, 0f, 0f, radius)
                emotionNameView.helper.setCornerRadius(0f, radius, radius, 0f)
                emotionNameView.setVisible()
                emotionNameView.text = emotion
            }
            // 点赞
            val hasPraised = IdTypeRecordUtil.hasRecord(mContext, item.topicId, 5)
            likeCountView.apply {
                text = StringUtil.formatCount(item.likes)
                setOnClickListener {
                    val hasDisagreed = DisagreeDao.hasDisagree(mContext, item.topicId, 5)
                    if (hasPraised) {
                        NormalUtil.showToast(mContext, "您已点赞过该帖子")
                    } else {
                        if (hasDisagreed) {
                            NormalUtil.showToast(mContext, "您已踩过该帖子")
                        } else {
                            // The index is looked up at tap time, so the refresh targets the
                            // item's current position.
                            praiseTopic(item, data.indexOf(item))
                        }
                    }
                }
            }
            // 评论
            commentCountView.text = StringUtil.formatCount(item.comments)
        }
    }

    /**
     * The outer row holds the check icon; the inner topicLayout is bound by bindTopic before the
     * selection state is applied.
     */
    override fun convert(helper: BaseViewHolder, item: TopicListEntity.TopicEntity) {
        val binding = ItemHistoryTopicBinding.bind(helper.itemView)
        val topicLayout = binding.topicLayout
        bindTopic(topicLayout, item)
        val checkIconView = binding.checkIconView
        // 命令 checkIconView 计算其宽度
        checkIconView.post {
            if (measuredWidth == 0f) {
                measuredWidth = checkIconView.measuredWidth.toFloat()
            }
        }
        // In selection mode the card slides right by the icon width; otherwise the icon is
        // invisible and the card returns to x 0.
        if (isSelectable()) {
            checkIconView.setVisible()
            topicLayout.root.translationX = measuredWidth
            updateCheckColor(checkIconView, checkedIds.contains(item.topicId.toString()))
            // Toggles the id and recolors this icon directly, without notifying the adapter.
            checkIconView.setOnClickListener {
                val isChecked = checkedIds.contains(item.topicId.toString())
                if (isChecked) {
                    removeCheckedId(item.topicId.toString())
                } else {
                    addCheckedId(item.topicId.toString())
                }
                updateCheckColor(checkIconView, !isChecked)
            }
        } else {
            // Invisible rather than gone, so the icon keeps its size for later measuring.
            checkIconView.setInvisible()
            topicLayout.root.translationX = 0f
        }
    }
}

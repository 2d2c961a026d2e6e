/*
 * Binds topic list entries into one of three row layouts, chosen once at construction from type
 * and isWithSurface: a wrapper row with a cached width, a simple title row, or a full card with
 * author, tags, parsed content, image grid, status or score, session and emotion chips, and like
 * and comment counts. A tap on a full card goes to the item click listener if one is set.
 * Otherwise it opens the detail screen, through the TopicSupporter with request code 9522 when one
 * exists, so onActivityResult can later edit or remove the row at the returned position.
 * praiseTopic sends the like and raises the local count on success. setNewData resets the width
 * cache and the load-more flag, and loadMoreEnd sets the flag and rebinds the last data row.
 */
package com.norvinor.market.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.activities.AppSettings
import app.callback2.ErrorToastCallback
import app.ubb.UbbParsedContent
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.DisagreeDao
import com.norvinor.market.data.database.IdTypeRecordUtil
import com.norvinor.market.data.entity.TopicDetailEntity
import com.norvinor.market.data.entity.TopicListEntity
import com.norvinor.market.databinding.ItemTopicBinding
import com.norvinor.market.databinding.ItemTopicSimpleBinding
import com.norvinor.market.databinding.ItemTopicSimpleWrapperBinding
import com.norvinor.market.ui.activity.LoginActivity
import com.norvinor.market.ui.activity.SessionDetailActivity
import com.norvinor.market.ui.activity.TopicDetailActivity
import com.norvinor.market.ui.activity.UserInfoActivity
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.extension.loadAvatar
import com.norvinor.market.util.extension.loadMedal
import com.norvinor.market.util.network.http.BaseEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import api.ApiConstants
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response

/**
 * type 1 selects the wrapper or simple layouts, depending on isWithSurface; any other value
 * selects the full card; fromType 1 or 2 makes full cards compact, and fromType 0 is passed as a
 * flag to the detail screen.
 */
class TopicAdapter(
    topicSupporter: TopicSupporter?,
    private val type: Int,
    private val fromType: Int,
    private val isWithSurface: Boolean,
    private val isFollowType: Boolean = false
) : BaseQuickAdapter<TopicListEntity.TopicEntity, BaseViewHolder>(
    if (type == 1) {
        if (isWithSurface) R.layout.item_topic_simple_wrapper else R.layout.item_topic_simple
    } else R.layout.item_topic
) {
    // When null, row clicks start the detail screen directly and no result comes back to
    // onActivityResult.
    private val supporter: TopicSupporter? = topicSupporter
    // Compared with each item's sessionId when its session chip is tapped; a match forwards the
    // tap to the row instead of opening that session.
    var currentSessionId: Int? = 0
    
    // When true, full cards show the status label and never the review score; when false, they
    // show the score if it is above zero.
    var showStatus = false
    // Set by loadMoreEnd and cleared by setNewData; while set, the last data row gets a larger
    // bottom padding in surface mode.
    private var isLoadMoreEnd = false

    /** 来源为 1 或 2 时隐藏用户信息和打赏，仅显示时间 */
    private val isCompactSource: Boolean get() = fromType == 1 || fromType == 2
    
    // Measures each wrapper row once after its first layout, stores the width per position in
    // widthCache, and on later binds applies that width directly so rows keep a fixed width.
    @SuppressLint("NotifyDataSetChanged")
    private fun convertWapperTopic(helper: BaseViewHolder,item: TopicListEntity.TopicEntity){
        // indexOf matches by equality, so if the list holds equal entries, every one of them uses
        // the first entry's cache slot.
        val position = data.indexOf(item)
        val binding = ItemTopicSimpleWrapperBinding.bind(helper.itemView)

        // Without a cached width the view falls back to WRAP_CONTENT, so a recycled view does not
        // keep the width measured for another position.
        helper.itemView.run {
            // 每次绑定都把当前位置设置为 tag
            tag = position
            widthCache[position]?.let {
                layoutParams?.run {
                    width = it
                    layoutParams = this
                }
            }?:layoutParams?.run {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams = this
            }
        }

        binding.apply {
            TopicTagAdapter.fillTag(item, tagRecyclerView)
            titleView.setContent(item.title)
        }

        helper.itemView.setOnClickListener {
            TopicDetailActivity.startActivity(mContext, item.topicId)
        }

        binding.tagRecyclerView.run {
            // Measurement is queued only for positions with no cache entry, which keeps the rebind
            // below from queuing another post.
            if (widthCache[position] == null) {
                tag = position
                // post runs after layout, when measuredWidth is valid; the position is read back
                // from the tag set just above. Example: a measured width of 200 plus a decoration
                // Rect with left 8 and right 8 caches 216; with no Rect it caches 200.
                post {
                    (tag as? Int)?.let { index ->
                        // 首次显示时计算并缓存宽度（含装饰的左右间距）
                        widthCache[index] = binding.root.measuredWidth + ((binding.root.getTag(
                            R.id.app_decoration_tag_id) as? Rect)?.left ?: 0) + ((binding.root.getTag(
                            R.id.app_decoration_tag_id) as? Rect)?.right ?: 0)
                    }
                    // Rebinds all rows so the new width is applied through the cached branch; any
                    // exception thrown here is printed and the cached value stays.
                    try {
                        notifyDataSetChanged()
                    } catch ( e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * 原生 View 完整版主题贴子
     */
    private fun convertFullTopic(helper: BaseViewHolder, item: TopicListEntity.TopicEntity) {
        // The position is found by equality search and also captured by the like and click
        // handlers below, so those handlers act on the index the row had at bind time.
        val position = data.indexOf(item)
        
        val binding = ItemTopicBinding.bind(helper.itemView)
        
        if (isWithSurface) {
            val defaultTopMargin = getDimensionSize(R.dimen.dp_7)
            val defaultBottomMargin = getDimensionSize(R.dimen.dp_8)
            // In surface mode the first row gets a 15dp top padding and, once loading has ended,
            // the last data row gets 30dp at the bottom; other rows get 7dp and 8dp.
            val bottomMargin= if (position == data.size-1 && isLoadMoreEnd) getDimensionSize(R.dimen.dp_30) else defaultBottomMargin
            val  topMargin = if (position==0) getDimensionSize(R.dimen.dp_15) else defaultTopMargin
            val marginPx = getDimensionSize(R.dimen.dp_15)
            binding.firstLayout.run {
                setPadding(marginPx,topMargin,marginPx,bottomMargin)
                setBackgroundResource(R.color.color_surface)
            }
            binding.secondLayout.helper.setBackgroundColorNormal(getColorCompat(R.color.color_surface_inverse))
        }
        
         // 我的关注控制背景色
        if (isFollowType) {
            // Applies the same surface colours as surface mode but leaves the padding alone.
            binding.firstLayout.setBackgroundResource(R.color.color_surface)
            binding.secondLayout.helper.setBackgroundColorNormal(getColorCompat(R.color.color_surface_inverse))
        }

        // 只显示时间，隐藏用户信息；否则显示用户信息、隐藏时间
        if (isCompactSource) {
            // Compact sources hide the whole author block and show the time on its own.
            binding.layoutUser.setGone()
            binding.tvTimeByUser.setVisible()
        } else {
            binding.layoutUser.setVisible()
            binding.tvTimeByUser.setGone()
        }

        // 头像
        binding.ivAvatar.loadAvatar(item.avatar)
        
        // 用户名
        binding.tvName.text = item.nickName
        
        // 发帖时间
        binding.tvTime.text = DateUtils.formatRelativeTime(item.postDate)
        // Both time views hold the same text, so the time is visible whichever of them the compact
        // rule shows.
        binding.tvTimeByUser.text = binding.tvTime.text
        
        // 勋章
        binding.medalRecyclerView.loadMedal(item.medalIconPath, item.medalName)
        
        // 点击事件
        binding.ivAvatar.setOnClickListener {
            UserInfoActivity.startActivity(mContext, item.userId)
        }
        binding.tvName.setOnClickListener {
             UserInfoActivity.startActivity(mContext, item.userId)
        }

        // 标签
        TopicTagAdapter.fillTag(item, binding.tagRecyclerView)

        // 标题
        binding.tvTitle.text = item.title

        // 打赏
        val rewardCountView = binding.rewardCountView
        val rewardTotal = StringUtil.formatLargeCount(item.rewardTotal)
        // The reward line is hidden when the formatted total is empty or "0", and always in
        // compact sources.
        if (rewardTotal.isNullOrEmpty() || rewardTotal == "0" || isCompactSource) {
            rewardCountView.visibility = View.GONE
        } else {
            rewardCountView.visibility = View.VISIBLE
            rewardCountView.text = "获得 $rewardTotal 金币"
        }

        // Both the display text and the image URLs come from this one parse of the UBB content.
        val ubbParseManager = UbbParsedContent(mContext, item.content)
        val content = ubbParseManager.text
        // 内容
        if (content.trim().isEmpty()) {
            // Content that is only whitespace counts as empty.
            binding.tvContent.visibility = View.GONE
        } else {
            binding.tvContent.visibility = View.VISIBLE
            binding.tvContent.setContent(content)
        }


        // 图片列表
        val imageRecyclerView = binding.imageRecyclerView
        val imageUrls = ubbParseManager.imageUrls
        // 使用 ImageGridAdapter 显示图片网格
        if (imageUrls.isEmpty()) {
            // Clears views left from a recycled row that had images before hiding the grid.
            imageRecyclerView.removeAllViews()
            imageRecyclerView.visibility = View.GONE
        } else {
            val builder = ImageGridAdapter.GridBuilder().apply {
                imagePaths = imageUrls
                enableClick = false
                cornerRadius = mContext.resources.getDimension(R.dimen.dp_10)
                // Up to three columns: one image gives a single 33:17 cell, two give two square
                // cells, and five give three columns in two rows.
                columnCount = imageUrls.size.coerceAtMost(3)
                showDeleteButton = false
                edgeOffset = 0
                horizontalSpacing = mContext.resources.getDimensionPixelOffset(R.dimen.dp_10)
                itemOffset = horizontalSpacing
                verticalSpacing = itemOffset
                showCount = true
                
                // 根据图片数量设置合适的比例和占位图
                when (imageUrls.size) {
                    1 -> {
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
            
            // A new layout manager and adapter are set on every bind because the column count
            // depends on this item.
            imageRecyclerView.layoutManager = GridLayoutManager(mContext, builder.columnCount)
            imageRecyclerView.adapter = ImageGridAdapter(builder)
            imageRecyclerView.isNestedScrollingEnabled = false
            imageRecyclerView.visibility = View.VISIBLE
            // The grid's own clicks are disabled, so touches are passed to the row view; taps on
            // images then trigger the row click, and the return value of the row's onTouchEvent
            // says whether the touch was used.
            imageRecyclerView.setOnTouchListener { _, event ->
                helper.itemView.onTouchEvent(event)
            }
        }

        // 状态
        val tvStatusText = binding.tvStatusText
        if (item.statusText.isNotEmpty() && showStatus) {
            
                tvStatusText.setVisible()
                tvStatusText.text = item.statusText
                // Statuses 25 and 2 get the yellow label; every other status with text gets the
                // red one.
                if (item.status == 25 || item.status == 2) {
                    tvStatusText.setStateColors(
                        Color.parseColor("#FFCB00"),
                        Color.parseColor("#FFCB00"),
                        Color.parseColor("#FFCB00")
                    )
                }else {
                    tvStatusText.setStateColors(
                        Color.parseColor("#ff4e52"),
                        Color.parseColor("#ff4e52"),
                        Color.parseColor("#ff4e52")
                    )
                }
        } else {
            tvStatusText.setGone()
        }
        
        // 评分（不展示状态且有评分时）
        if (!showStatus && item.evalScore > 0.0f) {
            val tvReviewScore = binding.tvReviewScore
            // A perfect 10 is shown without a decimal ("10"); any other score above zero keeps one
            // decimal, so 8.5 gives "8.5".
            val scoreText = if (item.evalScore == 10.0f) {
                String.format("%.0f", item.evalScore)
            } else {
                String.format("%.1f", item.evalScore)
            }
            tvReviewScore.text = scoreText
            binding.reviewScoreLayout.setVisible()
        } else {
            binding.reviewScoreLayout.setGone()
        }
        
        // 如果没有评分、状态也隐藏整个底部布局
        if (binding.reviewScoreLayout.visibility == View.GONE && 
            binding.tvStatusText.visibility == View.GONE) {
            // The bottom strip is hidden only when both the score and the status label are hidden.
            binding.extraLayout.setGone()
        } else {
            binding.extraLayout.setVisible()
        }
        
        // 话题和情绪
        binding.sessionNameView.text = item.sessionName
        binding.sessionNameView.setOnClickListener {
            // Avoids reopening the session screen already being shown.
            if (currentSessionId != item.sessionId) {
                SessionDetailActivity.startActivity(mContext, item.sessionId)
            }else {
                // 与当前话题相同时，交给整个 item 处理点击
                helper.itemView.performClick()
            }
        }

        val emotionName = item.emotion
        val r = getDimensionFloat(R.dimen.dp_3)
        // 无情绪时只显示话题，否则同时显示话题和情绪
        if (emotionName.isBlank()) {
            // Without an emotion the session chip is rounded on all corners.
            binding.sessionNameView.helper.setCornerRadius(r)
            binding.emotionNameView.setGone()
        }else {
            // With an emotion the radius is split between the two chips, so together they read as
            // one rounded shape.
            binding.sessionNameView.helper.setCornerRadius(r, 0f, 0f, r)

            binding.emotionNameView.helper.setCornerRadius(0f, r, r, 0f)
            binding.emotionNameView.setVisible()
            binding.emotionNameView.text = emotionName
        }

        // 点赞数
        val isLikeRecord = IdTypeRecordUtil.hasRecord(mContext, item.topicId, 5)
        // The like record is read once at bind time, while the dislike record is checked on each
        // tap; a like made elsewhere is only seen after the row is rebound.
        binding.likeCountView.text = StringUtil.formatCount(item.likes)
        binding.likeCountView.setOnClickListener {
            val isDislikeRecord = DisagreeDao.hasDisagree(mContext, item.topicId, 5)
            if (isLikeRecord) {
                NormalUtil.showToast(mContext, "您已点赞过该帖子")
                return@setOnClickListener
            }
            if (isDislikeRecord) {
                NormalUtil.showToast(mContext, "您已踩过该帖子")
                return@setOnClickListener
            }
            // Passes the bind-time position, which praiseTopic uses to find the entry to update.
            praiseTopic(item, position)
        }
        // 评论数
        binding.commentCountView.text = StringUtil.formatCount(item.comments)
        // An item click listener, when set, takes over the whole click; otherwise the supporter
        // route is used, and the plain start only runs when there is no supporter.
        helper.itemView.setOnClickListener { view ->
            onItemClickListener?.let{ clickListener ->
                clickListener.onItemClick(this@TopicAdapter, view, position)
            } ?: apply {
                supporter?.let {
                    val intent = TopicDetailActivity.createIntent(view.context, item.topicId, position, fromType == 0)
                    it.startForResult(intent, 9522)
                }
                if (supporter == null) {
                    TopicDetailActivity.startActivity(view.context, item.topicId, fromType == 0)
                }
            }
        }
    }
    
    /**
     * 原生 View 简化版主题贴子
     */
    private fun convertSimpleTopic(helper: BaseViewHolder, item: TopicListEntity.TopicEntity) {
        // The simple row shows only tags and title and opens the detail screen without waiting for
        // a result.
        val binding = ItemTopicSimpleBinding.bind(helper.itemView)

        binding.apply {
            // 标签
            TopicTagAdapter.fillTag(item, tagRecyclerView)
            // 标题
            titleView.setContent(item.title)
        }


        // 整个 item 的点击事件
        helper.itemView.setOnClickListener {
            TopicDetailActivity.startActivity(mContext, item.topicId)
        }
    }
    
    /**
     * 点赞话题
     */
    private fun praiseTopic(topic: TopicListEntity.TopicEntity, position: Int) {
        // With no user id, the login screen opens and no request is sent.
        if (AppSettings.isUserIdEmpty()) {
            val intent = Intent(mContext, LoginActivity::class.java)
            mContext.startActivity(intent)
            return
        }
        
        val request = HttpRequestFactory.createPostRequest(ApiConstants.Topic_api, mContext)
            .E(
                "Act",
                "PraiseTopic"
            )
            .D("TopicId", topic.topicId)
            
        // Errors are handled by ErrorToastCallback; this override only deals with parsed
        // responses.
        request.d(object : ErrorToastCallback<BaseEntity>(mContext) {
            override fun onSuccess(response: HttpResponse<BaseEntity>) {
                // A response with no parsed body is ignored.
                val baseEntity = response.body() ?: return
                // Only code 0 counts as success; any other code shows the server message and
                // leaves the list as it is.
                if (baseEntity.code == 0) {
                    try {
                        // The entry is looked up again by the captured position, so a list changed
                        // since the bind updates whichever entry now sits there; an out-of-range
                        // index is caught below.
                        val topicEntity = data[position]
                        topicEntity.likes = topicEntity.likes + 1
                        IdTypeRecordUtil.insertRecordAsync(
                            mContext,
                            topic.topicId,
                            5
                        )
                        // After the local count is raised and the like is recorded, only this row
                        // is rebound, so its like count and the bind-time like check both reflect
                        // the new like.
                        refreshNotifyItemChanged(position)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    NormalUtil.showToast(mContext, baseEntity.message)
                }
            }

            // Reads the whole body as a string and lets BaseEntity parse it; with no body the
            // result is null, which onSuccess then ignores.
            override fun convertResponse(response: Response): BaseEntity? {
                val body = response.body()
                if (body != null) {
                    val baseEntity = BaseEntity()
                    baseEntity.parseResult(body.string())
                    return baseEntity
                }
                return null
            }
        })
    }

    // The host must forward its results here. Only request code 9522 with RESULT_OK is handled;
    // cancelled or other results leave the list as it is.
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            9522->when(resultCode) {
                Activity.RESULT_OK->{
                    try {
                        val data = data ?: return
                        // A missing POSITION extra gives -1, so the result is ignored.
                        val position = data.getIntExtra("POSITION", -1)
                        if (position != -1) {
                            val action = data.getStringExtra("ACTION")
                            // Without a serialized TopicDetailEntity nothing happens, whatever the
                            // action.
                            val topicDetailEntity = data.getSerializableExtra("TOPIC_DETAIL_ENTITY") as TopicDetailEntity?
                            topicDetailEntity?.run {
                                // For an edit, the like and dislike counts fall back to the
                                // entity's own values when the extras are absent.
                                if ("ACTION_EDIT" == action) {
                                    updateTopic(
                                        position,
                                        this,
                                        data.getIntExtra("LIKE_COUNT", likes),
                                        data.getIntExtra("DISLIKE_COUNT", disagrees)
                                    )
                                } else if ("ACTION_DELETE" == action) {
                                    removeDeletedTopic(position, this)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * 更新编辑后的话题
     */
    private fun updateTopic(position: Int, topicDetailEntity: TopicDetailEntity, likeCount: Int, dislikeCount: Int) {
        try {
            // The position comes from when the detail screen was opened; the topicId check skips
            // the update if a different topic now sits there.
            val topicEntity = data[position]
            if (topicEntity.topicId == topicDetailEntity.topicId) {
                topicEntity.emotion = topicDetailEntity.emotion
                topicEntity.title = topicDetailEntity.title
                topicEntity.content = topicDetailEntity.content
                topicEntity.rewardTotal = topicDetailEntity.rewardTotal
                topicEntity.comments = topicDetailEntity.comments
                topicEntity.likes = likeCount
                topicEntity.disagrees = dislikeCount
                // Only the text fields, reward, comment count and like and dislike counts are
                // copied; fields such as status and images come from the existing entry.
                notifyItemChanged(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 删除话题
     */
    private fun removeDeletedTopic(position: Int, topicDetailEntity: TopicDetailEntity) {
        try {
            // Removes the row only when the topicId still matches, so a shifted list does not lose
            // the wrong topic; a stale index throws and is caught.
            if (data[position].topicId == topicDetailEntity.topicId) {
                remove(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    // Creates a simple or wrapper row adapter (type 1) with no supporter, so clicks never return a
    // result.
    constructor(isWrapper: Boolean = false) : this(null, 1, 200, isWrapper)
    
    // Creates a full card adapter (type 0); fromType sets compact mode and the flag sent to the
    // detail screen.
    constructor(topicSupporter: TopicSupporter?, fromType: Int, isWithSurface: Boolean = false) :
            this(topicSupporter, 0, fromType, isWithSurface)
    
    // Keyed by position in data, so it is valid only until the list is replaced; setNewData clears
    // it.
    private val widthCache: MutableMap<Int, Int> = mutableMapOf()

    override fun loadMoreEnd(gone: Boolean) {
        super.loadMoreEnd(gone)
        isLoadMoreEnd = true
        // Targets the last data row before the load-more view so its bottom padding is rebound;
        // with itemCount 11 and one load-more view, row 9 is rebound.
        notifyItemChanged(itemCount-1-loadMoreViewCount)
    }

    override fun convert(helper: BaseViewHolder, item: TopicListEntity.TopicEntity) {
        // Any type other than 1 uses the full card.
        if (type == 1) {
            if (isWithSurface) {
                convertWapperTopic(helper, item)
            } else {
                convertSimpleTopic(helper, item)
            }
        } else {
            // 列表和详情模式
            convertFullTopic(helper, item)
        }
    }
    
    override fun setNewData(data: MutableList<TopicListEntity.TopicEntity>?) {
        // Cleared before super rebinds, so every row is measured again for the new data.
        widthCache.clear()
        super.setNewData(data)
        // Reset after the new data is set, so the last row waits for the next loadMoreEnd before
        // it gets the larger padding.
        isLoadMoreEnd = false

    }
    
    // Lets a host start the detail screen for a result; that result must then be passed to
    // onActivityResult.
    interface TopicSupporter {
        fun startForResult(intent: android.content.Intent, requestCode: Int)
    }
}

/*
 * Renders each topic of a module as its own list row and handles liking a topic.
 * createChildEntities turns the module's topic list into one MixItemEntity per topic, with first
 * and last flags. convertChild binds one topic to its row: author, tags, reward, UBB-parsed text
 * and images, review score, session and emotion labels, counts and click targets. A like tap
 * checks the local like and dislike records, then either opens login or posts a PraiseTopic
 * request. PraiseCallback then finds the item again by position, raises its like count, records
 * the like and refreshes that row.
 */
package com.norvinor.market.main.ui.module.adapter.provider

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.GridLayoutManager
import api.ApiConstants
import app.callback2.ErrorToastCallback
import com.norvinor.core.base.adapter.BaseMixAdapter.MixItemEntity
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.DisagreeDao
import com.norvinor.market.data.database.IdTypeRecordUtil
import com.norvinor.market.data.entity.TopicListEntity
import com.norvinor.market.databinding.ItemTopicBinding
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.norvinor.market.ui.activity.LoginActivity
import com.norvinor.market.ui.activity.SessionDetailActivity
import com.norvinor.market.ui.activity.TopicDetailActivity
import com.norvinor.market.ui.activity.UserInfoActivity
import com.norvinor.market.ui.adapter.ImageGridAdapter
import com.norvinor.market.ui.adapter.TopicTagAdapter
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.extension.loadAvatar
import com.norvinor.market.util.extension.loadMedal
import com.norvinor.market.util.network.http.BaseEntity
import model.HttpResponse
import moduleadapter.TitleItem
import okhttp3.Response
import net2.HttpRequestFactory
import app.activities.AppSettings
import app.ubb.UbbParsedContent

class TopicItemProvider : TitleItem<ItemTopicBinding>() {

    override fun convertChild(
        binding: ItemTopicBinding,
        mixItemEntity: MixItemEntity?
    ) {
        val context = binding.root.context

        //显示用户布局
        setVisible(binding.layoutUser)

        //隐藏timeByUser
        setGone(binding.tvTimeByUser)

        // The visibility changes above run before this return, so a row whose value is not a topic
        // still shows the user layout and hides the time line.
        val topic: TopicListEntity.TopicEntity = mixItemEntity?.value as? TopicListEntity.TopicEntity ?: return

        //标主头像
        binding.ivAvatar.loadAvatar(topic.avatar)
        binding.tvName.text = topic.nickName

        //标主更新（发表）帖子时间
        binding.tvTime.text = DateUtils.formatRelativeTime(topic.postDate)
        // tvTimeByUser gets the same relative time but stays hidden, because it was set gone
        // above.
        binding.tvTimeByUser.text = binding.tvTime.text
        //标主头像右上角勋章
        binding.medalRecyclerView.loadMedal(topic.medalIconPath, topic.medalName)
        //点击头像或昵称时，打开用户中心
        binding.ivAvatar.setOnClickListener {
            UserInfoActivity.startActivity(it.context, topic.userId)
        }
        binding.tvName.setOnClickListener {
            UserInfoActivity.startActivity(it.context, topic.userId)
        }

        //帖子标签
        TopicTagAdapter.fillTag(topic, binding.tagRecyclerView)

        //帖子标题
        binding.tvTitle.text = topic.title
        //获得金币
        binding.rewardCountView.run {
            val reward = StringUtil.formatLargeCount(topic.rewardTotal)
            // The badge is hidden when the formatted total is null, empty or exactly "0".
            // Otherwise it reads "获得 <count> 金币".
            if (reward.isNullOrEmpty() || reward == "0") {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = "获得 $reward 金币"
            }
        }

        //帖子内容，Ubb处理
        val ubbParseManager = UbbParsedContent(context, topic.content)
        val htmlText = ubbParseManager.text
        // Parsed text that is only whitespace hides the content view.
        if (htmlText.trim().isEmpty()) {
            binding.tvContent.visibility = View.GONE
        } else {
            binding.tvContent.visibility = View.VISIBLE
            //ubb->text
            binding.tvContent.setContent(htmlText)
        }

        //帖子图片，Ubb处理
        val recyclerView = binding.imageRecyclerView
        val images = ubbParseManager.imageUrls
        if (images.isEmpty()) {
            // With no images, the grid's child views are cleared and the grid is hidden.
            recyclerView.removeAllViews()
            recyclerView.visibility = View.GONE
        } else {
            val imageBuilder = ImageGridAdapter.GridBuilder().apply {
                imagePaths = images
                enableClick = false
                cornerRadius = context.resources.getDimension(R.dimen.dp_10)
                // The column count follows the image count up to three. One image gives 1 column
                // at 33:17 with the cover placeholder, two give 2 square columns, and five give 3
                // square columns.
                columnCount = images.size.coerceAtMost(3)
                showDeleteButton = false
                edgeOffset = 0
                horizontalSpacing = context.resources.getDimensionPixelOffset(R.dimen.dp_10)
                // Item offset and vertical spacing both reuse the dp_10 horizontal spacing.
                itemOffset = horizontalSpacing
                verticalSpacing = itemOffset
                showCount = true
                when(images.size){
                    1 -> {
                        setRatio(33,17)
                        placeholderRes = R.drawable.ic_default_cover
                    }
                    2 -> {
                        setRatio(1,1)
                        placeholderRes = R.drawable.ic_default_for_app_icon
                    }
                    else -> {
                        setRatio(1,1)
                        placeholderRes = R.drawable.ic_default_for_app_icon
                    }
                }
            }
            recyclerView.layoutManager = GridLayoutManager(context, imageBuilder.columnCount)
            recyclerView.adapter = ImageGridAdapter(imageBuilder)
            recyclerView.setNestedScrollingEnabled(false)
            recyclerView.visibility = View.VISIBLE
            // Every touch on the grid is passed to the row root, and its result is returned. Image
            // clicks are disabled above, so a tap on the images acts as a tap on the row and opens
            // the topic detail.
            recyclerView.setOnTouchListener { _, event ->
                //让图片列表事件传递给整个ItemView
                binding.root.onTouchEvent(event)
            }
        }

        //评测
        binding.tvStatusText.apply {
            // The status text is always hidden here, so extraLayout's visibility below depends
            // only on the review score.
            setGone(this)
        }
        if (topic.evalScore > 0) {
            // A score of exactly 10 is shown as "10". Any other positive score keeps one decimal,
            // so 7.5 shows as "7.5" and 8 as "8.0".
            binding.tvReviewScore.text = if(topic.evalScore == 10f) String.format("%.0f",topic.evalScore) else String.format("%.1f",topic.evalScore)
            setVisible(binding.reviewScoreLayout)
        } else {
            setGone(binding.reviewScoreLayout)
        }
        // The extra layout is hidden only when both of its children are gone.
        if (binding.reviewScoreLayout.isGone && binding.tvStatusText.isGone) {
            setGone(binding.extraLayout)
        } else {
            setVisible(binding.extraLayout)
        }

        //模块
        binding.sessionNameView.run {
            text = topic.sessionName
            setOnClickListener {
                SessionDetailActivity.startActivity(it.context, topic.sessionId)
            }
        }
        //二级分类
        val emotion = topic.emotion
        val radius = getDimensionFloat(R.dimen.dp_3)
        // With a blank emotion, the session label is rounded on all corners. Otherwise the two
        // labels get complementary corner radii and the emotion label is shown.
        if (emotion.isBlank()) {
            binding.sessionNameView.helper.setCornerRadius(radius)
            setGone(binding.emotionNameView)
        } else {
            binding.sessionNameView.helper.setCornerRadius(radius, 0f, 0f, radius)
            binding.emotionNameView.helper.setCornerRadius(0f, radius, radius, 0f)
            setVisible(binding.emotionNameView)
            binding.emotionNameView.text = emotion
        }

        //点赞和评论
        binding.likeCountView.apply {
            //是否已经点过赞
            val hasRecordTag = IdTypeRecordUtil.hasRecord(
                context,
                topic.topicId,
                5
            )
            text = StringUtil.formatCount(topic.likes)
            setOnClickListener {
                // Dislike state is read at tap time, unlike the like record above.
                val hasDisagree = DisagreeDao.hasDisagree(
                    it.context,
                    topic.topicId,
                    5
                )
                when {
                    hasRecordTag -> {
                        NormalUtil.showToast(it.context, "您已点赞过该帖子")
                        return@setOnClickListener
                    }
                    hasDisagree -> {
                        NormalUtil.showToast(it.context, "您已踩过该帖子")
                        return@setOnClickListener
                    }
                }
                // The row's position is looked up at tap time, so it reflects the list as it is
                // then.
                praiseTopic(this.context, topic, indexOfMixItem(mixItemEntity))
            }
        }
        binding.commentCountView.text = StringUtil.formatCount(topic.comments)

        //进入帖子详情
        binding.root.setOnClickListener {
            TopicDetailActivity.startActivity(it.context, topic.topicId, false)
        }
    }

    override fun onChildBindingCreated(binding: ItemTopicBinding) {
        super.onChildBindingCreated(binding)
        // The cast needs the root's layout params to be MarginLayoutParams. Start and end margins
        // are set to the same margin_size once, when the binding is created.
        binding.root.layoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = this@TopicItemProvider.getDimensionSize(R.dimen.margin_size)
            marginEnd = marginStart
        }
    }

    override fun createChildEntities(multiItemEntity: ModuleStyleEntity): List<MixItemEntity> {
        val data = multiItemEntity.dataTopic
        val mixItems = mutableListOf<MixItemEntity>()
        // For three topics, index 0 is flagged first and index 2 last; a single topic is both
        // first and last.
        data.forEachIndexed { index, topic ->
            mixItems.add(
                MixItemEntity(
                    multiItemEntity.hashCode(),
                    multiItemEntity.style,
                    topic,
                    isHeader = false,
                    isFirstData = index == 0,
                    isLastData = index == data.size - 1,
                    isBindWithHeader = false
                )
            )
        }
        return mixItems
    }

    /**
     * 点赞帖子
     */
    private fun praiseTopic(context: Context, topic: TopicListEntity.TopicEntity, position: Int) {
        // Without a user id, only the login screen is opened; no request is sent and the like is
        // not repeated after login.
        if (AppSettings.isUserIdEmpty()) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        } else {
            HttpRequestFactory.createPostRequest(ApiConstants.API_URL, context)
                .params("Act", "PraiseTopic")
                .params("TopicId", topic.topicId)
                .execute(PraiseCallback(context,this,position,topic))
        }
    }

    /**
     * Holds the provider and the row position so the success path can update the list item in
     * place.
     */
    class PraiseCallback(
        private val toastContext: Context,
        private val provider: TopicItemProvider,
        private val position: Int,
        private val topic: TopicListEntity.TopicEntity
    ) : ErrorToastCallback<BaseEntity>(toastContext) {
        override fun onSuccess(response: HttpResponse<BaseEntity>) {
            val entity = response.body()
            if (entity != null) {
                if (entity.code == 0) {
                    try {
                        // The item is fetched again by position. If that position no longer holds
                        // a topic, nothing is counted, recorded or refreshed.
                        val data = provider.getMixItem(position)?.value as? TopicListEntity.TopicEntity
                        if(data == null) return
                        data.likes += 1
                        IdTypeRecordUtil.insertRecordAsync(
                            toastContext,
                            topic.topicId,
                            5
                        )
                        // The rebind re-reads the like record, so a later tap shows the "already
                        // liked" toast.
                        provider.refreshItem(position)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // A non-zero code shows the server's message, and a null body does nothing.
                    NormalUtil.showToast(toastContext, entity.message)
                }
            }
        }

        /**
         * The response body's string is parsed into a new BaseEntity and returned from inside
         * apply. A null body falls through and returns null.
         */
        override fun convertResponse(response: Response): BaseEntity? {
            response.body()?.apply {
                return BaseEntity().apply {
                    parseResult(
                        string()
                    )
                }
            }
            return null
        }
    }

}

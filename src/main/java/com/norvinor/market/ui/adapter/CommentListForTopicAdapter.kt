/*
 * Binds each comment in a topic's comment list to a row. A row shows the author header, a floor
 * label, content that can expand, an image grid, a reply preview, a device line and like/dislike
 * counters. The adapter keeps one flag, hasLoadMoreEnd. loadMoreEnd sets it and setNewData clears
 * it, and convert reads it to pad the last row once paging has ended. Like and dislike taps are
 * checked first: a listener must be set, the user must be logged in and the comment must not be
 * the user's own. Then they go to the owner's LikeListener or DislikeListener, which receive a
 * null comment and position -1 for a logged-out tap.
 */
package com.norvinor.market.ui.adapter

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.pxToSp
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.CommentEntity
import com.norvinor.market.data.entity.ReplyEntity
import com.norvinor.market.databinding.ItemCommentForTopicBinding
import com.norvinor.market.ui.activity.UserInfoActivity
import com.norvinor.market.ui.widget.customView.FloatTextHelper
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.extension.loadAvatar
import com.norvinor.market.util.extension.loadMedal
import com.norvinor.market.util.ui.activity.BaseActivity
import app.activities.AppSettings
import com.norvinor.core.kotlin.getAndroidVersionName
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 评论列表适配器
 */
class CommentListForTopicAdapter(data: List<CommentEntity>?, context: BaseActivity?) :
    BaseBindingAdapter<CommentEntity, ItemCommentForTopicBinding>(data?.toMutableList()) {
    /**
     * True only after loadMoreEnd and until the next setNewData. While true, the last row gets the
     * larger bottom padding.
     */
    private var hasLoadMoreEnd = false
    var likeListener: LikeListener? = null
    var dislikeListener: DislikeListener? = null
    /**
     * One helper shared by every row. It plays the floating "+1" over whichever like counter was
     * tapped.
     */
    private val floatTextHelper: FloatTextHelper = FloatTextHelper(context)
    /**
     * Rows whose userId equals this value show the topic-owner badge and its separator.
     */
    var landlordUserId: Long = 0
    /**
     * @param gone 是否隐藏
     */
    override fun loadMoreEnd(gone: Boolean) {
        // Set before the base call so any rows bound during it already see the ended state.
        hasLoadMoreEnd = true
        super.loadMoreEnd(gone)
    }

    override fun remove(position: Int) {
        // An exception from the base removal is printed here rather than thrown to the caller.
        try {
            super.remove(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(
        helper: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemCommentForTopicBinding>,
        item: CommentEntity?
    ) {
        if (item == null) {
            return
        }
        val binding = helper.binding
        // The position is found by equality in the data list, so it is the first matching entry's
        // index. This is not necessarily the holder's position.
        val index = this.data.indexOf(item)
        val horizontalPadding = binding.getDimensionSize(R.dimen.dp_15)
        // The first row has no top padding and every later row has dp_7, so spacing accumulates
        // only between rows.
        val topPadding = if (index == 0) 0 else binding.getDimensionSize(R.dimen.dp_7)
        // With 10 items and loading ended, index 9 gets dp_15 at the bottom. Every other row, and
        // the last row while more pages may load, gets dp_8.
        val bottomPadding =
            if ((index == this.data.size - 1 && hasLoadMoreEnd)) horizontalPadding else binding.getDimensionSize(R.dimen.dp_8)
        binding.root.setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding)


        val profileOnClickListener = View.OnClickListener { v: View -> UserInfoActivity.startActivity(v.context, item.userId) }
        binding.avatarImageView.loadAvatar(item.avatar)
        binding.avatarImageView.setOnClickListener(profileOnClickListener)
        binding.nameView.text = item.nickname
        binding.nameView.setOnClickListener(profileOnClickListener)
        binding.medalRecyclerView.loadMedal(item.medalIconPath, item.medalName)


        //楼主标识
        if ((item.userId != landlordUserId)) {
            binding.landlordView.setGone()
            binding.landlordSplitView.setGone()
        } else {
            binding.landlordSplitView.setVisible()
            binding.landlordView.setVisible()
        }

        val floor = item.floor
        // A non-numeric floor gives null, so it can never get a named label and falls through to
        // the raw text.
        val floorInt = floor.toIntOrNull()
        binding.floorView.setTextColor(
            binding.getColorCompat(
                if (floorInt == 1) R.color.color_filter_off else R.color.color_hint
            )
        )
        // Floors 1 to 3 get fixed labels. Otherwise "12" shows as "12楼", and a non-numeric "x"
        // shows as "x楼".
        binding.floorView.text = (if (floorInt == 1) "沙发"
        else if (floorInt == 2) "板凳"
        else if (floorInt == 3) "地板"
        else "${floorInt ?: floor}楼")
        binding.dateView.text = DateUtils.formatRelativeTime(item.postDate)
        //内容
        if (item.content.isEmpty()) {
            binding.contentView.setGone()
            binding.expandView.setGone()
        } else {
            // The expand control stays hidden until the content view reports that its text
            // overflows.
            binding.expandView.setGone()
            binding.contentView.setVisible()
            // Recycled views keep old listeners. Each bind writes its own index to the tag, and
            // the callback acts only if the tag still matches the index it captured.
            binding.expandView.tag = index
            binding.contentView.setOnOverLineChangedListener { overLine ->
                val positionTemp = binding.expandView.tag
                if (positionTemp is Int) {
                    if (index == positionTemp) {
                        if (overLine) {
                            binding.expandView.setVisible()
                        } else {
                            binding.expandView.setGone()
                        }
                    }
                }
            }
            binding.contentView.setContent(item.content)
            helper.addOnClickListener(R.id.contentView)
                    .addOnLongClickListener(R.id.contentView)
            // Forwards a content tap to the row so the adapter's item click handling runs.
            binding.contentView.setOnClickListener { view: View? -> helper.itemView.performClick() }
        }
        //图片
        var images: MutableList<String>? = null
        if (item.imagePaths != null) {
            // Paths are separated by "|", and empty segments are dropped: "a|b||" gives [a, b].
            val imagePathList = item.imagePaths!!.split("|")
            images = imagePathList.filter { it.isNotEmpty() }.toMutableList()
        }
        if (images != null && !images.isEmpty()) {
            val gridBuilder = ImageGridAdapter.GridBuilder()
            gridBuilder.imagePaths = images
            gridBuilder.enableClick = false
            gridBuilder.cornerRadius = mContext.resources.getDimension(R.dimen.dp_10)
            // At most three columns. Two images make two columns, and five make three columns with
            // a second row.
            gridBuilder.columnCount = (images.size).coerceAtMost(3)
            gridBuilder.showDeleteButton = false
            gridBuilder.edgeOffset = 0
            gridBuilder.horizontalSpacing = mContext.resources.getDimensionPixelOffset(R.dimen.dp_10)
            gridBuilder.itemOffset = gridBuilder.horizontalSpacing
            gridBuilder.verticalSpacing = gridBuilder.itemOffset
            gridBuilder.showCount = true
            // A single image is shown wide at 15:8 with a cover placeholder. Two or more images
            // are square with an icon placeholder.
            when (images.size) {
                1 -> {
                    gridBuilder.placeholderRes = R.drawable.ic_default_cover
                    gridBuilder.setRatio(15, 8)
                }

                2 -> {
                    gridBuilder.placeholderRes = R.drawable.ic_default_for_app_icon
                    gridBuilder.setRatio(1, 1)
                }

                else -> {
                    gridBuilder.placeholderRes = R.drawable.ic_default_for_app_icon
                    gridBuilder.setRatio(1, 1)
                }
            }
            binding.imageRecyclerView.setLayoutManager(GridLayoutManager(mContext, gridBuilder.columnCount))
            binding.imageRecyclerView.setAdapter(ImageGridAdapter(gridBuilder))
            binding.imageRecyclerView.setNestedScrollingEnabled(false)
            binding.imageRecyclerView.setVisibility(View.VISIBLE)
            // Touches on the grid are passed to the row's own touch handling.
            binding.imageRecyclerView.setOnTouchListener { v: View, event: MotionEvent -> helper.itemView.onTouchEvent(event) }
        } else {
            binding.imageRecyclerView.setVisibility(View.GONE)
        }
        val replyCount = item.replyCount
        // 99 or more replies show "99+". Fewer show the number.
        binding.replyCountView.text = (if (replyCount >= 99) "99+" else "" + replyCount)//回复条数
        if (item.replyList == null || item.replyList!!.isEmpty()) {
            binding.replyRecyclerView.setGone()
            binding.replyListCountView.setGone()
        } else {
            binding.replyRecyclerView.setVisible()
            binding.replyListCountView.setVisible()
            binding.replyRecyclerView.setVerticalLayout()
            binding.replyRecyclerView.setNestedScrollingEnabled(false)
            val adapter: BaseQuickAdapter<ReplyEntity, BaseViewHolder> =
                ReplyPreviewListAdapter(R.dimen.textSizeBodyMedium)
            // A fresh preview adapter is created and bound on every bind of this row.
            adapter.bindToRecyclerView(binding.replyRecyclerView)
            adapter.setNewData(item.replyList)
            // The "all N replies" line appears only when replyCount is above 2. The preview list
            // itself is shown whenever replyList is non-empty.
            if (replyCount > 2) {
                binding.replyListCountView.setVisible()
                binding.replyListCountView.setText("全部" + item.replyCount + "条回复")
            } else {
                binding.replyListCountView.setGone()
            }


            binding.replyRecyclerView.setOnTouchListener { v: View, event: MotionEvent -> helper.itemView.onTouchEvent(event) }
        }
        //其他
        binding.modelView.setText(getAndroidVersionName(item.sdkVersion))

        //赞
        if (item.isHasLike && item.good <= 0) {
            // If the user has liked but the count is 0 or less, the entity's count is raised to 1.
            // The item is changed in place, so the raised value stays for later binds.
            item.good = 1
        }
        // Already-liked comments get a disabled counter, so the tap handler below is for
        // not-yet-liked ones.
        binding.likeCountView.setEnabled(!item.isHasLike)
        // Up to 99 shows the number and 100 or more shows "99+". Reply counts switch to "99+" one
        // lower, at 99.
        binding.likeCountView.text = (if (item.good > 99) "99+" else "" + item.good)
        binding.likeCountView.setOnClickListener { v: View? ->
            if (likeListener == null) {
                return@setOnClickListener
            }
            // A logged-out tap still reaches the listener, with a null comment and -1 as the
            // signal.
            if (AppSettings.isUserIdEmpty()) {
                likeListener!!.onLike(null, -1)
                return@setOnClickListener
            }
            // Compared as strings, so the two ids need not be the same numeric type.
            if ((AppSettings.getUserId().toString() == item.userId.toString())) {
                NormalUtil.showToast(mContext, "不能赞自己的评论")
                return@setOnClickListener
            }
            // The floating "+1" plays right after the listener call, whatever the listener does
            // with the like.
            likeListener?.onLike(item, helper.layoutPosition)
            floatTextHelper.setFloatText(
                "+1",
                binding.likeCountView.getColorCompat(R.color.color_primary),
                binding.likeCountView.getDimensionFloat(R.dimen.sp_14).pxToSp()
            )
            floatTextHelper.show(binding.likeCountView)
        }
        //踩
        if (item.isHasDislike && item.diss <= 0) {
            // Same floor as for likes: a disliked comment never shows fewer than 1.
            item.diss = 1
        }
        binding.dislikeCountView.setEnabled(!item.isHasDislike)
        // Up to 99 shows the number and 100 or more shows "99+".
        binding.dislikeCountView.text = (if (item.diss <= 99) "" + item.diss else "99+")
        binding.dislikeCountView.setOnClickListener { v: View? ->
            if (dislikeListener == null) {
                return@setOnClickListener
            }
            if (AppSettings.isUserIdEmpty()) {
                dislikeListener!!.onDislike(null, -1)
                return@setOnClickListener
            }
            if ((AppSettings.getUserId().toString() == item.userId.toString())) {
                NormalUtil.showToast(mContext, "不能踩自己的评论")
                return@setOnClickListener
            }
            // Gets the holder's current layout position, not the index used for padding.
            dislikeListener!!.onDislike(item, helper.layoutPosition)
        }
    }

    override fun setNewData(data: List<CommentEntity?>?) {
        // Cleared so a new first page does not inherit the ended state's last-row padding.
        this.hasLoadMoreEnd = false
        super.setNewData(data)
    }

    /**
     * Receives the liked comment and its layout position, or null and -1 when no user is logged
     * in.
     */
    fun interface LikeListener {
        fun onLike(commentEntity: CommentEntity?, position: Int)
    }

    fun interface DislikeListener {
        fun onDislike(commentEntity: CommentEntity?, position: Int)
    }
}

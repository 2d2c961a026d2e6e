/*
 * Binds CommentEntity rows for game and comment detail screens: author, date, stars, medals,
 * collapsible text, a three-column image grid, a like button and a reply preview. isDetail
 * switches between detail mode, where the divider shows and replies are hidden, and list mode,
 * where a reply preview is built and a non-blank admin reply replaces the user replies. Like
 * clicks pass only a listener, login and self-like check before going to the CommentLikeListener,
 * and a FloatTextHelper made in onCreateViewHolder shows a floating "+1". The nested lists forward
 * their touches to the row so the row still reacts to presses.
 */
package com.norvinor.market.ui.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.CommentEntity
import com.norvinor.market.data.entity.ReplyEntity
import com.norvinor.market.databinding.ItemCommentForGameBinding
import com.norvinor.market.ui.activity.UserInfoActivity
import com.norvinor.market.ui.widget.customView.FloatTextHelper
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.extension.loadAvatar
import com.norvinor.market.util.extension.loadMedal
import com.norvinor.market.util.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.activities.AppSettings

/**
 * 用于游戏详情和评论详情的评论列表
 */
class CommentListForGameAdapter(
    //评论所属平台
    private val mCommentPlatform: Int,
    data: List<CommentEntity>?,
    //是否是详情模式
    private val isDetail: Boolean
) : BaseQuickAdapter<CommentEntity, BaseViewHolder>(
    R.layout.item_comment_for_game,
    data
) {

    /**
     * onLike gets null and -1 when no user is logged in, and otherwise the item and its layout
     * position.
     */
    interface CommentLikeListener {
        fun onLike(commentEntity: CommentEntity?, position: Int)
    }

    /**
     * Replaced on every onCreateViewHolder, so all rows share the most recently created helper.
     */
    private var likeFloatView: FloatTextHelper? = null
    private var listener: CommentLikeListener? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(helper: BaseViewHolder, item: CommentEntity?) {
        // A null item leaves the recycled views showing their previous content.
        item ?: return
        val commentForGameBinding = ItemCommentForGameBinding.bind(helper.itemView)
        //分割线
        commentForGameBinding.divideForDetailView.apply {
            if (isDetail) {
                setVisible()
            } else {
                setGone()
            }
        }
        commentForGameBinding.avatarImageView.apply {
            loadAvatar(item.avatar)
            setOnClickListener {
                startUserInfoActivity(item, it)
            }
        }
        commentForGameBinding.nameView.apply {
            text = item.nickname
            setOnClickListener {
                startUserInfoActivity(item, it)
            }
        }
        //发布时间
        commentForGameBinding.dateView.text = DateUtils.formatRelativeTime(item.postDate)
        //精品评论
        commentForGameBinding.ivFine.visibility =
            if (item.isFine()) View.VISIBLE else View.GONE
        //星级
        commentForGameBinding.ratingBar.apply {
            //平台4不显示星级
            if (mCommentPlatform != 4) {
                setVisible()
                // e.g. 4 stars become a rating of 4.0f.
                setRating((1.0f * item.stars))
            } else {
                setGone()
            }
        }
        commentForGameBinding.medalRecyclerView.loadMedal(
            item.medalIconPath,
            item.medalName
        )
        //展开按钮
        commentForGameBinding.expandView.apply {
            //绑定当前的position
            tag = helper.adapterPosition
            // Hidden until the content view reports that its text overflows.
            setGone()
        }
        //正文
        commentForGameBinding.contentView.apply {
            setEllipsizeCharSequence("...          ")
            setContentText(item.content)
            helper.addOnClickListener(R.id.contentView)
                .addOnLongClickListener(R.id.contentView)
            // A tap on the text is passed on as a click on the whole row.
            setOnClickListener {
                helper.itemView.performClick()
            }
            setOnOverLineChangedListener {
                commentForGameBinding.expandView.apply {
                    // Ignores callbacks whose tag no longer matches the holder's position, so a
                    // recycled view cannot toggle another row's expand button.
                    if (getTag() is Int && getTag() == helper.adapterPosition) {
                        if (it) {
                            setVisible()
                        } else {
                            setGone()
                        }
                    }
                }
            }
        }

        //图片
        val imageRecyclerView = commentForGameBinding.imageRecyclerView
        // Image paths arrive as one string separated by "|"; a null or empty value hides the grid.
        val imagePaths = item.imagePaths?.split("|")?.filter { it.isNotEmpty() }?.toMutableList()
        // Filtering drops empty pieces, e.g. "a||b" gives [a, b] and "" gives an empty list, which
        // hides the grid.
        if (imagePaths == null || imagePaths.isEmpty()) {
            imageRecyclerView.setGone()
        } else {
            imageRecyclerView.setVisible()
            val spacing = mContext.resources.getDimensionPixelOffset(R.dimen.dp_10)
            val gridBuilder = ImageGridAdapter.GridBuilder()
            gridBuilder.imagePaths = imagePaths
            gridBuilder.enableClick = false
            gridBuilder.cornerRadius = mContext.resources.getDimension(R.dimen.dp_10)
            gridBuilder.columnCount = 3
            gridBuilder.showDeleteButton = false
            gridBuilder.edgeOffset = 0
            gridBuilder.horizontalSpacing = spacing
            gridBuilder.itemOffset = gridBuilder.horizontalSpacing
            // The chained assignments give the horizontal spacing, item offset and vertical
            // spacing the same dp_10 value.
            gridBuilder.verticalSpacing = gridBuilder.itemOffset
            gridBuilder.showCount = true
            gridBuilder.placeholderRes = R.drawable.ic_default_for_app_icon
            //正方形
            gridBuilder.setRatio(1, 1)
            imageRecyclerView.setVerticalLayout(gridBuilder.columnCount)
            val imageAdapter = ImageGridAdapter(gridBuilder)
            imageRecyclerView.adapter = imageAdapter
            imageRecyclerView.isNestedScrollingEnabled = false
            // Clicks inside the grid are disabled, so touches go to the row's onTouchEvent and its
            // result is returned.
            imageRecyclerView.setOnTouchListener { v, event ->
                helper.itemView.onTouchEvent(event)
            }
        }

        //如果已有喜欢则视为喜欢点击次数至少为1次
        if (item.isHasLike && item.good <= 0) {
            item.good = 1
        }
        //点赞
        commentForGameBinding.likeCountView.apply {
            // Disabled once liked, so the same user cannot like the comment twice from this row.
            isEnabled = !item.isHasLike
            val good = item.good
            // e.g. 1234 likes show as "999+".
            text =
                if (good > 999) "999+" else good.toString()
            setOnClickListener {
                // Without a listener the click does nothing, not even the login check.
                if (listener == null) {
                    return@setOnClickListener
                }
                if (AppSettings.isUserIdEmpty()) {
                    // Reports the logged-out case to the listener without an item.
                    listener?.onLike(null, -1)
                    return@setOnClickListener
                }
                // Compares both ids as strings, so their types do not have to match.
                if (AppSettings.getUserId().toString() == item.userId.toString()) {
                    NormalUtil.showToast(mContext, "不能赞自己的评论")
                    return@setOnClickListener
                }
                // The count text is not changed here, and the "+1" float is shown anchored to this
                // button after the listener is called.
                listener?.onLike(item, helper.layoutPosition)
                likeFloatView?.setFloatText(
                    "+1",
                    getColorCompat(R.color.color_primary),
                    ScreenUtils.pxToSp(getDimensionFloat(R.dimen.sp_14))
                )
                likeFloatView?.show(this)
            }
        }

        //回复数量
        var replyCount = item.replyCount
        commentForGameBinding.replyCountView.text =
            if (replyCount > 999) "999+" else replyCount.toString()

        //详情模式不显示回复数据
        if (isDetail) {
            commentForGameBinding.replyLayout.setGone()
        } else {
            //对于回复
            var newReplyList = item.replyList
            //是否存在管理员回复
            if (!TextUtils.isEmpty(item.adminReply) || (newReplyList != null && newReplyList.size > 0)) {
                // A non-blank admin reply replaces all user replies. Because newReplyList is the
                // item's own replyList, clear() and add() change the entity's list in place.
                item.adminReply?.also {
                    if (it.isNotBlank()) {
                        if (newReplyList == null) {
                            newReplyList = mutableListOf()
                        } else {
                            newReplyList!!.clear()
                        }
                        val adminReplyEntity = ReplyEntity()
                        adminReplyEntity.nickname = "管理员"
                        adminReplyEntity.content = item.adminReply
                        newReplyList!!.add(adminReplyEntity)
                        // Forcing 1 keeps the "all replies" footer hidden while the admin reply is
                        // shown.
                        replyCount = 1
                    }
                }
            }
            // Null or empty replies hide the whole reply block.
            if (newReplyList == null || newReplyList!!.isEmpty()) {
                commentForGameBinding.replyLayout.setGone()
            } else {
                commentForGameBinding.replyLayout.setVisible()
                val replyRecyclerView = commentForGameBinding.replyRecyclerView
                replyRecyclerView.setVerticalLayout()
                replyRecyclerView.isNestedScrollingEnabled = false
                // A new preview adapter is created and bound on every convert.
                val replyAdapter =
                    ReplyPreviewListAdapter(R.dimen.textSizeBodyMedium)
                replyAdapter.bindToRecyclerView(replyRecyclerView)
                replyAdapter.setNewData(newReplyList)

                //评论数量超过2个（管理员回复除外）
                if (replyCount > 2) {
                    commentForGameBinding.replyListCountView.setVisible()
                    commentForGameBinding.replyListCountView.text =
                        "全部" + item.replyCount + "条回复"
                } else {
                    commentForGameBinding.replyListCountView.setGone()
                }

                // Forwards touches to the row, as the image grid does.
                replyRecyclerView.setOnTouchListener { v, event ->
                    return@setOnTouchListener helper.itemView.onTouchEvent(event)
                }
            }
        }
    }

    /**
     * Passing null turns off all like handling.
     */
    fun setCommentLikeListener(listener: CommentLikeListener?) {
        this.listener = listener
    }

    /**
     * 启动UserInfoActivity
     */
    private fun startUserInfoActivity(item: CommentEntity, view: View) {
        // userId is converted to Long before the profile screen is opened.
        UserInfoActivity.startActivity(view.context, item.userId.toLong())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Runs before the holder is created, and uses the parent's context for the float helper.
        likeFloatView = FloatTextHelper(parent.context)
        return super.onCreateViewHolder(parent, viewType)
    }
}

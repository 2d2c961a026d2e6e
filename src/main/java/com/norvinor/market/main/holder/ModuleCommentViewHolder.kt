/*
 * Binds one comment-wall entry into a card that appears in a horizontal strip or, through
 * bindCommentItem with isVertical set, in a vertical list. bindCommentItem sizes and spaces the
 * card from its position and fills the game, content and user views. It wires the icon, title and
 * user clicks only in the vertical style, while the follow button and the card itself get click
 * handlers in both styles. The follow button starts from the local FavoriteDao state, and clicking
 * it calls toggleFollow. Its server reply either updates FavoriteDao and the button directly or
 * goes through queryFollowStatus, and both paths end in updateFollowButton, which uses the
 * button's tag to ignore replies for a comment the card no longer shows.
 */
package com.norvinor.market.main.holder

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.http.entity.BaseJsonEntity
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.FavoriteDao
import com.norvinor.market.data.entity.CommentWallEntity
import com.norvinor.market.databinding.ModuleItemCommentListBinding
import com.norvinor.market.main.model.ModuleItemModel
import com.norvinor.market.ui.activity.CommentDetailActivity
import com.norvinor.market.ui.activity.LoginActivity
import com.norvinor.market.ui.activity.UserInfoActivity
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.extension.loadAvatar
import com.norvinor.market.util.extension.loadCover
import com.norvinor.core.utils.JsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.activities.AppSettings
import app.callback2.ErrorToastCallback
import java.io.IOException
import java.io.Serializable
import java.util.Random
import api.ApiUrls
import favorite.FavoriteHelper
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response

class ModuleCommentViewHolder(
    adapter: BaseQuickAdapter<out Serializable, out BaseViewHolder>,
    itemView: View
) : ModuleViewHolder(adapter, itemView) {
    /**
     * Source of the random line limits chosen for vertical cards in bindCommentItem.
     */
    private val random = Random()

    companion object {
        // Maps an adapter position to the max line count picked for it. It lives in the companion,
        // so every holder instance shares it. Once set, a position keeps its value on every later
        // bind, so a card's height stays the same when it scrolls back into view. Positions, not
        // comments, are the keys, so different data shown at the same position reuses the stored
        // value.
        private val maxLinesByPosition = SparseIntArray()
    }

    /**
     * 更新按钮状态
     */
    private fun updateFollowButton(buttonView: ProgressBar?, commentId: Long, isFavorite: Boolean) {
        // This also runs during binding when no request was made, and a failure while dismissing
        // must not skip the button update below.
        try {
            LoadingDialog.dismissLoading(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        buttonView?.apply {
            // 检测状态不一致时
            if (tag != commentId) return
            // The followed state disables the button, so only the not-followed state accepts
            // clicks on this card.
            if (isFavorite) {
                isEnabled = false
                setText("已关注")
            } else {
                isEnabled = true
                setText("+ 关注")
            }
        }
    }

    /**
     * 点击图标 或 者游戏名字
     */
    private fun openCommentTarget(commentWallEntity: CommentWallEntity) {
        // Types 0 and 3 open the target app through JumpTypeUtil, type 3 with jump type 2 and type
        // 0 with jump type 1. Every other type, for example 1, opens the comment detail screen for
        // commentId instead.
        val type = commentWallEntity.typeId
        if (type == 0 || type == 3) {
            val jumpType = if (commentWallEntity.typeId == 3) 2 else 1
            JumpTypeUtil.jumpByJumpId(context, commentWallEntity.appId, jumpType)
        } else {
            CommentDetailActivity.startActivity(context, commentWallEntity.commentId)
        }
    }

    /**
     * 通过关注动作 请求数据，查询当前用户的关注状态
     */
    private fun queryFollowStatus(
        buttonView: ProgressBar,
        commentId: Long, userId: Long, actionType: Int
    ) {
        // A status of 0 in the callback is shown as followed, and any other status as not
        // followed. The first argument is the same 9 passed to FavoriteDao throughout this class.
        FavoriteHelper.syncFavoriteStatus(
            9,
            actionType,
            userId,
            context
        ) { _, status, _ ->
            if (status == 0) {
                updateFollowButton(buttonView, commentId, true)
            } else {
                updateFollowButton(buttonView, commentId, false)
            }
        }
    }


    /**
     * 关注、取消 关注动作
     *
     * action 0 关注  1 取消 关注
     */
    private fun toggleFollow(
        buttonView: ProgressBar,
        commentWallEntity: CommentWallEntity,
        action: Int
    ) {
        // The dialog opened here is closed in onAfterFinish, and also by updateFollowButton on the
        // success paths.
        LoadingDialog.showLoading(context, "正在请求…")
        // The action chooses between the FollowUser and CancelFollowUser strings, and the comment
        // author's userId is always the one sent.
        HttpRequestFactory.createPostRequest(ApiUrls.MAIN_API_URL, context)
            .E("Act", if (action == 0) "FollowUser" else "CancelFollowUser")
            .D("toUserId", commentWallEntity.userId)
            .d(object : ErrorToastCallback<BaseJsonEntity>(context) {

                // Closes the loading dialog whatever the outcome of the request; an exception
                // while dismissing is only logged.
                override fun onAfterFinish() {
                    try {
                        LoadingDialog.dismissLoading(this@ModuleCommentViewHolder.context)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccess(response: HttpResponse<BaseJsonEntity>) {
                    // Code 1 does not change the local state here. Instead the status is read
                    // again through FavoriteHelper, with the action passed as the action type.
                    if (response.body() != null && response.body()!!.code == 1) {
                        // code 为 1 时重新查询关注状态
                        queryFollowStatus(
                            buttonView,
                            commentWallEntity.commentId,
                            commentWallEntity.userId,
                            action
                        )
                    } else if (response.body() != null && response.body()!!.code == 0) {
                        // 关注
                        if (action == 0) {
                            // Code 0 moves both the button and the local FavoriteDao record to the
                            // requested state.
                            updateFollowButton(
                                buttonView,
                                commentWallEntity.commentId,
                                true
                            )
                            // The existence check keeps a repeated follow from adding a second
                            // local record.
                            if (!FavoriteDao.isFavorite(
                                    commentWallEntity.userId,
                                    9
                                )
                            ) {
                                FavoriteDao.addFavorite(
                                    commentWallEntity.userId,
                                    9
                                )
                            }
                        } else { // 取关
                            updateFollowButton(
                                buttonView,
                                commentWallEntity.commentId,
                                false
                            )
                            // Removal only happens when a record exists, so a second unfollow
                            // makes no DAO change.
                            if (FavoriteDao.isFavorite(
                                    commentWallEntity.userId,
                                    9
                                )
                            ) {
                                FavoriteDao.removeFavorite(
                                    commentWallEntity.userId,
                                    9
                                )
                            }
                        }
                    } else {
                        // 其他错误
                        NormalUtil.showToast(
                            this@ModuleCommentViewHolder.context,
                            response.body()?.message ?: "操作失败"
                        )
                    }
                }

                @Throws(IOException::class)
                override fun convertResponse(response: Response): BaseJsonEntity? {
                    // A missing body, or a null body string, yields null instead of being parsed.
                    val body = response.body() ?: return null
                    return JsonUtils.fromJson(
                        body.string() ?: return null,
                        BaseJsonEntity::class.java
                    )
                }
            })
    }


    /**
     * 数据绑定
     */
    override fun bindItem(itemData: ModuleItemModel?) {
        // Returns without binding when the item or its viewData is null. Otherwise the card is
        // bound in the horizontal style at the item's index in the adapter data.
        val viewData = (itemData?.viewData ?: return) as CommentWallEntity? ?: return
        bindCommentItem(viewData, false, mAdapter.data.indexOf(itemData))
    }

    /**
     * 绑定评论数据，isVertical 为 true 时使用纵向列表的样式
     */
    fun bindCommentItem (commentWallEntity: CommentWallEntity, isVertical: Boolean, position: Int = mAdapter.data.indexOf(commentWallEntity)) {
        // maxSize and position decide whether this card is the first or the last one; a position
        // of -1 matches neither end.
        val maxSize = mAdapter.data.size
        // 更新根布局的宽度和边距
        itemView.layoutParams?.apply {
            val mp = this as ViewGroup.MarginLayoutParams
            val dp15Size = this@ModuleCommentViewHolder.getDimensionSize(R.dimen.dp_15)
            val dp10Size = this@ModuleCommentViewHolder.getDimensionSize(R.dimen.dp_10)
            // 纵向
            this.width = if (isVertical) ViewGroup.LayoutParams.MATCH_PARENT else this@ModuleCommentViewHolder.getDimensionSize(R.dimen.dp_240)
            // Example in the vertical style with 4 items: position 0 gets dp_15 on top and half of
            // dp_10 below, and position 3 gets half of dp_10 on top and dp_15 below. Neighbouring
            // half gaps therefore add up to one dp_10 gap. In the horizontal style the top and
            // bottom margins are 0.
            mp.topMargin = if (isVertical) {if (position == 0) dp15Size else dp10Size / 2} else 0
            mp.bottomMargin = if (isVertical) {if (position == maxSize - 1) dp15Size else dp10Size / 2} else 0
            // Horizontally, the first card starts dp_15 from the edge and the others dp_10 from
            // the previous card, and only the last card gets dp_15 on its right. Vertical cards
            // get dp_15 on both sides.
            mp.leftMargin = if (isVertical || position == 0) dp15Size else dp10Size
            mp.rightMargin = if (isVertical || position == maxSize - 1) dp15Size else 0
            // Reassigning the params makes the view lay itself out again with the new size and
            // margins.
            itemView.layoutParams = this
        }
        val binding = ModuleItemCommentListBinding.bind(itemView)

        // 游戏图标
        binding.gameIconView.apply {
            loadAppIcon(
                commentWallEntity.icon,
                getDimensionSize(R.dimen.dp_3)
            )
            // Icon and title clicks only act in the vertical style. The listener is cleared
            // otherwise, so a reused view does not keep one from an earlier vertical bind.
            if (isVertical) {
                setOnClickListener {
                    openCommentTarget(commentWallEntity)
                }
            } else {
                setOnClickListener(null)
            }
        }
        // 游戏标题
        binding.gameNameView.apply {
            text = commentWallEntity.title
            if (isVertical) {
                setOnClickListener {
                    openCommentTarget(commentWallEntity)
                }
            } else {
                setOnClickListener(null)
            }
        }
        // 附图
        binding.coverRecyclerView.apply {
            this.loadCover(
                commentWallEntity.cover,
                commentWallEntity.appScreenshot,
                false
            )
        }
        // 说的内容
        binding.contentView.apply {
            setContentText(commentWallEntity.content)
            // lineCount after setting the text chooses the range. Even counts pick 5 to 9 lines
            // (nextInt(5)+5), and odd counts pick 6 to 15 lines (nextInt(10)+6). Horizontal cards
            // always show 3 lines.
            val lines = lineCount
            val maxLines = if (isVertical) {
                // indexOfKey returns a negative value for an absent key, so this test means the
                // position already has a stored limit.
                if (maxLinesByPosition.indexOfKey(position) > -1) {
                    maxLinesByPosition.get(position)
                } else {
                    val v = if (lines % 2 == 0) random.nextInt(5) + 5 else random.nextInt(10) + 6
                    maxLinesByPosition.put(position, v)
                    v
                }
            } else 3
            setMaxLines(maxLines)


            // Every touch on the content is passed to itemView.onTouchEvent, and its result is
            // returned as whether the event was consumed. Presses on the text therefore reach the
            // card's own touch handling.
            setOnTouchListener { v, event ->
                // 内容区域的触摸事件交给 itemView 处理
                if (v == itemView) {
                    v.performClick()
                }
                itemView.onTouchEvent(event)
            }
        }
        // 用户头像
        binding.userAvatarView.apply {
            loadAvatar(commentWallEntity.avatar)
            if (isVertical) {
                setOnClickListener {
                    UserInfoActivity.startActivity(this@ModuleCommentViewHolder.context, commentWallEntity.userId)
                }
            } else {
                setOnClickListener(null)
            }
        }
        // 用户昵称
        binding.userNameView.apply {
            text = commentWallEntity.nickName
            if (isVertical) {
                setOnClickListener {
                    UserInfoActivity.startActivity(this@ModuleCommentViewHolder.context, commentWallEntity.userId)
                }
            } else {
                setOnClickListener(null)
            }
        }
        // 操作按钮
        binding.buttonView.apply {
            // 绑定评论 Id，复用时据此校验按钮状态
            tag = commentWallEntity.commentId
            setNormalDisplayStatus(1)
            // 根据本地关注状态更新按钮
            updateFollowButton(
                this,
                commentWallEntity.commentId,
                FavoriteDao.isFavorite(
                    commentWallEntity.userId,
                    9
                )
            )
            // Tapping while logged out opens LoginActivity and sends nothing. When logged in, the
            // local FavoriteDao state picks the action: already followed gives 1 (unfollow),
            // otherwise 0 (follow).
            setOnClickListener {
                val userKey = AppSettings.getUserKey()
                if (userKey.isNullOrEmpty()) {
                    // 没有登录时，直接去登录，不执行关注/取消关注
                    this@ModuleCommentViewHolder.context.apply {
                        startActivity(Intent(this, LoginActivity::class.java))
                    }
                } else {
                    // 本地数据状态切换
                    val action = if (FavoriteDao.isFavorite(
                            commentWallEntity.userId,
                            9
                        )
                    ) 1 else 0
                    toggleFollow(this, commentWallEntity, action)
                }
            }
        }
        // 根布局 点击事件
        itemView.setOnClickListener {
            // A tap elsewhere on the card opens the comment detail for this commentId, in both
            // styles.
            CommentDetailActivity.startActivity(context, commentWallEntity.commentId)
        }
    }
}
